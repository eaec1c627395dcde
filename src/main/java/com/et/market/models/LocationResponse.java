/*
 * Holds a location lookup result as five read-only strings. The feed keys mix styles (city,
 * Continent, region_code, CountryCode, geolocation). Each must match its SerializedName exactly,
 * including case, or that field stays null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class LocationResponse extends BusinessObjectNew{

	@SerializedName("city")
	private String city;
	@SerializedName("Continent")
	private String continent;
	@SerializedName("region_code")
	private String regionCode;
	@SerializedName("CountryCode")
	private String countryCode;
	@SerializedName("geolocation")
	private String geolocation;



	public String getCity() {
		return city;
	}

	public String getContinent() {
		return continent;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getGeolocation() {
		return geolocation;
	}

	public String getRegionCode() {
		return regionCode;
	}
}
