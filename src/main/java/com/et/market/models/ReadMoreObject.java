package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Keyword link from a read-more feed; counts, ids and weightage are kept as raw Strings with no
 * parsing here.
 */
public class ReadMoreObject extends BusinessObjectNew {

    @SuppressWarnings("unused")
    @c_2("keycount")
    private String keycount;
    @SuppressWarnings("unused")
    @c_2("keyid")
    private String keyid;
    @SuppressWarnings("unused")
    @c_2("keynameseo")
    private String keynameseo;
    @SuppressWarnings("unused")
    @c_2("keytype")
    private String keytype;
    @SuppressWarnings("unused")
    @c_2("keyurl")
    private String keyurl;
    @SuppressWarnings("unused")
    @c_2("smid")
    private String smid;
    @SuppressWarnings("unused")
    @c_2("text")
    private String text;
    @SuppressWarnings("unused")
    @c_2("topickey")
    private String topickey;
    @SuppressWarnings("unused")
    @c_2("weightage")
    private String weightage;

    public String getKeycount() {
        return keycount;
    }

    public String getKeyid() {
        return keyid;
    }

    public String getKeynameseo() {
        return keynameseo;
    }

    public String getKeytype() {
        return keytype;
    }

    public String getKeyurl() {
        return keyurl;
    }

    public String getSmid() {
        return smid;
    }

    public String getText() {
        return text;
    }

    public String getTopickey() {
        return topickey;
    }

    public String getWeightage() {
        return weightage;
    }
}
