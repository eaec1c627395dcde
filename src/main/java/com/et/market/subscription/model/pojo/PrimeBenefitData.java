/*
 * Gson model for one benefit entry: image values for light and dark themes, plus benefit text
 * taken from the JSON key "Story".
 */
package com.et.market.subscription.model.pojo;

import com.google.gson.annotations.SerializedName;

public class PrimeBenefitData {

    @SerializedName("im")
    private String im;

    @SerializedName("im_dark")
    private String imDark;

    /**
     * The JSON key is capitalised "Story"; setStory writes this same field.
     */
    @SerializedName("Story")
    private String benefit;


    public PrimeBenefitData() {

    }

    public String getBenefitText() {
        return benefit;
    }

    public String getIm() {
        return im;
    }

    public String getImDark() {
        return imDark;
    }

    /**
     * Returns the same field as getIm; the dark variant is reachable only through getImDark.
     */
    public String getImageUrl() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setImDark(String im_dark) {
        this.imDark = im_dark;
    }

    public void setStory(String Story) {
        this.benefit = Story;
    }

    @Override
    public String toString() {
        // Omits imDark from the text.
        return "ClassPojo [im = " + im + ", Story = " + benefit + "]";
    }
}
