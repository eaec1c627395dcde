/*
 * Carries a status and an in-app suggestion URL, read from "status" and "inAppSuggestionUrl".
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class InAppSuggestion extends BusinessObjectNew {

	@SerializedName("status")
	private String status;

	@SerializedName("inAppSuggestionUrl")
	private String inAppSuggestionUrl;

	public String getInAppSuggestionUrl() {
		// Works like IPOFeeds.getIpoUrl: a relative URL gets the host prefix and is stored back in
		// the field. Null or empty values are returned unchanged.
		return !TextUtils.isEmpty(inAppSuggestionUrl) && !inAppSuggestionUrl.startsWith("http")?inAppSuggestionUrl = "https://news.example/"+inAppSuggestionUrl:inAppSuggestionUrl;
	}

	public String getStatus() {
		return status;
	}
}
