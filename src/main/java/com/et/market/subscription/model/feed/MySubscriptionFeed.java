/*
 * Holds a list of subscription plans and makes it Parcelable so it can be passed through a Parcel.
 * Only the list is written and read back, so any state inherited from BaseFeed is not carried
 * through a parcel.
 */
package com.et.market.subscription.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.et.market.subscription.model.pojo.SubscriptionPlan;

import java.util.List;

public class MySubscriptionFeed extends BaseFeed implements Parcelable {

    private List<SubscriptionPlan> data;


    public List<SubscriptionPlan> getData() {
        return this.data;
    }

    public void setData(List<SubscriptionPlan> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeTypedList and read back by createTypedArrayList with
        // SubscriptionPlan.CREATOR, so the two calls must stay paired.
        dest.writeTypedList(this.data);
    }

    /**
     * Leaves data null until setData is called.
     */
    public MySubscriptionFeed() {
    }

    protected MySubscriptionFeed(Parcel in) {
        this.data = in.createTypedArrayList(SubscriptionPlan.CREATOR);
    }

    public static final Creator<MySubscriptionFeed> CREATOR = new Creator<MySubscriptionFeed>() {
        @Override
        public MySubscriptionFeed createFromParcel(Parcel source) {
            return new MySubscriptionFeed(source);
        }

        @Override
        public MySubscriptionFeed[] newArray(int size) {
            return new MySubscriptionFeed[size];
        }
    };
}
