/*
 * Maps one banner entry from JSON: type, image URL, dimensions, a value under "ruAndroid", a terms
 * URL, and a header and sub-header. Setters exist only for the type, URL, dimensions and terms
 * URL. The other three fields keep their parsed values.
 */
package com.et.market.models.prime;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class PrimeBanners extends BusinessObjectNew {
	@SerializedName("bannerType") private String bannerType;
	@SerializedName("bannerUrl") private String bannerUrl;
	@SerializedName("dimensions") private String dimensions;
	@SerializedName("ruAndroid") private String ruAndroid;
	/**
	 * The field name TnCUrl starts with a capital letter and matches its key exactly. getTnCUrl
	 * and setTnCUrl are its only accessors.
	 */
	@SerializedName("TnCUrl") private String TnCUrl;
	@SerializedName("bannerHeader") private String bannerHeader;
	@SerializedName("bannerSubHeader") private String bannerSubHeader;

	public String getBannerType() {
		return bannerType;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String getDimensions() {
		return dimensions;
	}

	public String getRuAndroid() {
		return ruAndroid;
	}

	public String getTnCUrl() {
		return TnCUrl;
	}

	public String getBannerHeader() {
		return bannerHeader;
	}

	public String getBannerSubHeader() {
		return bannerSubHeader;
	}

	public void setBannerType(String bannerType) {
		this.bannerType = bannerType;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setDimensions(String dimensions) {
		this.dimensions = dimensions;
	}

	public void setTnCUrl(String TnCUrl) {
		this.TnCUrl = TnCUrl;
	}

	/**
	 * Prints only the terms URL, type, URL and dimensions. ruAndroid, the header and the
	 * sub-header are left out.
	 */
	@Override
	public String toString() {
		return "ClassPojo [TnCUrl = " + TnCUrl + ", bannerType = " + bannerType
				+ ", bannerUrl = " + bannerUrl + ", dimensions = " + dimensions
				+ "]";
	}
}
