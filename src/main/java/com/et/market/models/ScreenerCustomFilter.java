/*
 * Describes one screener filter condition and defines when two conditions count as the same: a
 * matching first operand plus matching bounds. The operator, second operand, custom value and
 * filter name are ignored. hashCode uses only the first operand, so equal filters always share a
 * hash.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScreenerCustomFilter implements Serializable{


    @SuppressWarnings("unused")
    @SerializedName("customValue")
    private String customValue;
    /**
     * Has no JSON key and is set through setFilterName.
     */
    private String filterName;
    @SuppressWarnings("unused")
    @SerializedName("firstOperand")
    private String firstOperand;
    @SuppressWarnings("unused")
    @SerializedName("maxValue")
    private String maxValue;
    @SuppressWarnings("unused")
    @SerializedName("minValue")
    private String minValue;
    @SuppressWarnings("unused")
    @SerializedName("operator")
    private String operator;
    @SuppressWarnings("unused")
    @SerializedName("secondOperand")
    private String secondOperand;


    @Override
    public boolean equals(Object obj) {

        if(obj == null)
            return false;

        if(this == obj)
            return true;

        if(obj instanceof ScreenerCustomFilter) {

            ScreenerCustomFilter item = (ScreenerCustomFilter) obj;

            // A null or empty firstOperand never matches, so such a filter equals only itself.
            if (!TextUtils.isEmpty(firstOperand) && firstOperand.equals(item.firstOperand)) {

                // Three bound patterns are accepted: both bounds set and equal; only the minimum
                // set and equal, with both maxima empty; or only the maximum set and equal, with
                // both minima empty. TextUtils.isEmpty treats null and "" alike, so min "10" with
                // max null equals min "10" with max "". By contrast, min "10" max "20" does not
                // equal min "10" max "30", and two filters with no bounds at all are never equal.
                if(!TextUtils.isEmpty(minValue) && minValue.equals(item.minValue)
                        && !TextUtils.isEmpty(maxValue) && maxValue.equals(item.maxValue)) {
                    return true;
                } else if(!TextUtils.isEmpty(minValue) && minValue.equals(item.minValue)
                        && TextUtils.isEmpty(maxValue) && TextUtils.isEmpty(item.maxValue)) {
                    return true;
                } else if(!TextUtils.isEmpty(maxValue) && maxValue.equals(item.maxValue)
                        && TextUtils.isEmpty(minValue) && TextUtils.isEmpty(item.minValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getCustomValue() {
        return customValue;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFirstOperand() {
        return firstOperand;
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

    public String getSecondOperand() {
        return secondOperand;
    }

    /**
     * Returns 1 for an empty first operand, which stays consistent with equals because such
     * filters are equal only to themselves.
     */
    @Override
    public int hashCode() {
        if(!TextUtils.isEmpty(firstOperand)) {
            return firstOperand.hashCode();
        }
        return 1;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFirstOperand(String firstOperand) {
        this.firstOperand = firstOperand;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSecondOperand(String secondOperand) {
        this.secondOperand = secondOperand;
    }
}
