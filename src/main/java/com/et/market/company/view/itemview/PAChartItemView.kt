/*
 * Renders one price-behaviour card in a recycler list, showing either the gain or the loss side of
 * an item depending on movementType. setViewData reads the PriceBehaviourItem, fills the total
 * badge, the range legend and a coloured description line, then passes the matching movement list
 * to bindMovementGraph. That method builds a new Highcharts column chart with one column per
 * PAMovement, using its label as the category, and replaces the chart view's options. movementType
 * must be set before binding, since it alone decides which branch runs.
 */
package com.et.market.company.view.itemview

import androidx.core.content.ContextCompat
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.PAMovement
import com.et.market.company.model.PriceBehaviourItem
import com.et.market.databinding.ItemViewPaChartBinding
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HIStyle
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumn
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HILabels

class PAChartItemView(context: Context) : BaseRecyclerItemView(context) {
    /**
     * Selects the branch in setViewData: 0 shows positive movement in green, 1 shows negative
     * movement in red, and any other value leaves the bound views as they were.
     */
    var movementType = 0
    /**
     * Builds the whole chart configuration from scratch on each call, so nothing from a previous
     * bind carries over; color is a hex string without a leading #, as setViewData passes it.
     */
    private fun bindMovementGraph(
        binding: ItemViewPaChartBinding?,
        list: ArrayList<PAMovement>,
        color: String?
    ) {
        val options = HIOptions()
        val chart = HIChart()
        chart.setType("column")
        options.setChart(chart)
        val credits = HICredits()
        credits.setEnabled(false)
        options.setCredits(credits)
        val title = HITitle()
        title.setText("")
        options.setTitle(title)
        val legend = HIExporting()
        legend.setEnabled(false)
        options.setExporting(legend)
        val tooltip = HITooltip()
        // Shows the y value with one decimal and a percent sign, so 12.34 appears as 12.3%.
        tooltip.setPointFormat("<b>{point.y:.1f}%</b>")
        tooltip.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)
        val labelCategories = HIXAxis()
        labelCategories.setLabels(HILabels())
        labelCategories.getLabels().setRotation(0)
        labelCategories.setLineColor(HIColor.initWithHexValue("CFCFCF"))
        val labelCategoryArrayList = ArrayList<String>()
        // Categories are taken in list order and pair up by index with the values added below;
        // every label must be non-null or the !! throws.
        for (paMovement in list) {
            labelCategoryArrayList.add(paMovement.label!!)
        }
        labelCategories.setCategories(labelCategoryArrayList)
        val labelCategoriesList: ArrayList<HIXAxis> = ArrayList()
        labelCategoriesList.add(labelCategories)
        options.setXAxis(labelCategoriesList)
        val yAxis = HIYAxis()
        // The axis is hidden, so column heights still scale to the data but the percentages show
        // only through the data labels.
        yAxis.setVisible(false)
        val yAxisList = ArrayList<HIYAxis>()
        yAxisList.add(yAxis)
        options.setYAxis(yAxisList)
        val plotOptions = HIPlotOptions()
        plotOptions.setColumn(HIColumn())
        plotOptions.getColumn().setGrouping(false)
        plotOptions.getColumn().setColor(HIColor.initWithHexValue(color))
        val fontColor = HIColor.initWithHexValue("000000")
        val labelOptions = HIDataLabels()
        labelOptions.setEnabled(true)
        labelOptions.setColor(fontColor)
        labelOptions.setFormat("{point.y:.1f}%")
        // With cropping off and overflow none, labels may draw outside the plot area instead of
        // being hidden or pushed inside it.
        labelOptions.setCrop(false)
        labelOptions.setOverflow("none")
        labelOptions.setStyle(HIStyle())
        labelOptions.getStyle().setTextOutline("false")
        plotOptions.setSeries(HISeries())
        plotOptions.getSeries().setDataLabels(arrayListOf(labelOptions))
        options.setPlotOptions(plotOptions)
        val series = HIColumn()
        val values = ArrayList<Double>()
        var y: Double
        for (paMovement in list) {
            y = paMovement.value?.toDouble()!!
            values.add(y)
        }
        series.setData(values)
        options.setSeries(arrayListOf(series))
        binding?.paHiChartView?.setOptions(options)
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_pa_chart
    }

    /**
     * o must be a PriceBehaviourItem or null, or the cast throws; a null item still sets the range
     * legend but skips the badge, the description and the chart.
     */
    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        val item = o as PriceBehaviourItem?
        val binding = holder?.binding as ItemViewPaChartBinding?
        val periodKeysArray = mContext.getResources().getStringArray(R.array.technical_pa_period_array_keys)
        // Only a period equal to the first key of technical_pa_period_array_keys is labelled
        // intraday; any other value, null included, falls back to weekly.
        val periodType: String =
            if (periodKeysArray!![0].equals(item?.period)) mContext.getResources()
                .getString(R.string.intraday) else mContext.getResources().getString(R.string.weekly)
        // The two branches mirror each other and differ only in which total, list, string
        // resources and colours they use.
        if (movementType == 0) {
            if (item?.positiveMovementTotal != null) {
                // The badge text and its hollow circle are set only when a total exists; otherwise
                // the badge keeps whatever it showed before.
                val valueRounded = Utils.convertToDecimalFormat(item.positiveMovementTotal, "%,.0f")
                binding?.paMovementValue?.text =
                    String.format(mContext.getResources().getString(R.string.percentage_change), valueRounded)
                binding?.paMovementValue?.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_circle_hollow_green)
            }
            binding?.paRangeText?.text = mContext.getString(R.string.gain_range)
            binding?.paRangeColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_009060))
            if (!item?.gainLossYears.isNullOrBlank()) {
                // The format string receives the years first and the period label second.
                val movementFrom = String.format(
                    mContext.getResources().getString(R.string.positive_movement),
                    item?.gainLossYears,
                    periodType
                )
                val span = SpannableStringBuilder(movementFrom)
                val positiveColor = ContextCompat.getColor(mContext, R.color.color_009060) //Green Color
                // Colours only the first eight characters of the formatted text, so the resource
                // text must be at least that long or setSpan throws.
                span.setSpan(ForegroundColorSpan(positiveColor), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.paMovementText?.text = span
            }
            // An empty or missing list skips the chart, and the chart view keeps the options it
            // had before.
            if (!item?.positiveMovementList.isNullOrEmpty()) {
                bindMovementGraph(binding, item?.positiveMovementList!!, "009060")
            }
        } else if (movementType == 1) {
            if (item?.negativeMovementTotal != null) {
                val valueRounded = Utils.convertToDecimalFormat(item.negativeMovementTotal, "%,.0f")
                binding?.paMovementValue?.text =
                    String.format(mContext.getResources().getString(R.string.percentage_change), valueRounded)
                binding?.paMovementValue?.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_circle_hollow_red)
            }
            binding?.paRangeText?.text = mContext.getString(R.string.loss_range)
            binding?.paRangeColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lava))
            if (!item?.gainLossYears.isNullOrBlank()) {
                val movementFrom = String.format(
                    mContext.getResources().getString(R.string.negative_movement),
                    item?.gainLossYears,
                    periodType
                )
                val span = SpannableStringBuilder(movementFrom)
                val negativeColor = ContextCompat.getColor(mContext, R.color.lava) //Red Color
                span.setSpan(ForegroundColorSpan(negativeColor), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.paMovementText?.text = span
            }
            if (!item?.negativeMovementList.isNullOrEmpty()) {
                bindMovementGraph(binding, item?.negativeMovementList!!, "d80805")
            }
        }
    }
}
