package com.et.market.models;

import com.google.gson.s.c_2;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

/**
 * Mirrors a nested NewsML JSON shape: the outer and inner objects both use the key "NewsML", then
 * a NewsItem array.
 */
public class ReadMoreDetailModel extends BusinessObject {

	private static final long serialVersionUID = 1L;
	@c_2("NewsML")
	private NewsMLRoot NewsMLRoot;
	public NewsMLRoot getNewsMLRoot() {
		return NewsMLRoot;
	}
	/**
	 * Inner, non-static classes, so instances are tied to an enclosing object; the JSON binder has
	 * to support that.
	 */
	public class NewsMLRoot extends BusinessObject
	{

		private static final long serialVersionUID = 1L;
		@c_2("NewsML")
		private NewsML NewsML;

		public NewsML getNewsML() {
			return NewsML;
		}
		public class NewsML extends BusinessObject 		{

			private static final long serialVersionUID = 1L;
			@c_2("NewsItem")
			private ArrayList<NewsItem> NewsItem;
			public ArrayList<NewsItem> getNewsItem() {
				return NewsItem;
			}
			public class NewsItem extends BusinessObject {

				private static final long serialVersionUID = 1L;
				/**
				 * Bound as int, so a non-numeric NewsItemId in the JSON fails binding rather than
				 * reaching this field.
				 */
				@c_2("NewsItemId")
				private int NewsItemId;;
				@c_2("DateLine")
				private String DateLine;
				@c_2("HeadLine")
				private String HeadLine;
				@c_2("Photo")
				private String Photo;
				@c_2("Story")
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
