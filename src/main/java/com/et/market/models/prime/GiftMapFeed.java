/*
 * Carries a message and an integer error code from a gift-related response, with getters and
 * setters. It implements Parcelable so the pair can be passed between Android components.
 */
package com.et.market.models.prime;

import android.os.Parcel;
import android.os.Parcelable;

import com.et.market.models.PrimeBusinessObject;

public class GiftMapFeed extends PrimeBusinessObject implements Parcelable {
    private String message;

    /**
     * Stays 0 unless it is set, parsed from JSON or read from a Parcel.
     */
    private int errorCode;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public int getErrorCode ()
    {
        return errorCode;
    }

    public void setErrorCode (int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * Reads the message string and then the int, in the order writeToParcel writes them. Swapping
     * either side would misread the stream.
     */
    protected GiftMapFeed(Parcel in) {
        message = in.readString();
        errorCode = in.readInt();
    }

    public static final Creator<GiftMapFeed> CREATOR = new Creator<GiftMapFeed>() {
        @Override
        public GiftMapFeed createFromParcel(Parcel in) {
            return new GiftMapFeed(in);
        }

        @Override
        public GiftMapFeed[] newArray(int size) {
            return new GiftMapFeed[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeInt(errorCode);
    }
}
