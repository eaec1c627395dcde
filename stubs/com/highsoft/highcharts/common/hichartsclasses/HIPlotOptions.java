package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HIPlotOptions (not served by any registry); see core.HIChartView for the names. */
public class HIPlotOptions {
    private HIColumn column;

    public HIColumn getColumn() {
        return column;
    }

    public void setColumn(HIColumn column) {
        this.column = column;
    }

    private HIPie pie;

    public HIPie getPie() {
        return pie;
    }

    public void setPie(HIPie pie) {
        this.pie = pie;
    }

    // Options shared by every series; present from the start, as in Highcharts' plotOptions.series.
    private HISeries series = new HISeries();

    public HISeries getSeries() {
        return series;
    }

    public void setSeries(HISeries series) {
        this.series = series;
    }

}
