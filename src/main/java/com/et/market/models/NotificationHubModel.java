/*
 * Gson model of one page of push notifications: a pageDetail object and the pushDetailsList array.
 * getArrlistItem exposes that list through the base type and returns null if the key was absent.
 * Both nested classes are inner classes, so each entry is tied to an enclosing hub instance. Every
 * value, including the page numbers and the timestamp, stays the raw string from the feed.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationHubModel extends BusinessObjectNew {

	private static final long serialVersionUID = 1L;

	@SerializedName("pageDetail")
	private PageDetail pageDetail;

	@SerializedName("pushDetailsList")
	private ArrayList<NotificationItem> notificationItems;

	public PageDetail getPageDetail() {
		return pageDetail;
	}

	@Override
	public ArrayList<?> getArrlistItem() {
		return notificationItems;
	}

	// a single push notification entry
	public class NotificationItem extends BusinessObjectNew {

		private static final long serialVersionUID = 1L;

		@SerializedName("appText")
		private String appText;

		@SerializedName("deepLinkId")
		private String deepLinkId;

		@SerializedName("deepLinkType")
		private String deepLinkType;

		@SerializedName("deepLinkUrl")
		private String deepLinkUrl;

		@SerializedName("imageUrl")
		private String imageUrl;

		@SerializedName("synopsis")
		private String synopsis;

		@SerializedName("timeStamp")
		private String timeStamp;

		@SerializedName("webUrl")
		private String webUrl;

		public String getAppText() {
			return appText;
		}

		public String getDeepLinkId() {
			return deepLinkId;
		}

		public String getDeepLinkType() {
			return deepLinkType;
		}

		public String getDeepLinkUrl() {
			return deepLinkUrl;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getSynopsis() {
			return synopsis;
		}

		public String getTimeStamp() {
			return timeStamp;
		}

		public String getWebUrl() {
			return webUrl;
		}

	}

	// pagination data
	public class PageDetail extends BusinessObjectNew {

		private static final long serialVersionUID = 1L;

		/**
		 * Both page values stay strings with no numeric parsing, so null or non-numeric text
		 * reaches the caller unchanged.
		 */
		@SerializedName("pageNumber")
		private String pageNumber;

		@SerializedName("totalPage")
		private String totalPage;

		public String getPageNumber() {
			return pageNumber;
		}

		public String getTotalPage() {
			return totalPage;
		}

	}

}
