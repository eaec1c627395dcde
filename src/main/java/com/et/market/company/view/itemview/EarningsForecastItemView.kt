/*
 * Renders a company's earnings forecast card: a column chart of estimated against actual values
 * per fiscal period, a table for one selected year, and a list of EPS highlight texts. setViewData
 * is the entry point. It reads chart data and year lists from forecastViewModel, which must be
 * assigned before binding. If either list is missing it raises the 404 no-data flag; otherwise it
 * builds the chart and the table. The table's year comes from
 * forecastViewModel.earningSelectedIndex, and tapping the year label opens a bottom sheet whose
 * choice updates that index and rebinds the table. highLightErr is cleared when a highlight row is
 * added, and it decides whether the highlights error flag is raised.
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
import com.et.market.company.model.ForecastGraphModel
import com.et.market.company.model.ForecastModel
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.ForecastViewModel
import com.et.market.company.viewmodel.RecosViewModel
import com.et.market.databinding.ItemViewEarningForecastBinding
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

class EarningsForecastItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Replaced from the holder on every setViewData call; the bottom-sheet listener later uses it
     * to rebind the table of the current row.
     */
    var binding: ItemViewEarningForecastBinding? = null
    var ltp: String? = null
    /**
     * Must be set before setViewData; when it is null, forecastList is null and the card shows the
     * no-data state.
     */
    var forecastViewModel: ForecastViewModel? = null
    /**
     * Supplies the company name/id and GA dimension for the analytics event sent when a year is
     * picked.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var recosViewModel: RecosViewModel? = null
    /**
     * Starts true and is set to false by bindInsightsItems once a non-empty highlight is inflated;
     * nothing here sets it back to true.
     */
    var highLightErr = true

    /**
     * Sets bar of EPS Estimate chart
     */
    private fun bindChartView(mHiChartView: HIChartView?, listForEarningChart: ArrayList<ForecastGraphModel>) {
        val options = HIOptions()
        val chart = HIChart()
        chart.setType("column")
        options.setChart(chart)

        // Credits and exporting are switched off and the title text is blank, so the chart shows
        // only axes, bars and tooltip.
        val title = HICredits()
        title.setEnabled(false)
        options.setCredits(title)

        val titleTextStyle = HITitle()
        titleTextStyle.setText("")
        options.setTitle(titleTextStyle)

        val credits = HIExporting()
        credits.setEnabled(false)
        options.setExporting(credits)

        val tooltip = HITooltip()
        // Shows the series name in its own colour and the y value with a rupee sign, grouped
        // thousands and two decimals, e.g. 1234.5 becomes ₹1,234.50.
        tooltip.setPointFormat("<span style=\"color:{series.color}\">{series.name}</span>: <b>₹{point.y:,.2f}</b>")
        tooltip.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)

        val mXAxis = HIXAxis()
        mXAxis.setLabels(HILabels())
        mXAxis.getLabels().setRotation(0)
        mXAxis.setLineColor(HIColor.initWithHexValue("CFCFCF"))
        // Only non-empty fiscalPeriodLabel values become categories, but every item still adds a
        // data point below. Labels ["FY23", null, "FY25"] give 2 categories and 3 points per
        // series.
        val categories = ArrayList<CharSequence>()
        val length = listForEarningChart.size
        if (length > 0) {
            for (i in 0 until length) {
                if (!listForEarningChart[i].fiscalPeriodLabel.isNullOrEmpty()) {
                    categories.add(listForEarningChart[i].fiscalPeriodLabel!!)
                }
            }
        }
        mXAxis.setCategories(categories)
        val xAxis = ArrayList<HIXAxis>()
        xAxis.add(mXAxis)
        options.setXAxis(xAxis)

        val yAxis = HIYAxis()
        yAxis.setTitle(HITitle())
        yAxis.getTitle().setText("")
        yAxis.setLabels(HILabels())
        yAxis.getLabels().setFormat("{value}")
        yAxis.getLabels().setStyle(HICSSObject())
        yAxis.getLabels().getStyle().setFontSize("10px")
        val yAxisDataList = ArrayList<HIYAxis>()
        yAxisDataList.add(yAxis)
        options.setYAxis(yAxisDataList)

        val plotOptions = HIPlotOptions()
        plotOptions.setColumn(HIColumn())
        plotOptions.getColumn().setGrouping(true)

        val estimatedSeries = HIColumn()
        estimatedSeries.setColor(HIColor.initWithHexValue("53568f"))
        estimatedSeries.setName("Estimated")

        val actualSeries = HIColumn()
        actualSeries.setColor(HIColor.initWithHexValue("f7a35b"))
        actualSeries.setName("Actual")

        // Each loop pass adds one entry to each list, so index i in both series refers to item i
        // of the input list.
        val estimatedData = ArrayList<Double?>()
        val actualData = ArrayList<Double?>()

        try {
            val mArrSize = listForEarningChart.size
            if (mArrSize > 0) {
                for (i in 0 until mArrSize) {
                    // A null avgEstimate becomes 0.0, so a missing value is drawn as a zero-height
                    // bar, not a gap; the same holds for reported on the next line.
                    if (listForEarningChart[i].avgEstimate != null) estimatedData.add(if (listForEarningChart[i].avgEstimate == null) null else listForEarningChart[i].avgEstimate?.toDouble()) else estimatedData.add(0.0)
                    if (listForEarningChart[i].reported != null) actualData.add(if (listForEarningChart[i].reported == null) null else listForEarningChart[i].reported?.toDouble()) else actualData.add(0.0)
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        estimatedSeries.setData(estimatedData)
        actualSeries.setData(actualData)

        options.setSeries(arrayListOf<HISeries>(estimatedSeries, actualSeries))

        // thousands separator for the chart's number formatting
        val tooltips = HILang()
        // The "," separator is what the "{point.y:,.2f}" tooltip pattern uses for grouping.
        tooltips.setThousandsSep(",")

        mHiChartView?.lang = tooltips
        mHiChartView?.options = options
    }

    /**
     * Shows view for Highlights
     */
    private fun bindInsightsItems(binding: ItemViewEarningForecastBinding?, insightList: List<String>?) {
        // A null or empty list returns before the container is cleared, leaving rows from any
        // earlier bind and highLightErr as they were.
        if (insightList.isNullOrEmpty()) return
        // Clearing first stops rows from piling up when the same view is bound again.
        binding?.insightContainer?.removeAllViews()
        insightList.forEachIndexed { position, item ->

            if (!item.isNullOrEmpty()) {
                // One non-empty item is enough to suppress the highlights error state in
                // setViewData.
                highLightErr = false
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.view_hightlight_item, null, false)
                itemView?.findViewById<MontserratRegularTextView>(R.id.description)?.text = item
                binding?.insightContainer?.addView(itemView)
            }
        }
    }


    /**
     * Binds data to Earnings Forecast table
     */
    private fun bindTableView(binding: LayoutForecastTableBinding?) {
        // Without annual EPS data the method returns before the click listener is set, so the year
        // label opens no dialog.
        if (forecastViewModel?.forecastLiveData?.value?.epsAnnual.isNullOrEmpty()) return
        forecastViewModel?.forecastLiveData?.value?.epsAnnual?.let {
            // The same earningSelectedIndex indexes both earningYearList and epsAnnual, so the two
            // lists must line up and the index must be valid for both. An out-of-range index
            // throws here, and only the bottom-sheet path catches it.
            val selectedYear = forecastViewModel?.earningYearList!![forecastViewModel!!.earningSelectedIndex]
            binding?.yearDropdown?.text = String.format(mContext.getString(R.string.analysis_for_year), selectedYear)

            val epsForYearWise = it[forecastViewModel!!.earningSelectedIndex]

            // Every numeric cell uses the "%,.2f" pattern and falls back to the NA string when the
            // value is null or empty.
            binding?.analystCount?.text = if (!epsForYearWise.numberOfEstimates.isNullOrEmpty()) Utils.convertToDecimalFormat(epsForYearWise.numberOfEstimates, "%,.2f") else resources.getText(R.string.NA)
            binding?.avgEstmValue?.text = if (!epsForYearWise.avgEstimate.isNullOrEmpty()) {
                Utils.convertToDecimalFormat(epsForYearWise.avgEstimate, "%,.2f")
            } else resources.getText(R.string.NA)
            if (epsForYearWise.relativePeriodNumber > 0) {
                binding?.lowGroup?.visibility = View.VISIBLE
                binding?.lowGroupSep?.visibility = View.VISIBLE
                binding?.lowValue?.text = if (!epsForYearWise.low.isNullOrEmpty()) {
                    Utils.convertToDecimalFormat(epsForYearWise.low, "%,.2f")
                } else resources.getText(R.string.NA)
                binding?.highGroup?.visibility = View.VISIBLE
                binding?.highGroupSep?.visibility = View.VISIBLE
                binding?.highValue?.text = if (!epsForYearWise.high.isNullOrEmpty()) {
                    Utils.convertToDecimalFormat(epsForYearWise.high, "%,.2f")
                } else resources.getText(R.string.NA)
            } else {
                binding?.lowGroup?.visibility = View.GONE
                binding?.lowGroupSep?.visibility = View.GONE
                binding?.highGroup?.visibility = View.GONE
                binding?.highGroupSep?.visibility = View.GONE
            }

            if (epsForYearWise.relativePeriodNumber <= 0) {
                binding?.surpriseGroup?.visibility = View.VISIBLE
                binding?.surpriseGroupSep?.visibility = View.VISIBLE
                binding?.actualGroup?.visibility = View.VISIBLE
                binding?.actualGroupSep?.visibility = View.VISIBLE

                // With no surprise value, the colour and drawable are reset so an arrow from a
                // previously selected year does not stay on screen.
                if (!epsForYearWise.surprisePercent.isNullOrEmpty()) percentageChange(binding?.surpriseValue, epsForYearWise.surprisePercent) else {
                    binding?.surpriseValue?.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.black))
                    binding?.surpriseValue?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding?.surpriseValue?.text = resources.getText(R.string.NA)
                }
                binding?.actualValue?.text = if (!epsForYearWise.reported.isNullOrEmpty()) {
                    Utils.convertToDecimalFormat(epsForYearWise.reported, "%,.2f")
                } else resources.getText(R.string.NA)
            } else {
                binding?.surpriseGroup?.visibility = View.GONE
                binding?.surpriseGroupSep?.visibility = View.GONE
                binding?.actualGroup?.visibility = View.GONE
                binding?.actualGroupSep?.visibility = View.GONE
            }
        }
        // Set on every successful bind, replacing the previous listener; the dialog lists every
        // year from earningYearList.
        binding?.yearDropdown?.setOnClickListener {
            launchDialog(mContext, forecastViewModel?.earningYearList?.toTypedArray())
        }
    }

    /**
     * A null or empty array opens nothing. The context is cast to BaseActivity for its fragment
     * manager, so a context of any other type throws.
     */
    private fun launchDialog(context: Context, items: Array<String>?) {
        if (items.isNullOrEmpty()) return
        val customBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putStringArray("Items", items)
        // The listener is attached before show so the chosen position comes back to this view.
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener()
        customBottomSheetDialogFragment.setArguments(bundle)
        customBottomSheetDialogFragment.show((context as BaseActivity).getSupportFragmentManager(), "CustomBottomSheetDialogFragment")
    }

    private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            /**
             * Stores the chosen position, then sends an analytics event labelled with that year
             * and rebinds only the table, not the chart. An IndexOutOfBoundsException from the
             * lookup or rebind is printed and ends the handler.
             */
            override fun onBottomSheetItemClick(position: Int, extra: Int) {
                try {
                    forecastViewModel?.earningSelectedIndex = position
                    val item = forecastViewModel?.earningYearList!![position]
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Earning Forecast", "Clicks Dropdown - Time Duration - $item", companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
                    bindTableView(binding?.forecastTableLayout)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            /**
             * Only forwards to the interface's own implementation; no view state changes here.
             */
            override fun onBottomSheetItemClick(position: Int) {
                super.onBottomSheetItemClick(position)
            }
        }
    }

    /**
     * Apply arrow green/red on respective increased /decrease value
     */
    private fun percentageChange(tvChange: TextView?, percentValue: String?) {
        // The sign check returns -1, 0 or +1 to choose the styling; any other result leaves the
        // view untouched.
        when (Utils.isPositiveOrNegative(percentValue)) {
            -1 -> {
                // negative
                tvChange?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
                // compoundDrawablePadding is in pixels, so the gap between arrow and text does not
                // scale with screen density.
                tvChange?.compoundDrawablePadding = 7
                tvChange?.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.lava))
                // The minus sign is stripped because the red down arrow already shows direction,
                // e.g. "-3.456" is formatted with "%,.2f" and shown without the minus.
                tvChange?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(percentValue, "%,.2f")))
            }
            // Zero sets black text but sets no drawable.
            0 -> {
                tvChange?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                tvChange?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.convertToDecimalFormat(percentValue, "%,.2f"))
            }
            +1 -> {
                // positive
                tvChange?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green), null, null, null)
                tvChange?.compoundDrawablePadding = 7
                tvChange?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                tvChange?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.convertToDecimalFormat(percentValue, "%,.2f"))
            }
            else -> {
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.item_view_earning_forecast
    }

    override fun setViewData(`object`: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // The holder's binding is cast to this card's binding type, so the layout from getLayoutId
        // must produce ItemViewEarningForecastBinding.
        binding = holder?.binding as ItemViewEarningForecastBinding?
        val forecastList = forecastViewModel?.listForEarningChartData
        // Both the chart data and the year column list are required; if either is missing, the
        // no-data text and the 404 flag are set and neither the chart nor the table is built.
        if (forecastList.isNullOrEmpty() || forecastViewModel?.earningYearColumnList.isNullOrEmpty()) {
            binding?.noDataAvailable?.noDataText?.text = resources.getString(R.string.stock_doesn_t_have_any_earning_forecast_data)
            binding?.earningForecastError = 404
        } else {
            // bind earnings forecast chart
            bindChartView(binding?.hiChartView, forecastList)
            // bind earnings forecast table
            bindTableView(binding?.forecastTableLayout)
        }

        // Bind Highlights View
        val model = `object` as ForecastModel
        // The cast just above throws if the bound object is null or not a ForecastModel.
        if (!model.highlights.isNullOrEmpty()) {
            for (highlights in model.highlights) {
                // Only groups named exactly "EPS" are shown. If several match, each call clears
                // the container, so the last non-empty group is the one left on screen.
                if ("EPS" == highlights?.name) {
                    bindInsightsItems(binding, highlights?.highlights)
                }
            }
        }
        // The highlights error flag is raised only while no non-empty highlight has been added to
        // this view.
        if (highLightErr) {
            binding?.earningHighlightsError = 404
        }
    }
}
