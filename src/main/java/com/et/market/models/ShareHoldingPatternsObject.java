/*
 * Wraps a shareholding-pattern response. Gson reads the searchResult object into
 * ShareHoldingPattern, whose ShareHoldingPattern array becomes a list of holder rows. Callers
 * reach that list through the base type's generic getArrlistItem.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShareHoldingPatternsObject extends BusinessObjectNew {

    @SerializedName("searchResult")
   private ShareHoldingPattern searchResult;

    public ShareHoldingPattern getSearchResult() {
        return searchResult;
    }

    /**
     * Nested object under searchResult; its list stays null if the JSON lacks the
     * ShareHoldingPattern key.
     */
    public class ShareHoldingPattern extends BusinessObjectNew{
        @SerializedName("ShareHoldingPattern")
        private ArrayList<ShareHoldingPatternObject> arrayList;

        /**
         * One holder row; the share count and percentage are kept as sent, unparsed, so numeric
         * use needs parsing and a null check.
         */
        public class ShareHoldingPatternObject extends BusinessObjectNew{

            @SerializedName("companyId")
            private String companyId;
            @SerializedName("holderDisplayName")
            private String holderDisplayName;
            @SerializedName("holderName")
            private String holderName;
            @SerializedName("noOfShares")
            private String noOfShares;
            @SerializedName("percentageHolding")
            private String percentageHolding;

            public String getCompanyId() {
                return companyId;
            }

            public String getHolderDisplayName() {
                return holderDisplayName;
            }

            public String getHolderName() {
                return holderName;
            }

            public String getNoOfShares() {
                return noOfShares;
            }

            public String getPercentageHolding() {
                return percentageHolding;
            }
        }

        /**
         * Returns the list itself with a wildcard type, so elements must be cast to
         * ShareHoldingPatternObject.
         */
        @Override
        public ArrayList<?> getArrlistItem() {
            return arrayList;
        }
    }
}
