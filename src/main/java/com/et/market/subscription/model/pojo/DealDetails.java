/*
 * Parcelable model of a deal: names, code, status, recurring status, a message and its list of
 * subscription plans, so it can be passed between Android components. Outside code can only read
 * it, through getters; there are no setters. The only constructor shown rebuilds an instance from
 * a Parcel.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DealDetails implements Parcelable {

   private String dealName;
   private String uiDealName;
   private String dealCode;
   private String dealStatus;
   private List<SubscriptionPlan> planDetails;

   private String recurringStatus;

   private String msg;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one order without the
     * other shifts every later field onto the wrong value.
     */
    protected DealDetails(Parcel in) {
        dealName = in.readString();
        uiDealName = in.readString();
        dealCode = in.readString();
        dealStatus = in.readString();
        // Pairs with writeTypedList and rebuilds each element with SubscriptionPlan.CREATOR. A
        // list written as null comes back as null, not as an empty list.
        planDetails = in.createTypedArrayList(SubscriptionPlan.CREATOR);
        recurringStatus = in.readString();
        msg = in.readString();
    }
    /**
     * Android finds this creator reflectively by the exact name CREATOR, so it must stay public
     * static final.
     */
    public static final Creator<DealDetails> CREATOR = new Creator<DealDetails>() {
        @Override
        public DealDetails createFromParcel(Parcel in) {
            return new DealDetails(in);
        }

        @Override
        public DealDetails[] newArray(int size) {
            return new DealDetails[size];
        }
    };
    public String getDealCode() {
        return dealCode;
    }

    public String getDealName() {
        return dealName;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getMsg() {
        return msg;
    }

    public List<SubscriptionPlan> getPlanDetails() {
        return planDetails;
    }

    public String getRecurringStatus() {
        return recurringStatus;
    }

    public String getUiDealName() {
        return uiDealName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dealName);
        parcel.writeString(uiDealName);
        parcel.writeString(dealCode);
        parcel.writeString(dealStatus);
        // Typed list writing stores the element count, then each plan's own fields;
        // SubscriptionPlan's parcelling must stay compatible.
        parcel.writeTypedList(planDetails);
        parcel.writeString(recurringStatus);
        parcel.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
