/*
 * Exposes the feed's NewsItem array through the parent's generic list accessor; the value is null
 * when that key is absent.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MarketNewsItems extends BusinessObjectNew{
		
		@SerializedName("NewsItem")
		private ArrayList<NewsItemNew> arrlist;

		@Override
		public ArrayList<?> getArrlistItem() {
			return arrlist;
		}

	
}
