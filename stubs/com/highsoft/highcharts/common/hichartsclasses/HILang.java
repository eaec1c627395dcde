package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HILang (not served by any registry); see core.HIChartView for the names. */
public class HILang {
    private String thousandsSep;

    public String getThousandsSep() {
        return thousandsSep;
    }

    public void setThousandsSep(String thousandsSep) {
        this.thousandsSep = thousandsSep;
    }

}
