/*
 * Carries the values for a save-settings request as public fields with no getters or setters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class SaveSettings {

    @SerializedName("action")
    public int action;
    @SerializedName("source")
    public int source;
    @SerializedName("stype")
    public int stype;
    @SerializedName("msid")
    public String msid;
    @SerializedName("applicationname")
    public int applicationname;
    @SerializedName("articletype")
    public String articletype;
    @SerializedName("companytype")
    public String companytype;

    /**
     * These are unannotated and not transient, so Gson would still write them under their field
     * names.
     */
    public int position;
    public String itemName;
}
