package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HILegend (not served by any registry); see core.HIChartView for the names. */
public class HILegend {
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

}
