/*
 * Models a paged list of ETF schemes within a category: a page summary, the list of schemes and a
 * total record value, all bound from lowercase JSON keys. Each SchemesByETFCategory row is a
 * non-static inner class extending BusinessObjectNew. A row holds scheme identity, objectives,
 * fund type, NAV, AUM, ratio and return fields as text, plus one string array. Row fields carry no
 * @SerializedName, so Gson matches them to JSON keys by exact field name. Because of the getId
 * override, code that calls getId on a BusinessObjectNew reference gets the row's own id field.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Shares the BusinessObjectNew base with its rows, so both levels can be passed wherever that base
 * type is accepted.
 */
public class ETFOthersModel extends BusinessObjectNew {

    /**
     * Bound from the lowercase key pagesummary, and Gson matching is case-sensitive, so a response
     * using another casing leaves this null.
     */
    @SerializedName("pagesummary")
    private PageSummary pageSummary;

    /**
     * The key schemesbyetfcategory holds the row array. This field is null if the key is missing
     * and an empty list if the array is empty.
     */
    @SerializedName("schemesbyetfcategory")
    private ArrayList<SchemesByETFCategory> schemesByETFCategories;

    /**
     * The total arrives as text, so callers that need a number must parse it and handle null or
     * non-numeric values themselves.
     */
    @SerializedName("totalrecord")
    private String totalrecord;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    /**
     * Returns the live list, not a copy, so sorting or removing rows changes this model.
     */
    public ArrayList<SchemesByETFCategory> getSchemesByETFCategories() {
        return schemesByETFCategories;
    }

    public void setSchemesByETFCategories(ArrayList<SchemesByETFCategory> schemesByETFCategories) {
        this.schemesByETFCategories = schemesByETFCategories;
    }

    public String getTotalrecord() {
        return totalrecord;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }

    /**
     * Holds one scheme row. Because it is an inner, non-static class, creating one in code needs
     * an outer ETFOthersModel instance, as in model.new SchemesByETFCategory().
     */
    public class SchemesByETFCategory extends BusinessObjectNew {

        /**
         * Every field here maps to the JSON key with the identical name, case-sensitive, so
         * renaming a field changes which key it reads.
         */
        private String schemeId;
        private String objectiveId;
        private String equityStyleBoxNum;
        private String aumDateString;
        private String equityStyleBoxText;
        private String informationRatio;
        private String returnsDate;
        private String fundTypeId;
        private String seoName;
        /**
         * The return fields, r1Day through r9Month, r1Year, rytd and sinceLaunch, are kept as raw
         * strings, and nothing here converts them or checks that they are numbers.
         */
        private String r3Month;
        private String latestNavDate;
        private String r9Month;
        private String latestNav;
        private String id;
        private String r6Month;
        private String sortinoRatio;
        private String r1Year;
        private String fundTypeName;
        private String treynor;
        private String primaryObjective;
        private String secondaryObjective;
        /**
         * This is the only non-String field and is read from a JSON array of strings. If the feed
         * sends a single string value instead of an array, Gson throws a parse error.
         */
        private String[] buyClientList;
        private String r1Week;
        private String investmentStyle;
        private String r1Month;
        private String sinceLaunch;
        private String aum;
        private String shortName;
        private String nameOfScheme;
        private String r1Day;
        private String lastAum;
        private String capRank;
        private String expenseRatio;
        private String rytd;

        /**
         * The getters from here to getTreynor return each field unchanged, including null for keys
         * the feed omitted.
         */
        public String getAum() {
            return aum;
        }

        public String getAumDateString() {
            return aumDateString;
        }

        /**
         * Returns the array itself, so writes into it change this row.
         */
        public String[] getBuyClientList() {
            return buyClientList;
        }

        public String getCapRank() {
            return capRank;
        }

        public String getEquityStyleBoxNum() {
            return equityStyleBoxNum;
        }

        public String getEquityStyleBoxText() {
            return equityStyleBoxText;
        }

        public String getExpenseRatio() {
            return expenseRatio;
        }

        public String getFundTypeId() {
            return fundTypeId;
        }

        public String getFundTypeName() {
            return fundTypeName;
        }

        /**
         * Overrides the BusinessObjectNew getId so that base-typed code reads this row's own id
         * field; setId below writes the same field.
         */
        @Override
        public String getId() {
            return id;
        }

        public String getInformationRatio() {
            return informationRatio;
        }

        public String getInvestmentStyle() {
            return investmentStyle;
        }

        public String getLastAum() {
            return lastAum;
        }

        public String getLatestNav() {
            return latestNav;
        }

        public String getLatestNavDate() {
            return latestNavDate;
        }

        public String getNameOfScheme() {
            return nameOfScheme;
        }

        public String getObjectiveId() {
            return objectiveId;
        }

        public String getPrimaryObjective() {
            return primaryObjective;
        }

        public String getR1Day() {
            return r1Day;
        }

        public String getR1Month() {
            return r1Month;
        }

        public String getR1Week() {
            return r1Week;
        }

        public String getR1Year() {
            return r1Year;
        }

        public String getR3Month() {
            return r3Month;
        }

        public String getR6Month() {
            return r6Month;
        }

        public String getR9Month() {
            return r9Month;
        }

        public String getReturnsDate() {
            return returnsDate;
        }

        public String getRytd() {
            return rytd;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSecondaryObjective() {
            return secondaryObjective;
        }

        public String getSeoName() {
            return seoName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSinceLaunch() {
            return sinceLaunch;
        }

        public String getSortinoRatio() {
            return sortinoRatio;
        }

        public String getTreynor() {
            return treynor;
        }

        /**
         * The setters store each value as given, with no checks, so code can build or patch rows
         * without JSON.
         */
        public void setAum(String aum) {
            this.aum = aum;
        }

        public void setAumDateString(String aumDateString) {
            this.aumDateString = aumDateString;
        }

        public void setBuyClientList(String[] buyClientList) {
            this.buyClientList = buyClientList;
        }

        public void setCapRank(String capRank) {
            this.capRank = capRank;
        }

        public void setEquityStyleBoxNum(String equityStyleBoxNum) {
            this.equityStyleBoxNum = equityStyleBoxNum;
        }

        public void setEquityStyleBoxText(String equityStyleBoxText) {
            this.equityStyleBoxText = equityStyleBoxText;
        }

        public void setExpenseRatio(String expenseRatio) {
            this.expenseRatio = expenseRatio;
        }

        public void setFundTypeId(String fundTypeId) {
            this.fundTypeId = fundTypeId;
        }

        public void setFundTypeName(String fundTypeName) {
            this.fundTypeName = fundTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInformationRatio(String informationRatio) {
            this.informationRatio = informationRatio;
        }

        public void setInvestmentStyle(String investmentStyle) {
            this.investmentStyle = investmentStyle;
        }

        public void setLastAum(String lastAum) {
            this.lastAum = lastAum;
        }

        public void setLatestNav(String latestNav) {
            this.latestNav = latestNav;
        }

        public void setLatestNavDate(String latestNavDate) {
            this.latestNavDate = latestNavDate;
        }

        public void setNameOfScheme(String nameOfScheme) {
            this.nameOfScheme = nameOfScheme;
        }

        public void setObjectiveId(String objectiveId) {
            this.objectiveId = objectiveId;
        }

        public void setPrimaryObjective(String primaryObjective) {
            this.primaryObjective = primaryObjective;
        }

        public void setR1Day(String r1Day) {
            this.r1Day = r1Day;
        }

        public void setR1Month(String r1Month) {
            this.r1Month = r1Month;
        }

        public void setR1Week(String r1Week) {
            this.r1Week = r1Week;
        }

        public void setR1Year(String r1Year) {
            this.r1Year = r1Year;
        }

        public void setR3Month(String r3Month) {
            this.r3Month = r3Month;
        }

        public void setR6Month(String r6Month) {
            this.r6Month = r6Month;
        }

        public void setR9Month(String r9Month) {
            this.r9Month = r9Month;
        }

        public void setReturnsDate(String returnsDate) {
            this.returnsDate = returnsDate;
        }

        /**
         * The parameter name differs from the field, but the value is stored in rytd.
         */
        public void setRytd(String returnsytd) {
            this.rytd = returnsytd;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }

        public void setSecondaryObjective(String secondaryObjective) {
            this.secondaryObjective = secondaryObjective;
        }

        public void setSeoName(String seoName) {
            this.seoName = seoName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSinceLaunch(String sinceLaunch) {
            this.sinceLaunch = sinceLaunch;
        }

        public void setSortinoRatio(String sortinoRatio) {
            this.sortinoRatio = sortinoRatio;
        }

        public void setTreynor(String treynor) {
            this.treynor = treynor;
        }

        /**
         * Builds a labelled debug string in which null fields print as the word null, so the
         * output shows which keys the feed left out.
         */
        @Override
        public String toString() {
            return "ClassPojo [schemeId = " + schemeId + ", equityStyleBoxNum = " + equityStyleBoxNum + ", returnsDate = " + returnsDate + ", fundTypeId = " + fundTypeId + ", seoName = " + seoName + ", r3Month = " + r3Month + ", latestNavDate = " + latestNavDate + ", informationRatio = " + informationRatio + ", latestNav = " + latestNav + ", treynor = " + treynor + ", id = " + id + ", r6Month = " + r6Month + ", objectiveId = " + objectiveId + ", r1Year = " + r1Year + ", fundTypeName = " + fundTypeName + ", sortinoRatio = " + sortinoRatio + ", primaryObjective = " + primaryObjective + ", equityStyleBoxText = " + equityStyleBoxText + ", buyClientList = " + buyClientList + ", r1Week = " + r1Week + ", aumDateString = " + aumDateString + ", r1Month = " + r1Month + ", sinceLaunch = " + sinceLaunch + ", aum = " + aum + ", secondaryObjective = " + secondaryObjective + ", nameOfScheme = " + nameOfScheme + ", r1Day = " + r1Day + ", lastAum = " + lastAum + ", capRank = " + capRank + ", r9Month = " + r9Month + ", shortName = " + shortName + ", investmentStyle = " + investmentStyle + ", expenseRatio = " + expenseRatio + ", rytd = " + rytd + "]";
        }
    }
}
