/*
 * Request body for saving a screener: the owner's name, emailId and ssoId, an overwrite flag sent
 * as a string, and the filters in keyJson, each written under its annotated key.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserScreenerParams implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("emailId")
    public String emailId;

    @SerializedName("ssoId")
    public String ssoId;

    @SerializedName("overWriteData")
    public String overWriteData;

    @SerializedName("keyJson")
    public ArrayList<ScreenerCustomFilter> keyJson;
}
