package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Portfolio breakdown of a fund, read through annotated keys. Each list stays null when its key is
 * absent from the response, so callers must null-check before iterating.
 */
public class MutualFundPortfolioNew extends BusinessObjectNew {
    /**
     * Inner (non-static) class, so each instance is bound to an enclosing MutualFundPortfolioNew.
     * All values are kept as the raw strings received, with no parsing here.
     */
    public class AssetAllocation extends BusinessObjectNew {
        @c_2("compositionDate")
        private String compositionDate;

        @c_2("compositionDateformate")
        private String compositionDateformate;

        @c_2("debtValue")
        private String debtValue;

        @c_2("equityValue")
        private String equityValue;

        @c_2("latestDebt")
        private String latestDebt;

        @c_2("latestEquity")
        private String latestEquity;

        @c_2("latestOthers")
        private String latestOthers;

        @c_2("othersValue")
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
     * One holding row. The annotation reads the "shortName" key into companyName, so the field
     * name and the key differ.
     */
    public class TopHolding extends BusinessObjectNew {
        @c_2("shortName")
        private String companyName;
        @c_2("description")
        private String description;
        @c_2("companyAssetInvestmentPercent")
        private String companyAssetInvestmentPercent;
        @c_2("companyInvestmentValue")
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
        @c_2("sectorName")
        private String sectorName;

        @c_2("sectorInvestmentPercent")
        private String sectorInvestmentPercent;

        @c_2("sectorInvestmentValue")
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
     * The key is all lower case ("assetallocation"), unlike the camel-case field name.
     */
    @c_2("assetallocation")
    private ArrayList<AssetAllocation> assetAllocations;
    @c_2("topholding")
    private ArrayList<TopHolding> topTenHoldings;
    /**
     * The key is "topsectorforportfolio". Nothing here limits the list to five entries or the
     * holdings to ten; the size is whatever was received.
     */
    @c_2("topsectorforportfolio")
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
