/*
 * Wraps one string read from the vdu feed key, readable only through its getter.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class LiveBlogVideoURL extends BusinessObjectNew {

	@SerializedName("vdu")
	private String vdu;

	public String getVdu() {
		return vdu;
	}
}
