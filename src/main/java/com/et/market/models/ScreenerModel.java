/*
 * Gson model of the screener setup: the block under the hyphenated key pre-defined and the list of
 * filter sections under filters. screenerName, screenerDetail, createScreener and isDefaultClosed
 * carry no @SerializedName and are set through setters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenerModel extends BusinessObjectNew {

    @SerializedName("pre-defined")
    private PreDefined preDefined;

    @SerializedName("filters")
    private ArrayList<ScreenerFilter> fundamentalScreenerFilterList;

    private String screenerName;

    private String screenerDetail;

    private boolean createScreener;

    /**
     * The field name begins with is, while its getter is isDefaultClosed and its setter
     * setDefaultClosed, so Gson would look for a key named isDefaultClosed.
     */
    private boolean isDefaultClosed;

    public ArrayList<ScreenerFilter> getFundamentalScreenerFilterList() {
        return fundamentalScreenerFilterList;
    }

    public PreDefined getPreDefined() {
        return preDefined;
    }

    public String getScreenerDetail() {
        return screenerDetail;
    }

    public String getScreenerName() {
        return screenerName;
    }

    public boolean isCreateScreener() {
        return createScreener;
    }

    public boolean isDefaultClosed() {
        return isDefaultClosed;
    }

    public void setCreateScreener(boolean createScreener) {
        this.createScreener = createScreener;
    }

    public void setDefaultClosed(boolean defaultClosed) {
        isDefaultClosed = defaultClosed;
    }

    /**
     * Replaces the list reference itself; anyone holding the old list keeps seeing the old
     * contents.
     */
    public void setFundamentalScreenerFilterList(ArrayList<ScreenerFilter> fundamentalScreenerFilterList) {
        this.fundamentalScreenerFilterList = fundamentalScreenerFilterList;
    }

    public void setPreDefined(PreDefined preDefined) {
        this.preDefined = preDefined;
    }

    public void setScreenerDetail(String screenerDetail) {
        this.screenerDetail = screenerDetail;
    }

    public void setScreenerName(String screenerName) {
        this.screenerName = screenerName;
    }
}
