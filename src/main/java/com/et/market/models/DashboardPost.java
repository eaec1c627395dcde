/*
 * Groups DashboardList entries by asset category under eight JSON keys, from companies to
 * commodities, together with a sort field and a sort order as strings. Every field is public with
 * a matching @SerializedName, and the class is Serializable with a no-arg constructor.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DashboardPost implements Serializable{


	public DashboardPost(){}


	/**
	 * Each category is a separate list, and an absent key leaves its list null rather than empty,
	 * so callers must check before iterating.
	 */
	@SerializedName("companies")
	public ArrayList<DashboardList> companies;
	@SerializedName("indices")
	public ArrayList<DashboardList> indices;
	@SerializedName("mutualFunds")
	public ArrayList<DashboardList> mutualFunds;
	@SerializedName("etfs")
	public ArrayList<DashboardList> etfs;
	@SerializedName("ulips")
	public ArrayList<DashboardList> ulips;
	@SerializedName("bonds")
	public ArrayList<DashboardList> bonds;
	@SerializedName("currencies")
	public ArrayList<DashboardList> currencies;
	@SerializedName("commodities")
	public ArrayList<DashboardList> commodities;
	/**
	 * sortBy and sortOrder are free text, and nothing here checks them against allowed values.
	 */
	@SerializedName("sortBy")
	public String sortBy;
	@SerializedName("sortOrder")
	public String sortOrder;

}
