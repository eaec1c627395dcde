package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps one string read and written as a single Parcel entry.
 */
public class Transcode implements Parcelable {
  public static final Creator<Transcode> CREATOR = new Creator<Transcode>() {
    @Override
    public Transcode createFromParcel(Parcel in) {
      return new Transcode(in);
    }

    @Override
    public Transcode[] newArray(int size) {
      return new Transcode[size];
    }
  };
  private String transcode;

  /**
   * Only one value, so the order cannot drift, but any added field must be read here and written
   * in writeToParcel at the same position.
   */
  protected Transcode(Parcel in) {
    transcode = in.readString();
  }

  public String getTranscode() {
    return transcode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(transcode);
  }
}
