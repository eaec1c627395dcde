/*
 * Holds domain and root feed values, and makes root absolute when it is read.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MasterFeedItems extends BusinessObjectNew {

	private static final long serialVersionUID = 1L;

	@SerializedName("domain")
	private String domain;

	@SerializedName("root")
	private String root;

	@SerializedName("root_upd")
	private String root_upd;

	public String getDomain() {
		return domain;
	}

	public String getRoot() {
		// A non-empty root without an http prefix gets the base prepended and written back, so
		// later calls do not prepend it twice. A null or empty root is returned unchanged.
		if (!TextUtils.isEmpty(root) && !root.startsWith("http")) {
			root = "https://market-news.example/" + root;
		}
		return root;
	}

	public String getRoot_upd() {
		return root_upd;
	}
}
