/*
 * Setters only store the value, unlike Highcharts Android's series options, which call setChanged
 * and notifyObservers so the chart picks up each change.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import java.util.List;

/** Stand-in for Highcharts Android's HISeries (not served by any registry); see core.HIChartView for the names. */
public class HISeries {
    private HIColor color;

    public HIColor getColor() {
        return color;
    }

    public void setColor(HIColor color) {
        this.color = color;
    }

    private List<?> data;

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    private List<HIDataLabels> dataLabels;

    public List<HIDataLabels> getDataLabels() {
        return dataLabels;
    }

    public void setDataLabels(List<HIDataLabels> dataLabels) {
        this.dataLabels = dataLabels;
    }

    private Boolean dataLabelsEnabled;

    public Boolean getDataLabelsEnabled() {
        return dataLabelsEnabled;
    }

    public void setDataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
    }

    private Boolean grouping;

    public Boolean getGrouping() {
        return grouping;
    }

    public void setGrouping(Boolean grouping) {
        this.grouping = grouping;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String stacking;

    public String getStacking() {
        return stacking;
    }

    public void setStacking(String stacking) {
        this.stacking = stacking;
    }

}
