package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * Per-channel share URLs. Getter names differ from the JSON keys, for example getTwitterUrl()
 * reads "twt".
 */
public class ShareUrls extends BusinessObjectNew {

    /**
     * @return The email-url.
     */
    public String getEmailUrl() {
        return email;
    }

    /**
     * email
     */
    @SerializedName("email")
    private String email;

    /**
     * @return The facebook-url.
     */
    public String getFbUrl() {
        return fb;
    }

    /**
     * fb
     */
    @SerializedName("fb")
    private String fb;

    /**
     * @return The gplus-url.
     */
    public String getGplusUrl() {
        return gplus;
    }

    /**
     * gplus
     */
    @SerializedName("gplus")
    private String gplus;

    /**
     * @return The sms-url.
     */
    public String getSmsUrl() {
        return sms;
    }

    /**
     * sms
     */
    @SerializedName("sms")
    private String sms;

    /**
     * @return The twt-url.
     */
    public String getTwitterUrl() {
        return twt;
    }
    /**
     * twt
     */
    @SerializedName("twt")
    private String twt;

    /**
     * @return The wa-url.
     */
    public String getWhatsAppUrl() {
        return wa;
    }

    /**
     * wa
     */
    @SerializedName("wa")
    private String wa;
}
