/*
 * Holds one purchase's status, transaction type, price, trial flag, dates, recurring flag and
 * billing details. These are exposed only through getters, since no setters or public constructor
 * appear here. It is Parcelable: writeToParcel and the Parcel constructor move its eleven fields
 * in one matching order, and CREATOR rebuilds instances from a Parcel.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionPurchase implements Parcelable {


	private String subscriptionStatus;
	private String transactionType;
	private String planPrice;
	private boolean trialAvailable;
	private String purchase_date;
	private String start_date;
	private String expiry_date;
	private boolean recurring;
	private String next_billing_date;
	private String finalBillingAmount;
	private String paymentMode;


	public String getExpiry_date() {
		return expiry_date;
	}

	public String getFinalBillingAmount() {
		return finalBillingAmount;
	}

	public String getNext_billing_date() {
		return next_billing_date;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getPlanPrice() {
		return planPrice;
	}

	public String getPurchase_date() {
		return purchase_date;
	}

	public String getStart_date() {
		return start_date;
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
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel data has no field names, so this write sequence must match the read sequence in
		// the constructor exactly.
		dest.writeString(this.subscriptionStatus);
		dest.writeString(this.transactionType);
		dest.writeString(this.planPrice);
		// trialAvailable and recurring each travel as one byte, 1 or 0, at their own positions in
		// the sequence.
		dest.writeByte(this.trialAvailable ? (byte) 1 : (byte) 0);
		dest.writeString(this.purchase_date);
		dest.writeString(this.start_date);
		dest.writeString(this.expiry_date);
		dest.writeByte(this.recurring ? (byte) 1 : (byte) 0);
		dest.writeString(this.next_billing_date);
		dest.writeString(this.finalBillingAmount);
		dest.writeString(this.paymentMode);
	}

	/**
	 * Reads the fields in the same order they were written. Any non-zero byte becomes true for the
	 * two booleans.
	 */
	protected SubscriptionPurchase(Parcel in) {
		this.subscriptionStatus = in.readString();
		this.transactionType = in.readString();
		this.planPrice = in.readString();
		this.trialAvailable = in.readByte() != 0;
		this.purchase_date = in.readString();
		this.start_date = in.readString();
		this.expiry_date = in.readString();
		this.recurring = in.readByte() != 0;
		this.next_billing_date = in.readString();
		this.finalBillingAmount = in.readString();
		this.paymentMode = in.readString();
	}

	/**
	 * Android looks this field up by name to unparcel the class; newArray returns a null-filled
	 * array of the given size.
	 */
	public static final Parcelable.Creator<SubscriptionPurchase> CREATOR = new Parcelable.Creator<SubscriptionPurchase>() {
		@Override
		public SubscriptionPurchase createFromParcel(Parcel source) {
			return new SubscriptionPurchase(source);
		}

		@Override
		public SubscriptionPurchase[] newArray(int size) {
			return new SubscriptionPurchase[size];
		}
	};
}
