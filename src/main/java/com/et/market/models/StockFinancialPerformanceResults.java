/*
 * Gson model for a financial-performance search response: the outer object holds the
 * "searchresult" array, and each element is one company row of ratios, prices and identifiers. The
 * list is exposed both through the shared getArrlistItem hook of BusinessObjectNew and, per row,
 * through plain getters. Every value stays the raw JSON string, so callers must parse numbers,
 * flags and timestamps themselves and handle null when a key was absent from the payload.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockFinancialPerformanceResults extends BusinessObjectNew {

    /**
     * The key is all lower case ("searchresult"), unlike the "searchResult" key in the
     * quarterly-results model; Gson matches keys exactly, so the wrong case would leave this list
     * null.
     */
    @SerializedName("searchresult")
    private ArrayList<StockFinancialPerformanceResult> arrayList;

    /**
     * Returns the deserialized list unchanged, so it is null when the response had no
     * "searchresult" key and empty when the array was empty.
     */
    @Override
    public ArrayList<?> getArrlistItem() {
        return arrayList;
    }

    /**
     * Non-static inner class, so each row is tied to an enclosing results instance and cannot be
     * created without one.
     */
    public class StockFinancialPerformanceResult extends BusinessObjectNew {

        /**
         * Kept as text, like every field here, so an empty or non-numeric value from the server
         * reaches callers unchanged instead of failing deserialization.
         */
        @SerializedName("PB")
        private String PB;

        @SerializedName("PE")
        private String PE;

        @SerializedName("avgCostOfFunds")
        private String avgCostOfFunds;

        @SerializedName("capitalAdequacyRatio")
        private String capitalAdequacyRatio;

        @SerializedName("companyId")
        private String companyId;

        @SerializedName("companyName")
        private String companyName;

        @SerializedName("companyType")
        private String companyType;

        /**
         * "companyid" and "companyId" are separate JSON keys differing only in case; Gson fills
         * each one independently, so either can be null while the other is set.
         */
        @SerializedName("companyid")
        private String companyid;

        @SerializedName("currentRatio")
        private String currentRatio;

        @SerializedName("dataType")
        private String dataType;

        @SerializedName("debtEquityRatio")
        private String debtEquityRatio;

        @SerializedName("eventCount")
        private String eventCount;

        @SerializedName("interestSpread")
        private String interestSpread;

        @SerializedName("intradayPChange")
        private String intradayPChange;

        /**
         * Stored as a string rather than a boolean, so callers must compare its text themselves.
         */
        @SerializedName("isBank")
        private String isBank;

        @SerializedName("isConsolidate")
        private String isConsolidate;

        @SerializedName("ltp")
        private String ltp;

        @SerializedName("marketCap")
        private String marketCap;

        @SerializedName("netProfitMargin")
        private String netProfitMargin;

        @SerializedName("nseScripCode")
        private String nseScripCode;

        @SerializedName("quickRatio")
        private String quickRatio;

        @SerializedName("returnonAssets")
        private String returnonAssets;

        @SerializedName("returnonCapitalEmployed")
        private String returnonCapitalEmployed;

        @SerializedName("returnonEquity")
        private String returnonEquity;

        @SerializedName("scripCode2")
        private String scripCode2;

        @SerializedName("seoName")
        private String seoName;

        /**
         * Raw timestamp text with no parsing or time-zone handling applied.
         */
        @SerializedName("updateddatetime")
        private String updateddatetime;

        public String getPB() {
            return PB;
        }

        public String getPE() {
            return PE;
        }

        public String getAvgCostOfFunds() {
            return avgCostOfFunds;
        }

        public String getCapitalAdequacyRatio() {
            return capitalAdequacyRatio;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyType() {
            return companyType;
        }

        /**
         * Returns the lower-case "companyid" value, not the one from getCompanyId.
         */
        public String getCompanyid() {
            return companyid;
        }

        public String getCurrentRatio() {
            return currentRatio;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDebtEquityRatio() {
            return debtEquityRatio;
        }

        public String getEventCount() {
            return eventCount;
        }

        public String getInterestSpread() {
            return interestSpread;
        }

        public String getIntradayPChange() {
            return intradayPChange;
        }

        public String getIsBank() {
            return isBank;
        }

        public String getIsConsolidate() {
            return isConsolidate;
        }

        public String getLtp() {
            return ltp;
        }

        public String getMarketCap() {
            return marketCap;
        }

        public String getNetProfitMargin() {
            return netProfitMargin;
        }

        public String getNseScripCode() {
            return nseScripCode;
        }

        public String getQuickRatio() {
            return quickRatio;
        }

        public String getReturnonAssets() {
            return returnonAssets;
        }

        public String getReturnonCapitalEmployed() {
            return returnonCapitalEmployed;
        }

        public String getReturnonEquity() {
            return returnonEquity;
        }

        public String getScripCode2() {
            return scripCode2;
        }

        public String getSeoName() {
            return seoName;
        }

        /**
         * Returns the stored text as is; formatting for display is left to the caller.
         */
        public String getUpdateddatetime() {
            return updateddatetime;
        }
    }
}
