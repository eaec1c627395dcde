/*
 * Carries the result of checking a deal code: a status code and messages, a comment, a pass or
 * fail flag and a nested DealDetails. It is passed between Android components as a Parcel. Reading
 * and writing share one field order, and that order differs from the order in which the fields are
 * declared.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyDealCode implements Parcelable {
    public static final Creator<VerifyDealCode> CREATOR = new Creator<VerifyDealCode>() {
        @Override
        public VerifyDealCode createFromParcel(Parcel in) {
            return new VerifyDealCode(in);
        }

        @Override
        public VerifyDealCode[] newArray(int size) {
            return new VerifyDealCode[size];
        }
    };
    private String statusCode;
    private String statusMessage;
    private String comment;
    private DealDetails dealDetails;
    private String statusRewardMsg;
    private boolean verificationStatus;

    protected VerifyDealCode(Parcel in) {
        statusCode = in.readString();
        statusMessage = in.readString();
        comment = in.readString();
        // The boolean is stored as a single byte, 1 for true and 0 for false, and any non-zero
        // byte reads back as true.
        verificationStatus = in.readByte() != 0;
        statusRewardMsg = in.readString();
        // The DealDetails class loader lets the nested Parcelable written by writeParcelable be
        // created again. When a null value was written, readParcelable returns null.
        dealDetails = in.readParcelable(DealDetails.class.getClassLoader());
    }

    public String getComment() {
        return comment;
    }

    public DealDetails getDealDetails() {
        return dealDetails;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusRewardMsg() {
        return statusRewardMsg;
    }

    public boolean isVerificationStatus() {
        return verificationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusCode);
        dest.writeString(statusMessage);
        dest.writeString(comment);
        dest.writeByte((byte) (verificationStatus ? 1 : 0));
        dest.writeString(statusRewardMsg);
        // Passing flags through gives the nested object the same write context as this one.
        dest.writeParcelable(dealDetails, flags);
    }
}
