package com.et.market.models;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Each field has both a2 and c_2; the c_2 names must keep matching the feed keys. All values stay
 * strings, including the URLs and performancePeriod.
 */
public class MutualFundDetailFeeds extends BusinessObjectNew {

	@a_2
	@c_2("performancePeriod")
	private String performancePeriod;

	@a_2
	@c_2("portfolioAssetUrl")
	private String portfolioAssetUrl;

	@a_2
	@c_2("portfolioTopFiveSectorUrl")
	private String portfolioTopFiveSectorUrl;

	@a_2
	@c_2("portfolioTopTenHoldingUrl")
	private String portfolioTopTenHoldingUrl;

	@a_2
	@c_2("factsheetUrl")
	private String factsheetUrl;

	public String getFactsheetUrl() {
		return factsheetUrl;
	}

	public String getPerformancePeriod() {
		return performancePeriod;
	}

	public String getPortfolioAssetUrl() {
		return portfolioAssetUrl;
	}

	public String getPortfolioTopFiveSectorUrl() {
		return portfolioTopFiveSectorUrl;
	}

	public String getPortfolioTopTenHoldingUrl() {
		return portfolioTopTenHoldingUrl;
	}
}
