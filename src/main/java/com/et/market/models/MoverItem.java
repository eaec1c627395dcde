/*
 * Pairs a page summary with a stock list. stocks starts as an empty list, while pageSummary stays
 * null until it is assigned.
 */
package com.et.market.models;

import java.util.ArrayList;

public class MoverItem extends BusinessObjectNew {

	private MarketPageSummary pageSummary;
	private ArrayList<Stock> stocks = new ArrayList<>();

	public MarketPageSummary getPageSummary() {
		return pageSummary;
	}

	public ArrayList<Stock> getStocks() {
		return stocks;
	}
}
