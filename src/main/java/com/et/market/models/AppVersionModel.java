/*
 * Gson model of an app version notice: the "app_ver" string, a title and a "fixes" list, each
 * returned as parsed, so a missing key gives null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class AppVersionModel extends BusinessObject{
	@SerializedName("app_ver")
	private String app_ver;
	
	@SerializedName("fixes")
	private ArrayList<String> ListFixes;
	
	@SerializedName("title")
	private String title;
	
	public String getTitle() {
	return title;
	}
	
	public ArrayList<String> getListfixes() {
		return ListFixes;
	}
	// Getter Methods 
	
	public String getAppVersion() {
		return app_ver;
	}
}
