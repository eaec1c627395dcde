/*
 * Setters only store the child object, unlike Highcharts Android's HIOptions, which adds its
 * update observer to each child and notifies its own observers, so later edits here never reach a
 * drawn chart.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.List;

/** Stand-in for Highcharts Android's HIOptions (not served by any registry); see core.HIChartView for the names. */
public class HIOptions {
    private HIChart chart;

    public HIChart getChart() {
        return chart;
    }

    public void setChart(HIChart chart) {
        this.chart = chart;
    }

    private HICredits credits;

    public HICredits getCredits() {
        return credits;
    }

    public void setCredits(HICredits credits) {
        this.credits = credits;
    }

    private HIExporting exporting;

    public HIExporting getExporting() {
        return exporting;
    }

    public void setExporting(HIExporting exporting) {
        this.exporting = exporting;
    }

    private HILegend legend;

    public HILegend getLegend() {
        return legend;
    }

    public void setLegend(HILegend legend) {
        this.legend = legend;
    }

    private HIPlotOptions plotOptions;

    public HIPlotOptions getPlotOptions() {
        return plotOptions;
    }

    public void setPlotOptions(HIPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    private List<? extends HISeries> series;

    public List<? extends HISeries> getSeries() {
        return series;
    }

    public void setSeries(List<? extends HISeries> series) {
        this.series = series;
    }

    private HITitle title;

    public HITitle getTitle() {
        return title;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }

    private HITooltip tooltip;

    public HITooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    private List<HIXAxis> xAxis;

    public List<HIXAxis> getXAxis() {
        return xAxis;
    }

    public void setXAxis(List<HIXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    private List<HIYAxis> yAxis;

    public List<HIYAxis> getYAxis() {
        return yAxis;
    }

    public void setYAxis(List<HIYAxis> yAxis) {
        this.yAxis = yAxis;
    }

}
