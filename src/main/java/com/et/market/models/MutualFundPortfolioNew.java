/*
 * Maps a fund-portfolio JSON response into three lists via Gson: asset-allocation entries from
 * "assetallocation", holdings from "topholding" and sectors from "topsectorforportfolio". Each
 * list element is a non-static inner class. Gson fills each element's fields from the keys named
 * in @SerializedName. Every value, including percentages and amounts, is kept as the raw string
 * the response carries. No class here has setters, so its fields are set only by parsing.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MutualFundPortfolioNew extends BusinessObjectNew {
    /**
     * One allocation snapshot. The debt, equity and others figures come as separate "...Value" and
     * "latest..." strings, and nothing here converts, totals or cross-checks them.
     */
    public class AssetAllocation extends BusinessObjectNew {
        @SerializedName("compositionDate")
        private String compositionDate;

        /**
         * Read as delivered alongside compositionDate; neither date string is parsed or
         * reformatted here.
         */
        @SerializedName("compositionDateformate")
        private String compositionDateformate;

        @SerializedName("debtValue")
        private String debtValue;

        @SerializedName("equityValue")
        private String equityValue;

        @SerializedName("latestDebt")
        private String latestDebt;

        @SerializedName("latestEquity")
        private String latestEquity;

        @SerializedName("latestOthers")
        private String latestOthers;

        @SerializedName("othersValue")
        private String othersValue;

        public String getCompositionDate() {
            return compositionDate;
        }

        public String getCompositionDateformate() {
            return compositionDateformate;
        }

        public String getDebtValue() {
            return debtValue;
        }

        public String getEquityValue() {
            return equityValue;
        }

        public String getLatestDebt() {
            return latestDebt;
        }

        public String getLatestEquity() {
            return latestEquity;
        }

        public String getLatestOthers() {
            return latestOthers;
        }

        public String getOthersValue() {
            return othersValue;
        }
    }
    /**
     * The JSON key "shortName" fills companyName, so getCompanyName returns that short name rather
     * than a key called companyName.
     */
    public class TopHolding extends BusinessObjectNew {
        @SerializedName("shortName")
        private String companyName;
        @SerializedName("description")
        private String description;
        @SerializedName("companyAssetInvestmentPercent")
        private String companyAssetInvestmentPercent;
        @SerializedName("companyInvestmentValue")
        private String companyInvestmentValue;

        public String getCompanyAssetInvestmentPercent() {
            return companyAssetInvestmentPercent;
        }

        public String getCompanyInvestmentValue() {
            return companyInvestmentValue;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDescription() {
            return description;
        }
    }

    public class TopSector extends BusinessObjectNew{
        @SerializedName("sectorName")
        private String sectorName;

        @SerializedName("sectorInvestmentPercent")
        private String sectorInvestmentPercent;

        @SerializedName("sectorInvestmentValue")
        private String sectorInvestmentValue;

        public String getSectorInvestmentPercent() {
            return sectorInvestmentPercent;
        }

        public String getSectorInvestmentValue() {
            return sectorInvestmentValue;
        }

        public String getSectorName() {
            return sectorName;
        }
    }


    /**
     * A list stays null when its key is absent from the response, so callers must null-check
     * before iterating. The topTen and topFive names set no size limit: each list holds however
     * many elements the JSON has.
     */
    @SerializedName("assetallocation")
    private ArrayList<AssetAllocation> assetAllocations;
    @SerializedName("topholding")
    private ArrayList<TopHolding> topTenHoldings;
    @SerializedName("topsectorforportfolio")
    private ArrayList<TopSector> topFiveSectors;

    public ArrayList<AssetAllocation> getAssetAllocations() {
        return assetAllocations;
    }

    public ArrayList<TopSector> getTopFiveSectors() {
        return topFiveSectors;
    }

    public ArrayList<TopHolding> getTopTenHoldings() {
        return topTenHoldings;
    }
}
