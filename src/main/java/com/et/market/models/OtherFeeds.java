/*
 * Gson model of a configuration feed of URLs and messages, such as terms, privacy, filter,
 * portfolio and notification-hub addresses. The getters for pf, mfcp, filterUrl, notHub, mfSecObj
 * and uuid turn a relative value into an absolute one by prepending the fixed base URL and writing
 * it back to the field, so repeated calls do not prefix twice. The other getters return values as
 * parsed. The Expose marks only matter if the parsing Gson is built with
 * excludeFieldsWithoutExposeAnnotation; in that case fields without Expose, such as ssoTncMsg or
 * notCount, would not be filled.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherFeeds extends BusinessObjectNew{

    @SerializedName("ssoTncMsg")
    private String ssoTncMsg;

    @SerializedName("privacyPolicyUrl")
    private String privacyPolicyUrl;

    @SerializedName("ssoTncMsgCCPA")
    private String ssoTncMsgCCPA;

    @SerializedName("termsOfUseUrl")
    private String termsOfUseUrl;

    @SerializedName("ssoPrivcyPolicyMsg")
    private String ssoPrivcyPolicyMsg;

    @Expose
    @SerializedName("pf")
    private String pf;

    @SerializedName("filterUrl")
    @Expose
    private String mfilterUrl;

    @Expose
    @SerializedName("mfcp")
    private String mfCp;


    @SerializedName("mfSecObj")
    @Expose
    private String mfSecObj;

    @SerializedName("pbUrl")
    @Expose
    private String pbUrl;

    @SerializedName("uuid")
    @Expose
    private String uuid;


    @SerializedName("wl")
    @Expose
    private String wl;


    @SerializedName("notHub")
    @Expose
    private String notHub;

    @SerializedName("prUrl")
    @Expose
    private String prUrl;

    @SerializedName("industryUrl")
    @Expose
    private String industryUrl;

    @SerializedName("sectorUrl")
    @Expose
    private String sectorUrl;


    @SerializedName("mutualUrl")
    @Expose
    private String mutualUrl;

    @SerializedName("notCount")
    private String notCount;


    public String getSsoTncMsgCCPA() {
        return ssoTncMsgCCPA;
    }

    public String getSurvicate() {
        return survicate;
    }

    public String getTermsOfUseUrl() {
        return termsOfUseUrl;
    }

    public String getSsoTncMsg() {
        return ssoTncMsg;
    }

    public String getSsoPrivacyPolicyMsg() {
        return ssoPrivcyPolicyMsg;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getPf() {
        // A non-empty value not starting with "http" counts as relative; for example "pf/list"
        // becomes the base URL followed by "pf/list". Null and empty values pass through.
        if(!TextUtils.isEmpty(pf) && !pf.startsWith("http")){
            pf = "https://markets.example/" +pf;
        }
        return pf;
    }

    @SerializedName("survicate")
    private String survicate;


    public String getMfCp() {
        if(!TextUtils.isEmpty(mfCp) && !mfCp.startsWith("http")){
            mfCp = "https://markets.example/" +mfCp;
        }
        return mfCp;
    }

    public String getMfilterUrl() {
        if(!TextUtils.isEmpty(mfilterUrl) && !mfilterUrl.startsWith("http")){
            mfilterUrl = "https://markets.example/" +mfilterUrl;
        }
        return mfilterUrl;
    }

    public String getNotHub() {
        if(!TextUtils.isEmpty(notHub) && !notHub.startsWith("http")){
            notHub = "https://markets.example/" +notHub;
        }
        return notHub;
    }


    /**
     * Returns prUrl as parsed, with no base prefix.
     */
    public String getPersonalisedUrl() {
        return prUrl;
    }


    @SerializedName("mutualUrlTopRt")
    @Expose
    private String mutualUrlTopRt;

    @SerializedName("mutualUrlTopPf")
    @Expose
    private String mutualUrlTopPf;


    public String getIndustryUrl() {
        return industryUrl;
    }

    public String getSectorUrl() {
        return sectorUrl;
    }

    public String getMutualUrl() {
        return mutualUrl;
    }


    public String getUuid() {
        if(!TextUtils.isEmpty(uuid) && !uuid.startsWith("https://")){
            uuid = "https://markets.example/" +uuid;
        }
        return uuid;
    }



    public String getWl() {
        return wl;

    }


    /**
     * Stores urlUuid into wl, prepending the base URL when it is non-empty and does not start with
     * "http". Null, empty or absolute input is stored as given, and getWl later returns wl
     * unchanged.
     */
    public void getwl(String urlUuid) {

        if(!TextUtils.isEmpty(urlUuid) && !urlUuid.startsWith("http")){
            this.wl = "https://markets.example/" +urlUuid;
        }else{
            this.wl = urlUuid;
        }
    }



    public String getPersonalisedPostBackUrl() {
        return pbUrl;
    }

    public String getMutualUrlTopRt() {
        return mutualUrlTopRt;
    }

    public String getMutualUrlTopPf() {
        return mutualUrlTopPf;
    }
    public String getNotCount() {
        return notCount;
    }

    public String getmfSecObj() {
        if(!TextUtils.isEmpty(mfSecObj) && !mfSecObj.startsWith("http")){
            mfSecObj = "https://markets.example/" +mfSecObj;
        }
        return mfSecObj;

    }

    /**
     * Stores the raw value; getNotHub adds the base prefix on its next call if the value is
     * relative.
     */
    public void setNotHub(String urlNH) {
        this.notHub = urlNH;
    }
    public void setUuid(String urUid) {
        this.uuid = urUid;
    }
}
