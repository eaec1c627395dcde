/*
 * One saved entry from the bookmarks, follow or pins lists: an msid with its type and companyType,
 * read-only strings as parsed from JSON.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class UserSettingsData extends BusinessObjectNew {

    @SerializedName("msid")
    private String msid;

    @SerializedName("type")
    private String type;

    @SerializedName("companyType")
    private String companyType;

    public String getCompanyType() {
        return companyType;
    }

    public String getMsid() {
        return msid;
    }

    public String getType() {
        return type;
    }
}
