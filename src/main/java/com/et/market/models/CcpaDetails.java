/*
 * Gson-mapped set of four strings from the dnsmi_ JSON keys: two endpoint URLs for getting and
 * saving the consent, a checkbox label and a body text. Unlike the feed models, the URL getters
 * return their values untouched and add no base prefix.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class CcpaDetails extends BusinessObjectNew {


    @SerializedName("dnsmi_save_ccpa_consent")
    private String dnsmi_save_ccpa_consent;


    @SerializedName("dnsmi_get_ccpa_consent")
    private String dnsmi_get_ccpa_consent;


    @SerializedName("dnsmi_checkbox_text")
    private String dnsmi_checkbox_text;

    @SerializedName("dnsmi_text")
    private String dnsmi_text;

    public String getDnsmiCheckboxText() {
        return dnsmi_checkbox_text;
    }

    public String getDnsmiGetCcpConsentUrl() {
        return dnsmi_get_ccpa_consent;
    }

    public String getDnsmiSaveCcpaConsentUrl() {
        return dnsmi_save_ccpa_consent;
    }

    public String getDnsmiText() {
        return dnsmi_text;
    }
}
