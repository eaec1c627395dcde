/*
 * Describes one slideshow group parsed by Gson: group id, name, total image count, dates, link
 * fields and the list of slide items. Reading the slide list through getArrlistItem stamps each
 * item with the total as its page count. The ssu, next and previous link getters turn relative
 * paths into absolute ones in place. These getters therefore change the object's state on first
 * call.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.et.market.article.models.SlideshowItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlideshowItemsNew extends BusinessObjectNew {

    private static final long serialVersionUID = 1L;
    /**
     * wu
     */
    @SerializedName("wu")
    private String wu;

    /**
     * id
     */
    @SerializedName("grpid")
    private String id;

    /**
     * sn
     */
    @SerializedName("sn")
    private String sn;

    /**
     * total
     */
    @SerializedName("total")
    private String total;

    /**
     * dtline
     */
    @SerializedName("dtline")
    private String dtline;

    /**
     * ssu
     */
    @SerializedName("ssu")
    private String ssu;

    /**
     * nextslide
     */
    @SerializedName("nextslide")
    private String nextSlide;

    /**
     * prevslide
     */
    @SerializedName("prevslide")
    private String prevSlide;

    /**
     * Set by setDate and read by getDa; dtline is a separate field, read by getDateline.
     */
    @SerializedName("da")
    private String da;

    /**
     * slideshowItems
     */
    @SerializedName("SlideItem")
    private ArrayList<SlideshowItem> slideshowItems;

    /**
     * @return ArrayList
     */
    @Override
    public ArrayList<SlideshowItem> getArrlistItem() {
        // A null or empty list is returned as it is. For a total such as "12", every item gets
        // setTotalPages(12). For a total of "", null or "12a", items are left untouched. A digit
        // string too large for int, such as "9999999999", makes parseInt throw
        // NumberFormatException.
        if ((this.slideshowItems != null && this.slideshowItems.size() > 0)) {
            int nslength = this.slideshowItems.size();
            for (int i = 0; i < nslength; i++) {
                if (!TextUtils.isEmpty(this.total) && TextUtils.isDigitsOnly(this.total)) {
                    this.slideshowItems.get(i).setTotalPages(Integer.parseInt(this.total));
                }

            }
        }
        return this.slideshowItems;
    }

    /**
     * Returns the value read from the grpid key.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlideName() {
        return sn;
    }

    public void setSlideName(String sn) {
        this.sn = sn;
    }

    public String getTotalImages() {
        return total;
    }

    public void setTotalImages(String total) {
        this.total = total;
    }

    public void setSlideshowItemsList(ArrayList<SlideshowItem> slideshowItems) {
        this.slideshowItems = slideshowItems;
    }

    public String getDateline() {
        return dtline;
    }

    public void setDate(String da) {
        this.da = da;
    }

    public String getDa() {
        return da;
    }

    public String getSsu() {
        // A relative ssu such as "a/b" gets the fixed base prefix and is stored back. The same
        // rule applies to nextSlide and prevSlide below, while getWebUrl returns wu untouched.
        if (!TextUtils.isEmpty(ssu) && !ssu.startsWith("http")) {
            this.ssu = "https://economictimes.indiatimes.com/" + ssu;
        }
        return ssu;
    }

    public String getNextSlide() {
        if (!TextUtils.isEmpty(nextSlide) && !nextSlide.startsWith("http")) {
            this.nextSlide = "https://economictimes.indiatimes.com/" + nextSlide;
        }
        return nextSlide;
    }

    public String getPrevSlide() {
        if (!TextUtils.isEmpty(prevSlide) && !prevSlide.startsWith("http")) {
            this.prevSlide = "https://economictimes.indiatimes.com/" + prevSlide;
        }
        return prevSlide;
    }


    public String getWebUrl() {
        return wu;
    }
}
