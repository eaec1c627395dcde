/*
 * Parcelable holder for two banners, a native plan banner and a prime plan banner, each with a
 * banner value, a dimension string and a terms text, all stored as strings. Instances are created
 * empty and filled through setters, or recreated from a Parcel through CREATOR.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PrimeSubscriptionBannerDetails implements Parcelable {

    private String nativePlanBanner;
    private String nativePlanBannerDimension;
    private String nativePlanBannerTnC;
    private String primePlanBanner;
    private String primePlanBannerDimension;
    private String primePlanBannerTnC;


    /**
     * Leaves every field null. writeString accepts null and readString returns it, so a partly
     * filled object survives a parcel round trip with its nulls intact.
     */
    public PrimeSubscriptionBannerDetails() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the three native fields, then the three prime fields. The Parcel constructor
        // reads the same six strings in the same order, so the two must change together.
        parcel.writeString(nativePlanBanner);
        parcel.writeString(nativePlanBannerDimension);
        parcel.writeString(nativePlanBannerTnC);
        parcel.writeString(primePlanBanner);
        parcel.writeString(primePlanBannerDimension);
        parcel.writeString(primePlanBannerTnC);
    }

    /**
     * Protected, so outside code gets Parcel-based instances only through CREATOR.
     */
    protected PrimeSubscriptionBannerDetails(Parcel in) {
        nativePlanBanner = in.readString();
        nativePlanBannerDimension = in.readString();
        nativePlanBannerTnC = in.readString();
        primePlanBanner = in.readString();
        primePlanBannerDimension = in.readString();
        primePlanBannerTnC = in.readString();
    }

    /**
     * Android looks this creator up reflectively by the name CREATOR when unparcelling, so the
     * field must stay public static final.
     */
    public static final Parcelable.Creator<PrimeSubscriptionBannerDetails> CREATOR = new Creator<PrimeSubscriptionBannerDetails>() {
        @Override
        public PrimeSubscriptionBannerDetails createFromParcel(Parcel in) {
            return new PrimeSubscriptionBannerDetails(in);
        }

        @Override
        public PrimeSubscriptionBannerDetails[] newArray(int size) {
            return new PrimeSubscriptionBannerDetails[size];
        }
    };
}
