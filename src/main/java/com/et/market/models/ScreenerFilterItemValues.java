/*
 * Gson model of one choice inside a filter item: display text, field, operator, a single value or
 * min and max bounds, and a separator flag read from a string. selected and secondOperator carry
 * no @SerializedName and have setters for callers to toggle.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class ScreenerFilterItemValues extends BusinessObjectNew {

    @SerializedName("display")
    private String display;

    @SerializedName("field")
    private String field;

    @SerializedName("operator")
    private String operator;

    @SerializedName("value")
    private String value;

    @SerializedName("maxValue")
    private String maxValue;

    @SerializedName("minValue")
    private String minValue;

    @SerializedName("separator")
    private String separator;

    private boolean selected;

    private boolean secondOperator;

    public String getDisplay() {
        return display;
    }

    public String getField() {
        return field;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public boolean isSecondOperator() {
        return secondOperator;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the text true in any letter case gives true; null, empty or any other text such as yes
     * gives false.
     */
    public boolean isSeparator() {
        if ("true".equalsIgnoreCase(separator)) {
            return true;
        }
        return false;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setSecondOperator(boolean secondOperator) {
        this.secondOperator = secondOperator;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
