package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Related story entry; getters use camel-cased names while the JSON keys stay lower case.
 */
public class RelatedStories extends BusinessObjectNew {
    @SuppressWarnings("unused")
    @c_2("rlsimg")
    private String rlsimg;
    @SuppressWarnings("unused")
    @c_2("rlsmsid")
    private String rlsmsid;
    @SuppressWarnings("unused")
    @c_2("rlsname")
    private String rlsname;
    @SuppressWarnings("unused")
    @c_2("rlsnameseo")
    private String rlsnameseo;
    @SuppressWarnings("unused")
    @c_2("seolocation")
    private String seolocation;
    @SuppressWarnings("unused")
    @c_2("seolocationalt")
    private String seolocationalt;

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
     * Only the name can be changed after binding, which lets callers replace the displayed title.
     */
    public void setRlsName(String rlsName) {
        this.rlsname = rlsName;
    }
}
