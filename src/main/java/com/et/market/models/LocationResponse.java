package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Key casing varies ("Continent", "region_code", "CountryCode") and must stay exactly as written
 * to match the response.
 */
public class LocationResponse extends BusinessObjectNew{

	@c_2("city")
	private String city;
	@c_2("Continent")
	private String continent;
	@c_2("region_code")
	private String regionCode;
	@c_2("CountryCode")
	private String countryCode;
	@c_2("geolocation")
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
