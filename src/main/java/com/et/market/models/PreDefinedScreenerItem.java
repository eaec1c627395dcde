/*
 * Describes one screener entry. Its text fields come from JSON, while its custom filter list and
 * user-defined flag carry no keys and are set through setters. Two entries count as equal when
 * they share a non-empty key.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreDefinedScreenerItem extends BusinessObjectNew{

    @SuppressWarnings("unused")
    @SerializedName("desc")
    private String description;
    @SuppressWarnings("unused")
    @SerializedName("fieldNames")
    private String fieldNames;
    @SuppressWarnings("unused")
    @SerializedName("fieldText")
    private String fieldText;
    @SuppressWarnings("unused")
    @SerializedName("key")
    private String key;
    @SuppressWarnings("unused")
    @SerializedName("name")
    private String name;
    /**
     * Filled by setScreenerCustomFilters rather than by a named JSON key, and null until set.
     */
    private ArrayList<ScreenerCustomFilter> screenerCustomFilters;
    private boolean userDefined;

    /**
     * Compares only key; name, description, filters and userDefined are ignored.
     */
    @Override
    public boolean equals(Object obj) {

        if(obj == null)
            return false;

        if(this == obj)
            return true;

        if(obj instanceof PreDefinedScreenerItem) {

            PreDefinedScreenerItem item = (PreDefinedScreenerItem) obj;

            // An empty or null key never matches another object, so such an item equals only
            // itself through the identity check above; for example, two distinct items that both
            // have key "" are unequal.
            if(!TextUtils.isEmpty(key) && key.equals(item.key)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public String getDescription() {
        return description;
    }

    public String getFieldNames() {
        return fieldNames;
    }

    public String getFieldText() {
        return fieldText;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ScreenerCustomFilter> getScreenerCustomFilters() {
        return screenerCustomFilters;
    }

    public boolean isUserDefined() {
        return userDefined;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScreenerCustomFilters(ArrayList<ScreenerCustomFilter> screenerCustomFilters) {
        this.screenerCustomFilters = screenerCustomFilters;
    }

    public void setUserDefined(boolean userDefined) {
        this.userDefined = userDefined;
    }
}
