/*
 * Holds one editor-picked entry as four strings that Gson reads from title, rlsname, rlsmsid and
 * rlsimg. It has getters only, named by camel-casing the keys (getRlsImg for rlsimg), and nothing
 * is checked or rewritten.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class EditorPick extends BusinessObjectNew {

    @SerializedName("title")
    private String title;

    @SerializedName("rlsname")
    private String rlsname;

    @SerializedName("rlsmsid")
    private String rlsmsid;

    @SerializedName("rlsimg")
    private String rlsimg;

    public String getRlsImg() {
        return rlsimg;
    }

    public String getRlsMsid() {
        return rlsmsid;
    }

    public String getRlsName() {
        return rlsname;
    }

    public String getTitle() {
        return title;
    }
}
