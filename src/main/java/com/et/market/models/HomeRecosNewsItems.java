package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

public class HomeRecosNewsItems extends BusinessObjectNew {

	private static final long	serialVersionUID	= 1L;

	@c_2("Item")
	private ArrayList<HomeRecosItems>	items;

	@c_2("pn")
	private Pagination	pagination;

	/**
	 * Only the short keys "pno" and "tp" are mapped here, with no long-key fallback.
	 */
	public class Pagination extends BusinessObjectNew
	{
		@c_2("pno")
		private String	pageNo;

		@c_2("tp")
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

	/**
	 * One group of recommendation news items, plus the "dust" URL that comes with the group.
	 */
	public class HomeRecosItems extends BusinessObjectNew {

		@c_2("NewsItem")
		private ArrayList<HomeRecosNewsItem> recosNewsItemList;

		@c_2("dust")
		private String dustUrl;

		public String getDustUrl() {
			return dustUrl;
		}

		public ArrayList<HomeRecosNewsItem> getRecosNewsItemList() {
			return recosNewsItemList;
		}
	}

	/**
	 * Adds the "Recos" block to a standard NewsItemNew; every other field is inherited.
	 */
	public class HomeRecosNewsItem extends NewsItemNew
	{
		@c_2("Recos")
		private RecosData recosData;

		public RecosData getRecosData() {
			return recosData;
		}
	}

	/**
	 * All values are kept as the raw strings from the feed, prices and changes included, so
	 * callers parse numbers themselves.
	 */
	public class RecosData extends BusinessObjectNew
	{
		@c_2("color")
		private String 	colorCode;

		public String getColorCode() {
			return colorCode;
		}

		@c_2("cn")
		private String 	companyName;

		@c_2("person")
		private String 	personName;

		@c_2("reco")
		private String 	reco;

		@c_2("reco_Lang")
		private String 	recoLang;

		@c_2("statusFlag")
		private String 	statusFlag;

		@c_2("status")
		private String 	status;

		@c_2("ticker")
		private String 	ticker;

		@c_2("percentChange")
		private String 	percentChange;

		@c_2("change")
		private String 	change;

		@c_2("type")
		private String 	type;

		@c_2("targetPrice")
		private String 	targetPrice;

		@c_2("ltp")
		private String 	ltp;

		/**
		 * JSON key "on" maps to organisation.
		 */
		@c_2("on")
		private String 	organisation;

		/**
		 * JSON key "cid" maps to companyId.
		 */
		@c_2("cid")
		private String 	companyId;

		@c_2("industry")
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
