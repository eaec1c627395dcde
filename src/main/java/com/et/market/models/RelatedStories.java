/*
 * Holds one related story entry parsed from JSON, with getters that rename the short keys to camel
 * case and a single setter for the name.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class RelatedStories extends BusinessObjectNew {
    @SuppressWarnings("unused")
    @SerializedName("rlsimg")
    private String rlsimg;
    @SuppressWarnings("unused")
    @SerializedName("rlsmsid")
    private String rlsmsid;
    @SuppressWarnings("unused")
    @SerializedName("rlsname")
    private String rlsname;
    @SuppressWarnings("unused")
    @SerializedName("rlsnameseo")
    private String rlsnameseo;
    @SuppressWarnings("unused")
    @SerializedName("seolocation")
    private String seolocation;
    @SuppressWarnings("unused")
    @SerializedName("seolocationalt")
    private String seolocationalt;

    /**
     * The getter names differ from the field names, so searching by the JSON key finds the field
     * but not its getter.
     */
    public String getRlsImg() {
        return rlsimg;
    }

    public String getRlsMsid() {
        return rlsmsid;
    }

    public String getRlsName() {
        return rlsname;
    }

    public String getRlsNameSeo() {
        return rlsnameseo;
    }

    public String getSeoLocation() {
        return seolocation;
    }

    public String getSeoLocationAlt() {
        return seolocationalt;
    }

    /**
     * This is the only mutable value; every other field keeps what parsing gave it.
     */
    public void setRlsName(String rlsName) {
        this.rlsname = rlsName;
    }
}
