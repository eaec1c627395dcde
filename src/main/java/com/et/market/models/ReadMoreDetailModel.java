/*
 * Maps a three-level nested JSON response down to a list of news items, reached through
 * getNewsMLRoot, then getNewsML, then getNewsItem.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class ReadMoreDetailModel extends BusinessObject {

	private static final long serialVersionUID = 1L;
	/**
	 * The outer key NewsML fills a NewsMLRoot, whose own NewsML key fills the inner NewsML, so the
	 * expected shape is NewsML inside NewsML holding a NewsItem array.
	 */
	@SerializedName("NewsML")
	private NewsMLRoot NewsMLRoot;
	public NewsMLRoot getNewsMLRoot() {
		return NewsMLRoot;
	}
	/**
	 * A non-static inner class, so each instance is tied to an enclosing ReadMoreDetailModel
	 * instance.
	 */
	public class NewsMLRoot extends BusinessObject
	{

		private static final long serialVersionUID = 1L;
		@SerializedName("NewsML")
		private NewsML NewsML;

		public NewsML getNewsML() {
			return NewsML;
		}
		public class NewsML extends BusinessObject 		{

			private static final long serialVersionUID = 1L;
			@SerializedName("NewsItem")
			private ArrayList<NewsItem> NewsItem;
			public ArrayList<NewsItem> getNewsItem() {
				return NewsItem;
			}
			public class NewsItem extends BusinessObject {

				private static final long serialVersionUID = 1L;
				/**
				 * This is an int, so it reads 0 when an item has no NewsItemId.
				 */
				@SerializedName("NewsItemId")
				private int NewsItemId;;
				@SerializedName("DateLine")
				private String DateLine;
				@SerializedName("HeadLine")
				private String HeadLine;
				@SerializedName("Photo")
				private String Photo;
				@SerializedName("Story")
				private String Story;

				public String getDateLine() {
					return DateLine;
				}
				public String getHeadLine() {
					return HeadLine;
				}
				public int getNewsItemId() {
					return NewsItemId;
				}
				public String getPhoto() {
					return Photo;
				}
				public String getStory() {
					return Story;
				}
			}
		}
	}
}
