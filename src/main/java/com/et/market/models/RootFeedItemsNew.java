package com.et.market.models;

import android.text.TextUtils;

import com.et.market.feed.RootFeedManager;
import com.google.gson.s.c_2;

/**
 * Contains root feeds information for app
 **/
public class RootFeedItemsNew extends BusinessObjectNew {

    /**
     * Root configuration feed; most getters return the raw bound value, while the feed getters
     * below turn relative paths into absolute URLs.
     */
    private static final long serialVersionUID = 1L;

    @c_2("inAppSuggestion")
    private InAppSuggestion inAppSuggestion;

    @c_2("inAppUpdateLaunchCount")
    private String inAppUpdateLaunchCount;

    @c_2("lhs")
    private String lhs;

    @c_2("chkf")
    private String chkf;

    @c_2("adf")
    private String adf;

    @c_2("ssof")
    private String ssofeed;

    @c_2("ftab")
    private String ftab;

    @c_2("stf")
    private String stf;

    @c_2("sshf")
    private String sshf;

    @c_2("podc") //Podcast url
    private String podc;

    @c_2("homef")
    private String homef;

    @c_2("otherf")
    private String otherf;

    @c_2("home_header") //Home header
    private HomeHeader homeHeader;

    @c_2("etprimenav_api")
    private String primeNavigationApi;

    @c_2("prime")
    private Prime prime;

    @c_2("msgConfigApi")
    private String messageConfigApi;

    @c_2("ccpa_text1")
    private String ccpaText1;

    @c_2("ccpa_text2")
    private String ccpaText2;

    @c_2("gdprLink")
    private String consentApi;

    @c_2("gdprGaText")
    private GdprText gdprGaText;

    @c_2("gdprText")
    private GdprText gdprText;

    @c_2("krypton_api")
    private KryptonAPI kryptonAPI;

    @c_2("screener")
    private ScreenerData screenerData;

    @SuppressWarnings("unused")
    @c_2("api_blocker_market")
    private String blockerApi;

    @SuppressWarnings("unused")
    @c_2("gdprTNCUrl")
    private String gdprTNClink;

    @SuppressWarnings("unused")
    @c_2("locationExpireTime")
    private String locationExpireTime;

    @SuppressWarnings("unused")
    @c_2("locationUrl")
    private String locationUrl;

    @SuppressWarnings("unused")
    @c_2("adf_upd")
    private String adf_upd;

    @SuppressWarnings("unused")
    @c_2("ftab_upd")
    private String ftabUpd;

    @SuppressWarnings("unused")
    @c_2("otherf_upd")
    private String otherf_upd;

    @SuppressWarnings("unused")
    @c_2("homf_upd")
    private String homf_upd;

    @SuppressWarnings("unused")
    @c_2("ssof_upd")
    private String ssofeedUPD;

    @SuppressWarnings("unused")
    @c_2("chk_upd")
    private String chkUpd;

    @SuppressWarnings("unused")
    @c_2("lhs_upd")
    private String lhsUpd;

    @SuppressWarnings("unused")
    @c_2("upd")
    private String upd;

    @SuppressWarnings("unused")
    @c_2("msgConfigApi_upd")
    private String messageConfigUpd;

    @SuppressWarnings("unused")
    @c_2("upd_b")
    private String upd_blocker;

    @SuppressWarnings("unused")
    @c_2("adaptive_offers_api_caching_hours")
    private String adaptiveOffersAPICachingHours;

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
     * Always returns an empty string, whatever the feed contains.
     */
    public String getShareFeed() {
        return "";
    }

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

    public String getMoreOnCategory() {
        // A fixed URL ending in "msid=" so the caller appends the id; it is never read from the
        // feed.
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

    public String getLhsFeed() {

        if(!TextUtils.isEmpty(lhs)&&!lhs.startsWith("http")){
            // The CCPA suffix is decided on the first call only; once lhs is rewritten to start
            // with "http", later calls skip this branch even if the location state changes.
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


    /**
     * Returned as bound, with no base-host prefixing unlike the other feeds.
     */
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


    /**
     * Same value as getEpochTime.
     */
    public String getUpd() {
        return upd;
    }

    public void setConsentApi(String consentApi) {
        this.consentApi = consentApi;
    }

    public void setGdprTNClink(String gdprTNClink) {
        this.gdprTNClink = gdprTNClink;
    }
}
