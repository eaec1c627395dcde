/*
 * Holds one voucher's details as strings that Gson fills from the JSON keys named in the
 * annotations, and lets the object be passed between Android components as a Parcel. The Parcel
 * constructor reads the six fields in the same order that writeToParcel writes them, so the two
 * methods must always change together.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionVoucher implements Parcelable {

    /**
     * Android uses this to rebuild vouchers from a Parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<SubscriptionVoucher> CREATOR = new Creator<SubscriptionVoucher>() {
        @Override
        public SubscriptionVoucher createFromParcel(Parcel in) {
            return new SubscriptionVoucher(in);
        }

        @Override
        public SubscriptionVoucher[] newArray(int size) {
            return new SubscriptionVoucher[size];
        }
    };
    @SerializedName("voucherStartDate")
    private String voucherStartDate;
    @SerializedName("planDuration")
    private String planDuration;
    @SerializedName("planDurationUnit")
    private String planDurationUnit;
    @SerializedName("planName")
    private String planName;
    @SerializedName("createdOn")
    private String createdOn;
    @SerializedName("voucherCode")
    private String voucherCode;

    /**
     * The field order here mirrors writeToParcel exactly. All six values are strings, so reading
     * them out of order would not fail; it would silently swap values such as the plan name and
     * the voucher code.
     */
    protected SubscriptionVoucher(Parcel in) {
        voucherStartDate = in.readString();
        planDuration = in.readString();
        planDurationUnit = in.readString();
        planName = in.readString();
        createdOn = in.readString();
        voucherCode = in.readString();
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public String getPlanDurationUnit() {
        return planDurationUnit;
    }

    public String getPlanName() {
        return planName;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherStartDate() {
        return voucherStartDate;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherStartDate);
        dest.writeString(planDuration);
        dest.writeString(planDurationUnit);
        dest.writeString(planName);
        dest.writeString(createdOn);
        dest.writeString(voucherCode);
    }
}
