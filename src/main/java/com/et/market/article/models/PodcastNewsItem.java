/*
 * A plain Gson target for one podcast or story entry, holding headline, synopsis, media ids, URLs,
 * dates and duration as strings. Getters and setters use the short JSON key names while the fields
 * use long names. Every accessor reads or writes its field unchanged, with no URL prefixing.
 */
package com.et.market.article.models;

import com.google.gson.annotations.SerializedName;

public class PodcastNewsItem {

    @SerializedName("syn")
    private String synopsis;

    @SerializedName("ag")
    private String agency;

    /**
     * Gson accepts either audioId or the alternate key; if both appear in one object, the one
     * parsed last wins.
     */
    @SerializedName(value = "audioId", alternate = {"kaltura_id"})
    private String audioId;

    @SerializedName("Story")
    private String story;

    @SerializedName("da")
    private String date;

    @SerializedName("hl")
    private String headline;

    @SerializedName("im")
    private String imageUrl;

    @SerializedName("vdu")
    private String videoUrl;

    /**
     * sv, id, title, duration and dtline have no annotation, so Gson reads them from keys equal to
     * the field names.
     */
    private String sv;

    private String id;

    private String title;

    private String duration;

    @SerializedName("upd")
    private String updated;

    @SerializedName("wu")
    private String webUrl;

    private String dtline;


    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getStory() {
        return story;
    }

    public String getSyn() {
        return synopsis;
    }

    public String getDtline() {
        return dtline;
    }


    public String getAudioId() {
        return audioId;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Returns the da value as received; no date parsing happens here, and the same holds for upd.
     */
    public String getDa() {
        return date;
    }

    public String getHl() {
        return headline;
    }

    public String getIm() {
        return imageUrl;
    }

    public String getUpd() {
        return updated;
    }

    public String getWu() {
        return webUrl;
    }

    /**
     * Returns the vdu value unchanged, so a relative path is not expanded as it would be in
     * NewsItems.
     */
    public String getVdu() {
        return videoUrl;
    }

    public String getSv() {
        return sv;
    }

    public String getAg() {
        return agency;
    }

    public void setAg(String ag) {
        agency = ag;
    }

    public void setDa(String da) {
        date = da;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHl(String hl) {
        headline = hl;
    }

    public void setDtline(String dtline) {
        this.dtline = dtline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIm(String im) {
        imageUrl = im;
    }

    public void setUpd(String upd) {
        updated = upd;
    }

    public void setWu(String wu) {
        webUrl = wu;
    }

    public void setVdu(String vdu) {
        videoUrl = vdu;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setSyn(String syn) {
        synopsis = syn;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }
}
