/*
 * Renders a company's revenue-forecast card in a recycler list: a column chart of estimated
 * against actual values per fiscal period, a table of annual figures for one selected year, and a
 * list of highlight texts. setViewData is the entry point. It reads the chart data and year lists
 * from forecastViewModel and either shows the no-data state or builds both the chart and the
 * table, then adds the "SAL" highlights from the bound ForecastModel. The table follows
 * forecastViewModel.revenueSelectedIndex; the year dropdown opens a bottom sheet whose click
 * handler updates that index, logs an analytics event and rebinds only the table. highLightErr is
 * shared by setViewData and bindInsightsItems, so bindInsightsItems must run before the flag is
 * checked.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils
import com.et.market.company.model.EpsSalAnnual
import com.et.market.company.model.ForecastGraphModel
import com.et.market.company.model.ForecastModel
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.ForecastViewModel
import com.et.market.company.viewmodel.RecosViewModel
import com.et.market.databinding.ItemViewRevenueForecastBinding
import com.et.market.databinding.LayoutForecastTableBinding
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumn
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HILabels
import com.highsoft.highcharts.common.hichartsclasses.HILang
import com.highsoft.highcharts.core.HIChartView

/**
 * Item view for the revenue forecast section; its state lives in the view models assigned to it
 * before binding, not in the view itself.
 */
class RevenueForecastItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Source of the chart points, the year lists and the selected year index; if it is still null
     * when setViewData runs, the chart list is null and the no-data state is shown.
     */
    var forecastViewModel: ForecastViewModel? = null
    /**
     * Only used to supply company name, id and dimension values to the dropdown analytics event.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var recosViewModel: RecosViewModel? = null
    var ltp: String? = null
    /**
     * Kept from the last setViewData so that the bottom-sheet handler can later rebind the table
     * without a new bind call.
     */
    var binding: ItemViewRevenueForecastBinding? = null

    /**
     * Starts true and is set false by bindInsightsItems when it adds at least one non-empty
     * highlight; while it stays true, setViewData sets the highlights error value on the binding.
     */
    var highLightErr = true

    /**
     * Builds the full HIOptions for a grouped column chart with two series, Estimated and Actual,
     * taking one x category and one point per series from each list entry, and hands it to the
     * chart view.
     */
    private fun bindChartView(hiChartView: HIChartView?, arrListForChartData: java.util.ArrayList<ForecastGraphModel>) {
        val options = HIOptions()
        val chart = HIChart()
        chart.setType("column")
        options.setChart(chart)

        // Despite the variable name, this disables the chart credits, not the legend.
        val legend = HICredits()
        legend.setEnabled(false)
        options.setCredits(legend)

        val title = HITitle()
        title.setText("")
        options.setTitle(title)

        // Despite the variable name, this turns off the exporting menu.
        val credits = HIExporting()
        credits.setEnabled(false)
        options.setExporting(credits)

        val tooltip = HITooltip()
        // Shows the series name in its own color and the value with a rupee sign, thousands
        // grouping and two decimals, so a y of 12345.6 reads ₹12,345.60 once the separator set
        // near the end is applied.
        tooltip.setPointFormat("<span style=\"color:{series.color}\">{series.name}</span>: <b>₹{point.y:,.2f}</b>")
        tooltip.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)

        /**
         * X-AXIS
         *
         */
        val xAxis = HIXAxis()
        xAxis.setLabels(HILabels())
        xAxis.getLabels().setRotation(0)
        xAxis.setLineColor(HIColor.initWithHexValue("CFCFCF"))

        // Get the periodLabel and set as category for X-AXIS
        val xAXISCategories = java.util.ArrayList<CharSequence>()
        // The do-while runs only when the guard finds at least one entry, so an empty list gives
        // an empty category list.
        val n = arrListForChartData.size
        var i = 0
        if (n > 0) {
            do {
                // Entries with a null or empty fiscalPeriodLabel add no category, while the series
                // loop below still adds a point for every entry.
                if (!arrListForChartData[i].fiscalPeriodLabel.isNullOrEmpty())
                    xAXISCategories.add(arrListForChartData[i].fiscalPeriodLabel!!)

            } while (++i < n)
        } // X-AXIS ENDS
        xAxis.setCategories(xAXISCategories)

        val xAxes = ArrayList<HIXAxis>()
        xAxes.add(xAxis)
        options.setXAxis(xAxes)

        /**
         * Y-AXIS
         *
         */
        val yAxis = HIYAxis()
        yAxis.setTitle(HITitle())
        yAxis.getTitle().setText("")
        yAxis.setLabels(HILabels())

        yAxis.getLabels().setFormat("{value}")
        yAxis.getLabels().setStyle(HICSSObject())
        yAxis.getLabels().getStyle().setFontSize("10px")

        val yAxes = ArrayList<HIYAxis>()
        yAxes.add(yAxis)
        options.setYAxis(yAxes)

        val plotOptions = HIPlotOptions()
        plotOptions.setColumn(HIColumn())
        // Grouping places the two series side by side within each period instead of overlapping
        // them.
        plotOptions.getColumn().setGrouping(true)

        /**
         * actual vs estimate series
         */
        val estimatedSeries = HIColumn()
        estimatedSeries.setColor(HIColor.initWithHexValue("53568f"))
        estimatedSeries.setName("Estimated")

        val reportedSeries = HIColumn()
        reportedSeries.setColor(HIColor.initWithHexValue("f7a35b"))
        reportedSeries.setName("Actual")

        // Both lists get exactly one value per input entry, in input order, so the estimated and
        // actual bars of one period share an index.
        var reportedSeriesData: ArrayList<Double?> = ArrayList()
        var estimatedSeriesData: ArrayList<Double?> = ArrayList()

        try {
            if (!arrListForChartData.isNullOrEmpty()) {
                for (i in 0 until arrListForChartData.size) {
                    // A missing estimate is drawn as 0.0, a zero-height column, not as a gap; for
                    // example avgEstimate "250.5" becomes 250.5 and null becomes 0.0.
                    if (arrListForChartData[i].avgEstimate != null) {
                        estimatedSeriesData.add(arrListForChartData[i].avgEstimate?.toDouble())
                    } else
                        estimatedSeriesData.add(0.toDouble())

                    if (arrListForChartData[i].reported != null) {
                        reportedSeriesData.add(arrListForChartData[i].reported?.toDouble())

                    } else {
                        reportedSeriesData.add(0.toDouble())
                    }
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        estimatedSeries.setData(estimatedSeriesData)
        reportedSeries.setData(reportedSeriesData)

        options.setSeries(arrayListOf<HISeries>(estimatedSeries, reportedSeries))

        // The thousands separator is set on the view's lang so that the "," in the tooltip's
        // {point.y:,.2f} format groups digits.
        val numberFormat = HILang()
        numberFormat.setThousandsSep(",")
        hiChartView?.lang = (numberFormat)
        // Options are applied last; with a null chart view nothing is drawn and the built options
        // are discarded.
        hiChartView?.setOptions(options)
    }

    override fun getLayoutId(): Int = R.layout.item_view_revenue_forecast

    /**
     * Binds chart and table, or the no-data state, then the highlights; viewDataBinding must be a
     * ForecastModel because it is cast without a check.
     */
    override fun setViewData(viewDataBinding: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        binding = holder?.binding as ItemViewRevenueForecastBinding?
        var arrListForChartData: java.util.ArrayList<ForecastGraphModel>? = forecastViewModel?.listForRevenueChartData
        // Both the chart list and revenueYearColumnList must be non-empty; otherwise neither the
        // chart nor the table is bound, but highlights are still processed.
        if (arrListForChartData.isNullOrEmpty() || forecastViewModel?.revenueYearColumnList.isNullOrEmpty()) {
            showNoData()
        } else {
            bindChartView(binding?.hiChartView, arrListForChartData!!)
            bindTableView(binding?.forecastTableLayout)
        }

        /* insights */
        val pojo = viewDataBinding as ForecastModel
        if (!pojo.highlights.isNullOrEmpty()) {
            for (i in pojo.highlights) {
                // Only highlight groups named "SAL" are shown; each call clears the container
                // first, so if several such groups have items, the last one's rows remain.
                if ("SAL" == i?.name) {
                    bindInsightsItems(binding, i?.highlights)
                }
            }
        }

        // Evaluated after bindInsightsItems, so the error value is set only when no non-empty
        // highlight was added.
        if (highLightErr) {
            binding?.revenueHighlightsError = 404
        }
    }

    /**
     * Puts the revenue-specific message into the shared no-data layout and sets the forecast error
     * value on the binding.
     */
    private fun showNoData() {
        binding?.noDataAvailable?.noDataText?.let { noDataText ->
            noDataText.text = resources.getString(R.string.stock_doesn_t_have_any_revenue_forecast_data)
        }
        binding?.revenueForecastError = (404)
    }

    /**
     * Adds one highlight row to the insight container for each non-empty item.
     */
    private fun bindInsightsItems(binding: ItemViewRevenueForecastBinding?, items: List<String?>?) {
        // A null or empty list returns before clearing, so rows from an earlier bind stay in the
        // container.
        if (!items.isNullOrEmpty()) {
            binding?.insightContainer?.removeAllViews()

            for ((index, item) in items.withIndex()) {
                if (!item.isNullOrEmpty()) {
                    highLightErr = false
                    val view = LayoutInflater.from(mContext).inflate(R.layout.view_hightlight_item, null, false)
                    val description: MontserratRegularTextView? = view?.findViewById(R.id.description)
                    description?.text = item
                    binding?.insightContainer?.addView(view)
                }
            }
        }
    }

    /**
     * Fills the annual table for the year at revenueSelectedIndex, which indexes both
     * revenueYearList and salAnnual, so the two lists must be aligned and long enough for that
     * index.
     */
    private fun bindTableView(binding: LayoutForecastTableBinding?) {
        // Reads salAnnual from the current LiveData value, not from the model passed to
        // setViewData; a null or empty list leaves the table as it was.
        var listEpsSalAnnual: List<EpsSalAnnual>? = (forecastViewModel?.forecastLiveData?.value as ForecastModel?)?.salAnnual

        if (!listEpsSalAnnual.isNullOrEmpty()) {
            val selectedYear = forecastViewModel?.revenueYearList!![forecastViewModel!!.revenueSelectedIndex]
            binding?.yearDropdown?.text = String.format(mContext.getString(R.string.analysis_for_year), selectedYear)
            var mySalAnnualObjFromList = listEpsSalAnnual[forecastViewModel!!.revenueSelectedIndex]


            if (mySalAnnualObjFromList.numberOfEstimates.isNullOrEmpty()) {
                binding?.analystCount?.text = resources.getText(R.string.NA)
            } else {
                binding?.analystCount?.text = mySalAnnualObjFromList.numberOfEstimates
            }

            if (mySalAnnualObjFromList.avgEstimate.isNullOrEmpty()) {
                binding?.avgEstmValue?.text = resources.getText(R.string.NA)
            } else {
                // Values are passed to Utils with the "%,.2f" pattern, meaning digit grouping and
                // two decimals; empty values show the NA string instead.
                binding?.avgEstmValue?.text = Utils.convertToDecimalFormat(mySalAnnualObjFromList.avgEstimate, "%,.2f")
            }
            // A positive relativePeriodNumber shows the low and high rows; the check below shows
            // surprise and actual rows for zero or negative, so exactly one of the two pairs is
            // visible.
            if (mySalAnnualObjFromList.relativePeriodNumber > 0) {
                binding?.lowGroup?.visibility = View.VISIBLE
                binding?.lowGroupSep?.visibility = View.VISIBLE

                if (mySalAnnualObjFromList.low.isNullOrEmpty()) {
                    binding?.lowValue?.text = resources.getText(R.string.NA)
                } else {
                    binding?.lowValue?.text = Utils.convertToDecimalFormat(mySalAnnualObjFromList.low, "%,.2f")
                }

                binding?.highGroup?.visibility = View.VISIBLE
                binding?.highGroupSep?.visibility = View.VISIBLE
                if (mySalAnnualObjFromList.high.isNullOrEmpty()) {
                    binding?.highValue?.text = resources.getText(R.string.NA)
                } else {
                    binding?.highValue?.text = Utils.convertToDecimalFormat(mySalAnnualObjFromList.high, "%,.2f")
                }

            } else {
                binding?.lowGroup?.visibility = View.GONE
                binding?.lowGroupSep?.visibility = View.GONE
                binding?.highGroup?.visibility = View.GONE
                binding?.highGroupSep?.visibility = View.GONE
            }

            if (mySalAnnualObjFromList.relativePeriodNumber <= 0) {
                binding?.surpriseGroup?.visibility = View.VISIBLE
                binding?.surpriseGroupSep?.visibility = View.VISIBLE
                if (mySalAnnualObjFromList.surprisePercent.isNullOrEmpty()) {
                    // The color and drawables are reset here because percentageChange may have set
                    // an arrow and color on this same view during an earlier bind.
                    binding?.surpriseValue?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    binding?.surpriseValue?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding?.surpriseValue?.text = resources.getText(R.string.NA)
                } else {
                    percentageChange(binding?.surpriseValue, mySalAnnualObjFromList.surprisePercent)
                }

                binding?.actualGroup?.visibility = View.VISIBLE
                binding?.actualGroupSep?.visibility = View.VISIBLE
                if (mySalAnnualObjFromList.reported.isNullOrEmpty()) {
                    binding?.actualValue?.text = resources.getText(R.string.NA)
                } else {
                    binding?.actualValue?.text = Utils.convertToDecimalFormat(mySalAnnualObjFromList.reported, "%,.2f")
                }

            } else {
                binding?.surpriseGroup?.visibility = View.GONE
                binding?.surpriseGroupSep?.visibility = View.GONE
                binding?.actualGroup?.visibility = View.GONE
                binding?.actualGroupSep?.visibility = View.GONE

            }


            // The listener is replaced on each bind and always offers the full year list.
            binding?.yearDropdown?.setOnClickListener {
                launchDialog(mContext, forecastViewModel?.revenueYearList?.toTypedArray())

            }

        }
    }

    /**
     * Shows the year list in a bottom sheet; the passed context must be a BaseActivity because its
     * fragment manager is taken by a cast.
     */
    private fun launchDialog(context: Context, ayYearItems: Array<String>?) {
        if (ayYearItems.isNullOrEmpty()) {
            return
        }
        val bottomSheetFragment = CustomBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putStringArray("Items", ayYearItems)
        // The click listener is attached before the sheet is shown, so the first selection is
        // handled.
        bottomSheetFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener()
        bottomSheetFragment.setArguments(bundle)
        bottomSheetFragment.show((context as BaseActivity).supportFragmentManager, "CustomBottomSheetDialogFragment")

    }

    private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            /**
             * The position becomes the new selected index, and then only the table is rebound; the
             * chart keeps its data. If the position is outside revenueYearList, the lookup throws
             * after the index has been stored and the exception is caught, so no event is logged
             * and the table is not rebound.
             */
            override fun onBottomSheetItemClick(position: Int, longYear: Int) {
                try {
                    forecastViewModel?.revenueSelectedIndex = position
                    val selectedItem = forecastViewModel?.revenueYearList!![forecastViewModel!!.revenueSelectedIndex]
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Revenue Forecast", "Clicks Dropdown - Time Duration - " + selectedItem, companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
                    bindTableView(binding?.forecastTableLayout)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Utils.isPositiveOrNegative is checked for -1, 0 and 1; any other result leaves the view
     * unchanged.
     */
    private fun percentageChange(textView: TextView?, PERCENT_VALUE: String?) {
        val value = Utils.isPositiveOrNegative(PERCENT_VALUE)
        if (value == -1) {
            textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
            textView?.setCompoundDrawablePadding(7)
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
            // The minus sign is removed from the formatted value because the red down arrow
            // already marks the direction, so "-3.456" shows as 3.46 inside the percentage string.
            textView?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(PERCENT_VALUE, "%,.2f")))
        } else if (value == 0) {
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            textView?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.convertToDecimalFormat(PERCENT_VALUE, "%,.2f"))
        } else if (value == 1) {
            // Positive values get the green up arrow, the color_009060 text color and the
            // formatted value with its sign kept.
            textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green), null, null, null)
            textView?.setCompoundDrawablePadding(7)
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
            textView?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.convertToDecimalFormat(PERCENT_VALUE, "%,.2f"))
        }
    }
}
