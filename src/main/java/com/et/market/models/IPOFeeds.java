/*
 * Holds the IPO page URL read from the "ipoUrl" key.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPOFeeds extends BusinessObjectNew {
	@Expose
	@SerializedName("ipoUrl")
	private String ipoUrl;

	public String getIpoUrl() {
		if (!TextUtils.isEmpty(ipoUrl) && !ipoUrl.startsWith("http"))
			return ipoUrl = "https://news.example/" + ipoUrl;
		return ipoUrl;
	}

	public void setIpoUrl(String ipoUrl) {
		this.ipoUrl = ipoUrl;
	}
}
