/*
 * Gson model for the list of recently listed IPOs under "data". Each entry holds prices, dates,
 * returns and exchange details as Strings. Entry fields have no SerializedName, so the JSON keys
 * must equal the field names, e.g. "lastTradedPrice". The getters and setters copy values without
 * conversion, and toString joins every field into one line.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IPOSRecentlyListedModel extends BusinessObjectNew {
	@SerializedName("data")
	private ArrayList<IPOSRecentlyListed> iposRecentlyListeds;

	public ArrayList<IPOSRecentlyListed> getIposRecentlyListeds() {
		return iposRecentlyListeds;
	}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list show
	 * up here.
	 */
	public void setIposRecentlyListeds(ArrayList<IPOSRecentlyListed> iposRecentlyListeds) {
		this.iposRecentlyListeds = iposRecentlyListeds;
	}

	public class IPOSRecentlyListed extends BusinessObjectNew {
		/**
		 * Each field name doubles as its JSON key; renaming a field breaks its mapping.
		 */
		private String lastTradedPrice;

		private String listingDate;

		private String dateTime;

		private String percentChange;

		private String companyId;

		private String annualReturns;

		public String getIssueTypeShortName() {
			return issueTypeShortName;
		}

		public void setIssueTypeShortName(String issueTypeShortName) {
			this.issueTypeShortName = issueTypeShortName;
		}

		/**
		 * Declared between accessors; where a field sits has no effect on the mapping.
		 */
		private String issueTypeShortName;

		private String netChange;

		private String listingPrice;

		private String offerPrice;

		private String companyName;

		private String exchange;

		private String entityType;

		public String getHoldingPeriod() {
			return holdingPeriod;
		}

		public void setHoldingPeriod(String holdingPeriod) {
			this.holdingPeriod = holdingPeriod;
		}

		public String getEntityType() {
			return entityType;
		}

		public void setEntityType(String entityType) {
			this.entityType = entityType;
		}

		private String holdingPeriod;

		public String getExchange() {
			return exchange;
		}

		public void setExchange(String exchange) {
			this.exchange = exchange;
		}

		public String getLastTradedPrice() {
			return lastTradedPrice;
		}

		public void setLastTradedPrice(String lastTradedPrice) {
			this.lastTradedPrice = lastTradedPrice;
		}

		public String getListingDate() {
			return listingDate;
		}

		public void setListingDate(String listingDate) {
			this.listingDate = listingDate;
		}

		public String getDateTime() {
			return dateTime;
		}

		public void setDateTime(String dateTime) {
			this.dateTime = dateTime;
		}

		public String getPercentChange() {
			return percentChange;
		}

		public void setPercentChange(String percentChange) {
			this.percentChange = percentChange;
		}

		public String getCompanyId() {
			return companyId;
		}

		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}

		public String getAnnualReturns() {
			return annualReturns;
		}

		public void setAnnualReturns(String annualReturns) {
			this.annualReturns = annualReturns;
		}

		public String getNetChange() {
			return netChange;
		}

		public void setNetChange(String netChange) {
			this.netChange = netChange;
		}

		public String getListingPrice() {
			return listingPrice;
		}

		public void setListingPrice(String listingPrice) {
			this.listingPrice = listingPrice;
		}

		public String getOfferPrice() {
			return offerPrice;
		}

		public void setOfferPrice(String offerPrice) {
			this.offerPrice = offerPrice;
		}

		public String getCompanyName() {
			return companyName;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		@Override
		public String toString() {
			// Prints all fourteen fields in an order that differs from their declaration order;
			// null fields appear as the text "null" through string concatenation.
			return "ClassPojo [lastTradedPrice = " + lastTradedPrice + ", listingDate = " + listingDate + ", dateTime = " + dateTime + ", percentChange = " + percentChange + ", issueTypeShortName = " + issueTypeShortName + ", netChange = " + netChange + ", offerPrice = " + offerPrice + ", annualReturns = " + annualReturns + ", listingPrice = " + listingPrice + ", companyId = " + companyId + ", companyName = " + companyName + ", entityType = " + entityType + ", holdingPeriod = " + holdingPeriod + ", exchange = " + exchange + "]";
		}
	}

}
