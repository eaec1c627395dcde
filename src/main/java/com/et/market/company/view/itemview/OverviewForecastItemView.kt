/*
 * Fills one card from a ForecastModel that must already sit in forecastViewModel's live data. When
 * there is none, the card is hidden. Otherwise a header tap goes to onViewMoreClickListener, and a
 * tab change stores the index in selectedTab and redraws through showTab. showTab makes only the
 * selected chart visible and builds it: a web page URL for the price tab, and Highcharts options
 * for revenue or earnings. It then lists that tab's highlight lines below the chart. The two view
 * models and the listener are set from outside before setViewData; when they are missing, the card
 * is hidden or the calls are simply skipped.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.TabsCompoundButton
import com.et.market.company.model.ForecastGraphModel
import com.et.market.company.model.ForecastModel
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.ForecastViewModel
import com.et.market.databinding.ItemViewForecastOverviewBinding
import com.et.market.feed.RootFeedManager
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HIColumn
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.core.HIChartView
import java.net.URLEncoder

/**
 * Forecast card on the company overview: tabs for the price target chart (a web chart), the
 * revenue and the earnings estimates against the reported values (column charts), each with the
 * highlights of that group; a tap on the header opens the Forecast tab.
 */
class OverviewForecastItemView(context: Context) : BaseCompanyDetailItemView(context) {
    var forecastViewModel: ForecastViewModel? = null
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null
    /**
     * Kept on this view instance, so a later setViewData redraws the tab that was last picked
     * rather than the first.
     */
    private var selectedTab = 0

    override fun getLayoutId(): Int {
        return R.layout.item_view_forecast_overview
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Forecast"
        val binding = holder?.binding as ItemViewForecastOverviewBinding?
        val forecastModel = forecastViewModel?.forecastLiveData?.value
        // When there is no forecast yet, the card is hidden and no listeners are attached, so the
        // header and tabs stay inactive.
        if (forecastModel == null) {
            binding?.overviewForecastContainer?.visibility = View.GONE
            return
        }
        binding?.overviewForecastContainer?.visibility = View.VISIBLE
        binding?.header?.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Forecast", "Clicks View All",
                    companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.Forecast.key)
        }
        // The listener captures this bind's binding and model; a later bind replaces it with one
        // for the new data.
        binding?.tabsCompoundButton?.onTabChangedListener = object : TabsCompoundButton.TabChangedListener {
            override fun onChanged(index: Int) {
                selectedTab = index
                showTab(binding, forecastModel)
            }
        }
        // The first draw uses the stored selectedTab, so the tab buttons and the shown chart agree
        // after a rebind.
        showTab(binding, forecastModel)
    }

    /** Tab 0 price, 1 revenue, 2 earnings, as TabsCompoundButton numbers them. */
    private fun showTab(binding: ItemViewForecastOverviewBinding?, forecastModel: ForecastModel) {
        // Exactly one chart view is visible per tab, and the markers belong to the price chart
        // only.
        binding?.priceForcastChart?.visibility = if (selectedTab == 0) View.VISIBLE else View.GONE
        binding?.markers?.visibility = if (selectedTab == 0) View.VISIBLE else View.GONE
        binding?.hiChartRevenue?.visibility = if (selectedTab == 1) View.VISIBLE else View.GONE
        binding?.hiChartEarning?.visibility = if (selectedTab == 2) View.VISIBLE else View.GONE
        when (selectedTab) {
            0 -> createPriceGraph(binding, forecastModel)
            1 -> bindChartView(binding?.hiChartRevenue, forecastViewModel?.getListForRevenueChartData())
            2 -> bindChartView(binding?.hiChartEarning, forecastViewModel?.getListForEarningChartData())
        }
        // Highlight groups are matched by name: tab 1 reads group "SAL", tab 2 "EPS", and index 0
        // or any other value "PRICE".
        val group = when (selectedTab) {
            1 -> "SAL"
            2 -> "EPS"
            else -> "PRICE"
        }
        // Cleared first, so switching tabs replaces the lines instead of stacking them.
        binding?.insightContainer?.removeAllViews()
        val lines = forecastModel.highlights?.firstOrNull { it.name == group }?.highlights
        // The heading depends on the group's list being non-empty, and a missing group counts as
        // empty.
        binding?.highlightsHeading?.visibility = if (lines.isNullOrEmpty()) View.GONE else View.VISIBLE
        lines?.forEach { line ->
            if (!line.isNullOrEmpty()) {
                // Inflated with no parent; addView below attaches it to the container.
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.view_hightlight_item, null, false)
                itemView.findViewById<MontserratRegularTextView>(R.id.description)?.text = line
                binding?.insightContainer?.addView(itemView)
            }
        }
    }

    private fun createPriceGraph(binding: ItemViewForecastOverviewBinding?, forecastModel: ForecastModel) {
        val nseBseModel = companyDetailViewModel?.selectedNseBseModel
        val companyId = companyDetailViewModel?.companyId
        // The symbol is URL-encoded so that characters such as spaces or & cannot break the query;
        // a missing symbol becomes "" and fails the check below.
        val symbol = URLEncoder.encode(nseBseModel?.symbol ?: "", "UTF-8")
        val priceTarget = forecastModel.priceTarget
        // If any value the URL needs is missing, the web chart is hidden and nothing loads.
        if (companyId.isNullOrEmpty() || symbol.isEmpty() || priceTarget == null
                || forecastModel.currentDateTime == null || nseBseModel?.current == null) {
            binding?.priceForcastChart?.visibility = View.GONE
            return
        }
        // The template's <companyId> and <symbol> placeholders are replaced, and every other value
        // is appended as an &name=value pair.
        var url = RootFeedManager.getInstance().priceForecastChartUrl
                .replace("<companyId>", companyId).replace("<symbol>", symbol)
        if (!nseBseModel.exchangeID.isNullOrEmpty()) {
            url += "&exchangeid=${nseBseModel.exchangeID}"
        }
        // The target's high, low and mean values plus the last traded price and its timestamp go
        // into the query; the height is fixed at 225.
        url += "&high=${priceTarget.high}&low=${priceTarget.low}&mean=${priceTarget.mean}"
        url += "&ltpTimestamp=${forecastModel.currentDateTime}&ltp=${nseBseModel.current}&height=225"
        // The price chart is a page loaded into this view, and enabling JavaScript lets the page's
        // scripts run.
        binding?.priceForcastChart?.settings?.javaScriptEnabled = true
        binding?.priceForcastChart?.webViewClient = OverviewForecastItemViewCreatePriceGraphClosure()
        binding?.priceForcastChart?.loadUrl(url)
    }

    /** Estimated against actual values per fiscal period, as the Forecast tab draws them. */
    private fun bindChartView(chartView: HIChartView?, list: ArrayList<ForecastGraphModel>?) {
        // A fresh set of options is built on every call and replaces whatever the chart showed
        // before.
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
        val tooltip = HITooltip()
        // Shows the series name and the y value with thousands separators and two decimals, e.g.
        // 12345.6 appears as ₹12,345.60.
        tooltip.setPointFormat("<span style=\"color:{series.color}\">{series.name}</span>: <b>₹{point.y:,.2f}</b>")
        tooltip.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)

        val categories = ArrayList<String>()
        val estimatedData = ArrayList<Double>()
        val actualData = ArrayList<Double>()
        // Every entry adds one category and one value to each series, so the series stay aligned
        // with the categories. A missing or non-numeric estimate or reported value becomes 0.0;
        // for example, "n/a" draws a zero bar.
        list?.forEach {
            categories.add(it.fiscalPeriodLabel ?: "")
            estimatedData.add(it.avgEstimate?.toDoubleOrNull() ?: 0.0)
            actualData.add(it.reported?.toDoubleOrNull() ?: 0.0)
        }
        val xAxis = HIXAxis()
        xAxis.setCategories(categories)
        xAxis.setLineColor(HIColor.initWithHexValue("CFCFCF"))
        options.setXAxis(arrayListOf(xAxis))

        val estimatedSeries = HIColumn()
        estimatedSeries.setName("Estimated")
        estimatedSeries.setColor(HIColor.initWithHexValue("53568f"))
        estimatedSeries.setData(estimatedData)
        val actualSeries = HIColumn()
        actualSeries.setName("Actual")
        actualSeries.setColor(HIColor.initWithHexValue("f7a35b"))
        actualSeries.setData(actualData)
        // Within each period, Estimated comes before Actual, in their fixed colours.
        options.setSeries(arrayListOf<HISeries>(estimatedSeries, actualSeries))
        chartView?.setOptions(options)
    }
}
