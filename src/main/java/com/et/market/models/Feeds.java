/*
 * Holds three feed addresses read from the stf, shf and tf keys. Its getters prepend a fixed site
 * prefix to relative paths and cache the result in the field, the same lazy rewrite used in
 * EtfUrls.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feeds extends BusinessObjectNew{

    @SerializedName("stf")
    @Expose
    private String storyFeed;

    @SerializedName("shf")
    @Expose
    private String shareFeed;

    @SerializedName("tf")
    @Expose
    private String topicFeed;


    /**
     * Accessor names follow the JSON keys only loosely (getSf reads storyFeed, which comes from
     * key stf), so go by the field, not the accessor name, when changing them.
     */
    public String getSf(){
        if(!TextUtils.isEmpty(storyFeed)&&!storyFeed.startsWith("http")){
            storyFeed = "https://markets.example/"+storyFeed;
        }
        return storyFeed;
    }

    public String getShf(){
        if(!TextUtils.isEmpty(shareFeed)&&!shareFeed.startsWith("http")){
            shareFeed = "https://markets.example/"+shareFeed;
        }
        return shareFeed;
    }

    public String gettf() {
        if (!TextUtils.isEmpty(topicFeed) && !topicFeed.startsWith("http")) {
            topicFeed = "https://markets.example/" + topicFeed;
        }
        return topicFeed;
    }


    public void setSf(String sf) {
        this.storyFeed = sf;
    }

    public void setShf(String shf) {
        this.shareFeed = shf;
    }

    public void settf(String tf) {
        this.topicFeed = tf;
    }
}
