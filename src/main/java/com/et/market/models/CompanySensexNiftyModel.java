/*
 * Decodes a response whose searchresult list holds CompanySensexNiftyItem groups. Each group wraps
 * a response list of SensexNiftyItem rows, so a caller walks two list levels to reach a row. Rows
 * keep quote values as strings, with JSON keys mapped onto capitalised field names.
 * SensexNiftyItem overrides getId to return companyid, so code working through BusinessObjectNew
 * sees the company id as a row's identity.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanySensexNiftyModel extends BusinessObjectNew{

    private static final long serialVersionUID = 1L;

    @SerializedName("searchresult")
    private ArrayList<CompanySensexNiftyItem> companySensexNiftyItems;

    public ArrayList<CompanySensexNiftyItem> getCompanySensexNiftyItems() {
        return companySensexNiftyItems;
    }

    /**
     * Inner and non-static, so each group is bound to an enclosing model instance. SensexNiftyItem
     * below, by contrast, is static and can be created on its own.
     */
    public class CompanySensexNiftyItem extends BusinessObjectNew{

        @SerializedName("response")
        private ArrayList<SensexNiftyItem> SensexNiftyItems;

        public ArrayList<SensexNiftyItem> getSensexNiftyItems() {
            return SensexNiftyItems;
        }
    }

    /**
     * Static nested class, so rows can be built with new SensexNiftyItem() and filled through the
     * setters, without an outer instance.
     */
    public static class SensexNiftyItem  extends BusinessObjectNew{

        /**
         * Segment has a getter but no setter, so it can only come from the segment key.
         */
        @SerializedName("segment")
        private String Segment;

        @SerializedName("companyName")
        private String CompanyName;

        @SerializedName("lastTradedPrice")
        private String LastTradedPrice;

        @SerializedName("percentChange")
        private String PercentChange;

        @SerializedName("netChange")
        private String NetChange;

        @SerializedName("symbol")
        private String Symbol;

        @SerializedName("companyid")
        private String companyid;


        @SerializedName("seoname")
        private String seoname;

        @SerializedName("companyName2")
        private String companyName2;

        private String companyShortName;


        public String getCompanyName() {
            return CompanyName;
        }

        /**
         * The setters assign the capitalised fields directly. Parameter and field names differ in
         * case, so no this. is needed.
         */
        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public void setCompanyShortName(String companyShortName) {
            this.companyShortName = companyShortName;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getLastTradedPrice() {
            return LastTradedPrice;
        }

        public void setLastTradedPrice(String lastTradedPrice) {
            LastTradedPrice = lastTradedPrice;
        }

        public String getNetChange() {
            return NetChange;
        }

        public void setNetChange(String netChange) {
            NetChange = netChange;
        }

        public String getPercentChange() {
            return PercentChange;
        }

        public void setPercentChange(String percentChange) {
            PercentChange = percentChange;
        }

        public String getSegment() {
            return Segment;
        }

        public String getSeoname() {
            return seoname;
        }

        public void setSeoname(String seoname) {
            this.seoname = seoname;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public String getCompanyName2() {
            return companyName2;
        }

        public void setCompanyName2(String companyName2) {
            this.companyName2 = companyName2;
        }

        /**
         * Returns companyid, which is null when the key is missing. Calling setCompanyid changes
         * what this returns.
         */
        @Override
        public String getId() {
            return companyid;
        }
    }
}
