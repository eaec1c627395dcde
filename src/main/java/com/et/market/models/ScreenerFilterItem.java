/*
 * Gson model of one filter criterion: column name, key, label, unit data, a list of allowed values
 * and a type string. It also holds a ScreenerFilledItem with the entered range, attached through
 * setScreenerFilledItem.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenerFilterItem extends BusinessObjectNew {

    @SerializedName("colname")
    private String colname;

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("unitConversionValue")
    private String unitConversionValue;

    @SerializedName("unit")
    private String unit;

    @SerializedName("values")
    private ArrayList<ScreenerFilterItemValues> values;

    @SerializedName("type")
    private String type;

    private ScreenerFilledItem screenerFilledItem;

    /**
     * Two items are equal when they are the same object, or when this item's key is non-empty and
     * matches the other's key; items with a null or empty key equal only themselves. Example: two
     * items both keyed pe compare equal even if their names differ, while two items with null keys
     * do not, so list lookups by equals find keyed items by key alone.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (this == object) {
            return true;
        } else if (object instanceof ScreenerFilterItem) {
            ScreenerFilterItem other = (ScreenerFilterItem) object;
            if (!TextUtils.isEmpty(this.key) && this.key.equals(other.key)) {
                return true;
            }
        }
        return false;
    }

    public String getColname() {
        return colname;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ScreenerFilledItem getScreenerFilledItem() {
        return screenerFilledItem;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitConversionValue() {
        return unitConversionValue;
    }

    public ArrayList<ScreenerFilterItemValues> getValues() {
        return values;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScreenerFilledItem(ScreenerFilledItem screenerFilledItem) {
        this.screenerFilledItem = screenerFilledItem;
    }
}
