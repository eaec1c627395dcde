/*
 * Holds a receipt record: merchant, product and plan codes, the billed amount, purchase and expiry
 * dates, subscription and email identifiers, and a status with an error message and code. Callers
 * can only read it, through getters, and it moves between Android components as a Parcel. The
 * Parcel constructor reads all thirteen fields in exactly the order that writeToParcel writes
 * them.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class UnifiedReceiptMapping implements Parcelable {
  public static final Creator<UnifiedReceiptMapping> CREATOR = new Creator<UnifiedReceiptMapping>() {
    @Override
    public UnifiedReceiptMapping createFromParcel(Parcel in) {
      return new UnifiedReceiptMapping(in);
    }

    @Override
    public UnifiedReceiptMapping[] newArray(int size) {
      return new UnifiedReceiptMapping[size];
    }
  };
  private String emailId;
  private String errorCode;
  private String errorMsg;
  private String expiryDate;
  /**
   * This is the only field that is not a string. It is written with writeDouble in the sixth slot,
   * between planCode and purchaseDate, and must be read back with readDouble at that same point.
   */
  private double finalBillingAmount;
  private String initTransactionId;
  private String merchantCode;
  private String planCode;
  private String planName;
  private String productCode;
  private String purchaseDate;
  private String status;
  private String subscriptionId;

  /**
   * This order differs from the field declarations because it follows writeToParcel, and the two
   * must match. Reorder both methods together or neither.
   */
  protected UnifiedReceiptMapping(Parcel in) {
    merchantCode = in.readString();
    productCode = in.readString();
    initTransactionId = in.readString();
    planName = in.readString();
    planCode = in.readString();
    finalBillingAmount = in.readDouble();
    purchaseDate = in.readString();
    expiryDate = in.readString();
    subscriptionId = in.readString();
    emailId = in.readString();
    status = in.readString();
    errorMsg = in.readString();
    errorCode = in.readString();
  }

  public String getEmailId() {
    return emailId;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public double getFinalBillingAmount() {
    return finalBillingAmount;
  }

  public String getInitTransactionId() {
    return initTransactionId;
  }

  public String getMerchantCode() {
    return merchantCode;
  }

  public String getPlanCode() {
    return planCode;
  }

  public String getPlanName() {
    return planName;
  }

  public String getProductCode() {
    return productCode;
  }

  public String getPurchaseDate() {
    return purchaseDate;
  }

  public String getStatus() {
    return status;
  }

  public String getSubscriptionId() {
    return subscriptionId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(merchantCode);
    dest.writeString(productCode);
    dest.writeString(initTransactionId);
    dest.writeString(planName);
    dest.writeString(planCode);
    dest.writeDouble(finalBillingAmount);
    dest.writeString(purchaseDate);
    dest.writeString(expiryDate);
    dest.writeString(subscriptionId);
    dest.writeString(emailId);
    dest.writeString(status);
    dest.writeString(errorMsg);
    dest.writeString(errorCode);
  }
}
