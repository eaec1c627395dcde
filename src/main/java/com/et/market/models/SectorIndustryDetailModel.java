/*
 * Models a sector or industry detail response parsed by Gson: a page summary plus a list of
 * groups. Each group holds counts and percentages named for advances, declines and change ranges,
 * market-cap figures, and its own list of companies. Alternate key names let the same classes read
 * either sector-keyed or industry-keyed JSON; for example, the top-level list comes from
 * "sectorcompanyList" or "industrycompanylisting". Every figure is kept as a String exactly as
 * received, so any numeric parsing or formatting falls to the caller. toString on both nested
 * classes gives a one-line text dump.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SectorIndustryDetailModel {
    /**
     * Has no annotation, so Gson fills it from a "pageSummary" key.
     */
    private PageSummary pageSummary;
    /**
     * Either JSON key fills this list. It stays null if neither is present, so callers should
     * check before iterating.
     */
    @SerializedName(value = "sectorcompanyList", alternate = "industrycompanylisting")
    private ArrayList<SectorcompanyList> sectorcompanyList;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public ArrayList<SectorcompanyList> getSectorcompanyList() {
        return sectorcompanyList;
    }

    /**
     * These setters let code assemble a model directly, without parsing JSON.
     */
    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    public void setSectorcompanyList(ArrayList<SectorcompanyList> sectorcompanyList) {
        this.sectorcompanyList = sectorcompanyList;
    }

    /**
     * One sector or industry group. As a non-static inner class, an instance made with new needs
     * an enclosing model, as in outer.new SectorcompanyList().
     */
    public class SectorcompanyList extends BusinessObjectNew {

        /**
         * The count and percentCount fields are read as text from keys equal to their field names.
         * Nothing here converts them to numbers or checks that counts and percentages agree.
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
         * companyType has a getter but no setter, so its value comes only from parsing.
         */
        private String companyType;
        /**
         * advance, decline, noChange and their percent fields are stored independently. No code
         * here derives one from another or checks that they add up.
         */
        private String advance;
        private String advancePercent;
        private String decline;
        private String declinePercent;
        private String countEq0;
        private String percentCountBetMinus2to0;
        /**
         * marketCapChange, marketCapPrevious, marketCapCurrent and marketCapPercentChange are
         * separate strings. None is computed from the others.
         */
        private String marketCapChange;
        private String marketCapPrevious;
        /**
         * Here sectorName is read from the language-specific keys "sectorNameLang" or
         * "industryNameLang", unlike SectorsModelList, where sectorName comes from "sectorName" or
         * "industryName".
         */
        @SerializedName(value = "sectorNameLang", alternate = "industryNameLang")
        private String sectorName;
        private String marketCapPercentChange;
        private String noChange;
        /**
         * Read from "sectorId" or "industryId", whichever the JSON carries.
         */
        @SerializedName(value = "sectorId", alternate = "industryId")
        private String sectorId;
        private String marketCapCurrent;
        private String noChangePercent;
        /**
         * Companies in this group, read from "companyList" or "companyListMobile". Elements are
         * the inner CompanyList type below.
         */
        @SerializedName(value = "companyList", alternate = "companyListMobile")
        private ArrayList<CompanyList> companyList;

        /**
         * Each getter returns the stored reference directly, which is null when its key was
         * missing from the JSON.
         */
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

        public String getCompanyType() {
            return companyType;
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

        public String getSectorId() {
            return sectorId;
        }

        public String getMarketCapCurrent() {
            return marketCapCurrent;
        }

        public String getNoChangePercent() {
            return noChangePercent;
        }

        /**
         * Returns the list itself, so changes made through it are seen by every holder of this
         * group.
         */
        public ArrayList<CompanyList> getCompanyList() {
            return companyList;
        }

        /**
         * Each setter overwrites one field with no validation or conversion. companyType has no
         * setter.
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

        public void setCompanyList(ArrayList<CompanyList> companyList) {
            this.companyList = companyList;
        }

        /**
         * Joins every field except companyType into one line. Unset fields print as "null", and
         * companyList expands through ArrayList's toString into each CompanyList's own toString.
         */
        @Override
        public String toString() {
            return "ClassPojo [percentCountLessThanMinus2 = " + percentCountLessThanMinus2 + ", advancePercent = " + advancePercent + ", countLessThanMinus2 = " + countLessThanMinus2 + ", marketCapChange = " + marketCapChange + ", decline = " + decline + ", marketCapCurrent = " + marketCapCurrent + ", declinePercent = " + declinePercent + ", marketCapPrevious = " + marketCapPrevious + ", percentCountBet0toPlus2 = " + percentCountBet0toPlus2 + ", noChange = " + noChange + ", countEq0 = " + countEq0 + ", countGreaterThanPlus2 = " + countGreaterThanPlus2 + ", marketCapPercentChange = " + marketCapPercentChange + ", companyList = " + companyList + ", percentCountEq0 = " + percentCountEq0 + ", sectorId = " + sectorId + ", noChangePercent = " + noChangePercent + ", sectorName = " + sectorName + ", countBetMinus2to0 = " + countBetMinus2to0 + ", percentCountBetMinus2to0 = " + percentCountBetMinus2to0 + ", countBet0toPlus2 = " + countBet0toPlus2 + ", advance = " + advance + ", percentCountGreaterThanPlus2 = " + percentCountGreaterThanPlus2 + "]";
        }
    }

    /**
     * One company row inside a group. It is also a non-static inner class of the outer model, so
     * creating one with new needs an enclosing instance.
     */
    public class CompanyList extends BusinessObjectNew {
        /**
         * Read from the "lastTradedPrice" key, although the Java name and getCurrent say current.
         */
        @SerializedName("lastTradedPrice")
        private String current;
        private String companyName;
        private String previousclose;
        private String entitytype;
        private String dateTime;

        /**
         * This getter sits above its field. Declaration order has no effect on access or on the
         * key Gson reads, which is "companyType". There is no setter.
         */
        public String getCompanytype() {
            return companyType;
        }

        private String companyType;
        private String volume;
        private String volumeInThousand;
        private String openPrice;

        private String bank;

        /**
         * Read from the "change" key. netchange below is a separate field read from "netchange",
         * so the two values can differ.
         */
        @SerializedName("change")
        private String absolutechange;

        private String seoName;
        private String marketCap;

        /**
         * exchange has a getter but no setter, so only parsing sets it.
         */
        @SerializedName("exchange")
        private String exchange;

        private String companyId;
        private String low;

        private String updateddatetime;

        private String netchange;
        private String percentChange;

        public String getExchange() {
            return exchange;
        }

        public String getCurrent() {
            return current;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPreviousclose() {
            return previousclose;
        }

        public String getEntitytype() {
            return entitytype;
        }

        /**
         * Returns dateTime, read from the "dateTime" key. updateddatetime is a separate value read
         * from its own key.
         */
        public String getDatetime() {
            return dateTime;
        }

        public String getVolume() {
            return volume;
        }

        public String getVolumeInThousand() {
            return volumeInThousand;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getBank() {
            return bank;
        }

        /**
         * Returns the value parsed from the "change" key.
         */
        public String getAbsolutechange() {
            return absolutechange;
        }

        public String getSeoName() {
            return seoName;
        }

        public String getMarketCap() {
            return marketCap;
        }

        public String getCompanyId() {
            return companyId;
        }

        /**
         * high is declared just below and, like the other unannotated fields, is read from a key
         * equal to its name.
         */
        public String getHigh() {
            return high;
        }

        private String high;

        public String getLow() {
            return low;
        }

        public String getUpdateddatetime() {
            return updateddatetime;
        }

        /**
         * The getter and setter spell it with a lowercase c, but the field and its JSON key are
         * "percentChange".
         */
        public String getPercentchange() {
            return percentChange;
        }

        public String getNetchange() {
            return netchange;
        }

        /**
         * Setters change only this object. exchange and companyType have none.
         */
        public void setCurrent(String current) {
            this.current = current;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setPreviousclose(String previousclose) {
            this.previousclose = previousclose;
        }

        public void setEntitytype(String entitytype) {
            this.entitytype = entitytype;
        }

        public void setDatetime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setVolumeInThousand(String volumeInThousand) {
            this.volumeInThousand = volumeInThousand;
        }

        public void setOpenPrice(String openPrice) {
            this.openPrice = openPrice;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setAbsolutechange(String absolutechange) {
            this.absolutechange = absolutechange;
        }

        public void setSeoName(String seoName) {
            this.seoName = seoName;
        }

        public void setMarketCap(String marketCap) {
            this.marketCap = marketCap;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setUpdateddatetime(String updateddatetime) {
            this.updateddatetime = updateddatetime;
        }

        /**
         * Writes percentChange even though the parameter is spelled percentchange.
         */
        public void setPercentchange(String percentchange) {
            this.percentChange = percentchange;
        }

        public void setNetchange(String netchange) {
            this.netchange = netchange;
        }

        /**
         * Prints a subset of the fields: exchange, bank, entitytype, volume, netchange and
         * companyType are left out. Unset fields print as "null".
         */
        @Override
        public String toString() {
            return
                    "ClassPojo [marketCap = " + marketCap + ", seoName = " + seoName + ", percentChange = " + percentChange + ", openPrice = " + openPrice + ", companyName = " + companyName + ", absolutechange = " + absolutechange + ", dateTime = " + dateTime + " + updateddatetime = " + updateddatetime + ", volumeInThousand = " + volumeInThousand + ", current = " + current + ", previousclose = " + previousclose + ", companyId = " + companyId + ", high = " + high + ", low = " + low + "]";
        }
    }
}
