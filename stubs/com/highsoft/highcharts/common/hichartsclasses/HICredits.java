package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HICredits (not served by any registry); see core.HIChartView for the names. */
public class HICredits {
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

}
