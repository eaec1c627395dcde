/*
 * Holds the app's root configuration feed, all parsed from JSON: feed paths, config APIs, consent
 * texts, and nested header, prime, Krypton and screener objects. Several feed getters turn a
 * relative path into an absolute one by prefixing a fixed base address. They then store the result
 * back in the field, so the rewrite happens once and later calls return the stored value. The
 * paired _upd strings are exposed raw through their own getters. A few getters return fixed values
 * and read no field.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.et.market.feed.RootFeedManager;
import com.google.gson.annotations.SerializedName;

/**
 * Contains root feeds information for app
 **/
public class RootFeedItemsNew extends BusinessObjectNew {

    private static final long serialVersionUID = 1L;

    @SerializedName("inAppSuggestion")
    private InAppSuggestion inAppSuggestion;

    @SerializedName("inAppUpdateLaunchCount")
    private String inAppUpdateLaunchCount;

    @SerializedName("lhs")
    private String lhs;

    @SerializedName("chkf")
    private String chkf;

    @SerializedName("adf")
    private String adf;

    /**
     * The key ssof is read into ssofeed, and unlike the other feed paths it is returned as is,
     * with no base prefix.
     */
    @SerializedName("ssof")
    private String ssofeed;

    @SerializedName("ftab")
    private String ftab;

    @SerializedName("stf")
    private String stf;

    @SerializedName("sshf")
    private String sshf;

    @SerializedName("podc") //Podcast url
    private String podc;

    @SerializedName("homef")
    private String homef;

    @SerializedName("otherf")
    private String otherf;

    @SerializedName("home_header") //Home header
    private HomeHeader homeHeader;

    @SerializedName("etprimenav_api")
    private String primeNavigationApi;

    @SerializedName("prime")
    private Prime prime;

    @SerializedName("msgConfigApi")
    private String messageConfigApi;

    @SerializedName("ccpa_text1")
    private String ccpaText1;

    @SerializedName("ccpa_text2")
    private String ccpaText2;

    /**
     * The key gdprLink fills consentApi, which setConsentApi can later replace.
     */
    @SerializedName("gdprLink")
    private String consentApi;

    /**
     * Both GDPR texts share the GdprText type but come from separate keys; getGdpr returns the one
     * from gdprText.
     */
    @SerializedName("gdprGaText")
    private GdprText gdprGaText;

    @SerializedName("gdprText")
    private GdprText gdprText;

    @SerializedName("krypton_api")
    private KryptonAPI kryptonAPI;

    @SerializedName("screener")
    private ScreenerData screenerData;

    /**
     * Each string from here down is returned unchanged by whatever getter reads it; only the feed
     * paths above get rewritten.
     */
    @SuppressWarnings("unused")
    @SerializedName("api_blocker_market")
    private String blockerApi;

    @SuppressWarnings("unused")
    @SerializedName("gdprTNCUrl")
    private String gdprTNClink;

    @SuppressWarnings("unused")
    @SerializedName("locationExpireTime")
    private String locationExpireTime;

    @SuppressWarnings("unused")
    @SerializedName("locationUrl")
    private String locationUrl;

    @SuppressWarnings("unused")
    @SerializedName("adf_upd")
    private String adf_upd;

    @SuppressWarnings("unused")
    @SerializedName("ftab_upd")
    private String ftabUpd;

    @SuppressWarnings("unused")
    @SerializedName("otherf_upd")
    private String otherf_upd;

    @SuppressWarnings("unused")
    @SerializedName("homf_upd")
    private String homf_upd;

    @SuppressWarnings("unused")
    @SerializedName("ssof_upd")
    private String ssofeedUPD;

    @SuppressWarnings("unused")
    @SerializedName("chk_upd")
    private String chkUpd;

    @SuppressWarnings("unused")
    @SerializedName("lhs_upd")
    private String lhsUpd;

    /**
     * upd is read by both getEpochTime and getUpd, so the two always return the same value.
     */
    @SuppressWarnings("unused")
    @SerializedName("upd")
    private String upd;

    @SuppressWarnings("unused")
    @SerializedName("msgConfigApi_upd")
    private String messageConfigUpd;

    @SuppressWarnings("unused")
    @SerializedName("upd_b")
    private String upd_blocker;

    @SuppressWarnings("unused")
    @SerializedName("adaptive_offers_api_caching_hours")
    private String adaptiveOffersAPICachingHours;

    /**
     * This is the prefix rule shared by the feed getters. A value that is non-empty and does not
     * start with http gets the base prepended and is saved back into adf, while null, empty and
     * already absolute values pass through; https also starts with http, so it counts as absolute.
     * For example, a stored path "x.cms" becomes the base plus "x.cms", and the next call sees it
     * starting with http and returns it unchanged.
     */
    public String getAdFeed() {
        if(!TextUtils.isEmpty(adf)&&!adf.startsWith("http")){
            adf = "https://news.example/"+adf;
        }
        return adf;
    }

    public String getAdfEpochTime() {
        return adf_upd;
    }

    /**
     * Always returns an empty string and reads no field.
     */
    public String getShareFeed() {
        return "";
    }

    /**
     * Also always empty, whatever the feed contained.
     */
    public String getAdaptivePaywallApi() {
        return "";
    }

    public String getBlockerApi() {
        return blockerApi;
    }

    public String getCcpaText1() {
        return ccpaText1;
    }

    public String getCcpaText2() {
        return ccpaText2;
    }

    /**
     * Applies the same one-time prefix rewrite as getAdFeed, here to chkf.
     */
    public String getCheckFeed() {
        if(!TextUtils.isEmpty(chkf)&&!chkf.startsWith("http")){
            chkf = "https://news.example/"+chkf;
        }
        return chkf;
    }

    public String getChkUpd() {
        return chkUpd;
    }

    public String getConsentApi() {
        return consentApi;
    }

    /**
     * Overrides the base class getter to report upd for this feed.
     */
    @Override
    public String getEpochTime() {
        return upd;
    }

    public String getFooterTabFeed() {
        if(!TextUtils.isEmpty(ftab)&&!ftab.startsWith("http")){
            ftab = "https://news.example/"+ftab;
        }
        return ftab;
    }

    /**
     * Returns a fixed absolute address ending in an msid parameter with no value, and unlike the
     * feed getters it never reads a field.
     */
    public String getMoreOnCategory() {
        return "https://news.example//morefrom_categoryfeed.cms?feedtype=etjson&andver=418&platform=android&msid=";
    }

    public String getFtabUpd() {
        return ftabUpd;
    }

    public GdprText getGdpr() {
        return gdprText;
    }

    public GdprText getGdprGaText() { return gdprGaText; }

    public String getGdprTNClink() {
        return gdprTNClink;
    }

    public String getHomeFeed() {

        if(!TextUtils.isEmpty(homef)&&!homef.startsWith("http")){
            homef = "https://news.example/"+homef;
        }
        return homef;
    }

    public HomeHeader getHomeHeader() {
        return homeHeader;
    }

    public String getHomf_upd() {
        return homf_upd;
    }

    public InAppSuggestion getInAppSuggestion() {
        return inAppSuggestion;
    }

    public String getInAppUpdateLaunchCount() {
        return inAppUpdateLaunchCount;
    }

    public KryptonAPI getKryptonAPI() {
        return kryptonAPI;
    }

    /**
     * Besides the base prefix, this appends &loc=ccpa when RootFeedManager reports a CCPA location
     * at the moment of the rewrite. Because the result is stored and later calls skip the rewrite,
     * a location change after the first call does not alter the returned value.
     */
    public String getLhsFeed() {

        if(!TextUtils.isEmpty(lhs)&&!lhs.startsWith("http")){
            if(RootFeedManager.getInstance().isCcpaLocation())
            lhs = "https://news.example/"+lhs + "&loc=ccpa";
            else lhs = "https://news.example/"+lhs;
        }
        return lhs;
    }

    public String getLhsUpd() {
        return lhsUpd;
    }

    public String getLocationExpireTime() {
        return locationExpireTime;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getMessageConfigApi() {
        return messageConfigApi;
    }

    public String getMessageConfigUpd() {
        return messageConfigUpd;
    }

    /**
     * Always returns an empty string.
     */
    public String getPremiumText() {
        return "";
    }

    public String getOtherf() {
        if(!TextUtils.isEmpty(otherf)&&!otherf.startsWith("http")){
            otherf = "https://news.example/"+otherf;
        }
        return otherf;
    }

    public String getOtherf_upd() {
        return otherf_upd;
    }

    /**
     * The podcast path gets the same one-time base prefix.
     */
    public String getPodcastUrl(){
        if(!TextUtils.isEmpty(podc)&&!podc.startsWith("http")){
            podc = "https://news.example/"+podc;
        }
        return podc;
    }

    public Prime getPrime() {
        return prime;
    }

    public String getPrimeBlockerEpochTime() {
        return upd_blocker;
    }

    public String getPrimeNavigationApi() {
        return primeNavigationApi;
    }

    public ScreenerData getScreenerData() {
        return screenerData;
    }

    public String getSlideshowFeed() {

        if(!TextUtils.isEmpty(sshf)&&!sshf.startsWith("http")){
            sshf = "https://news.example/"+sshf;
        }
        return sshf;
    }


    public String getSsofeed() {
        return ssofeed;
    }


    public String getSsofeedUPD() {
        return ssofeedUPD;
    }

    public String getStoryFeed() {

        if(!TextUtils.isEmpty(stf)&&!stf.startsWith("http")){
            stf = "https://news.example/"+stf;
        }
        return stf;
    }


    public String getUpd() {
        return upd;
    }

    /**
     * Replaces the value parsed from gdprLink, so getConsentApi returns whatever was set last.
     */
    public void setConsentApi(String consentApi) {
        this.consentApi = consentApi;
    }

    public void setGdprTNClink(String gdprTNClink) {
        this.gdprTNClink = gdprTNClink;
    }
}
