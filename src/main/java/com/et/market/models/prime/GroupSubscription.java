/*
 * Describes a sponsored group subscription as four strings: sponsor, brand image URL, header and
 * sub-header. Gson fills the fields from keys of the same names. Parcelable support writes and
 * reads all four in one fixed order so the object can be passed between Android components. Unlike
 * most models in this package, it extends no base class and only implements Parcelable.
 */
package com.et.market.models.prime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupSubscription implements Parcelable{

    @SerializedName("sponsoredBy")
    private String sponsoredBy;

    @SerializedName("brandImageUrl")
    private String brandImageUrl;

    @SerializedName("header")
    private String header;

    @SerializedName("subHeader")
    private String subHeader;

    public String getSponsoredBy() {
        return sponsoredBy;
    }

    public void setSponsoredBy(String sponsoredBy) {
        this.sponsoredBy = sponsoredBy;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    /**
     * Lists all four fields for logging, prefixed with the literal text "ClassPojo".
     */
    @Override
    public String toString() {
        return "ClassPojo [sponsoredBy = " + sponsoredBy + ", brandImageUrl = " + brandImageUrl + ", header = " + header + ", subHeader = " + subHeader + "]";
    }

    /**
     * Reads sponsoredBy, brandImageUrl, header and subHeader in that order. writeToParcel must
     * keep the same order, because Parcel strings carry no field names.
     */
    protected GroupSubscription(Parcel in) {
        sponsoredBy = in.readString();
        brandImageUrl = in.readString();
        header = in.readString();
        subHeader = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild GroupSubscription objects and arrays
     * from a Parcel.
     */
    public static final Creator<GroupSubscription> CREATOR = new Creator<GroupSubscription>() {
        @Override
        public GroupSubscription createFromParcel(Parcel in) {
            return new GroupSubscription(in);
        }

        @Override
        public GroupSubscription[] newArray(int size) {
            return new GroupSubscription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sponsoredBy);
        dest.writeString(brandImageUrl);
        dest.writeString(header);
        dest.writeString(subHeader);
    }
}
