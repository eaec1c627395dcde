/*
 * Describes one slide image: Gson fills six string fields, and two getters turn relative image and
 * slide paths into absolute URLs by prepending a fixed site prefix.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class EmbedSlideImage extends BusinessObjectNew {

    @SerializedName("im")
    private String im;
    @SerializedName("cap")
    private String cap;
    @SerializedName(value = "slideURL")
    private String slideURL;
    @SerializedName(value = "hl")
    private String hl;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "slidename")
    private String slidename;

    public String getCaption() {
        return cap;
    }

    public String getHeadline() {
        return hl;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Adds the prefix without storing it, so each call rebuilds the string. For im = "img/1.jpg"
     * it returns the prefix followed by "img/1.jpg", while null, empty or any value starting with
     * "http" comes back unchanged.
     */
    public String getImageUrl() {
        if(!TextUtils.isEmpty(im)&&!im.startsWith("http"))
            return "https://markets.example/"+im;
        return im;
    }

    public String getSlideName() {
        return slidename;
    }

    /**
     * Unlike getImageUrl, this writes the prefixed value back into slideURL, so later calls see a
     * string starting with "http" and return it as it is.
     */
    public String getSlideUrl() {
        if(!TextUtils.isEmpty(slideURL)&&!slideURL.startsWith("http"))
            slideURL="https://markets.example/"+slideURL;
        return slideURL;
    }

    public void setSlideName(String slideName) {
        this.slidename = slideName;
    }
}
