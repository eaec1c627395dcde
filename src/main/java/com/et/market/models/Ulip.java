/*
 * Gson model for one ULIP scheme with its NAV, changes and period returns. None of the fields
 * carries @SerializedName, so each is filled from the JSON key of the same name, and every value
 * stays a raw string. Instances come from the list in UlipModel.
 */
package com.et.market.models;

public class Ulip extends BusinessObjectNew {

    /**
     * Renaming any field here changes the JSON key it is read from, because Gson falls back to the
     * field name.
     */
    private String change;

    private String currentNavAmount;

    /**
     * Both currentNavDate and currentNavDateString are kept as raw text; no conversion links the
     * two.
     */
    private String currentNavDate;

    private String currentNavDateString;

    private String percentChange;

    private String periodReturn;

    private String return1Month;

    private String return1Week;

    private String return1Year;

    private String return2Year;

    private String return3Month;

    private String return3Year;

    private String return5Year;

    private String return6Month;

    private String return9Month;

    private String schemeCode;

    private String schemeId;

    private String schemeName;



    public String getChange() {
        return change;
    }

    public String getCurrentNavAmount() {
        return currentNavAmount;
    }

    public String getCurrentNavDate() {
        return currentNavDate;
    }

    public String getCurrentNavDateString() {
        return currentNavDateString;
    }

    public String getPercentChange() {
        return percentChange;
    }

    /**
     * Returned as received; which period it covers is not stated by the data shown here.
     */
    public String getPeriodReturn() {
        return periodReturn;
    }

    public String getReturn1Month() {
        return return1Month;
    }

    public String getReturn1Week() {
        return return1Week;
    }

    public String getReturn1Year() {
        return return1Year;
    }

    public String getReturn2Year() {
        return return2Year;
    }

    public String getReturn3Month() {
        return return3Month;
    }

    public String getReturn3Year() {
        return return3Year;
    }

    public String getReturn5Year() {
        return return5Year;
    }

    public String getReturn6Month() {
        return return6Month;
    }

    public String getReturn9Month() {
        return return9Month;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

}
