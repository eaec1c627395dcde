/*
 * Gson-mapped response holding a status, a language id and an upgrade flag, all kept as strings
 * behind getters only; a key missing from the JSON leaves its field null.
 */
package com.et.market.managers;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class UpdatingLanguageIDModel extends BusinessObject{

	@SerializedName("status")
	private String status;

	@SerializedName("langid")
	private String langid;

	@SerializedName("is_ua_upgraded")
	private String is_ua_upgraded;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the langid
	 */
	public String getLangid() {
		return langid;
	}

	public String getIs_ua_upgraded() {
		return is_ua_upgraded;
	}
}
