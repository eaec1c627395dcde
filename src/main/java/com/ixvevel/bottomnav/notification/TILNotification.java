/*
 * Holds the color, text and badge count shown for one notification, set through Builder or
 * restored from a Parcel. The public constructor and createList leave every field at 0 or null.
 * writeToParcel writes text, badge count and color in that order, and the private Parcel
 * constructor must read them back in the same order or values land in the wrong fields.
 */
package com.ixvevel.bottomnav.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class TILNotification implements Parcelable {

    @ColorInt
    private int color;

    private String text;

    private int badgeCount;

    /**
     * Returns count fresh notifications with no text, color or badge; a count of 0 or less gives
     * an empty list.
     */
    public static List<TILNotification> createList(int count) {
        List<TILNotification> TILNotification = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TILNotification.add(new TILNotification());
        }
        return TILNotification;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    /**
     * True for both null and empty text.
     */
    public boolean hasNoText() {
        return TextUtils.isEmpty(text);
    }

    public static class Builder {

        @ColorInt
        private int color;

        private String text;
        private int badgeCount;

        /**
         * Copies the builder's current values into a new instance, so one builder can produce
         * several notifications; unset fields stay 0 or null.
         */
        public TILNotification build() {
            TILNotification TILNotification = new TILNotification();
            TILNotification.text = text;
            TILNotification.badgeCount = badgeCount;
            TILNotification.color = color;
            return TILNotification;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
        out.writeInt(badgeCount);
        out.writeInt(color);
    }

    public static final Parcelable.Creator<TILNotification> CREATOR = new Parcelable.Creator<TILNotification>() {
        public TILNotification createFromParcel(Parcel in) {
            return new TILNotification(in);
        }
        public TILNotification[] newArray(int size) {
            return new TILNotification[size];
        }
    };

    public TILNotification() {
    }

    private TILNotification(Parcel in) {
        text = in.readString();
        badgeCount = in.readInt();
        color = in.readInt();
    }
}
