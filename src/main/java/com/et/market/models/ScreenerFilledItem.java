/*
 * Holds what a user has entered for one screener filter: a main range type, an optional
 * extra-filter range type and numbered range values kept in a map that is created on first use.
 * addRangeValue fills the map, resetExtraFilter strips only the extra-filter part, and
 * resetFilledItem clears the main part.
 */
package com.et.market.models;

import java.util.HashMap;

public class ScreenerFilledItem extends BusinessObjectNew {
    private boolean extraFilter;
    private boolean secondOperator;
    private String rangeType;
    private String extraFilterRangeType;
    private HashMap<Integer, String> rangeValues;

    /**
     * Creates the map lazily, so getRangeValues returns null until the first call; a repeated key
     * replaces its earlier value.
     */
    public void addRangeValue(int key, String value) {
        if (rangeValues == null) {
            rangeValues = new HashMap<>();
        }
        rangeValues.put(key, value);
    }

    public String getExtraFilterRangeType() {
        return extraFilterRangeType;
    }

    public String getRangeType() {
        return rangeType;
    }

    public HashMap<Integer, String> getRangeValues() {
        return rangeValues;
    }

    public boolean isExtraFilter() {
        return extraFilter;
    }

    public boolean isSecondOperator() {
        return secondOperator;
    }

    /**
     * Removes only the entry under key 2 and the extra-filter type and flag; other range values
     * stay.
     */
    public void resetExtraFilter() {
        if (rangeValues != null) {
            rangeValues.remove(2);
        }
        extraFilterRangeType = null;
        extraFilter = false;
    }

    /**
     * Drops every range value, including key 2, but leaves extraFilter, extraFilterRangeType and
     * secondOperator as they were.
     */
    public void resetFilledItem() {
        rangeType = null;
        rangeValues = null;
    }

    public void setExtraFilter(boolean extraFilter) {
        this.extraFilter = extraFilter;
    }

    public void setExtraFilterRangeType(String range) {
        extraFilterRangeType = range;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public void setSecondOperator(boolean secondOperator) {
        this.secondOperator = secondOperator;
    }
}
