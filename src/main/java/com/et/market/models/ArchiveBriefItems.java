/*
 * Gson model whose "data" array becomes a list of ArchiveBriefItem entries, each holding a "du"
 * string and a "dt" string that getDate returns.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class ArchiveBriefItems extends BusinessObject {

	@SerializedName("data")
	private ArrayList<ArchiveBriefItem> mArrListItems;

	public ArrayList<ArchiveBriefItem> getArrListItems() {
		return mArrListItems;
	}

	public class ArchiveBriefItem extends BusinessObject {
		@SerializedName("du")
		private String du;

		@SerializedName("dt")
		private String dt;


		public String getDu() {
			return du;
		}

		public String getDate() {
			return dt;
		}
	}
}
