/*
 * Collects display values for several banners, each held as URL or image, dimension and terms
 * strings: home, story detail, native plan and prime plan. It also holds a general terms URL.
 * Every field has a getter and a setter, and no field is annotated, so any JSON mapping relies on
 * the field names as declared. The class implements Parcelable, and writeToParcel and the Parcel
 * constructor handle all twelve strings in the same sequence. The public no-arg constructor leaves
 * every field null until the setters fill it.
 */
package com.et.market.models.prime;

import android.os.Parcel;
import android.os.Parcelable;

public class PrimeBannerDetails implements Parcelable {
    private String homeBannerUrl;
    private String homeBannerDimension;
    private String storyDetailBannerHeader;
    private String storyDetailBannerSubHeader;
    private String storyDetailBannerUrl;
    private String tncUrl;
    /**
     * The native and prime plan banners each have an image value, a dimension string and a terms
     * value. The two TnC fields come last, prime before native, both in declaration order and in
     * the parcel.
     */
    private String nativePlanBanner;
    private String nativePlanBannerDimension;
    private String primePlanBanner;
    private String primePlanBannerDimension;
    private String primePlanBannerTnC;
    private String nativePlanBannerTnC;

    /**
     * Needed alongside the protected Parcel constructor so callers can create an instance and fill
     * it through the setters.
     */
    public PrimeBannerDetails() {
    }

    public String getHomeBannerDimension() {
        return homeBannerDimension;
    }

    public String getHomeBannerUrl() {
        return homeBannerUrl;
    }

    public String getNativePlanBanner() {
        return nativePlanBanner;
    }

    public String getNativePlanBannerDimension() {
        return nativePlanBannerDimension;
    }

    public String getNativePlanBannerTnC() {
        return nativePlanBannerTnC;
    }

    public String getPrimePlanBanner() {
        return primePlanBanner;
    }

    public String getPrimePlanBannerDimension() {
        return primePlanBannerDimension;
    }

    public String getPrimePlanBannerTnC() {
        return primePlanBannerTnC;
    }

    public String getStoryDetailBannerHeader() {
        return storyDetailBannerHeader;
    }

    public String getStoryDetailBannerSubHeader() {
        return storyDetailBannerSubHeader;
    }

    public String getStoryDetailBannerUrl() {
        return storyDetailBannerUrl;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    /**
     * Setters only assign, with no checks, so null or empty strings are stored exactly as given.
     */
    public void setHomeBannerDimension(String homeBannerDimension) {
        this.homeBannerDimension = homeBannerDimension;
    }

    public void setHomeBannerUrl(String homeBannerUrl) {
        this.homeBannerUrl = homeBannerUrl;
    }

    public void setNativePlanBanner(String nativePlanBanner) {
        this.nativePlanBanner = nativePlanBanner;
    }

    public void setNativePlanBannerDimension(String nativePlanBannerDimension) {
        this.nativePlanBannerDimension = nativePlanBannerDimension;
    }

    public void setNativePlanBannerTnC(String nativePlanBannerTnC) {
        this.nativePlanBannerTnC = nativePlanBannerTnC;
    }

    public void setPrimePlanBanner(String primePlanBanner) {
        this.primePlanBanner = primePlanBanner;
    }

    public void setPrimePlanBannerDimension(String primePlanBannerDimension) {
        this.primePlanBannerDimension = primePlanBannerDimension;
    }

    public void setPrimePlanBannerTnC(String primePlanBannerTnC) {
        this.primePlanBannerTnC = primePlanBannerTnC;
    }

    public void setStoryDetailBannerHeader(String storyDetailBannerHeader) {
        this.storyDetailBannerHeader = storyDetailBannerHeader;
    }

    public void setStoryDetailBannerSubHeader(String storyDetailBannerSubHeader) {
        this.storyDetailBannerSubHeader = storyDetailBannerSubHeader;
    }

    public void setStoryDetailBannerUrl(String storyDetailBannerUrl) {
        this.storyDetailBannerUrl = storyDetailBannerUrl;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    /**
     * Writes the twelve strings in declaration order, and the Parcel constructor reads them back
     * by position only. For example, if tncUrl were dropped here, the sixth read would put the
     * nativePlanBanner value into tncUrl and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(homeBannerUrl);
        parcel.writeString(homeBannerDimension);
        parcel.writeString(storyDetailBannerHeader);
        parcel.writeString(storyDetailBannerSubHeader);
        parcel.writeString(storyDetailBannerUrl);
        parcel.writeString(tncUrl);
        parcel.writeString(nativePlanBanner);
        parcel.writeString(nativePlanBannerDimension);
        parcel.writeString(primePlanBanner);
        parcel.writeString(primePlanBannerDimension);
        parcel.writeString(primePlanBannerTnC);
        parcel.writeString(nativePlanBannerTnC);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel with one read per write, from homeBannerUrl through
     * nativePlanBannerTnC.
     */
    protected PrimeBannerDetails(Parcel in) {
        homeBannerUrl = in.readString();
        homeBannerDimension = in.readString();
        storyDetailBannerHeader = in.readString();
        storyDetailBannerSubHeader = in.readString();
        storyDetailBannerUrl = in.readString();
        tncUrl = in.readString();
        nativePlanBanner = in.readString();
        nativePlanBannerDimension = in.readString();
        primePlanBanner = in.readString();
        primePlanBannerDimension = in.readString();
        primePlanBannerTnC = in.readString();
        nativePlanBannerTnC = in.readString();
    }

    /**
     * CREATOR is the static hook that Android's Parcelable machinery calls to rebuild instances
     * and typed arrays.
     */
    public static final Creator<PrimeBannerDetails> CREATOR = new Creator<PrimeBannerDetails>() {
        @Override
        public PrimeBannerDetails createFromParcel(Parcel in) {
            return new PrimeBannerDetails(in);
        }

        @Override
        public PrimeBannerDetails[] newArray(int size) {
            return new PrimeBannerDetails[size];
        }
    };
}
