package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HITitle (not served by any registry); see core.HIChartView for the names. */
public class HITitle {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
