/*
 * Holds two web URLs from a portfolio feed, the dashboard and its add-stock page, each returned as
 * parsed with no prefixing.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class PortfolioWebFeeds extends BusinessObjectNew {

	@SerializedName("dashboard_url")
	private String dashboard_url;

	@SerializedName("dashboard_add_st")
	private String dashboard_add_st;

	public String getWebDashboardUrl() {
		return dashboard_url;
	}

	public String getWebDashBoardAddStockUrl() {
		return dashboard_add_st;
	}
}
