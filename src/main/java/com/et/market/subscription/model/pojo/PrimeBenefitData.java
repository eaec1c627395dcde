package com.et.market.subscription.model.pojo;

import com.google.gson.s.c_2;

/**
 * Gson model for a benefit item; the JSON key "Story" maps to the benefit field.
 */
public class PrimeBenefitData {

    @c_2("im")
    private String im;

    @c_2("im_dark")
    private String imDark;

    @c_2("Story")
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
     * Returns the same im value as getIm; imDark is not considered here.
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
        return "ClassPojo [im = " + im + ", Story = " + benefit + "]";
    }
}
