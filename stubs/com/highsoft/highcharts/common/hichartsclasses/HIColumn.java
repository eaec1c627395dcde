package com.highsoft.highcharts.common.hichartsclasses;


/** Stand-in for Highcharts Android's HIColumn (not served by any registry); see core.HIChartView for the names. */
public class HIColumn extends HISeries {
}
