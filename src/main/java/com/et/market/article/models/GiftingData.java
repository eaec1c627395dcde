/*
 * Carries an article's gifting allowance, read by Gson from named keys and made Parcelable so it
 * can travel through Android bundles and intents. writeToParcel and the Parcel constructor must
 * use the same field order: remaining, then allowed, then the gift flag as a byte.
 */
package com.et.market.article.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class GiftingData extends BusinessObjectNew implements Parcelable {

    @SerializedName("canGift")
    private boolean canGift;
    @SerializedName("totalGiftRemaining")
    private String totalGiftRemaining;
    @SerializedName("totalGiftAllowed")
    private String totalGiftAllowed;

    /**
     * Reads values back in exactly the order writeToParcel wrote them; reordering either side
     * would shift every value into the wrong field.
     */
    protected GiftingData(Parcel in) {
        totalGiftRemaining = in.readString();
        totalGiftAllowed = in.readString();
        canGift = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<GiftingData> CREATOR = new Creator<GiftingData>() {
        @Override
        public GiftingData createFromParcel(Parcel in) {
            return new GiftingData(in);
        }

        @Override
        public GiftingData[] newArray(int size) {
            return new GiftingData[size];
        }
    };

    public String getTotalGiftAllowed() {
        return totalGiftAllowed;
    }

    public String getTotalGiftRemaining() {
        return totalGiftRemaining;
    }

    public boolean isCanGift() {
        return canGift;
    }

    public void setCanGift(boolean canGift) {
        this.canGift = canGift;
    }

    public void setTotalGiftAllowed(String totalGiftAllowed) {
        this.totalGiftAllowed = totalGiftAllowed;
    }

    public void setTotalGiftRemaining(String totalGiftRemaining) {
        this.totalGiftRemaining = totalGiftRemaining;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(totalGiftRemaining);
        parcel.writeString(totalGiftAllowed);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the != 0 test in the
        // constructor decodes it.
        parcel.writeByte((byte) (canGift ? 1 : 0));
    }
}
