/*
 * Pairs a SubscriptionUser with a SubscriptionPurchase, exposed as getUser and getSubscription,
 * and passes both through a Parcel as nested Parcelables.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionSuccess implements Parcelable {

	private SubscriptionUser userDetail;
	private SubscriptionPurchase subscriptionDetail;


	public SubscriptionPurchase getSubscription() {
		return subscriptionDetail;
	}

	public SubscriptionUser getUser() {
		return userDetail;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The user is written first, then the purchase, and the constructor reads them in that
		// order. Either may be null and comes back null.
		dest.writeParcelable(this.userDetail, flags);
		dest.writeParcelable(this.subscriptionDetail, flags);
	}

	protected SubscriptionSuccess(Parcel in) {
		// Each read uses the nested class's own class loader so readParcelable can resolve the
		// class name stored by writeParcelable.
		this.userDetail = in.readParcelable(SubscriptionUser.class.getClassLoader());
		this.subscriptionDetail = in.readParcelable(SubscriptionPurchase.class.getClassLoader());
	}

	public static final Parcelable.Creator<SubscriptionSuccess> CREATOR = new Parcelable.Creator<SubscriptionSuccess>() {
		@Override
		public SubscriptionSuccess createFromParcel(Parcel source) {
			return new SubscriptionSuccess(source);
		}

		@Override
		public SubscriptionSuccess[] newArray(int size) {
			return new SubscriptionSuccess[size];
		}
	};
}
