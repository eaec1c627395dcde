package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the index snapshot response; the whole payload hangs off the "searchresult" key
 * held in SensexNiftyRoot.
 */
public class SensexNiftyModelNew extends BusinessObjectNew {
	private static final long serialVersionUID = 1L;

	/**
	 * SensexNiftyRoot
	 */
	@SerializedName("searchresult")
	private SensexNiftyRoot SensexNiftyRoot;

	/**
	 * One row of the "response" list. It is a non-static inner class, so each instance holds a
	 * reference to an enclosing SensexNiftyModelNew. Prices and changes stay as strings and are
	 * never parsed here.
	 */
	public class SensexNifityItem extends BusinessObjectNew {

		/**
		 * companyName
		 */
		@SerializedName("companyName")
		private String CompanyName;

		/**
		 * lastTradedPrice
		 */
		@SerializedName("lastTradedPrice")
		private String LastTradedPrice;

		/**
		 * netChange
		 */
		@SerializedName("netChange")
		private String NetChange;

		/**
		 * percentChange
		 */
		@SerializedName("percentChange")
		private String PercentChange;

		/**
		 * segment
		 */
		@SerializedName("segment")
		private String Segment;

		@SerializedName("seoname")
		private String seoname;

		/**
		 * symbol
		 */
		@SerializedName("symbol")
		private String Symbol;

		/**
		 * volume
		 */
		@SerializedName("volume")
		private String Volume;
		@SerializedName("companyid")
		private String companyid;
		private String companyShortName;

		/**
		 * @return the companyName
		 */
		public String getCompanyName() {
			return CompanyName;
		}

		public String getCompanyShortName() {
			return companyShortName;
		}

		public String getCompanyid() {
			return companyid;
		}

		/**
		 * @return the companyid
		 */
		@Override
		public String getId() {
			// The row identity is the company id, so getId() and getCompanyid() always return the
			// same value.
			return companyid;
		}

		/**
		 * @return the lastTradedPrice
		 */
		public String getLastTradedPrice() {
			return LastTradedPrice;
		}

		/**
		 * @return the netChange
		 */
		public String getNetChange() {
			return NetChange;
		}

		/**
		 * @return the percentChange
		 */
		public String getPercentChange() {
			return PercentChange;
		}

		/**
		 * @return the segment
		 */
		public String getSegment() {
			return Segment;
		}

		public String getSeoname() {
			return seoname;
		}

		/**
		 * @return the symbol
		 */
		public String getSymbol() {
			return Symbol;
		}

		/**
		 * @return the volume
		 */
		public String getVolume() {
			return Volume;
		}

		/**
		 * @param companyName
		 *            the companyName to set
		 */
		public void setCompanyName(String companyName) {
			CompanyName = companyName;
		}

		public void setCompanyShortName(String companyShortName) {
			this.companyShortName = companyShortName;
		}

		public void setCompanyid(String companyid) {
			this.companyid = companyid;
		}

		/**
		 * @param lastTradedPrice
		 *            the lastTradedPrice to set
		 */
		public void setLastTradedPrice(String lastTradedPrice) {
			LastTradedPrice = lastTradedPrice;
		}

		/**
		 * @param netChange
		 *            the netChange to set
		 */
		public void setNetChange(String netChange) {
			NetChange = netChange;
		}

		/**
		 * @param percentChange
		 *            the percentChange to set
		 */
		public void setPercentChange(String percentChange) {
			PercentChange = percentChange;
		}

		public void setSeoname(String seoname) {
			this.seoname = seoname;
		}

		/**
		 * @param symbol
		 *            the symbol to set
		 */
		public void setSymbol(String symbol) {
			Symbol = symbol;
		}

		/**
		 * @param volume
		 *            the volume to set
		 */
		public void setVolume(String volume) {
			Volume = volume;
		}

	}// end of SensexNifityItem

	/**
	 * Header values for one index. All numbers arrive as strings, and the getters return them
	 * as-is, including null when a key is absent.
	 */
	public class SensexNiftyHeader extends BusinessObjectNew {
		private static final long serialVersionUID = 1L;
		/***
		 * CurrentIndexValue
		 */
		@SerializedName("CurrentIndexValue")
		private String CurrentIndexValue;

		/**
		 * The JSON key is "DateTime" with a capital D, while the field name is lower case.
		 */
		@SerializedName("DateTime")
		private String dateTime;

		@SerializedName("dateTimeLang")
		private String dateTimeLang;

		/**
		 * FiftyTwoWeekHighIndexValue
		 */
		@SerializedName("FiftyTwoWeekHighIndexValue")
		private String FiftyTwoWeekHighIndexValue;

		/***
		 * FiftyTwoWeekLowIndexValue
		 */
		@SerializedName("FiftyTwoWeekLowIndexValue")
		private String FiftyTwoWeekLowIndexValue;

		/***
		 * HighIndexValue
		 */
		@SerializedName("HighIndexValue")
		private String HighIndexValue;

		/***
		 * Index Name
		 */
		@SerializedName("IndexName")
		private String IndexName;

		/***
		 * LowIndexValue
		 */
		@SerializedName("LowIndexValue")
		private String LowIndexValue;

		/***
		 * NetChange
		 */
		@SerializedName("NetChange")
		private String NetChange;

		/***
		 * PercentChange
		 */
		@SerializedName("PercentChange")
		private String PercentChange;

		/***
		 * Segment
		 */
		@SerializedName("Segment")
		private String Segment;

		/**
		 * @return the currentIndexValue
		 */
		public String getCurrentIndexValue() {
			return CurrentIndexValue;
		}

		/**
		 * @return the dateTime
		 */
		public String getDateTime() {
			return dateTime;
		}

		/**
		 * @return the dateTimeLang
		 */
		public String getDateTimeLang() {
			return dateTimeLang;
		}

		/**
		 * @return the fiftyTwoWeekHighIndexValue
		 */
		public String getFiftyTwoWeekHighIndexValue() {
			return FiftyTwoWeekHighIndexValue;
		}

		/**
		 * @return the fiftyTwoWeekLowIndexValue
		 */
		public String getFiftyTwoWeekLowIndexValue() {
			return FiftyTwoWeekLowIndexValue;
		}

		/**
		 * @return the highIndexValue
		 */
		public String getHighIndexValue() {
			return HighIndexValue;
		}

		/**
		 * @return the indexName
		 */
		public String getIndexName() {
			return IndexName;
		}

		/**
		 * @return the lowIndexValue
		 */
		public String getLowIndexValue() {
			return LowIndexValue;
		}

		/**
		 * @return the netChange
		 */
		public String getNetChange() {
			return NetChange;
		}

		/**
		 * @return the percentChange
		 */
		public String getPercentChange() {
			return PercentChange;
		}

		/**
		 * @return the segment
		 */
		public String getSegment() {
			return Segment;
		}

		/**
		 * @param currentIndexValue
		 *            the currentIndexValue to set
		 */
		public void setCurrentIndexValue(String currentIndexValue) {
			CurrentIndexValue = currentIndexValue;
		}

		/**
		 * @param dateTime
		 *            the dateTime to set
		 */
		public void setDateTime(String dateTime) {
			this.dateTime = dateTime;
		}

		/**
		 * @param dateTimeLang
		 *            the dateTimeLang to set
		 */
		public void setDateTimeLang(String dateTimeLang) {
			this.dateTimeLang = dateTimeLang;
		}

		/**
		 * @param netChange
		 *            the netChange to set
		 */
		public void setNetChange(String netChange) {
			NetChange = netChange;
		}

		/**
		 * @param percentChange
		 *            the percentChange to set
		 */
		public void setPercentChange(String percentChange) {
			PercentChange = percentChange;
		}

	}// end of SensexNiftyHeader

	/**
	 * Holds the header blocks keyed "nifty" and "sensex".
	 */
	public class IndexObject extends BusinessObjectNew {
		private SensexNiftyHeader indexvalue;

		@SerializedName("nifty")
		private SensexNiftyHeader nifty;

		@SerializedName("sensex")
		private SensexNiftyHeader sensex;

		/**
		 * @return the indexvalue
		 */
		public SensexNiftyHeader getIndexvalue() {
			return indexvalue;
		}

		/**
		 * @return the nifty
		 */
		public SensexNiftyHeader getNifty() {
			return nifty;
		}

		/**
		 * @return the sensex
		 */
		public SensexNiftyHeader getSensex() {
			return sensex;
		}

	}

	/**
	 * Joins the index headers ("index") with the list of rows ("response").
	 */
	public class SensexNiftyRoot extends BusinessObjectNew {
		@SerializedName("index")
		private IndexObject index;
		/**
		 * SensexNifityItem
		 */
		@SerializedName("response")
		private ArrayList<SensexNifityItem> SensexNifityItems;

		/**
		 * @return the index
		 */
		public IndexObject getIndex() {
			return index;
		}

		/**
		 * @return the sensexNifityItems
		 */
		public ArrayList<SensexNifityItem> getSensexNifityItems() {
			return SensexNifityItems;
		}

		/**
		 * @param sensexNifityItems
		 *            the sensexNifityItems to set
		 */
		public void setSensexNifityItems(
				ArrayList<SensexNifityItem> sensexNifityItems) {
			// Stores the caller's list reference itself, with no copy made.
			SensexNifityItems = sensexNifityItems;
		}

	}// end of SensexNiftyRoot

	/**
	 * @return the sensexNiftyRoot
	 */
	public SensexNiftyRoot getSensexNiftyRoot() {
		return SensexNiftyRoot;
	}

}
