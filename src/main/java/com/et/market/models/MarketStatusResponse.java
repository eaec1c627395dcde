package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * All values stay strings as sent; times and dates are not parsed, so comparing them needs the
 * feed's own format.
 */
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

	@c_2("currentMarketStatus")
	private String currentMarketStatus;

	/**
	 * The key is capitalised "Date", unlike the other keys here.
	 */
	@c_2("Date")
	private String date;

	@c_2("instrumentID")
	private String instrumentID;

	@c_2("marketStatus")
	private String marketStatus;

	@c_2("purpose")
	private String purpose;

	@c_2("tradingEndTime")
	private String tradingEndTime;

	@c_2("tradingStartTime")
	private String tradingStartTime;

}
