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
import com.highsoft.highcharts.common.a_2
import com.highsoft.highcharts.common.hichartsclasses.a0
import com.highsoft.highcharts.common.hichartsclasses.d3
import com.highsoft.highcharts.common.hichartsclasses.e2
import com.highsoft.highcharts.common.hichartsclasses.f3
import com.highsoft.highcharts.common.hichartsclasses.h1
import com.highsoft.highcharts.common.hichartsclasses.l0
import com.highsoft.highcharts.common.hichartsclasses.l2
import com.highsoft.highcharts.common.hichartsclasses.r
import com.highsoft.highcharts.common.hichartsclasses.s
import com.highsoft.highcharts.common.hichartsclasses.s1
import com.highsoft.highcharts.common.hichartsclasses.t2
import com.highsoft.highcharts.common.hichartsclasses.u2
import com.highsoft.highcharts.common.hichartsclasses.v
import com.highsoft.highcharts.common.hichartsclasses.v0

/**
 * Renders one price-behaviour card whose gain or loss variant is chosen by movementType; values
 * other than 0 and 1 leave the card unbound.
 */
class PAChartItemView(context: Context) : BaseRecyclerItemView(context) {
    var movementType = 0
    private fun bindMovementGraph(
        binding: ItemViewPaChartBinding?,
        list: ArrayList<PAMovement>,
        color: String?
    ) {
        // Builds a fresh option tree on every bind, so a recycled view never keeps a previous
        // item's series or colour.
        val options = h1()
        val chart = r()
        chart.d("column")
        options.d(chart)
        val credits = v()
        credits.d(false)
        options.e(credits)
        val title = t2()
        title.d("")
        options.i(title)
        val legend = l0()
        legend.d(false)
        options.f(legend)
        val tooltip = u2()
        tooltip.m("<b>{point.y:.1f}%</b>")
        tooltip.l(a_2.b("FFFFFF"))
        options.j(tooltip)
        val labelCategories = d3()
        labelCategories.D(v0())
        labelCategories.A().f(0)
        labelCategories.E(a_2.b("CFCFCF"))
        val labelCategoryArrayList = ArrayList<String>()
        // Category labels and the values loop below walk the same list in order, so label i sits
        // under value i; a null label or value throws here.
        for (paMovement in list) {
            labelCategoryArrayList.add(paMovement.label!!)
        }
        labelCategories.C(labelCategoryArrayList)
        val labelCategoriesList: ArrayList<d3> = ArrayList()
        labelCategoriesList.add(labelCategories)
        options.k(labelCategoriesList)
        val yAxis = f3()
        yAxis.F(false)
        val yAxisList = ArrayList<f3>()
        yAxisList.add(yAxis)
        options.l(yAxisList)
        val plotOptions = s1()
        plotOptions.g(s())
        plotOptions.c().R(false)
        plotOptions.c().N(a_2.b(color))
        val fontColor = a_2.b("000000")
        val labelOptions = a0()
        labelOptions.h(true)
        labelOptions.e(fontColor)
        // Data labels show one decimal with a percent sign, so a value of 12.345 reads as "12.3%",
        // matching the tooltip format.
        labelOptions.i("{point.y:.1f}%")
        labelOptions.f(false)
        labelOptions.j("none")
        labelOptions.k(l2())
        labelOptions.d().d("false")
        plotOptions.i(e2())
        plotOptions.f().P(arrayListOf(labelOptions))
        options.g(plotOptions)
        val series = s()
        val values = ArrayList<Double>()
        var y: Double
        for (paMovement in list) {
            // A null value throws instead of being skipped, which would otherwise shift later bars
            // against their labels.
            y = paMovement.value?.toDouble()!!
            values.add(y)
        }
        series.O(values)
        options.h(arrayListOf(series))
        // Does nothing when the binding is null, leaving the chart as it was.
        binding?.paHiChartView?.setOptions(options)
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_pa_chart
    }

    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        val item = o as PriceBehaviourItem?
        val binding = holder?.binding as ItemViewPaChartBinding?
        val periodKeysArray = mContext.getResources().getStringArray(R.array.technical_pa_period_array_keys)
        // Only the first key in the period array maps to intraday; any other period, including
        // null, is shown as weekly.
        val periodType: String =
            if (periodKeysArray!![0].equals(item?.period)) mContext.getResources()
                .getString(R.string.intraday) else mContext.getResources().getString(R.string.weekly)
        // Fields the chosen branch does not set keep whatever a recycled view last showed, for
        // example when the total or the years are missing.
        if (movementType == 0) {
            if (item?.positiveMovementTotal != null) {
                // Rounds to whole numbers with grouping, so 1234.6 becomes "1,235".
                val valueRounded = Utils.convertToDecimalFormat(item.positiveMovementTotal, "%,.0f")
                binding?.paMovementValue?.text =
                    String.format(mContext.getResources().getString(R.string.percentage_change), valueRounded)
                binding?.paMovementValue?.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_circle_hollow_green)
            }
            binding?.paRangeText?.text = mContext.getString(R.string.gain_range)
            binding?.paRangeColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_009060))
            if (!item?.gainLossYears.isNullOrBlank()) {
                val movementFrom = String.format(
                    mContext.getResources().getString(R.string.positive_movement),
                    item?.gainLossYears,
                    periodType
                )
                val span = SpannableStringBuilder(movementFrom)
                val positiveColor = ContextCompat.getColor(mContext, R.color.color_009060) //Green Color
                // Colours only the first eight characters, so the positive_movement string must
                // start with the eight-character phrase meant to be highlighted.
                span.setSpan(ForegroundColorSpan(positiveColor), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.paMovementText?.text = span
            }
            if (!item?.positiveMovementList.isNullOrEmpty()) {
                // The chart hex matches color_009060 so the bars agree with the range swatch.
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
                // Same eight-character rule as the gain branch, applied to the negative_movement
                // string.
                span.setSpan(ForegroundColorSpan(negativeColor), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.paMovementText?.text = span
            }
            if (!item?.negativeMovementList.isNullOrEmpty()) {
                // The chart hex is paired with the lava range swatch.
                bindMovementGraph(binding, item?.negativeMovementList!!, "d80805")
            }
        }
    }
}
