/*
 * Models one ETF row holding scheme names, exchange, price, change, volume and time as text, plus
 * two UI-side fields. JSON keys are bound through @SerializedName and exposed through getters
 * only, so after parsing, callers can read the bound values but not reassign them.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class ETFItemModel extends BusinessObjectNew {

    public boolean isEdit;
    public int viewType;

    @SerializedName("shortName")
    private String shortName;

    @SerializedName("nameOfScheme")
    private String nameOfScheme;

    @SerializedName("entity")
    private String entity;

    @SerializedName("schemeId")
    private String schemeId;

    @SerializedName("exchange")
    private String exchange;

    @SerializedName("lastTardedPrice")
    private String lastTardedPrice;

    @SerializedName("netChange")
    private String netChange;

    @SerializedName("percentChange")
    private String percentChange;

    @SerializedName("volume")
    private String volume;

    @SerializedName("dateTime")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public String getEntity() {
        return entity;
    }

    public String getExchange() {
        return exchange;
    }

    public String getLastTardedPrice() {
        return lastTardedPrice;
    }

    public String getNameOfScheme() {
        return nameOfScheme;
    }

    public String getNetChange() {
        return netChange;
    }

    public String getPercentChange() {
        return percentChange;
    }

    /**
     * The getter's spelling differs from the field and from the JSON key schemeId, so callers must
     * use getSchemeid.
     */
    public String getSchemeid() {
        return schemeId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getVolume() {
        return volume;
    }



}
