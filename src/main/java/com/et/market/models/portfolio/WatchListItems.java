/*
 * Parses the "watchListList" array into one entry per watchlist, each giving its id, name, asset
 * class, user id and default marker as strings. Only the name and id have setters, so callers can
 * rename or re-id an entry after parsing while the other values stay as received.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WatchListItems extends BusinessObjectNew {
	@SerializedName("watchListList") private ArrayList<WatchListListObject> watchListList;

	public ArrayList<WatchListListObject> getwatchListList() {
		return watchListList;
	}

	public static class WatchListListObject extends BusinessObjectNew {
		@SerializedName("watchListId") private String watchListId;
		@SerializedName("watchListName") private String watchListName;
		@SerializedName("assetClass") private String assetClass;
		@SerializedName("userId") private String userId;
		/**
		 * The JSON key "default" is a Java keyword, so the field is named isDefault and the
		 * annotation links the two. The value stays a string rather than a boolean.
		 */
		@SerializedName("default") private String isDefault;

		public void setWatchListName(String watchListName) {
			this.watchListName = watchListName;
		}

		public void setWatchListId(String watchListId) {
			this.watchListId = watchListId;
		}

		public String getWatchListId() {
			return watchListId;
		}

		public String getWatchListName() {
			return watchListName;
		}

		public String getAssetClass() {
			return assetClass;
		}

		public String getUserId() {
			return userId;
		}

		public String getIsDefault() {
			return isDefault;
		}
	}
}
