/*
 * Holds eight strings that Gson reads from the keys named in the annotations. The class declares
 * only getters, so its values come solely from deserialization. showlb and date are also plain
 * text, so callers must compare or parse them themselves, and any absent key yields null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class LBModel extends BusinessObjectNew {

    @SerializedName("showlb")
    private String showlb;

    @SerializedName("lbtype")
    private String lbtype;

    @SerializedName("vdu")
    private String vdu;

    @SerializedName("title")
    private String title;

    @SerializedName("msg")
    private String msg;

    @SerializedName("lbweburl")
    private String lbweburl;

    @SerializedName("lbnativeurl")
    private String lbnativeurl;

    @SerializedName("date")
    private String date;

    public String getShowlb() {
        return showlb;
    }

    public String getLbtype() {
        return lbtype;
    }

    public String getVdu() {
        return vdu;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getLbweburl() {
        return lbweburl;
    }

    public String getLbnativeurl() {
        return lbnativeurl;
    }

    public String getDate() {
        return date;
    }
}
