/*
 * Holds four string fields that describe a reward and carries them between Android components as a
 * Parcelable.
 */
package com.et.market.subscription.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardDetails implements Parcelable {

  private String rewardType;
  private String rewardCategory;
  private String rewardKey;
  private String rewardValue;

  /**
   * Reads the fields in the order writeToParcel writes them: type, category, key, value. Changing
   * one order without the other shifts every value into the wrong field.
   */
  protected RewardDetails(Parcel in) {

    rewardType = in.readString();
    rewardCategory = in.readString();
    rewardKey = in.readString();
    rewardValue = in.readString();
  }

  /**
   * Android uses this to rebuild single instances and arrays from a Parcel.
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
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeString(rewardType);
    dest.writeString(rewardCategory);
    dest.writeString(rewardKey);
    dest.writeString(rewardValue);
  }
}
