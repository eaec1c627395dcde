package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HILabels (not served by any registry); see core.HIChartView for the names. */
public class HILabels {
    private String format;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    private Number rotation;

    public Number getRotation() {
        return rotation;
    }

    public void setRotation(Number rotation) {
        this.rotation = rotation;
    }

    private HICSSObject style;

    public HICSSObject getStyle() {
        return style;
    }

    public void setStyle(HICSSObject style) {
        this.style = style;
    }

}
