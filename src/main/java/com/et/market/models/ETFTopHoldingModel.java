/*
 * Models an ETF's holding details: the JSON key holdingDetail fills a list of ETFTopHolding rows,
 * each holding company, sector, asset type, value, percentage and date fields as text. Row fields
 * are public and have no annotation, so Gson binds them by field name, and callers can read them
 * directly or through the getters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ETFTopHoldingModel extends BusinessObjectNew {

    @SerializedName("holdingDetail")
    private ArrayList<ETFTopHolding> topHoldings;

    /**
     * Returns the list itself, which is null when holdingDetail is absent; there is no setter.
     */
    public ArrayList<ETFTopHolding> getTopHoldings() {
        return topHoldings;
    }

    public class ETFTopHolding extends BusinessObjectNew {

        public String companyId;
        public String assetValue;
        public String companyName;
        public String assetDate;
        public String sectorId;
        public String assetTypeId;
        public String assetPercentage;
        public String schemeId;
        public String stockCompanyId;
        public String sector;
        /**
         * isBank is a String, not a boolean, so callers compare its text rather than testing it as
         * a flag.
         */
        public String isBank;
        public String instrument;
        public String completeDesc;

        public String getAssetDate() {
            return assetDate;
        }

        public String getAssetPercentage() {
            return assetPercentage;
        }

        public String getAssetTypeId() {
            return assetTypeId;
        }

        public String getAssetValue() {
            return assetValue;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompleteDesc() {
            return completeDesc;
        }

        public String getInstrument() {
            return instrument;
        }

        public String getIsBank() {
            return isBank;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSector() {
            return sector;
        }

        public String getSectorId() {
            return sectorId;
        }

        public String getStockCompanyId() {
            return stockCompanyId;
        }

    }

}
