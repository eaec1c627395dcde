/*
 * Holds a user's bookmarks, follows and pins as three lists of UserSettingsData, one per JSON key.
 * A list is null when its key is missing and empty when its array is empty.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSettings extends BusinessObjectNew {

    @SerializedName("bookmarks")
    private ArrayList<UserSettingsData> bookmarkData;

    @SerializedName("follow")
    private ArrayList<UserSettingsData> followData;

    @SerializedName("pins")
    private ArrayList<UserSettingsData> pinsData;

    public ArrayList<UserSettingsData> getBookmarkData() {
        return bookmarkData;
    }

    public ArrayList<UserSettingsData> getFollowData() {
        return followData;
    }

    public ArrayList<UserSettingsData> getPinsData() {
        return pinsData;
    }
}
