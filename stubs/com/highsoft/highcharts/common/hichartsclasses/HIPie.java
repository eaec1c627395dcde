package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HIPie (not served by any registry); see core.HIChartView for the names. */
public class HIPie extends HISeries {
}
