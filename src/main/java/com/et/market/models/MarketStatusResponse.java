/*
 * Holds one market-status record as seven read-only strings; the getters come before the fields,
 * which has no effect. The times, the date and both status values are kept exactly as sent, with
 * no parsing. Comparing or formatting them is left to callers.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class MarketStatusResponse extends BusinessObjectNew {

	public String getCurrentMarketStatus() {
		return currentMarketStatus;
	}

	public String getDate() {
		return date;
	}

	public String getInstrumentID() {
		return instrumentID;
	}

	public String getMarketStatus() {
		return marketStatus;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getTradingEndTime() {
		return tradingEndTime;
	}

	public String getTradingStartTime() {
		return tradingStartTime;
	}

	@SerializedName("currentMarketStatus")
	private String currentMarketStatus;

	/**
	 * The feed key is capitalised as Date, so a lower-case date key leaves this field null.
	 */
	@SerializedName("Date")
	private String date;

	@SerializedName("instrumentID")
	private String instrumentID;

	@SerializedName("marketStatus")
	private String marketStatus;

	@SerializedName("purpose")
	private String purpose;

	@SerializedName("tradingEndTime")
	private String tradingEndTime;

	@SerializedName("tradingStartTime")
	private String tradingStartTime;

}
