/*
 * Parcels its twenty fields as one sequence: recurring first, then the unannotated strings and
 * booleans, then the annotated snake_case fields. The Parcel constructor reads them back in that
 * same order, and CREATOR (also returned by getCREATOR) rebuilds instances. Two pairs of similar
 * booleans are kept apart. trial and refundable come from the keys "trial" and "refundable", while
 * isTrial and isRefundable come from "is_trial" and "is_refundable". The isTrial() and
 * isRefundable() getters return the first pair.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Current subscription state read from snake_case JSON keys through the SerializedName annotations. It also
 * carries unannotated fields read under their own names.
 */
public class SubscriptionStatus implements Parcelable {


	@SerializedName(value = "plan_name")
	private String planName;

	@SerializedName(value = "purchase_date")
	private String purchaseDate;

	@SerializedName(value = "expiry_date")
	private String expiryDate;
	@SerializedName(value = "payment_mode")
	private String paymentMode;
	@SerializedName(value = "total_amount")
	private String totalAmount;
	@SerializedName(value = "cancelled_on")
	private String cancelledOn;

	@SerializedName(value = "refund_amt")
	private String refundAmount;
	@SerializedName(value = "subscription_status")
	private String subscriptionStatus;


	/**
	 * An int here, read from the key "recurring" and parcelled with writeInt/readInt.
	 * SubscriptionPurchase holds a boolean of the same name and SubscriptionPlan a string.
	 */
	private int recurring;
	private String price;
	private String discount;
	private String currency;
	private String invoice;
	private String groupName;
	private boolean trial;
	private boolean refundable;

	/**
	 * Filled only from "is_refundable". No getter here returns it, and it is otherwise carried
	 * only through the Parcel code.
	 */
	@SerializedName(value = "is_refundable")
	private boolean isRefundable;
	/**
	 * Filled only from "is_trial"; like isRefundable, it reaches the outside only through
	 * parcelling.
	 */
	@SerializedName(value = "is_trial")
	private boolean isTrial;
	@SerializedName(value = "trial_expiry_dt")
	private String trialExpiryDate;

	/**
	 * A primitive, so it is false when "can_renew" is absent from the JSON.
	 */
	@SerializedName(value = "can_renew")
	private boolean canRenew;

	public String getCancelledOn() {
		return cancelledOn;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDiscount() {
		return discount;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPrice() {
		return price;
	}

	public String getPurchaseDate() {
		return purchaseDate;
	}

	/**
	 * Returns the raw int; with no key present it is 0.
	 */
	public int getRecurring() {
		return recurring;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public String getSubscriptionStatus() {
		return subscriptionStatus;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getTrialExpiryDate() {
		return trialExpiryDate;
	}

	public boolean isCanRenew() {
		return canRenew;
	}

	/**
	 * Returns the field filled from the key "refundable", not the one from "is_refundable".
	 */
	public boolean isRefundable() {
		return refundable;
	}

	/**
	 * Returns the field filled from the key "trial", not the one from "is_trial".
	 */
	public boolean isTrial() {
		return trial;
	}


	/**
	 * Static accessor for CREATOR. CREATOR is initialised when the class loads, so this never
	 * returns null.
	 */
	public static Parcelable.Creator<SubscriptionStatus> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is recurring, the six unannotated strings and two booleans, then the
		// annotated fields. The constructor reads the same sequence, so any change must be made in
		// both places.
		dest.writeInt(this.recurring);
		dest.writeString(this.price);
		dest.writeString(this.discount);
		dest.writeString(this.currency);
		dest.writeString(this.invoice);
		dest.writeString(this.groupName);
		dest.writeByte(this.trial ? (byte) 1 : (byte) 0);
		dest.writeByte(this.refundable ? (byte) 1 : (byte) 0);
		dest.writeString(this.planName);
		dest.writeString(this.purchaseDate);
		dest.writeString(this.expiryDate);
		dest.writeString(this.paymentMode);
		dest.writeString(this.totalAmount);
		dest.writeString(this.cancelledOn);
		dest.writeString(this.refundAmount);
		dest.writeString(this.subscriptionStatus);
		dest.writeString(this.trialExpiryDate);
		// The three annotated booleans close the sequence in the order isTrial, isRefundable,
		// canRenew, one byte each.
		dest.writeByte(this.isTrial ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isRefundable ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canRenew ? (byte) 1 : (byte) 0);
	}

	/**
	 * Mirrors writeToParcel. It reads recurring as an int first; reading it as anything else would
	 * misalign every later field.
	 */
	protected SubscriptionStatus(Parcel in) {
		this.recurring = in.readInt();
		this.price = in.readString();
		this.discount = in.readString();
		this.currency = in.readString();
		this.invoice = in.readString();
		this.groupName = in.readString();
		this.trial = in.readByte() != 0;
		this.refundable = in.readByte() != 0;
		this.planName = in.readString();
		this.purchaseDate = in.readString();
		this.expiryDate = in.readString();
		this.paymentMode = in.readString();
		this.totalAmount = in.readString();
		this.cancelledOn = in.readString();
		this.refundAmount = in.readString();
		this.subscriptionStatus = in.readString();
		this.trialExpiryDate = in.readString();
		this.isTrial = in.readByte() != 0;
		this.isRefundable = in.readByte() != 0;
		this.canRenew = in.readByte() != 0;
	}

	/**
	 * The name CREATOR and the public static final modifiers are required for Android to find this
	 * during unparcelling.
	 */
	public static final Parcelable.Creator<SubscriptionStatus> CREATOR = new Parcelable.Creator<SubscriptionStatus>() {
		@Override
		public SubscriptionStatus createFromParcel(Parcel source) {
			return new SubscriptionStatus(source);
		}

		@Override
		public SubscriptionStatus[] newArray(int size) {
			return new SubscriptionStatus[size];
		}
	};
}
