/*
 * Holds one related video entry, with a getter and a setter for each of its six values.
 */
package com.et.market.models;

public class RelatedVideos extends BusinessObjectNew{

    private String DetailFeed;
    private String Thumb;
    private String Type;
    private String VideoCaption;
    private String hl;
    private String slidename;

    public String getDetailFeed() { return DetailFeed; }

    /**
     * The headline is stored in the field hl and is read and written through getHeadline and
     * setHeadline.
     */
    public String getHeadline() {
        return hl;
    }

    public String getSlidename() { return slidename; }

    public String getThumb() { return Thumb; }

    public String getType() { return Type; }

    public String getVideoCaption() { return VideoCaption; }

    public void setDetailFeed(String detailFeed) { this.DetailFeed = detailFeed; }

    public void setHeadline(String headline) { this.hl = headline; }

    public void setSlidename(String slidename) { this.slidename = slidename; }

    public void setThumb(String thumb) { this.Thumb = thumb; }

    public void setType(String type) { this.Type = type; }

    public void setVideoCaption(String videoCaption) { this.VideoCaption = videoCaption; }

}
