/*
 * Parcelable record of one subscription's state: status, transaction type, an integer plan price,
 * trial and recurring flags, and purchase, start, expiry and next-billing dates kept as strings.
 * The four date fields carry @SerializedName, so Gson maps snake_case JSON keys onto them; the
 * other fields use their own names as keys.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MapSubscriptionDetail implements Parcelable {

    private String subscriptionStatus;
    private String transactionType;
    /**
     * Holds whole numbers only. When Gson finds the key absent, the value stays 0.
     */
    private int planPrice;
    private boolean trialAvailable;
    @SerializedName("purchase_date")
    private String purchaseDate;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("expiry_date")
    private String expiryDate;
    private boolean recurring;
    @SerializedName("next_billing_date")
    private String nextBillingDate;


    /**
     * The order must mirror writeToParcel: two strings, an int, a byte, three strings, a byte,
     * then a string. Any mismatch corrupts every field after it.
     */
    protected MapSubscriptionDetail(Parcel in) {
        subscriptionStatus = in.readString();
        transactionType = in.readString();
        planPrice = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads back as true: 1 gives true, 0
        // gives false.
        trialAvailable = in.readByte() != 0;
        purchaseDate = in.readString();
        startDate = in.readString();
        expiryDate = in.readString();
        recurring = in.readByte() != 0;
        nextBillingDate = in.readString();
    }

    public static final Creator<MapSubscriptionDetail> CREATOR = new Creator<MapSubscriptionDetail>() {
        @Override
        public MapSubscriptionDetail createFromParcel(Parcel in) {
            return new MapSubscriptionDetail(in);
        }

        @Override
        public MapSubscriptionDetail[] newArray(int size) {
            return new MapSubscriptionDetail[size];
        }
    };

    public String getExpiryDate() {
        return expiryDate;
    }
    public String getNextBillingDate() {
        return nextBillingDate;
    }
    public int getPlanPrice() {
        return planPrice;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }
    public String getStartDate() {
        return startDate;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }
    public String getTransactionType() {
        return transactionType;
    }
    public boolean isRecurring() {
        return recurring;
    }
    public boolean isTrialAvailable() {
        return trialAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(subscriptionStatus);
        parcel.writeString(transactionType);
        parcel.writeInt(planPrice);
        // Written as 1 or 0 to match the nonzero test on read.
        parcel.writeByte((byte) (trialAvailable ? 1 : 0));
        parcel.writeString(purchaseDate);
        parcel.writeString(startDate);
        parcel.writeString(expiryDate);
        parcel.writeByte((byte) (recurring ? 1 : 0));
        parcel.writeString(nextBillingDate);
    }
}
