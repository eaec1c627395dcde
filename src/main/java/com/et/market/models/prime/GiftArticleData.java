/*
 * Holds the one message string of a gift-article response and implements Parcelable so it can
 * travel inside an Intent or Bundle.
 */
package com.et.market.models.prime;

import android.os.Parcel;
import android.os.Parcelable;

import com.et.market.models.BusinessObjectNew;

public class GiftArticleData extends BusinessObjectNew implements Parcelable {
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * The only constructor; it rebuilds the object by reading back the single string that
     * writeToParcel writes.
     */
    protected GiftArticleData(Parcel in) {
        message = in.readString();
    }

    public static final Creator<GiftArticleData> CREATOR = new Creator<GiftArticleData>() {
        @Override
        public GiftArticleData createFromParcel(Parcel in) {
            return new GiftArticleData(in);
        }

        @Override
        public GiftArticleData[] newArray(int size) {
            return new GiftArticleData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The message is the only field written, matching the single read in the Parcel
        // constructor.
        parcel.writeString(message);
    }
}
