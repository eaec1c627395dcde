/*
 * Gson model of one screener filter section: a name, its selectable items and nested sections of
 * the same type, so filters form a tree. filledFilter and selected carry no @SerializedName and
 * are changed through setters, so Gson maps them under their own field names only if such keys
 * appear.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenerFilter extends BusinessObjectNew {

    @SerializedName("name")
    private String filterName;

    @SerializedName("item")
    private ArrayList<ScreenerFilterItem> screenerFilterItems;

    @SerializedName("sub_sec")
    private ArrayList<ScreenerFilter> subSectionItems;

    private boolean filledFilter;
    private boolean selected;

    public String getFilterName() {
        return filterName;
    }

    public ArrayList<ScreenerFilterItem> getScreenerFilterItems() {
        return screenerFilterItems;
    }

    /**
     * Returns null when the JSON has no sub_sec key; with no setter, nesting comes from parsing
     * alone.
     */
    public ArrayList<ScreenerFilter> getSubSection() {
        return subSectionItems;
    }
    public boolean isFilledFilter() {
        return filledFilter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFilledFilter(boolean filledFilter) {
        this.filledFilter = filledFilter;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setScreenerFilterItems(ArrayList<ScreenerFilterItem> screenerFilterItems) {
        this.screenerFilterItems = screenerFilterItems;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
