/*
 * Parcelable record of a reward with four string fields: type, category, key and value, each
 * exposed through a getter. Instances come only from a Parcel through CREATOR, since the Parcel
 * constructor is the only one declared.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardDetails implements Parcelable {

    private String rewardType;
    private String rewardCategory;
    private String rewardKey;
    private String rewardValue;

    /**
     * Reads the four strings in the order writeToParcel writes them: type, category, key, value.
     * Reordering either side alone swaps values between fields.
     */
    protected RewardDetails(Parcel in) {
        rewardType = in.readString();
        rewardCategory = in.readString();
        rewardKey = in.readString();
        rewardValue = in.readString();
    }

    public String getRewardCategory() {
        return rewardCategory;
    }

    public String getRewardKey() {
        return rewardKey;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(rewardType);
        parcel.writeString(rewardCategory);
        parcel.writeString(rewardKey);
        parcel.writeString(rewardValue);
    }

    /**
     * Android finds this creator by the exact name CREATOR, so it must stay public static final.
     */
    public static final Creator<RewardDetails> CREATOR = new Creator<RewardDetails>() {
        @Override
        public RewardDetails createFromParcel(Parcel in) {
            return new RewardDetails(in);
        }

        @Override
        public RewardDetails[] newArray(int size) {
            return new RewardDetails[size];
        }
    };
}
