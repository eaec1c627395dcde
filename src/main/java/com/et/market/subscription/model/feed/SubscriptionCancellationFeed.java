/*
 * Gson model whose data key holds the CancellationData for a subscription cancellation, also
 * declared Parcelable.
 */
package com.et.market.subscription.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionCancellationFeed extends BaseFeed implements Parcelable {

    @SerializedName("data")
    private CancellationData cancellationData;

    public CancellationData getData() {
        return cancellationData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing to the parcel, and the parcel constructor reads nothing, so a feed rebuilt
     * through CREATOR has null cancellation data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Private, so outside this class only CREATOR can call it.
     */
    private SubscriptionCancellationFeed(Parcel in) {
    }

    public static final Creator<SubscriptionCancellationFeed> CREATOR = new Creator<SubscriptionCancellationFeed>() {
        @Override
        public SubscriptionCancellationFeed createFromParcel(Parcel source) {
            return new SubscriptionCancellationFeed(source);
        }

        @Override
        public SubscriptionCancellationFeed[] newArray(int size) {
            return new SubscriptionCancellationFeed[size];
        }
    };
}
