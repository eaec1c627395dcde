/*
 * Wraps the "data" array of upcoming items; the accessor has the field's name and no get prefix,
 * and returns null when the key is absent.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeUpcomingItemModel extends BusinessObjectNew {
	@SerializedName("data")
	private ArrayList<HomeUpcomingItem> homeUpcomingItemList;

	public ArrayList<HomeUpcomingItem> homeUpcomingItemList() {
		return homeUpcomingItemList;
	}
}
