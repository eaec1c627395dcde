/*
 * Holds the popular_story and popular_story_home values from a personalisation feed, each returned
 * exactly as parsed.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class Personalisation extends BusinessObjectNew {

	@SerializedName("popular_story")
	private String popularStory;

	@SerializedName("popular_story_home")
	private String popularStoryHome;

	public String getPopularStory() {
		return popularStory;
	}

	public String getPopularStoryHome() {
		return popularStoryHome;
	}
}
