package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Null when "NewsItem" is absent.
 */
public class MultiNewsItemNew extends BusinessObjectNew {

	@c_2("NewsItem")
	private ArrayList<NewsItemNew> newsItems;

	@Override
	public ArrayList<?> getArrlistItem() {
		return newsItems;
	}
}
