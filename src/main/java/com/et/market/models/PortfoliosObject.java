/*
 * Holds a parsed portfolio response: the nested portfolio and sacd objects come from their JSON
 * keys, while the two in-words strings carry no annotation and have their own setters and getters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class PortfoliosObject extends BusinessObject {

	private static final long serialVersionUID = 1L;
	/**
	 * These stay null until the setters below are called, unless JSON keys with the same names
	 * supply them; tgla has a getter only.
	 */
	private String currentValuationInWords, todaysGainLossAbsoluteInWords;
	private String tgla;
	public String getCurrentValuationInWords() {
		return currentValuationInWords;
	}
	
	public String getTodaysGainLossAbsoluteInWords() {
		return todaysGainLossAbsoluteInWords;
	}



	@SerializedName("portfolio")
	private com.et.market.models.portfolio.PortfolioObject portfolio;
	@SerializedName("sacd")
	private SacdObject sacd;
	
	public com.et.market.models.portfolio.PortfolioObject getPortfolio(){
		return portfolio;
	}
	public SacdObject getSacd(){
		return sacd;
	}

	public void setCurrentValuationInWords(String currentValuationInWords) {
		this.currentValuationInWords = currentValuationInWords;
	}
	
	public void setTodaysGainLossAbsoluteInWords(String todaysGainLossAbsoluteInWords) {
		this.todaysGainLossAbsoluteInWords = todaysGainLossAbsoluteInWords;
	}
	public String getTgla() {
		return tgla;
	}

}
