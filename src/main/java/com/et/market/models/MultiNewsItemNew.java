/*
 * Returns the parsed NewsItem array through the parent's generic accessor, which types it only as
 * ArrayList<?>.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MultiNewsItemNew extends BusinessObjectNew {

	@SerializedName("NewsItem")
	private ArrayList<NewsItemNew> newsItems;

	@Override
	public ArrayList<?> getArrlistItem() {
		return newsItems;
	}
}
