/*
 * Represents one IPO entry parsed from JSON: the bid window, open and close dates, company
 * identity, issue size and type, and offer price details. Each is kept as the string received
 * under the key named in its @SerializedName. Setters let callers build or adjust an entry by
 * hand, and toString renders the fields for logging. No dates or prices are parsed or checked, so
 * values such as offerPriceRange arrive exactly as the server formatted them.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class HomeIPOSModel extends BusinessObjectNew {

    /**
     * Each key equals its field name, so a field can be renamed only while its annotation keeps
     * the old key.
     */
    @SerializedName("bidFrom")
    private String bidFrom;

    @SerializedName("bidTo")
    private String bidTo;

    @SerializedName("closeDate")
    private String closeDate;

    @SerializedName("companyId")
    private String companyId;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("entityType")
    private String entityType;

    @SerializedName("issueSize")
    private String issueSize;

    @SerializedName("issueTypeShortName")
    private String issueTypeShortName;

    @SerializedName("offerPrice")
    private String offerPrice;

    /**
     * Read-only after parsing: it has no setter, and toString omits it.
     */
    @SerializedName("offerPriceRange")
    private String offerPriceRange;

    @SerializedName("openDate")
    private String openDate;

    public String getBidFrom() {
        return bidFrom;
    }

    public String getBidTo() {
        return bidTo;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getIssueSize() {
        return issueSize;
    }

    public String getIssueTypeShortName() {
        return issueTypeShortName;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPriceRange() {
        return offerPriceRange;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setBidFrom(String bidFrom) {
        this.bidFrom = bidFrom;
    }

    public void setBidTo(String bidTo) {
        this.bidTo = bidTo;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setIssueSize(String issueSize) {
        this.issueSize = issueSize;
    }

    public void setIssueTypeShortName(String issueTypeShortName) {
        this.issueTypeShortName = issueTypeShortName;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    /**
     * Joins ten fields in a fixed order unrelated to declaration order, and null values appear as
     * the text null, for example "bidTo = null".
     */
    @Override
    public String toString() {
        return "ClassPojo [closeDate = " + closeDate + ", issueTypeShortName = " + issueTypeShortName + ", bidFrom = " + bidFrom + ", offerPrice = " + offerPrice + ", companyId = " + companyId + ", issueSize = " + issueSize + ", companyName = " + companyName + ", entityType = " + entityType + ", openDate = " + openDate + ", bidTo = " + bidTo + "]";
    }
}
