/*
 * Holds a category name, category ids and an id read from "catname", "catids" and "id". getId
 * overrides the base accessor to return this class's own id field, and the setters let callers
 * fill the values without JSON.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class Ibeat extends BusinessObjectNew {

	@SerializedName("catname")
	private String catname;

	@SerializedName("id")
	private String id;

	@SerializedName("catids")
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

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
