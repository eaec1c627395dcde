package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HIStyle (not served by any registry); see core.HIChartView for the names. */
public class HIStyle {
    private String textOutline;

    public String getTextOutline() {
        return textOutline;
    }

    public void setTextOutline(String textOutline) {
        this.textOutline = textOutline;
    }

}
