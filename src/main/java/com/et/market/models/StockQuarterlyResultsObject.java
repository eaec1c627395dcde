/*
 * Gson model for quarterly results: the "searchResult" object holds the quarter date, result type,
 * two availability flags and the "quaterlyDataDetail" rows. Callers first read the flags to see
 * whether consolidated or standalone data exists, then read the rows through getArrlistItem.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockQuarterlyResultsObject extends BusinessObjectNew {
    /**
     * A single object rather than an array; null when the key is missing.
     */
    @SerializedName("searchResult")
    private StockQuarterlyResultsSearchObject stockQuarterlyResultsSearchObject;

    public StockQuarterlyResultsSearchObject getStockQuarterlyResultsSearchObject() {
        return stockQuarterlyResultsSearchObject;
    }

    public class StockQuarterlyResultsSearchObject extends BusinessObjectNew {
        @SerializedName("currentQuaterDate")
        private String currentQuaterDate;

        @SerializedName("resulttype")
        private String resulttype;

        @SerializedName("consolidate")
        private String consolidate;

        @SerializedName("standalone")
        private String standalone;

        /**
         * The JSON key keeps its spelling "quaterlyDataDetail"; correcting it here would stop Gson
         * from filling the list.
         */
        @SerializedName("quaterlyDataDetail")
        private ArrayList<StockQuarterlyResultObject> stockQuarterlyResultObject;

        @Override
        public ArrayList<?> getArrlistItem() {
            return stockQuarterlyResultObject;
        }

        public String getCurrentQuaterDate() {
            return currentQuaterDate;
        }

        public String getResultType() {
            return resulttype;
        }

        /**
         * Case-insensitive match against "true", so "TRUE" gives true while "yes", "1", an empty
         * string or a missing (null) value give false; the literal-first call never throws on
         * null.
         */
        public boolean isConsolidateDataAvailable() {
            return "true".equalsIgnoreCase(consolidate) ? true : false;
        }

        public boolean isStandaloneDataAvailable() {
            return "true".equalsIgnoreCase(standalone) ? true : false;
        }

        /**
         * Each row is one metric with its current value, its quarterly and yearly change and a
         * peer range, all kept as unparsed strings.
         */
        public class StockQuarterlyResultObject extends BusinessObjectNew {
            @SerializedName("category")
            private String category;

            @SerializedName("columnName")
            private String columnName;

            @SerializedName("currentValue")
            private String currentValue;

            @SerializedName("maxPeerRange")
            private String maxPeerRange;

            @SerializedName("minPeerRange")
            private String minPeerRange;

            /**
             * Raw text; no check ties it to the min and max peer range values.
             */
            @SerializedName("peerRangePercent")
            private String peerRangePercent;

            @SerializedName("percentChangeQuaterly")
            private String percentChangeQuaterly;

            @SerializedName("percentChangeYearly")
            private String percentChangeYearly;

            public String getCategory() {
                return category;
            }

            public String getColumnName() {
                return columnName;
            }

            public String getCurrentValue() {
                return currentValue;
            }

            public String getMaxPeerRange() {
                return maxPeerRange;
            }

            public String getMinPeerRange() {
                return minPeerRange;
            }

            public String getPeerRangePercent() {
                return peerRangePercent;
            }

            public String getPercentChangeQuaterly() {
                return percentChangeQuaterly;
            }

            public String getPercentChangeYearly() {
                return percentChangeYearly;
            }
        }
    }
}
