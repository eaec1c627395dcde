/*
 * Models a response listing a user's saved screeners: the response array becomes UserScreener
 * entries, each holding a name and its filters from keyJson.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserScreenerModel extends BusinessObjectNew {
	@SerializedName("response")
	private ArrayList<UserScreener> userScreeners;

	@SerializedName("responseCode")
	private String responseCode;

	public ArrayList<UserScreener> getUserScreeners() {
		return userScreeners;
	}

	public class UserScreener extends BusinessObjectNew{
		@SerializedName("keyJson")
		private ArrayList<ScreenerCustomFilter> keyJson;

		@SerializedName("name")
		private String name;

		public String getName() {
			return name;
		}

		/**
		 * Returns keyJson under another name, or null when that key is missing.
		 */
		public ArrayList<ScreenerCustomFilter> getScreenerCustomFilters() {
			return keyJson;
		}

	}

}
