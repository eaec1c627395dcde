/*
 * Holds three parsed transaction lists, which Gson fills from the keys "stockTransactionList",
 * "ETFTransactionList" and "MFTransactionList". All three lists use the same element type. Each
 * element carries string transaction fields plus three boolean flags. Callers toggle those flags
 * through setters to track per-row state such as removal, editing and a price toggle.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockTransationListItem extends BusinessObjectNew {

	/**
	 * The three lists share the element type stockTransactionListObject. A list stays null when
	 * its key is absent from the JSON, so callers of the getters must expect null as well as
	 * empty.
	 */
	@SerializedName("stockTransactionList") private ArrayList<stockTransactionListObject> stockTransactionList;
	@SerializedName("ETFTransactionList") private ArrayList<stockTransactionListObject> ETFTransactionList;
	@SerializedName("MFTransactionList") private ArrayList<stockTransactionListObject> MFTransactionList;

	public ArrayList<stockTransactionListObject> getStockTransactionList() {
		return stockTransactionList;
	}

	public ArrayList<stockTransactionListObject> getETFTransactionList() {
		return ETFTransactionList;
	}

	public ArrayList<stockTransactionListObject> getMFTransactionList() {
		return MFTransactionList;
	}

	/**
	 * One transaction row. Its unannotated fields are matched to JSON keys of the same names, so
	 * renaming a field changes which key it reads.
	 */
	public static class stockTransactionListObject extends BusinessObjectNew {

		private String mfType;
		private String mfDividendType;
		private String qua;
		private String td;
		private String tid;
		private String companyId;
		private String tt;
		private String pid;
		private String adjustedQuantity;
		private String price;
		private String aseetClass;
		private String schemeId;
		private String exchange;

		/**
		 * Per-row state flags start false. They change through setRemove, setEdit and
		 * setPriceToggle.
		 */
		private boolean isRemove = false;
		private boolean isEdit = false;
		private boolean isPriceToggle = false;

		public String getMfType() {
			return mfType;
		}

		/**
		 * companyId and qua are the only data fields with setters, so callers can overwrite them
		 * after parsing while the other values stay as received.
		 */
		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}

		public String getMfDividendType() {
			return mfDividendType;
		}

		public String getQua() {
			return qua;
		}

		public void setQua(String qua) {
			this.qua = qua;
		}

		public String getTd() {
			return td;
		}

		public String getTid() {
			return tid;
		}

		public String getCompanyId() {
			return companyId;
		}

		public String getTt() {
			return tt;
		}

		public String getPid() {
			return pid;
		}

		public String getAdjustedQuantity() {
			return adjustedQuantity;
		}

		public String getPrice() {
			return price;
		}

		public String getAseetClass() {
			return aseetClass;
		}

		public String getSchemeId() {
			return schemeId;
		}

		public String getExchange() {
			return exchange;
		}

		public boolean isRemove() {
			return isRemove;
		}

		public void setRemove(boolean remove) {
			isRemove = remove;
		}

		public boolean isEdit() {
			return isEdit;
		}

		public void setEdit(boolean edit) {
			isEdit = edit;
		}

		public boolean isPriceToggle() {
			return isPriceToggle;
		}

		public void setPriceToggle(boolean priceToggle) {
			isPriceToggle = priceToggle;
		}
	}
}
