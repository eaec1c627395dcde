package com.et.market.models;

/**
 * count has no SerializedName name, so Gson fills it from a key spelled exactly "count"; it stays a string
 * and is not parsed.
 */
public class LiveBlogNewCount extends BusinessObjectNew{
	
	String count;

	public String getCount() {
		return count;
	}
}
