package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Category data read from the "catname", "id" and "catids" keys; catids is kept as one string.
 */
public class Ibeat extends BusinessObjectNew {

	@c_2("catname")
	private String catname;

	@c_2("id")
	private String id;

	@c_2("catids")
	private String catids;

	public String getCatids() {
		return catids;
	}

	public void setCatids(String catids) {
		this.catids = catids;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	/**
	 * Overrides the base id with the feed's "id" value.
	 */
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
