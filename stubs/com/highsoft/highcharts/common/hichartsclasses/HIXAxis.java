/*
 * Setters only store values and notify no observers, unlike Highcharts Android's options.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import java.util.List;

/** Stand-in for Highcharts Android's HIXAxis (not served by any registry); see core.HIChartView for the names. */
public class HIXAxis {
    private HILabels labels;

    public HILabels getLabels() {
        return labels;
    }

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    private List<?> categories;

    public List<?> getCategories() {
        return categories;
    }

    public void setCategories(List<?> categories) {
        this.categories = categories;
    }

    private HIColor lineColor;

    public HIColor getLineColor() {
        return lineColor;
    }

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

}
