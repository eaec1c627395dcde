package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field has both Expose and SerializedName; the SerializedName names must keep matching the feed keys. All values stay
 * strings, including the URLs and performancePeriod.
 */
public class MutualFundDetailFeeds extends BusinessObjectNew {

	@Expose
	@SerializedName("performancePeriod")
	private String performancePeriod;

	@Expose
	@SerializedName("portfolioAssetUrl")
	private String portfolioAssetUrl;

	@Expose
	@SerializedName("portfolioTopFiveSectorUrl")
	private String portfolioTopFiveSectorUrl;

	@Expose
	@SerializedName("portfolioTopTenHoldingUrl")
	private String portfolioTopTenHoldingUrl;

	@Expose
	@SerializedName("factsheetUrl")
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
