/*
 * Gson model carrying the adaptive offers API value and its caching hours, both kept as strings
 * with no parsing or checks here.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class Adaptive extends BusinessObjectNew {

	@SerializedName("adaptive_offers_api")
	private String adaptiveOffersApi;

	@SerializedName("adaptive_offers_api_caching_hours")
	private String adaptiveOffersApiCachingHours;

	public String getAdaptiveOffersApi() {
		return adaptiveOffersApi;
	}

	public String getAdaptiveOffersApiCachingHours() {
		return adaptiveOffersApiCachingHours;
	}
}
