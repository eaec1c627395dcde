/*
 * Gson model for a page of news items under "Item" with pagination under "pn". The "upd" value is
 * exposed as the epoch time through the overridden getEpochTime.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeNewsItemsNew extends BusinessObjectNew {

	@SerializedName("Item")
	private ArrayList<HomeNewsItemList> homeNewsItem;

	@SerializedName("pn")
	private PaginationNew paginationNew;

	@SerializedName("upd")
	private String upd;

	@Override
	public String getEpochTime() {
		return upd;
	}

	public ArrayList<HomeNewsItemList> getHomeNewsItem() {
		return homeNewsItem;
	}
	
	public PaginationNew getPagination() {
		return paginationNew;
	}

}
