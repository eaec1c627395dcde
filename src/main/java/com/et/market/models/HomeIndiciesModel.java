/*
 * Models one market index reading parsed from JSON. It covers breadth (advances, declines,
 * unchanged and their percentages), price levels for the day and the 52-week range, change figures
 * and exchange identifiers, all raw strings apart from the boolean fandoFlag. Two public fields,
 * isEdit and viewType, carry no @SerializedName and are read and written directly rather than
 * through accessors. Setters exist for only a subset of fields, and toString reports exactly that
 * subset.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class HomeIndiciesModel extends BusinessObjectNew {

    @SerializedName("advances")
    private String advances;

    @SerializedName("advancesPercentange")
    private String advancesPercentange;

    /**
     * Public and unannotated, unlike the parsed fields; it starts as false and is accessed
     * directly.
     */
    public boolean isEdit;

    /**
     * Also public and unannotated; it starts at 0, so any code that switches on it treats an
     * untouched object as view type 0.
     */
    public int viewType;

    /**
     * changevalue, netChange and percentChange are separate keys, and nothing here derives one
     * from another.
     */
    @SerializedName("changevalue")
    private String changevalue;

    @SerializedName("currentIndexValue")
    private String currentIndexValue;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("dateTimeLang")
    private String dateTimeLang;

    @SerializedName("declines")
    private String declines;

    @SerializedName("declinesPercentange")
    private String declinesPercentange;

    @SerializedName("entityType")
    private String entityType;

    @SerializedName("exchange")
    private String exchange;

    /**
     * Primitive boolean, so a response without "fandoFlag" leaves it false rather than null.
     */
    @SerializedName("fandoFlag")
    private boolean fandoFlag;

    @SerializedName("fiftytwoweekhigh")
    private String fiftytwoweekhigh;

    @SerializedName("fiftytwoweeklow")
    private String fiftytwoweeklow;

    @SerializedName("futureOptionflag")
    private String futureOptionflag;

    @SerializedName("highprice")
    private String highprice;

    /**
     * The JSON key is the all lower-case "indexid" while the field is indexId; the key, not the
     * field name, has to match the response.
     */
    @SerializedName("indexid")
    private String indexId;

    @SerializedName("indexname")
    private String indexname;

    @SerializedName("lastvalue")
    private String lastvalue;

    @SerializedName("lowprice")
    private String lowprice;

    @SerializedName("netChange")
    private String netChange;

    /**
     * The keys "nochange" and "nochangePercentange" differ in case and spelling from the fields
     * noChange and noChangePercentage, so keep the keys as written when renaming the fields.
     */
    @SerializedName("nochange")
    private String noChange;

    @SerializedName("nochangePercentange")
    private String noChangePercentage;

    @SerializedName("openprice")
    private String openprice;

    /**
     * Parsing accepts either "percentagechange" or "percentChange", so responses using either
     * spelling fill the same field, and writing this object back to JSON emits only
     * "percentagechange".
     */
    @SerializedName(value = "percentagechange", alternate = "percentChange")
    private String percentChange;


    @SerializedName("previousclose")
    private String previousclose;

    @SerializedName("scripCode1GivenByExhange")
    private String scripCode1GivenByExhange;

    @SerializedName("scripCode2GivenByExchange")
    private String scripCode2GivenByExchange;

    @SerializedName("shortName")
    private String shortName;


    public String getAdvances() {
        return advances;
    }

    public String getAdvancesPercentange() {
        return advancesPercentange;
    }

    public String getChangevalue() {
        return changevalue;
    }

    public String getCurrentIndexValue() {
        return currentIndexValue;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTimeLang() {
        return dateTimeLang;
    }

    public String getDeclines() {
        return declines;
    }

    public String getDeclinesPercentange() {
        return declinesPercentange;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getExchange() {
        return exchange;
    }

    public boolean getFandoFlag() {
        return fandoFlag;
    }

    public String getFiftytwoweekhigh() {
        return fiftytwoweekhigh;
    }

    public String getFiftytwoweeklow() {
        return fiftytwoweeklow;
    }

    public String getFutureOptionflag() {
        return futureOptionflag;
    }

    public String getHighprice() {
        return highprice;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getIndexname() {
        return indexname;
    }

    public String getLastvalue() {
        return lastvalue;
    }

    public String getLowprice() {
        return lowprice;
    }

    public String getNetChange() {
        return netChange;
    }

    public String getNoChange() {
        return noChange;
    }

    public String getNoChangePercentage() {
        return noChangePercentage;
    }

    public String getOpenprice() {
        return openprice;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public String getPreviousclose() {
        return previousclose;
    }

    public String getScripCode1GivenByExhange() {
        return scripCode1GivenByExhange;
    }

    public String getScripCode2GivenByExchange() {
        return scripCode2GivenByExchange;
    }

    public String getShortName() {
        return shortName;
    }

    public void setAdvances(String advances) {
        this.advances = advances;
    }

    public void setAdvancesPercentange(String advancesPercentange) {
        this.advancesPercentange = advancesPercentange;
    }

    public void setCurrentIndexValue(String currentIndexValue) {
        this.currentIndexValue = currentIndexValue;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeclines(String declines) {
        this.declines = declines;
    }

    public void setDeclinesPercentange(String declinesPercentange) {
        this.declinesPercentange = declinesPercentange;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFandoFlag(boolean fandoFlag) {
        this.fandoFlag = fandoFlag;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setNetChange(String netChange) {
        this.netChange = netChange;
    }

    public void setNoChange(String noChange) {
        this.noChange = noChange;
    }

    public void setNoChangePercentage(String noChangePercentage) {
        this.noChangePercentage = noChangePercentage;
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }

    public void setScripCode2GivenByExchange(String scripCode2GivenByExchange) {
        this.scripCode2GivenByExchange = scripCode2GivenByExchange;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Lists the sixteen fields that have setters, in its own order; the 52-week, open, high, low,
     * last value, index name and language date fields do not appear, and nulls print as the text
     * null.
     */
    @Override
    public String toString() {
        return "ClassPojo [noChangePercentage = "+noChangePercentage+", dateTime = "+dateTime+", currentIndexValue = "+currentIndexValue+", declines = "+declines+", advances = "+advances+", entityType = "+entityType+", advancesPercentange = "+advancesPercentange+", noChange = "+noChange+", declinesPercentange = "+declinesPercentange+", scripCode2GivenByExchange = "+scripCode2GivenByExchange+", indexId = "+indexId+", netChange = "+netChange+", percentChange = "+percentChange+", fandoFlag = "+fandoFlag+", shortName = "+shortName+", exchange = "+exchange+"]";
    }
}
