/*
 * Gson model of a grouped search response. The Item key holds SearchListItems, which holds one
 * SearchItemNew for each of six categories: company, index, forex, commodity, mutual fund and
 * news. Each SearchItemNew holds a count and a list of SearchItem entries. The classes are nested
 * inner classes, so SearchItem is named SearchItemModel.SearchListItems.SearchItem elsewhere.
 * dashboard is public with no @SerializedName, so it can be set without a setter.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SearchItemModel extends BusinessObjectNew {

    @SerializedName("Item")
    private SearchListItems searchListItems;

    public Dashboard dashboard;

    public SearchListItems getSearchListItems() {
        return searchListItems;
    }

    /**
     * A category absent from the JSON stays null, so each getter here can return null.
     */
    public class SearchListItems extends BusinessObjectNew {

        @SerializedName("company")
        private SearchItemNew searchCompanyItems;

        @SerializedName("index")
        private SearchItemNew searchIndexItems;


        @SerializedName("forex")
        private SearchItemNew searchForexItems;

        @SerializedName("commodity")
        private SearchItemNew searchCommodityItems;

        @SerializedName("mutualfund")
        private SearchItemNew searchMutualFundItems;

        @SerializedName("news")
        private SearchItemNew searchNewsItems;

        public SearchItemNew getSearchCommodityItems() {
            return searchCommodityItems;
        }

        public SearchItemNew getSearchCompanyItems() {
            return searchCompanyItems;
        }

        public SearchItemNew getSearchForexItems() {
            return searchForexItems;
        }

        public SearchItemNew getSearchIndexItems() {
            return searchIndexItems;
        }

        public SearchItemNew getSearchMutualFundItems() {
            return searchMutualFundItems;
        }

        public SearchItemNew getSearchNewsItems() {
            return searchNewsItems;
        }

        /**
         * One search hit. Annotated fields come from short JSON keys; tag and the unannotated
         * public fields are filled outside parsing by name, and hidePb starts as false.
         */
        public class SearchItem extends BusinessObjectNew {

            @SerializedName("nm")
            private String name;

            @SerializedName("ex")
            private String ex;

            @SerializedName("id")
            private String id;

            @SerializedName("symbol")
            private String symbol;

            @SerializedName("im")
            private String img;

            @SerializedName("cmptype")
            private String cmptype;

            /**
             * The JSON key da is read into a field named timestamp and kept as raw text.
             */
            @SerializedName("da")
            private String timestamp;

            @SerializedName("ctype")
            private String ctype;

            @SerializedName("from")
            private String from;

            @SerializedName("to")
            private String to;

            private String tag;
            public String schemeId;
            public String vrRatings;
            public String exchange;
            public String volume;
            public String currencyPairName;
            public String perChange;
            public String netChange;
            public String date;
            public String spotRate;
            public String spotSymbol;
            public String lastTradedPrice;
            public String expiryDate;
            public boolean hidePb;

            public String getCompanyType() {
                return cmptype;
            }

            public String getCtype() {
                return ctype;
            }

            public String getEx() {
                return ex;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getFrom() {
                return from;
            }

            /**
             * Overrides the inherited getId to return the value parsed from this entry's own id
             * key.
             */
            @Override
            public String getId() {
                return id;
            }

            /**
             * A non-empty image path not starting with http gets the fixed base prefix, and the
             * field itself is changed, so the prefix is added only once. Example: logo/a.png
             * becomes the base plus logo/a.png.
             */
            public String getImg() {
                if (!TextUtils.isEmpty(img) && !img.startsWith("http")) {
                    img = "https://markets.example/" + img;
                }
                return img;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the tag set through setSearchItemTag; it is null until that runs.
             */
            public String getSearchItemTag() {
                return tag;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getTo() {
                return to;
            }

            public void setSearchItemTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
