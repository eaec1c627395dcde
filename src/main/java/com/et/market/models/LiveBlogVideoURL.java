package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Holds the single "vdu" value; null when the key is absent.
 */
public class LiveBlogVideoURL extends BusinessObjectNew {

	@c_2("vdu")
	private String vdu;

	public String getVdu() {
		return vdu;
	}
}
