package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Holder whose values, including showlb and date, are all kept as raw Strings. Callers must
 * interpret any flag or date themselves, with no parsing here.
 */
public class LBModel extends BusinessObjectNew {

    @c_2("showlb")
    private String showlb;

    @c_2("lbtype")
    private String lbtype;

    @c_2("vdu")
    private String vdu;

    @c_2("title")
    private String title;

    @c_2("msg")
    private String msg;

    @c_2("lbweburl")
    private String lbweburl;

    @c_2("lbnativeurl")
    private String lbnativeurl;

    @c_2("date")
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
