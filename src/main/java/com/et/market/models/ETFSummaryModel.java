/*
 * Models an ETF summary response: a total record value and a list of SearchResult rows. Each row
 * holds NAV, change, 52-week and monthly ranges, objectives, benchmark, AUM, minimum investment
 * and expense ratio as text. No field has @SerializedName, so Gson binds keys to fields by exact
 * name, including the capitalised AMCName, objectiveID, benchmarkID and quarterAUM. The outer
 * toString pulls in each row's toString through the list, giving one nested debug string for the
 * whole response.
 */
package com.et.market.models;

import java.util.ArrayList;

/**
 * Extends BusinessObjectNew, as the row type also does, so both can be handled as that base type.
 */
public class ETFSummaryModel extends BusinessObjectNew {

    /**
     * The totalrecord.
     */
    private String totalrecord;

    /**
     * The searchresult.
     */
    private ArrayList<SearchResult> searchresult;

    /**
     * The total is kept as text, so parsing and null handling are up to the caller.
     */
    public String getTotalrecord() {
        return this.totalrecord;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }

    /**
     * Returns the list itself, so callers' changes show in this model; null means the key was
     * missing.
     */
    public ArrayList<SearchResult> getSearchresult() {
        return this.searchresult;
    }

    public void setSearchresult(ArrayList<SearchResult> searchresult) {
        this.searchresult = searchresult;
    }

    /**
     * Concatenating the list calls ArrayList.toString, which calls each SearchResult.toString in
     * turn, so the result nests bracketed rows inside one pair of list brackets. A null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [totalrecord = " + this.totalrecord + ", searchresult = " + this.searchresult
                + "]";
    }

    /**
     * This is a non-static inner class, so building one in code takes an outer instance, as in
     * summary.new SearchResult().
     */
    public class SearchResult extends BusinessObjectNew {
        /**
         * The percentage change.
         */
        private String percentageChange;

        /**
         * The amc name.
         */
        private String AMCName;

        /**
         * The primary objective.
         */
        private String primaryObjective;

        /**
         * The week52 high.
         */
        private String week52High;

        /**
         * The change.
         */
        private String change;

        /**
         * The monthly high.
         */
        private String monthlyHigh;

        /**
         * The latest nav.
         */
        private String latestNav;

        /**
         * The latest nav date formated.
         */
        private String latestNavDateFormated;

        /**
         * The monthly low.
         */
        private String monthlyLow;

        /**
         * The week52 low.
         */
        private String week52Low;

        /**
         * The secondary objective.
         */
        private String secondaryObjective;

        /**
         * The objective id.
         */
        private String objectiveID;

        /**
         * The expense ratio.
         */
        private String expenseRatio;
        /**
         * The benchmark id.
         */
        private String benchmarkID;

        /**
         * The fund type name.
         */
        private String fundTypeName;

        /**
         * The quarter aum.
         */
        private String quarterAUM;

        /**
         * The minimum initial investment.
         */
        private String minimumInitialInvestment;

        /**
         * Bound from the key fundSize; this field has only a getter and no setter.
         */
        private String fundSize;

        /**
         * The benchmark index name.
         */
        private String benchMarkIndexName;

        public String getFundSize() {
            return this.fundSize;
        }

        /**
         * The entitytype.
         */
        private String entitytype;

        /**
         * Each accessor pair below reads or writes one field with no parsing, trimming or null
         * checks.
         */
        public String getPercentageChange() {
            return this.percentageChange;
        }

        public void setPercentageChange(String percentageChange) {
            this.percentageChange = percentageChange;
        }

        /**
         * The field, the JSON key and the accessors all keep the capitalised AMCName spelling.
         * Because Gson matching is case-sensitive, a key spelled amcName would not bind.
         */
        public String getAMCName() {
            return this.AMCName;
        }

        public void setAMCName(String AMCName) {
            this.AMCName = AMCName;
        }

        public String getPrimaryObjective() {
            return this.primaryObjective;
        }

        public void setPrimaryObjective(String primaryObjective) {
            this.primaryObjective = primaryObjective;
        }

        public String getWeek52High() {
            return this.week52High;
        }

        public void setWeek52High(String week52High) {
            this.week52High = week52High;
        }

        public String getChange() {
            return this.change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public String getMonthlyHigh() {
            return this.monthlyHigh;
        }

        public void setMonthlyHigh(String monthlyHigh) {
            this.monthlyHigh = monthlyHigh;
        }

        public String getLatestNav() {
            return this.latestNav;
        }

        public void setLatestNav(String latestNav) {
            this.latestNav = latestNav;
        }

        /**
         * The date string is passed through exactly as received, and nothing here parses or
         * reformats it.
         */
        public String getLatestNavDateFormated() {
            return this.latestNavDateFormated;
        }

        public void setLatestNavDateFormated(String latestNavDateFormated) {
            this.latestNavDateFormated = latestNavDateFormated;
        }

        public String getMonthlyLow() {
            return this.monthlyLow;
        }

        public void setMonthlyLow(String monthlyLow) {
            this.monthlyLow = monthlyLow;
        }

        public String getWeek52Low() {
            return this.week52Low;
        }

        public void setWeek52Low(String week52Low) {
            this.week52Low = week52Low;
        }

        public String getSecondaryObjective() {
            return this.secondaryObjective;
        }

        public void setSecondaryObjective(String secondaryObjective) {
            this.secondaryObjective = secondaryObjective;
        }

        public String getObjectiveID() {
            return this.objectiveID;
        }

        public void setObjectiveID(String objectiveID) {
            this.objectiveID = objectiveID;
        }

        public String getBenchmarkID() {
            return this.benchmarkID;
        }

        public void setBenchmarkID(String benchmarkID) {
            this.benchmarkID = benchmarkID;
        }

        public String getFundTypeName() {
            return this.fundTypeName;
        }

        public void setFundTypeName(String fundTypeName) {
            this.fundTypeName = fundTypeName;
        }

        public String getQuarterAUM() {
            return this.quarterAUM;
        }

        public void setQuarterAUM(String quarterAUM) {
            this.quarterAUM = quarterAUM;
        }

        public String getMinimumInitialInvestment() {
            return this.minimumInitialInvestment;
        }

        public void setMinimumInitialInvestment(String minimumInitialInvestment) {
            this.minimumInitialInvestment = minimumInitialInvestment;
        }

        public String getEntitytype() {
            return this.entitytype;
        }

        public void setEntitytype(String entitytype) {
            this.entitytype = entitytype;
        }

        public String getExpenseRatio() {
            return expenseRatio;
        }

        public void setExpenseRatio(String expenseRatio) {
            this.expenseRatio = expenseRatio;
        }

        /**
         * Builds a labelled debug string in which null fields print as the word null; this is the
         * text that appears inside the outer toString output.
         */
        @Override
        public String toString() {
            return "ClassPojo [percentageChange = " + this.percentageChange + ", AMCName = " + this.AMCName
                    + ", primaryObjective = " + this.primaryObjective + ", week52High = "
                    + this.week52High + ", change = " + this.change + ", monthlyHigh = "
                    + this.monthlyHigh + ", latestNav = " + this.latestNav + ", latestNavDateFormated = "
                    + this.latestNavDateFormated + ", monthlyLow = " + this.monthlyLow
                    + ", week52Low = " + this.week52Low + ", secondaryObjective = "
                    + this.secondaryObjective + ", objectiveID = " + this.objectiveID
                    + ", benchmarkID = " + this.benchmarkID + ", fundTypeName = "
                    + this.fundTypeName + ", quarterAUM = " + this.quarterAUM
                    + ", minimumInitialInvestment = " + this.minimumInitialInvestment
                    + ", entitytype = " + this.entitytype + ", expenseRatio = " + this.expenseRatio + "]";
        }

        /**
         * Read-only accessor for benchMarkIndexName, which binds only from a key with that exact
         * spelling; there is no setter.
         */
        public String getBenchMarkIndexName() {
            return this.benchMarkIndexName;
        }
    }
}
