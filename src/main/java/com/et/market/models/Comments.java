/*
 * Gson-mapped holder of three comment endpoint URLs from the keys cp, cl and cc. Each getter makes
 * a relative value absolute by prepending the fixed site base and storing the result, so the
 * rewrite persists for later calls.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comments extends BusinessObjectNew {


    @Expose
    @SerializedName("cp")
    private String commentPostUrl;

    @Expose
    @SerializedName("cl")
    private String commentListUrl;

    @Expose
    @SerializedName("cc")
    private String commentCountUrl;

    /**
     * Null and empty values are returned as they are, and http-prefixed values are left alone. For
     * example, a stored "cmt/count" comes back as the base followed by "cmt/count".
     */
    public String getCc() {
        if(!TextUtils.isEmpty(commentCountUrl) && !commentCountUrl.startsWith("http")){
            commentCountUrl="https://newsportal.example/"+commentCountUrl;
        }
        return commentCountUrl;
    }

    public String getCl() {
        if(!TextUtils.isEmpty(commentListUrl) && !commentListUrl.startsWith("http")){
            commentListUrl="https://newsportal.example/"+commentListUrl;
        }
        return commentListUrl;
    }

    public String getCp() {
        if(!TextUtils.isEmpty(commentPostUrl) && !commentPostUrl.startsWith("http")){
            commentPostUrl="https://newsportal.example/"+commentPostUrl;
        }
        return commentPostUrl;
    }

    /**
     * Setters store raw values, and prefixing only happens on the next call to the matching
     * getter.
     */
    public void setCc(String commentCountUrl) {
        this.commentCountUrl = commentCountUrl;
    }

    public void setCl(String commentListUrl) {
        this.commentListUrl = commentListUrl;
    }

    public void setCp(String commentPostUrl) {
        this.commentPostUrl = commentPostUrl;
    }
}
