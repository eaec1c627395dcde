/*
 * Holds one section entry that Gson parses from JSON, mapping short keys onto getters for names,
 * URLs, templates and ad values. Sections nest through the "ss" list, so a parsed response forms a
 * tree of SectionItem objects. The two URL getters rewrite relative paths in place.
 * getErrorMessage falls back to a string resource when no message was supplied.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SectionItem extends BusinessObjectNew {

    @SerializedName("ha")
    private String ha;

    @SerializedName("fa")
    private String fa;

    @SerializedName("h")
    private String height;

    @SerializedName("ia")
    private String ia;

    @SerializedName("stryad")
    private String stryad;

    @SerializedName("va_s")
    private String va_s;

    @SerializedName("nm")
    private String nm;
    @SerializedName("icon")
    private String icon;
    @SerializedName("arcu")
    private String arcu;

    @SerializedName("ai")
    private String ai;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("ga")
    private String ga;

    @SerializedName("dust")
    private String dust;

    @SerializedName("sign_text")
    private String sign_text;

    @SerializedName("dn")
    private String dn;

    @SerializedName("du")
    private String du;

    @SerializedName("su")
    private String su;

    @SerializedName("sn")
    private String sn;

    @SerializedName("tar")
    private String target;

    @SerializedName("l3")
    private String l3;

    @SerializedName("tn")
    private String tn;

    @SerializedName("dpl")
    private String dpl;

    @SerializedName("ps")
    private String ps;

    @SerializedName("wu")
    private String wu;

    @SerializedName("sec_upd")
    private String section_upd;

    @SerializedName("er")
    private String er;


    /**
     * Child sections of this same type. Gson leaves this null when "ss" is absent, so code walking
     * the tree must check before iterating.
     */
    @SerializedName("ss")
    private ArrayList<SectionItem> sectionItems;

    /**
     * From here on the fields have no annotation, so Gson matches them by their own field names.
     * hl, data and parentSection can also be set after parsing.
     */
    private String sub_nm;

    private String hl;

    private Object data;

    private String parentSection;

    public String getUuid() {
        return uuid;
    }

    public String getIcon() {
        return icon;
    }

    public String getArchieveUrl() {
        return arcu;
    }

    public String getParentSection() {
        return parentSection;
    }

    /**
     * Lets a caller record which section this one sits under, since children in sectionItems keep
     * no reference back to their parent.
     */
    public void setParentSection(String parentSection) {
        this.parentSection = parentSection;
    }

    public String getAi() {
        return ai;
    }

    public String getGA() {
        return ga;
    }

    public String getDustUrl() {
        return dust;
    }

    public String getSign_text() {
        return sign_text;
    }

    public String getDefaultName() {
        return dn;
    }

    /**
     * du is prefixed at most once: after the first call it starts with "https", so later calls
     * return it untouched. Example: "markets/stocks" becomes the fixed site prefix followed by
     * "markets/stocks". Null or empty values come back as they are. The check trims, so a value
     * with leading blanks before "http" is left alone.
     */
    public String getDefaultUrl() {
        // relative paths are turned into absolute URLs and stored back
        if (!TextUtils.isEmpty(du) && !du.trim().startsWith("http")){
            du = "https://market-news.example/"+du;
        }
        return du;
    }

    /**
     * Same in-place rewrite as getDefaultUrl, but without trimming. Only a value whose first
     * characters are "http" counts as absolute.
     */
    public String getSectionUrl() {
        // relative paths are turned into absolute URLs and stored back
        if (!TextUtils.isEmpty(su) && !su.startsWith("http")){
            su = "https://market-news.example/"+su;
        }
        return su;
    }

    public String getName() {
        return nm;
    }

    public String getSectionName() {
        return sn;
    }

    public String getTarget() {
        return target;
    }

    public String getHl() {
        return hl;
    }

    public String getTemplate() {
        return tn;
    }

    public String getPersonlisedSection() {
        return ps;
    }

    public String getWebUrl() {
        return wu;
    }

    public String getDeepLink() {
        return dpl;
    }

    public String getStoryAd() {
        return stryad;
    }

    public String getVideoStoryAd() {
        return va_s;
    }

    public String getFooterAd() {
        return fa;
    }

    public String getHeaderAd() {
        return ha;
    }

    public String getHeight() {
        return height;
    }

    public String getInterstitialAd() {
        return ia;
    }

    public String getSubscriptionName() {
        return sub_nm;
    }

    public String getSectionLevel3(){
        return l3;
    }

    public String getSection_upd() {
        return section_upd;
    }


    public ArrayList<SectionItem> getSectionItems() {
        return sectionItems;
    }

    public void setSectionItems(ArrayList<SectionItem> sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void setSectionUrl(String su) {
        this.su = su;
    }

    public void setDeepLink(String dpl) {
        this.dpl = dpl;
    }

    /**
     * Stores the value unchanged. A relative path is prefixed on the next getDefaultUrl call.
     */
    public void setDefaultUrl(String du) {
        this.du = du;
    }

    public void setDefaultName(String dn) {
        this.dn = dn;
    }

    public void setFooterAd(String fa) {
        this.fa = fa;
    }

    public void setHeaderAd(String ha) {
        this.ha = ha;
    }

    public void setInterstitialAd(String ia) {
        this.ia = ia;
    }

    public void setStoryAd(String stryad) {
        this.stryad = stryad;
    }

    public void setVideoStoryAd(String va_s) {
        this.va_s = va_s;
    }

    public void setName(String nm) {
        this.nm = nm;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    /**
     * Writes tn, the field getTemplate returns.
     */
    public void setTemplateName(String tn) {
        this.tn = tn;
    }

    public void setPersonlisedSection(String ps) {
        this.ps = ps;
    }

    /**
     * Returns the "er" text when it is non-empty. Otherwise it looks up the no_content_available
     * string through ETMarketApplication's context on every call.
     */
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(er)) {
            return er;
        }

        return ETMarketApplication.getAppContext().getResources().getString(R.string.no_content_available);
    }

    /**
     * Nothing in this class reads data. Because its declared type is Object, Gson can only fill it
     * with generic maps, lists or primitive values.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }


}
