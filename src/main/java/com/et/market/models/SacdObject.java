/*
 * Models a holdings response: a top-level cv and tgla, and a list of stock entries. Each entry
 * holds its own string figures and a cld object, which in turn holds equity master data. All
 * values are strings and are reached only through getters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class SacdObject extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String cv;
	private String tgla;
	/**
	 * Starts as an empty list, so getStocks returns an empty list rather than null when parsing
	 * leaves it untouched.
	 */
	@SerializedName("stocks")
	private ArrayList<stocksObject> stocks = new ArrayList<stocksObject>();

	public String getCv() {
		return cv;
	}

	public ArrayList<stocksObject> getStocks() {
		return stocks;
	}

	public String getTgla() {
		return tgla;
	}

/**
 * A non-static inner class; each stock entry repeats cv and tgla under the same names as the outer
 * object, so the two levels must be read from the right instance.
 */
public class stocksObject extends BusinessObject{
		
		private static final long serialVersionUID = 1L;
		private String schemeId;
		private String inv;
		private String qua;
		private String cv;
		private String tgla;
		private String ap;
		private String ogla;
		/**
		 * The three having-transaction flags are strings, not booleans, and this class does no
		 * conversion.
		 */
		private String havingOnlyBuyTxns;
		private String havingOnlySellTxns;
		private String havingPendingTxns;
		
		public String getSchemeId() {
			return schemeId;
		}
		public String getInv() {
			return inv;
		}
		public String getQua() {
			return qua;
		}
		public String getCv() {
			return cv;
		}
		public String getTgla() {
			return tgla;
		}
		public String getAp() {
			return ap;
		}
		public String getOgla() {
			return ogla;
		}
		public String getHavingOnlyBuyTxns() {
			return havingOnlyBuyTxns;
		}
		public String getHavingOnlySellTxns() {
			return havingOnlySellTxns;
		}
		public String getHavingPendingTxns() {
			return havingPendingTxns;
		}
		@SerializedName("cld")
		private cldObject cld;
		public cldObject getCld() {
			return cld;
		}
	}

	public class cldObject extends BusinessObject{
		
		private static final long serialVersionUID = 1L;
		
		private String percentChange;
		private String companyName2;
		/**
		 * cldObject and its nested equityMasterDataObject each hold their own companyId, and
		 * nothing here keeps the two in step.
		 */
		private String companyId;
		private String lastTradedPrice;
		public String getCompanyId() {
			return companyId;
		}
		private String netChange;
		@SerializedName("equityMasterData")
		private equityMasterDataObject equityMasterData;
		
		public String getCompanyName2() {
			return companyName2;
		}
		public String getLastTradedPrice() {
			return lastTradedPrice;
		}
		public String getNetChange() {
			return netChange;
		}
		public String getPercentChange() {
			return percentChange;
		}
		public equityMasterDataObject getEquityMasterData() {
			return equityMasterData;
		}

		
		public class equityMasterDataObject extends BusinessObject{
			
			private static final long serialVersionUID = 1L;

			private String companyId;
			private String name;

			public String getCompanyId() {
				return companyId;
			}
			public String getName() {
				return name;
			}

		}
	}

}
