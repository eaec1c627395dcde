/*
 * Gson model for a paged feed of recommendation news. The top level holds groups ("Item") and
 * pagination ("pn"). Each group carries news items plus a "dust" URL, and each news item adds a
 * "Recos" block to what it inherits from NewsItemNew. Pagination here reads only the short keys,
 * and all values are kept as Strings exactly as received, with no fallback or conversion.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeRecosNewsItems extends BusinessObjectNew {

	private static final long	serialVersionUID	= 1L;

	@SerializedName("Item")
	private ArrayList<HomeRecosItems>	items;

	@SerializedName("pn")
	private Pagination	pagination;

	public class Pagination extends BusinessObjectNew
	{
		/**
		 * Only "pno" and "tp" are read, so a feed that sends "PageNo" or "TotalPages" leaves both
		 * getters returning null.
		 */
		@SerializedName("pno")
		private String	pageNo;

		@SerializedName("tp")
		private String		totalPages;

		public String getPageNo() {
			return pageNo;
		}

		public String getTotalPages() {
			return totalPages;
		}
	}


	public ArrayList<HomeRecosItems> getItems() {
		return items;
	}

	public Pagination getPagination() {
		return pagination;
	}

	public class HomeRecosItems extends BusinessObjectNew {

		@SerializedName("NewsItem")
		private ArrayList<HomeRecosNewsItem> recosNewsItemList;

		@SerializedName("dust")
		private String dustUrl;

		public String getDustUrl() {
			return dustUrl;
		}

		public ArrayList<HomeRecosNewsItem> getRecosNewsItemList() {
			return recosNewsItemList;
		}
	}

	public class HomeRecosNewsItem extends NewsItemNew
	{
		@SerializedName("Recos")
		private RecosData recosData;

		public RecosData getRecosData() {
			return recosData;
		}
	}

	/**
	 * A class separate from HomeNewsItems.RecosData, with different keys such as "color", "cn" and
	 * "person" in place of field-named keys.
	 */
	public class RecosData extends BusinessObjectNew
	{
		@SerializedName("color")
		private String 	colorCode;

		public String getColorCode() {
			return colorCode;
		}

		@SerializedName("cn")
		private String 	companyName;

		@SerializedName("person")
		private String 	personName;

		@SerializedName("reco")
		private String 	reco;

		@SerializedName("reco_Lang")
		private String 	recoLang;

		@SerializedName("statusFlag")
		private String 	statusFlag;

		@SerializedName("status")
		private String 	status;

		@SerializedName("ticker")
		private String 	ticker;

		@SerializedName("percentChange")
		private String 	percentChange;

		@SerializedName("change")
		private String 	change;

		@SerializedName("type")
		private String 	type;

		@SerializedName("targetPrice")
		private String 	targetPrice;

		@SerializedName("ltp")
		private String 	ltp;

		/**
		 * "on" maps to organisation and "cid" to companyId; the short keys must match exactly.
		 */
		@SerializedName("on")
		private String 	organisation;

		@SerializedName("cid")
		private String 	companyId;

		@SerializedName("industry")
		private String 	industry;

		public String getChange() {
			return change;
		}

		public String getCompanyId() {
			return companyId;
		}

		public String getCompanyName() {
			return companyName;
		}

		public String getIndustry() {
			return industry;
		}

		public String getLtp() {
			return ltp;
		}

		public String getOrganisation() {
			return organisation;
		}

		public String getPercentChange() {
			return percentChange;
		}

		public String getPersonName() {
			return personName;
		}

		public String getReco() {
			return reco;
		}

		public String getRecoLang() {
			return recoLang;
		}

		public String getStatus() {
			return status;
		}

		public String getStatusFlag() {
			return statusFlag;
		}

		public String getTargetPrice() {
			return targetPrice;
		}

		public String getTicker() {
			return ticker;
		}

		public String getType() {
			return type;
		}

	}

}
