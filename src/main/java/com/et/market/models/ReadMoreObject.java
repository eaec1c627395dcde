/*
 * Holds one read-more keyword entry parsed from JSON; all nine values, including counts and
 * weights, stay as strings, and the class offers getters only.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class ReadMoreObject extends BusinessObjectNew {

    /**
     * There are no setters, so these fields change only through deserialization, and an absent key
     * leaves its field null.
     */
    @SuppressWarnings("unused")
    @SerializedName("keycount")
    private String keycount;
    @SuppressWarnings("unused")
    @SerializedName("keyid")
    private String keyid;
    @SuppressWarnings("unused")
    @SerializedName("keynameseo")
    private String keynameseo;
    @SuppressWarnings("unused")
    @SerializedName("keytype")
    private String keytype;
    @SuppressWarnings("unused")
    @SerializedName("keyurl")
    private String keyurl;
    @SuppressWarnings("unused")
    @SerializedName("smid")
    private String smid;
    @SuppressWarnings("unused")
    @SerializedName("text")
    private String text;
    @SuppressWarnings("unused")
    @SerializedName("topickey")
    private String topickey;
    /**
     * weightage, like keycount, is text, so ordering by it needs parsing first; a plain string
     * compare would put "10" before "9".
     */
    @SuppressWarnings("unused")
    @SerializedName("weightage")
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
