/*
 * Gson model for the detail of one IPO. The top level holds a single "companyipodetail" object
 * whose fields are public Strings without SerializedName, so their names are the JSON keys. Each
 * getter returns its field unchanged, so callers can read either the field or the getter. Most
 * getter names follow the lower-case field names; bidTo is the only camel-cased one.
 */
package com.et.market.models;

public class IPOsDetailModel extends BusinessObjectNew {
	/**
	 * Public and null when the "companyipodetail" key is absent; getCompanyipodetail returns the
	 * same reference.
	 */
	public Companyipodetail companyipodetail;

	public Companyipodetail getCompanyipodetail() {
		return companyipodetail;
	}

	public class Companyipodetail extends BusinessObjectNew {
		/**
		 * Only these three fields come before the getters; the rest are declared after them, which
		 * does not affect the mapping.
		 */
		public String facevalue;
		public String ipoprice;
		public String exchangeid;

		public String getFacevalue() {
			return facevalue;
		}

		public String getIpoprice() {
			return ipoprice;
		}

		public String getExchangeid() {
			return exchangeid;
		}

		public String getCompanyid() {
			return companyid;
		}

		public String getListingholdingperiodreturn() {
			return listingholdingperiodreturn;
		}

		public String getTradedvalue() {
			return tradedvalue;
		}

		public String getIssuetype() {
			return issuetype;
		}

		public String getListingholdingperiod() {
			return listingholdingperiod;
		}

		public String getOfferholdingperiodreturns() {
			return offerholdingperiodreturns;
		}

		public String getOpenprice() {
			return openprice;
		}

		public String getCloseprice() {
			return closeprice;
		}

		public String getListingdate() {
			return listingdate;
		}

		public String getCompanyseoname() {
			return companyseoname;
		}

		public String getAllotmentprice() {
			return allotmentprice;
		}

		public String getLowprice() {
			return lowprice;
		}

		public String getListingannualisedreturns() {
			return listingannualisedreturns;
		}

		public String getIssuenature() {
			return issuenature;
		}

		public String getOfferannualisedreturns() {
			return offerannualisedreturns;
		}

		public String getInstrumenttype() {
			return instrumenttype;
		}

		public String getIssuenaturevalue() {
			return issuenaturevalue;
		}

		public String getCompanyname() {
			return companyname;
		}

		public String getBidfrom() {
			return bidfrom;
		}

		public String getOfferholdingperiod() {
			return offerholdingperiod;
		}

		public String getIssuesize() {
			return issuesize;
		}

		public String getHighprice() {
			return highprice;
		}

		public String getBidTo() {
			return bidTo;
		}

		public String getIssueclosedate() {
			return issueclosedate;
		}

		public String getIssueopendate() {
			return issueopendate;
		}

		/**
		 * Keys are case-sensitive: "bidTo" needs a capital T while "bidfrom" is all lower case, so
		 * the two must be sent exactly so.
		 */
		public String companyid;
		public String listingholdingperiodreturn;
		public String tradedvalue;
		public String issuetype;
		public String listingholdingperiod;
		public String offerholdingperiodreturns;
		public String openprice;
		public String closeprice;
		public String listingdate;
		public String companyseoname;
		public String bidTo;
		public String allotmentprice;
		public String lowprice;
		public String listingannualisedreturns;
		public String issuenature;
		public String offerannualisedreturns;
		public String instrumenttype;
		public String issuenaturevalue;
		public String companyname;
		public String bidfrom;
		public String offerholdingperiod;
		public String issuesize;
		public String highprice;
		public String issueclosedate;
		public String issueopendate;
	}
}
