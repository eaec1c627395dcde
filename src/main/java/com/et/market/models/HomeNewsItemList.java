/*
 * Describes one section of the home news feed as parsed from short JSON keys: names, section and
 * default addresses, template names, media file addresses, nested section items and an untyped
 * data slot. Two getters turn relative paths into full addresses by prefixing the site's base
 * address and storing the result. The error getter falls back to a localized string resource.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeNewsItemList extends BusinessObjectNew {

    @SerializedName("adf")
    private String adf;

    /**
     * Typed as Object with no key annotation, so callers reading it through getData have to cast
     * it to whatever type they stored through setData.
     */
    private Object data;

    @SerializedName("dn")
    private String dn;

    @SerializedName("du")
    private String du;

    @SerializedName("er")
    private String er;

    @SerializedName("etn")
    private String etn;

    @SerializedName("ga")
    private String ga;

    @SerializedName("id")
    private String id;

    @SerializedName("po")
    private String po;

    @SerializedName("ss")
    private ArrayList<SectionItem> sectionIems;

    @SerializedName("sm")
    private String seeMore;

    @SerializedName("sid")
    private String sid;

    @SerializedName("sn")
    private String sn;

    @SerializedName("so")
    private String so;

    @SerializedName("su")
    private String su;

    @SerializedName("tn")
    private String tn;

    @SerializedName("vdf")
    private String vdf;

    public String getAudioFileUrl() {
        return adf;
    }

    public Object getData() {
        return data;
    }

    public String getDefaultName() {
        return dn;
    }

    /**
     * Rewrites du in place when it is read as a relative path: "markets/stocks" becomes the base
     * address followed by "markets/stocks", and later calls see the http prefix and return it
     * unchanged. Null or empty values come back as they are, and any value starting with http,
     * including https, is left alone.
     */
    public String getDefaultUrl() {

        if (!TextUtils.isEmpty(du) && !du.startsWith("http")) {
            this.du = "https://economictimes.indiatimes.com/" + du;
        }
        return du;
    }

    /**
     * Returns the server message when present; for a null or empty er it loads
     * no_content_available through the application context, which therefore has to be available
     * already.
     */
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(er)) {
            return er;
        }
        return ETMarketApplication.getAppContext().getResources().getString(R.string.no_content_available);
    }

    public String getExtraTemplate() {
        return etn;
    }

    public String getGA() {
        return ga;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getPo() {
        return po;
    }

    public ArrayList<SectionItem> getSectionItems() {
        return sectionIems;
    }

    public String getSectionName() {
        return sn;
    }

    /**
     * Same rule as getDefaultUrl applied to su: a relative section path is prefixed once and the
     * stored field is overwritten.
     */
    public String getSectionUrl() {
        if (!TextUtils.isEmpty(su) && !su.startsWith("http")) {
            this.su = "https://economictimes.indiatimes.com/" + su;
        }
        return su;
    }

    public String getSeeMore() {
        return seeMore;
    }

    public String getSlikeId() {
        return sid;
    }

    public String getSo() {
        return so;
    }

    public String getTemplateName() {
        return tn;
    }

    public String getVideoFileUrl() {
        return vdf;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Stores the value raw; the base address is added only on the next getDefaultUrl call.
     */
    public void setDefaultUrl(String du) {
        this.du = du;
    }


}
