package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HIYAxis (not served by any registry); see core.HIChartView for the names. */
public class HIYAxis {
    private HILabels labels;

    public HILabels getLabels() {
        return labels;
    }

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    private HITitle title;

    public HITitle getTitle() {
        return title;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }

    private Boolean visible;

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
