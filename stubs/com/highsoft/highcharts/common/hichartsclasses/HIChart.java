package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HIChart (not served by any registry); see core.HIChartView for the names. */
public class HIChart {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
