/*
 * Holds the six string fields of a voucher, which Gson fills from the matching JSON keys, and lets
 * them travel in a Parcel, for example as the futureTransaction of a SubscriptionPlan.
 */
package com.et.market.subscription.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionVoucher implements Parcelable {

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
   * Reads the fields in the order writeToParcel writes them, with the start date first and the
   * voucher code last; both lists must change together or values land in the wrong fields.
   */
  protected SubscriptionVoucher(Parcel in) {
    voucherStartDate = in.readString();
    planDuration = in.readString();
    planDurationUnit = in.readString();
    planName = in.readString();
    createdOn = in.readString();
    voucherCode = in.readString();
  }

  /**
   * Android uses this to rebuild single vouchers and arrays of them when a parcel is read.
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

  public String getVoucherStartDate() {
    return voucherStartDate;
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

  public String getCreatedOn() {
    return createdOn;
  }

  public String getVoucherCode() {
    return voucherCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument goes unused because every field is a plain string.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(voucherStartDate);
    parcel.writeString(planDuration);
    parcel.writeString(planDurationUnit);
    parcel.writeString(planName);
    parcel.writeString(createdOn);
    parcel.writeString(voucherCode);
  }
}
