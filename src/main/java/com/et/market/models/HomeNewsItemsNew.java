package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Newer feed shape using only short keys; "upd" is exposed as the epoch time.
 */
public class HomeNewsItemsNew extends BusinessObjectNew {

	@c_2("Item")
	private ArrayList<HomeNewsItemList> homeNewsItem;

	@c_2("pn")
	private PaginationNew paginationNew;

	@c_2("upd")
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
