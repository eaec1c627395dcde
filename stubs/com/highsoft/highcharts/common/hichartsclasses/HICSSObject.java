package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HICSSObject (not served by any registry); see core.HIChartView for the names. */
public class HICSSObject {
    private String fontSize;

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

}
