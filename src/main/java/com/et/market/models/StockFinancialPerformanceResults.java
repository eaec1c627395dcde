package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Gson model for a financial performance response; each entry under "searchresult" becomes one
 * StockFinancialPerformanceResult.
 */
public class StockFinancialPerformanceResults extends BusinessObjectNew {

    @c_2("searchresult")
    private ArrayList<StockFinancialPerformanceResult> arrayList;

    /**
     * Exposes the parsed list through the base type so shared list code can read it; this is null
     * when the key is absent from the response.
     */
    @Override
    public ArrayList<?> getArrlistItem() {
        return arrayList;
    }

    /**
     * Non-static inner class, so every instance carries a reference to an enclosing
     * StockFinancialPerformanceResults; Gson builds it during parsing of the outer object.
     */
    public class StockFinancialPerformanceResult extends BusinessObjectNew {

        /**
         * Every figure is kept as the raw String from the response, so callers must parse numbers
         * themselves and must handle null and non-numeric text.
         */
        @c_2("PB")
        private String PB;

        @c_2("PE")
        private String PE;

        @c_2("avgCostOfFunds")
        private String avgCostOfFunds;

        @c_2("capitalAdequacyRatio")
        private String capitalAdequacyRatio;

        /**
         * Both "companyId" and "companyid" are mapped because they are distinct JSON keys; either
         * one may be the only one filled, so check both before treating the id as missing.
         */
        @c_2("companyId")
        private String companyId;

        @c_2("companyName")
        private String companyName;

        @c_2("companyType")
        private String companyType;

        @c_2("companyid")
        private String companyid;

        @c_2("currentRatio")
        private String currentRatio;

        @c_2("dataType")
        private String dataType;

        @c_2("debtEquityRatio")
        private String debtEquityRatio;

        @c_2("eventCount")
        private String eventCount;

        @c_2("interestSpread")
        private String interestSpread;

        @c_2("intradayPChange")
        private String intradayPChange;

        /**
         * Stored as text, not boolean; callers decide how to compare the value.
         */
        @c_2("isBank")
        private String isBank;

        @c_2("isConsolidate")
        private String isConsolidate;

        @c_2("ltp")
        private String ltp;

        @c_2("marketCap")
        private String marketCap;

        @c_2("netProfitMargin")
        private String netProfitMargin;

        @c_2("nseScripCode")
        private String nseScripCode;

        @c_2("quickRatio")
        private String quickRatio;

        @c_2("returnonAssets")
        private String returnonAssets;

        @c_2("returnonCapitalEmployed")
        private String returnonCapitalEmployed;

        @c_2("returnonEquity")
        private String returnonEquity;

        @c_2("scripCode2")
        private String scripCode2;

        @c_2("seoName")
        private String seoName;

        @c_2("updateddatetime")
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

        public String getUpdateddatetime() {
            return updateddatetime;
        }
    }
}
