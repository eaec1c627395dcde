/*
 * Models a sector or industry list response parsed by Gson: a page summary plus one entry per
 * sector or industry. Each entry carries advance, decline, change-range and market-cap figures. As
 * in the detail model, alternate key names let the same classes read either sector-keyed or
 * industry-keyed JSON, and all figures stay as Strings exactly as received. Entries hold no
 * company rows; instead, each can carry an array of strings under industryList.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SectorsModelList {

    private PageSummary pageSummary;
    /**
     * Filled from "sectorList" or "industryList". Here the key "industryList" names the top-level
     * array, while each SectorList also has its own industryList field holding a nested string
     * array.
     */
    @SerializedName(value = "sectorList", alternate = "industryList")
    private ArrayList<SectorList> sectorList;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public ArrayList<SectorList> getSectorList() {
        return sectorList;
    }

    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    public void setSectorList(ArrayList<SectorList> sectorList) {
        this.sectorList = sectorList;
    }

    /**
     * One list entry. As a non-static inner class, an instance created with new needs an enclosing
     * SectorsModelList.
     */
    public class SectorList extends BusinessObjectNew {

        /**
         * Held as text under keys equal to the field names. Unlike the detail model's group, this
         * entry has no companyType field.
         */
        private String countBet0toPlus2;
        private String countBetMinus2to0;
        private String percentCountLessThanMinus2;
        private String percentCountEq0;
        private String countLessThanMinus2;
        private String percentCountGreaterThanPlus2;
        private String countGreaterThanPlus2;
        private String percentCountBet0toPlus2;

        /**
         * Each of these figures is stored as received. Nothing here computes percentages from
         * counts or checks that the parts add up.
         */
        private String advance;
        private String advancePercent;
        private String decline;
        private String declinePercent;
        private String countEq0;
        private String percentCountBetMinus2to0;
        private String marketCapChange;
        private String marketCapPrevious;
        /**
         * sectorName comes from the plain "sectorName" or "industryName" keys, and the
         * language-specific text goes to sectorNameLang. The detail model instead puts the
         * language-specific text into its own sectorName.
         */
        @SerializedName(value = "sectorName", alternate = "industryName")
        private String sectorName;
        private String marketCapPercentChange;
        private String noChange;
        @SerializedName(value = "sectorId", alternate = "industryId")
        private String sectorId;
        private String marketCapCurrent;
        private String noChangePercent;
        /**
         * sectorNameLang has a getter but no setter, so only parsing fills it.
         */
        @SerializedName(value = "sectorNameLang", alternate = "industryNameLang")
        private String sectorNameLang;
        /**
         * Unannotated, so it is read from an "industryList" key inside each entry. The value is
         * null when that key is absent.
         */
        private String[] industryList;

        public String getCountBet0toPlus2() {
            return countBet0toPlus2;
        }

        public String getCountBetMinus2to0() {
            return countBetMinus2to0;
        }

        public String getPercentCountLessThanMinus2() {
            return percentCountLessThanMinus2;
        }

        public String getPercentCountEq0() {
            return percentCountEq0;
        }

        public String getCountLessThanMinus2() {
            return countLessThanMinus2;
        }

        public String getPercentCountGreaterThanPlus2() {
            return percentCountGreaterThanPlus2;
        }

        public String getCountGreaterThanPlus2() {
            return countGreaterThanPlus2;
        }

        public String getPercentCountBet0toPlus2() {
            return percentCountBet0toPlus2;
        }

        public String getAdvance() {
            return advance;
        }

        public String getAdvancePercent() {
            return advancePercent;
        }

        public String getDecline() {
            return decline;
        }

        public String getDeclinePercent() {
            return declinePercent;
        }

        public String getCountEq0() {
            return countEq0;
        }

        public String getPercentCountBetMinus2to0() {
            return percentCountBetMinus2to0;
        }

        public String getMarketCapChange() {
            return marketCapChange;
        }

        public String getMarketCapPrevious() {
            return marketCapPrevious;
        }

        public String getSectorName() {
            return sectorName;
        }

        public String getMarketCapPercentChange() {
            return marketCapPercentChange;
        }

        public String getNoChange() {
            return noChange;
        }

        /**
         * Returns whatever "sectorId" or "industryId" supplied.
         */
        public String getSectorId() {
            return sectorId;
        }

        public String getMarketCapCurrent() {
            return marketCapCurrent;
        }

        public String getNoChangePercent() {
            return noChangePercent;
        }

        public String getSectorNameLang() {
            return sectorNameLang;
        }

        /**
         * Returns the stored array itself rather than a copy, so writes to its elements change
         * this entry.
         */
        public String[] getIndustryList() {
            return industryList;
        }

        /**
         * Each setter replaces one field without conversion. sectorNameLang is the only field with
         * no setter.
         */
        public void setCountBet0toPlus2(String countBet0toPlus2) {
            this.countBet0toPlus2 = countBet0toPlus2;
        }

        public void setCountBetMinus2to0(String countBetMinus2to0) {
            this.countBetMinus2to0 = countBetMinus2to0;
        }

        public void setPercentCountLessThanMinus2(String percentCountLessThanMinus2) {
            this.percentCountLessThanMinus2 = percentCountLessThanMinus2;
        }

        public void setPercentCountEq0(String percentCountEq0) {
            this.percentCountEq0 = percentCountEq0;
        }

        public void setCountLessThanMinus2(String countLessThanMinus2) {
            this.countLessThanMinus2 = countLessThanMinus2;
        }

        public void setPercentCountGreaterThanPlus2(String percentCountGreaterThanPlus2) {
            this.percentCountGreaterThanPlus2 = percentCountGreaterThanPlus2;
        }

        public void setCountGreaterThanPlus2(String countGreaterThanPlus2) {
            this.countGreaterThanPlus2 = countGreaterThanPlus2;
        }

        public void setPercentCountBet0toPlus2(String percentCountBet0toPlus2) {
            this.percentCountBet0toPlus2 = percentCountBet0toPlus2;
        }

        public void setAdvance(String advance) {
            this.advance = advance;
        }

        public void setAdvancePercent(String advancePercent) {
            this.advancePercent = advancePercent;
        }

        public void setDecline(String decline) {
            this.decline = decline;
        }

        public void setDeclinePercent(String declinePercent) {
            this.declinePercent = declinePercent;
        }

        public void setCountEq0(String countEq0) {
            this.countEq0 = countEq0;
        }

        public void setPercentCountBetMinus2to0(String percentCountBetMinus2to0) {
            this.percentCountBetMinus2to0 = percentCountBetMinus2to0;
        }

        public void setMarketCapChange(String marketCapChange) {
            this.marketCapChange = marketCapChange;
        }

        public void setMarketCapPrevious(String marketCapPrevious) {
            this.marketCapPrevious = marketCapPrevious;
        }

        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
        }

        public void setMarketCapPercentChange(String marketCapPercentChange) {
            this.marketCapPercentChange = marketCapPercentChange;
        }

        public void setNoChange(String noChange) {
            this.noChange = noChange;
        }

        public void setSectorId(String sectorId) {
            this.sectorId = sectorId;
        }

        public void setMarketCapCurrent(String marketCapCurrent) {
            this.marketCapCurrent = marketCapCurrent;
        }

        public void setNoChangePercent(String noChangePercent) {
            this.noChangePercent = noChangePercent;
        }

        /**
         * Keeps the caller's array reference, so later changes to that array show through
         * getIndustryList.
         */
        public void setIndustryList(String[] industryList) {
            this.industryList = industryList;
        }
    }
}
