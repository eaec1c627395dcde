package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.s.c_2;

/**
 * serialVersionUID is fixed, so serialized copies stay readable only while the fields keep
 * compatible types.
 */
public class MasterFeedItems extends BusinessObjectNew {

	private static final long serialVersionUID = 1L;

	@c_2("domain")
	private String domain;

	@c_2("root")
	private String root;

	@c_2("root_upd")
	private String root_upd;

	public String getDomain() {
		return domain;
	}

	public String getRoot() {
		if (!TextUtils.isEmpty(root) && !root.startsWith("http")) {
			root = "https://market-news.example/" + root;
		}
		return root;
	}

	public String getRoot_upd() {
		return root_upd;
	}
}
