/*
 * Models a peer comparison of financial ratios. Gson reads the searchResult object into
 * SearchResult, which holds a bank flag and five lists of StockPeers, one per ratio group such as
 * liquidity or profitability. Each StockPeers row carries a ratio's name, the company's value, and
 * the peer average and range, all as strings. Callers go from getSearchResult to a group list to
 * its rows.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockFinancialComparisonWithPeers extends BusinessObjectNew {

    public SearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * It has no annotation, so Gson fills it from the searchResult key by field name; it stays
     * null when that key is absent.
     */
    private SearchResult searchResult;

    /**
     * Plain inner class that does not extend BusinessObjectNew, so base-type methods cannot be
     * called on it or on StockPeers.
     */
    public class SearchResult {
        /**
         * Boxed Boolean, null if the bank key is missing.
         */
        @SerializedName("bank")
        private Boolean bank;
        /**
         * Each group list is null, not empty, when its key is missing, so it needs a null check
         * before iterating.
         */
        @SerializedName("financial_strength_coverage")
        private ArrayList<StockPeers> financialStrengthCoverage;
        @SerializedName("financial_strength_liquidity")
        private ArrayList<StockPeers> financialStrengthLiquidity;
        @SerializedName("financial_strength_solvency")
        private ArrayList<StockPeers> financialStrengthSolvency;
        @SerializedName("management_efficiency")
        private ArrayList<StockPeers> managementEfficiency;
        @SerializedName("profitability_and_growth")
        private ArrayList<StockPeers> profitabilityAndGrowth;

        public Boolean getBank() {
            return bank;
        }

        public ArrayList<StockPeers> getFinancialStrengthCoverage() {
            return financialStrengthCoverage;
        }

        public ArrayList<StockPeers> getFinancialStrengthLiquidity() {
            return financialStrengthLiquidity;
        }

        public ArrayList<StockPeers> getFinancialStrengthSolvency() {
            return financialStrengthSolvency;
        }

        public ArrayList<StockPeers> getManagementEfficiency() {
            return managementEfficiency;
        }

        public ArrayList<StockPeers> getProfitabilityAndGrowth() {
            return profitabilityAndGrowth;
        }
    }

    public class StockPeers {
        public String getCategory() {
            return category;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public String getFlag() {
            return flag;
        }

        public String getMaxPeerRange() {
            return maxPeerRange;
        }

        public String getMinPeerRange() {
            return minPeerRange;
        }

        public String getPeerAverage() {
            return peerAverage;
        }

        public String getPeerRangePercent() {
            return peerRangePercent;
        }

        /**
         * Values, range bounds and peerRangePercent arrive as strings and are neither parsed nor
         * checked against each other here.
         */
        @SerializedName("category")
        private String category;
        @SerializedName("columnName")
        private String columnName;
        @SerializedName("currentValue")
        private String currentValue;
        @SerializedName("flag")
        private String flag;
        @SerializedName("maxPeerRange")
        private String maxPeerRange;
        @SerializedName("minPeerRange")
        private String minPeerRange;
        @SerializedName("peerAverage")
        private String peerAverage;
        @SerializedName("peerRangePercent")
        private String peerRangePercent;

    }


}
