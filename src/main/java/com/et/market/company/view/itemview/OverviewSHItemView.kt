/*
 * Builds the shareholding-pattern card on a company overview page. setViewData first writes a
 * headline naming the category with the largest percentage, then rebuilds the card's container.
 * When a summary exists, the container holds a last-updated date, a Highcharts pie of up to four
 * categories (promoters, FII, DII, others) and a "View All" footer. Otherwise it holds a no-data
 * layout. The view model captured in setViewData supplies the analytics values read later by the
 * footer's click handler.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratMediumItalicTextView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.OverviewShareHoldingModel
import com.et.market.company.model.SHQuarterlyDetail
import com.et.market.company.model.SHSummary
import com.et.market.company.model.SHSummaryDetail
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewGenricBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels
import com.highsoft.highcharts.common.hichartsclasses.HILegend
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPie
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HIStyle
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.core.HIChartView

class OverviewSHItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Assigned in setViewData and read by the View All click handler, so the handler reports the
     * company bound most recently.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Set by the owner. When it is null, a View All tap is still tracked in analytics but opens
     * nothing.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    /**
     * Adds the View All footer below the chart. Its margins are 12dp on the sides, 25dp above and
     * 30dp below, converted to pixels for this device.
     */
    private fun addViewMoreItem(binding: ItemViewOverviewGenricBinding?) {
        val svw = LayoutInflater.from(context).inflate(R.layout.layout_overview_view_more, null, false)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(Utils.convertDpToPixelInt(12f, mContext),
                Utils.convertDpToPixelInt(25f, mContext),
                Utils.convertDpToPixelInt(12f, mContext),
                Utils.convertDpToPixelInt(30f, mContext))

        svw.layoutParams = layoutParams
        val tvViewAll = svw.findViewById<MontserratBoldTextView>(R.id.tv_view_all)
        tvViewAll.text = mContext.resources.getString(R.string.View_All_Shareholding)

        // A tap first logs the click with the company name and GA dimension, then asks the
        // listener to open the ShareHolding section by its key.
        svw.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Shareholding Pattern", "Clicks View All",
                companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.ShareHolding.key)
        }
        binding?.itemsContainer?.addView(svw)
    }

    /**
     * Configures the pie with credits, title and legend hidden. Each slice shows its own
     * percentage to two decimals, and the tooltip shows "series name: percentage".
     */
    private fun bindChartView(chartView: HIChartView?, summary: SHSummary) {
        val options = HIOptions()
        val chart = HIChart()
        chart.type = "pie"

        options.chart = chart

        val credits = HICredits()
        credits.enabled = false
        options.credits = credits

        val title = HITitle()
        title.text = ""
        options.title = title

        // Legends data
        val legend = HILegend()
        legend.enabled = false
        options.legend = legend


        // Tooltip data
        val tooltip = HITooltip()
        tooltip.pointFormat = "{series.name}: <b>{point.percentage:.2f}%</b>"
        tooltip.backgroundColor = HIColor.initWithHexValue("FFFFFF")
        options.tooltip = tooltip

        val plotOptions = HIPlotOptions()
        plotOptions.pie = HIPie()

        val series = plotOptions.series
        series.dataLabelsEnabled = true

        // Datalabels data with series
        val dataLabelColor = HIColor.initWithHexValue("000000")
        val dataLables = HIDataLabels()
        dataLables.enabled = true
        dataLables.color = dataLabelColor
        dataLables.format = "{point.percentage:.2f}%"
        // In Highcharts, a negative distance draws the labels inside the slices, 50 pixels in from
        // the edge, rather than outside the pie.
        dataLables.distance = -50
        dataLables.style = HIStyle()
        dataLables.style.setTextOutline("false")
        series.dataLabels = arrayListOf(dataLables)

        options.plotOptions = plotOptions

        // Series data
        val data = ArrayList<Map<String, Any?>>()

        // Each present category becomes one slice with a fixed colour, in the order promoters,
        // FII, DII, others. A missing category is left out, so the pie can have zero to four
        // slices.
        if (summary.promoters != null) {
            val tempData = HashMap<String, Any?>()
            tempData["name"] = summary.promoters?.category
            tempData["y"] = java.lang.Double.parseDouble(summary.promoters?.percentage)
            tempData["color"] = "#f7a35b"
            data.add(tempData)
        }

        if (summary.fii != null) {
            val tempData = HashMap<String, Any?>()
            tempData["name"] = summary.fii?.category
            tempData["y"] = java.lang.Double.parseDouble(summary.fii?.percentage)
            tempData["color"] = "#8084e9"
            data.add(tempData)
        }

        if (summary.dii != null) {
            val tempData = HashMap<String, Any?>()
            tempData["name"] = summary.dii?.category
            tempData["y"] = java.lang.Double.parseDouble(summary.dii?.percentage)
            tempData["color"] = "#ebdb5a"
            data.add(tempData)
        }

        if (summary.others != null) {
            val tempData = HashMap<String, Any?>()
            tempData["name"] = summary.others?.category
            tempData["y"] = java.lang.Double.parseDouble(summary.others?.percentage)
            tempData["color"] = "#f15b80"
            data.add(tempData)
        }

        val pie = HIPie()
        pie.data = data
        pie.name = "Total Shareholding"
        // The same label settings are set on the series itself as well as in plotOptions.
        pie.dataLabels = arrayListOf(dataLables)
        options.series = ArrayList(listOf(pie))


        chartView?.options = options
    }

    /**
     * Gathers the present categories in the same order the chart uses and names the largest in the
     * headline. If no category is present, the plain Shareholding title is shown.
     */
    private fun bindHeadLine(summary: SHSummary?, headLine: TextView?) {
        val shSummaryList = ArrayList<SHSummaryDetail>()
        if (summary?.promoters != null) {
            shSummaryList.add(summary.promoters!!)
        }

        if (summary?.fii != null) {
            shSummaryList.add(summary.fii!!)
        }

        if (summary?.dii != null) {
            shSummaryList.add(summary.dii!!)
        }

        if (summary?.others != null) {
            shSummaryList.add(summary.others!!)
        }

        val majority = findMajority(shSummaryList)

        if (majority != null && majority.isNotEmpty()) {
            val otfSemiBoldStyle = com.et.market.company.helper.Utils.getExtraBoldSpan(mContext)
            val mediumTypefaceSpan = com.et.market.company.helper.Utils.getRegularSpan(mContext)
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("Majority of Shareholding are with ")
            // The prefix "Majority of Shareholding are with " is 34 characters long. Characters 0
            // to 34 get the regular span, and everything from 34 to the end gets the extra-bold
            // span. If the prefix text changes, both offsets must change with it.
            spannableStringBuilder.setSpan(mediumTypefaceSpan, 0, 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(majority)
            spannableStringBuilder.setSpan(otfSemiBoldStyle, 34, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            headLine?.text = spannableStringBuilder
        } else
            headLine?.text = mContext.resources.getString(R.string.Shareholding)
    }

    /**
     * Container children are removed first, so rebinding a recycled holder does not stack a second
     * chart and footer under the first.
     */
    private fun bindSHItem(overviewItem: OverviewShareHoldingModel?, binding: ItemViewOverviewGenricBinding?) {
        val summary: SHSummary? = overviewItem?.summary
        binding?.itemsContainer?.removeAllViews()
        if(summary != null){
            val svw = LayoutInflater.from(mContext).inflate(R.layout.view_overview_shareholding, null, false)
            bindUpdatedDate(svw.findViewById<MontserratMediumItalicTextView>(R.id.updated_date), overviewItem?.quarterDates)
            bindChartView(svw.findViewById(R.id.hi_chart_view), summary)
            binding?.itemsContainer?.addView(svw)
            // Called after the shareholding view is added, so the footer appears below the chart.
            addViewMoreItem(binding)
        } else {
            val noData = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.itemsContainer?.addView(noData)
        }
    }

    /**
     * Shows the date of the first entry in quarterDates in "dd MMM yyyy" form. When the list is
     * null or empty, the date view keeps whatever text it already had.
     */
    private fun bindUpdatedDate(updatedDate: TextView?, quarterDates: ArrayList<SHQuarterlyDetail>?) {
        if (quarterDates?.isNotEmpty() == true && quarterDates.size > 0) {
            updatedDate?.text = java.lang.String.format(mContext.getString(R.string.Last_updated_on, com.et.market.company.helper.Utils.parseDateInFormat(quarterDates[0].date, "dd MMM yyyy")))
        }
    }

    /**
     * Returns the category with the largest parsed percentage, or null for a null or empty list.
     * The comparison is strict, so a tie keeps the earlier entry, and if every percentage is 0 or
     * below, index 0 wins. Example: promoters "45.5", FII "20", DII "30" gives maxIndex 0 and
     * returns the promoters category.
     */
    private fun findMajority(shSummaryList: ArrayList<SHSummaryDetail>?): String? {
        if (shSummaryList?.isNotEmpty() == true) {
            var maxIndex = 0
            var maxValue = 0.0
            val size = shSummaryList.size
            if (size > 0) {
                var index = 0
                do {
                    val i = index++
                    if (maxValue < java.lang.Double.parseDouble(shSummaryList[i].percentage)) {
                        maxValue = java.lang.Double.parseDouble(shSummaryList[i].percentage)
                        maxIndex = i
                    }
                } while (index < size)
            }
            return shSummaryList[maxIndex].category
        }
        return null
    }

    /**
     * The headline is bound before the container is rebuilt. Both read the same summary from the
     * data argument, which is cast to OverviewShareHoldingModel.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Shareholding Pattern"
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val binding = holder?.binding as ItemViewOverviewGenricBinding?
        val overviewItem = data as OverviewShareHoldingModel?
        bindHeadLine(overviewItem?.summary, binding?.headline)
        bindSHItem(overviewItem, binding)
    }

    override fun getLayoutId() = R.layout.item_view_overview_genric
}
