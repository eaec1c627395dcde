/*
 * Represents one slideshow slide parsed by Gson: image URLs at three sizes, caption, headline,
 * agency, links and a template key. The image and web URL getters expand relative paths by
 * prefixing an image host or the site's base address and storing the result back, as NewsItems
 * does. Two transient fields, slide name and total pages, are filled by code after parsing rather
 * than from JSON.
 */
package com.et.market.article.models;

import android.text.TextUtils;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class SlideshowItem extends BusinessObjectNew {

    /**
     * An explicit version id for Java serialization; changing it makes instances serialized under
     * the old id unreadable.
     */
    private static final long serialVersionUID = -7606935119148866111L;
    @SerializedName("pos")
    private String pos;
    @SerializedName("im")
    private String im;
    @SerializedName("id")
    private String id;
    @SerializedName("cn")
    private String cn;
    @SerializedName("hl")
    private String hl;
    @SerializedName("ag")
    private String agencyOnImage;
    @SerializedName("ga")
    private String ga;
    @SerializedName("wu")
    private String wu;
    @SerializedName("im_2x")
    private String im_2x;
    @SerializedName("vdu")
    private String vdu;
    @SerializedName("im_3x")
    private String im_3x;
    /**
     * The sv key feeds the template field, which getTemplate reads.
     */
    @SerializedName("sv")
    private String template;
    private String ssu;

    /**
     * Being transient, these are skipped by both Gson and Java serialization. After either one,
     * slideName is null and totalPages is 0 until the setters run.
     */
    private transient String slideName;
    private transient int totalPages;

    public String getPosition() {
        return pos;
    }

    public String getImageUrl() {
        // A relative im without a scheme gets the image host prefix, while the im_2x and im_3x
        // variants are returned without this step.
        if (!TextUtils.isEmpty(im) && !im.startsWith("http")) {
            im = "https://img.etimg.com/" + im;
        }
        return im;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setHeadLine(String hl) {
        this.hl = hl;
    }

    public void setImageUrl(String im) {
        this.im = im;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSlideName(String slideName) {
        this.slideName = slideName;
    }

    public String getSlideName() {
        return slideName;
    }

    public void setWebUrl(String wu) {
        this.wu = wu;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setPosition(String pos) {
        this.pos = pos;
    }

    public void setCaption(String cs) {
        this.cn = cs;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getCaption() {
        return cn;
    }

    public String getAgencyOnImage() {
        return agencyOnImage;
    }

    public String getHeadline() {
        return hl;
    }

    public String getWebUrl() {
        if (!TextUtils.isEmpty(wu) && !wu.startsWith("http")) {
            wu = "https://economictimes.indiatimes.com/" + wu;
        }
        return wu;
    }

    public String getTemplate() {
        return template;
    }
    public String getIm_2x() {
        return im_2x;
    }

    public String getIm_3x() {
        return im_3x;
    }

    public String getVideoUrl() {
        return vdu;
    }
    public String getGA() {
        return ga;
    }

    public void setTemplate(String temp) {
        this.template = temp;
    }
}
