/*
 * Renders a company's financials card. setViewData picks quarterly rows (consolidated before
 * standalone) or, if there are none, annual rows, and turns them into OverviewFinancialGraphModel
 * entries. bindFinancialItemView then draws them as a two-series Highcharts column chart and fills
 * the insights area below it. Logged-in users see every insight. Otherwise only the first insight
 * is added and a sign-in wall is placed over it. The sectional feedback prompt is offered unless
 * it was already answered for this company, and companyDetailViewModel must be assigned in
 * setViewData before any of these steps read it.
 */
package com.et.market.company.view.itemview

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.SurvicateHelper
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.helper.Utils
import com.et.market.company.model.AnnualData
import com.et.market.company.model.AnnualStatement
import com.et.market.company.model.Insights
import com.et.market.company.model.OverviewFinancialGraphModel
import com.et.market.company.model.OverviewFinancialModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.model.QuarterlyData
import com.et.market.company.model.QuarterlyResult
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewFinancialBinding
import com.et.market.managers.SessionManager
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
import com.highsoft.highcharts.common.hichartsclasses.HILang
import com.highsoft.highcharts.core.HIChartView

class OverviewFinancialItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Assigned from viewModel at the start of setViewData and null before then. Later steps read
     * it for analytics labels, the bank check in the annual mapping and the company id used by
     * sectional feedback.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Supplied from outside this view. When it is null or empty, no insights are drawn and only
     * the sectional feedback prompt is considered.
     */
    var insightsList: ArrayList<Insights>? = null
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    /**
     * Builds the full chart configuration and hands it to highChartView; a null view means nothing
     * is drawn. Category labels and both data series are built from the same list and skip the
     * same undated rows, so the nth point in each series lines up with the nth category.
     */
    private fun bindChartView(highChartView: HIChartView?, list: ArrayList<OverviewFinancialGraphModel>) {
        val options = HIOptions()

        val chart = HIChart()
        chart.setType("column")
        options.setChart(chart)

        // Turns off the credits text, sets the title to empty text and turns off exporting,
        // leaving only the plot and tooltip chrome.
        val legend = HICredits()
        legend.setEnabled(false)
        options.setCredits(legend)

        val title = HITitle()
        title.setText("")
        options.setTitle(title)

        val credits = HIExporting()
        credits.setEnabled(false)
        options.setExporting(credits)

        val tooltip = HITooltip()
        // The tooltip shows the series name in the series colour and the value with thousands
        // grouping and one decimal. The grouping separator comes from the HILang set at the end of
        // this method.
        tooltip.setPointFormat("<span style=\"color:{series.color}\">{series.name}</span>: <b>{point.y:,.1f}</b>")
        tooltip.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)

        //XAxis
        val columnseries = HIXAxis()
        columnseries.setLabels(HILabels())
        columnseries.getLabels().setRotation(0)
        columnseries.setLineColor(HIColor.initWithHexValue("CFCFCF"))
        val categories1: ArrayList<String?> = ArrayList()
        val size1 = list.size
        // Example: rows dated FY 2022, null and FY 2023 give the categories [FY 2022, FY 2023].
        // The null-dated row is dropped here and again in the series loop.
        if (size1 > 0) {
            for (i in 0 until size1) {
                val date = list[i].date
                // Rows with a null or empty date add no category. The series data below skip
                // the same rows.
                if (date != null && date.isNotEmpty()) {
                    categories1.add(date)
                }
            }
        }
        columnseries.setCategories(categories1 as ArrayList<*>?)
        val shapeseries = ArrayList<HIXAxis>()
        shapeseries.add(columnseries)
        options.setXAxis(shapeseries)

        // YAxis
        val t = HIYAxis()
        t.setTitle(HITitle())
        t.getTitle().setText("")
        t.setLabels(HILabels())
        t.getLabels().setFormat("{value}")
        val t2 = ArrayList<HIYAxis>()
        t2.add(t)
        options.setYAxis(t2)

        // Grouping places the two series' columns side by side within each category instead of
        // overlapping them.
        val plotOptions = HIPlotOptions()
        plotOptions.setColumn(HIColumn())
        plotOptions.getColumn().setGrouping(true)

        val color1 = HIColor.initWithHexValue("000000")

        // Every column gets a black value label with one decimal. Crop off and overflow "none"
        // keep labels drawn even when they reach past the plot edge.
        val datalabels = HIDataLabels()
        datalabels.setEnabled(true)
        datalabels.setColor(color1)
        datalabels.setFormat("{point.y:,.1f}")
        datalabels.setCrop(false)
        datalabels.setOverflow("none")
        datalabels.setStyle(HIStyle())
        datalabels.getStyle().setTextOutline("false")
        val dataLabelsList: MutableList<HIDataLabels> = ArrayList()
        dataLabelsList.add(datalabels)
        plotOptions.setSeries(HISeries())
        plotOptions.getSeries().setDataLabels(dataLabelsList)
        options.setPlotOptions(plotOptions)

        // Both series are built here, and their order in seriesOptions2 sets the order of the bars
        // and the legend: income first, then profit.
        val series1 = HIColumn()
        series1.setColor(HIColor.initWithHexValue("ed7d31"))
        series1.setName("Total Income (Cr.)")
        val series2 = HIColumn()
        series2.setColor(HIColor.initWithHexValue("4472c4"))
        series2.setName("Net Profit (Cr.)")
        val series1data: ArrayList<Double?> = ArrayList()
        val series2data: ArrayList<Double?> = ArrayList()

        // The catch sits outside the loop, so a NumberFormatException stops filling both series at
        // that row. Points already added are kept.
        try {
            val size = list.size
            if (size > 0) {
                for (i in 0 until size) {
                    val date = list[i].date
                    if (date == null || date.isEmpty()) {
                        continue
                    }
                    // Null values are left as gaps rather than plotted as zero, so each dated row
                    // adds one point to each series.
                    if (list[i].totalIncome != null) {
                        val totalIncome = list[i].totalIncome
                        val d = totalIncome?.toDouble()
                        if (d != null) {
                            series1data.add(d)
                        }
                    } else {
                        series1data.add(null)
                    }
                    if (list[i].pat != null) {
                        val pat = list[i].pat
                        val d = pat?.toDouble()
                        if (d != null) {
                            series2data.add(d)
                        }
                    } else {
                        series2data.add(null)
                    }
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        series1.setData(series1data as ArrayList<*>?)
        series2.setData(series2data as ArrayList<*>?)

        val seriesOptions2: MutableList<HISeries> = ArrayList()
        seriesOptions2.add(series1)
        seriesOptions2.add(series2)
        options.setSeries(seriesOptions2)

        // Sets "," as the thousands separator used by the ",.1f" formats in the tooltip and data
        // labels, so 12345.67 shows as 12,345.7.
        val numberFormat = HILang()
        numberFormat.setThousandsSep(",")
        highChartView?.lang = numberFormat
        highChartView?.setOptions(options)
    }

    /**
     * Shows the content group and hides the no-data view before drawing, so a holder that last
     * showed "no data" is restored. The chart is bound first, then the insights, then the View All
     * link.
     */
    private fun bindFinancialItemView(binding: ItemViewOverviewFinancialBinding?, list: ArrayList<OverviewFinancialGraphModel>) {
        binding?.contentGroup?.visibility = View.VISIBLE
        binding?.noDataAvailable?.root?.visibility = View.GONE
        bindChartView(binding?.hiChartView, list)
        bindInsightsItems(binding)
        binding?.layoutViewMore?.tvViewAll?.text = mContext.resources.getString(R.string.View_All_Financials)
        // A tap first records the click with the company name, id and page dimension. It then asks
        // the listener to open the Financials section by its key.
        binding?.layoutViewMore?.viewAll?.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Financials",
                    "Clicks View All",
                    companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.Financials.key)
        }
    }

    /**
     * Adds one inflated row per insight, with the icon chosen by Utils.getInsightIcon from the
     * insight's label. The login check runs inside the loop. A logged-out user hits it on the
     * first pass and returns, so only one insight is shown beneath the sign-in wall.
     */
    private fun bindInsightsItems(binding: ItemViewOverviewFinancialBinding?) {
        insightsList?.let { list ->
            if(list.isNotEmpty()) {
                // Clears rows left from an earlier bind so a rebound holder does not repeat
                // insights.
                binding?.insightContainer?.removeAllViews()
                val insightsViewList = list
                for (k in insightsViewList.indices) {
                    val textView: View? = LayoutInflater.from(mContext).inflate(R.layout.view_insight_item, null, false)?.run {
                        findViewById<MontserratBoldTextView>(R.id.title)?.run {
                            text = insightsViewList[k].title
                            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, Utils.getInsightIcon(insightsViewList[k].label)), null, null, null)
                        }
                        findViewById<MontserratRegularTextView>(R.id.description)?.text = insightsViewList[k].description
                        this
                    }
                    binding?.insightContainer?.addView(textView)

                    // Not logged in: inflates a fresh sign-in wall after clearing any old one. It
                    // also sets a minimum height of Utils.getPx(260) on the insights area and
                    // shows the fade.
                    if(!com.et.market.util.Utils.isUserLoggedIn()){
                        binding?.overviewFinanceSigninWall?.removeAllViews()

                        binding?.insightContainer?.minimumHeight = Utils.getPx(260)
                        // Switches the name this view reports under to the sign-in wall variant.
                        // setViewData sets it back to "Financials" on every bind.
                        gaStringViewName = "Financials SignIn Wall"
                        LayoutInflater.from(mContext).inflate(R.layout.overview_finance_signin_wall, null, false).also { itemView ->
                            itemView.findViewById<TextView>(R.id.unlock_insight_fin).setOnClickListener {
                                val intent = Intent(mContext, LoginActivity::class.java)
                                intent.putExtra("login_page_click_source", "Overview-Financial Insights")
                                (mContext as BaseActivity).startActivityForResult(intent, 9002)
                                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Signin Wall",
                                        "Clicks-Overview-Financial Insights", companyDetailViewModel?.companyNameAndId,null )
                            }
                            binding?.overviewFinanceSigninWall?.addView(itemView)
                        }
                        binding?.fade?.visibility = View.VISIBLE
                        // Returning here skips the remaining insights and the sectional feedback
                        // prompt for logged-out users.
                        return
                    }else {
                        // Logged in: resets the minimum height, the fade and the wall. This undoes
                        // the logged-out state if the holder was last bound before login. The
                        // sectional feedback is rebound on every pass, which just sets the same
                        // listeners again.
                        bindSectionalFeedback(binding)
                        binding?.insightContainer?.minimumHeight = Utils.getPx(0)
                        binding?.fade?.visibility = View.GONE
                        binding?.overviewFinanceSigninWall?.removeAllViews()
                    }

                }
            }else{
                bindSectionalFeedback(binding)
            }
        } ?: bindSectionalFeedback(binding)
    }

    /**
     * The prompt appears only when the live data holds an OverviewModel with a non-null companyId
     * and this section has not yet been answered for that company. Otherwise the method returns
     * and leaves the layout's visibility as it was.
     */
    private fun bindSectionalFeedback(binding: ItemViewOverviewFinancialBinding?) {
        val overViewModel: OverviewModel? = companyDetailViewModel?.companyDetailLiveData?.value as? OverviewModel
        val companyId = overViewModel?.companyId ?: return

        val section = SectionalFeedbackTemplate.OverviewFinancialSection.key
        if (SessionManager.isSectionalFeedbackVisited(section, companyId)) {
            return
        }

        binding?.layoutSectionalFeedback?.root?.visibility = View.VISIBLE
        binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_financials)
        binding?.layoutSectionalFeedback?.ivThumbsUp?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Financials Positive")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback",
                    "Clicks ${section} - Positive", companyDetailViewModel?.companyNameAndId,null)

            // Either thumb records the section as visited before hiding the prompt. A later bind
            // for the same company then returns early at the visited check. A snackbar confirms
            // the choice, which again requires a BaseActivity context.
            SessionManager.setSectionalFeedbackValue(section, companyId)
            binding.layoutSectionalFeedback.root.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_positive_message))
        }

        binding?.layoutSectionalFeedback?.ivThumbsDown?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Financials Negative")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback",
                    "Clicks ${section} - Negative", companyDetailViewModel?.companyNameAndId,null)

            SessionManager.setSectionalFeedbackValue(section, companyId)
            binding.layoutSectionalFeedback.root.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_negative_message))
        }
    }

    /**
     * Maps each annual row to a graph entry, with the date label formatted by the pattern 'FY'
     * yyyy. Which fields become income and profit depends on two things. For banks: totalIncome,
     * and for profit either profitLossAfterMIAndAssociates (consolidated) or
     * netProfitLossForTheYearAfterEI (standalone). For other companies: totalRevenue, and either
     * profitLossAfterMIAndAssociates (consolidated) or profitLossForThePeriod (standalone).
     */
    private fun getListFromAnnuallyData(list: ArrayList<AnnualData>, isConsolidatedList: Boolean): ArrayList<OverviewFinancialGraphModel> {
        val graphList: ArrayList<OverviewFinancialGraphModel> = ArrayList()
        val size = list.size
        if (size > 0) {
            for (i in 0 until size) {
                val listGraph = OverviewFinancialGraphModel()
                listGraph.date = Utils.parseDateInFormat(list[i].yearEndingLong, "'FY' yyyy")
                if(companyDetailViewModel?.isCompanyBank() == true){
                    listGraph.totalIncome = list[i].totalIncome
                    if (isConsolidatedList) {
                        listGraph.pat = list[i].profitLossAfterMIAndAssociates
                    } else {
                        listGraph.pat = list[i].netProfitLossForTheYearAfterEI
                    }
                } else {
                    listGraph.totalIncome = list[i].totalRevenue
                    if (isConsolidatedList) {
                        listGraph.pat = list[i].profitLossAfterMIAndAssociates
                    } else {
                        listGraph.pat = list[i].profitLossForThePeriod
                    }
                }
                graphList.add(listGraph)
            }
        }
        return graphList
    }

    /**
     * Maps each quarterly row to a graph entry, with the date label formatted by the pattern MMM
     * yy. Income and profit are copied from the row unchanged.
     */
    private fun getListFromQuarterlyData(list: ArrayList<QuarterlyData>): ArrayList<OverviewFinancialGraphModel> {
        val graphList: ArrayList<OverviewFinancialGraphModel> = ArrayList()
        val size = list.size
        if (size > 0) {
            for (i in 0 until size) {
                val listGraph = OverviewFinancialGraphModel()
                listGraph.date = Utils.parseDateInFormat(list[i].yearEndingLong, "MMM yy")
                listGraph.totalIncome = list[i].totalIncome
                listGraph.pat = list[i].pat
                graphList.add(listGraph)
            }
        }
        return graphList
    }

    /**
     * Entry point for each bind. It resets the analytics view name, captures the view model and
     * chooses one data source for the chart.
     */
    override fun setViewData(`object`: Any?, binding: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Financials"
        companyDetailViewModel = this.viewModel as CompanyDetailViewModel?
        val item: ItemViewOverviewFinancialBinding? = binding?.binding as ItemViewOverviewFinancialBinding?
        val financialModel: OverviewFinancialModel? = `object` as OverviewFinancialModel?

        val quarterlyResult: QuarterlyResult? = financialModel?.quarterlyResult

        val ctQList = quarterlyResult?.consolidateList

        val stQList = quarterlyResult?.standaloneList

        // Consolidated quarterly rows win over standalone ones. Both missing or empty yields an
        // empty list.
        val quarterlyList: ArrayList<*> = when {
            ctQList?.isNotEmpty() == true -> {
                ctQList
            }
            stQList?.isNotEmpty() == true -> {
                stQList
            }
            else -> {
                ArrayList<Any>()
            }
        }

        val annualStatement: AnnualStatement? = financialModel?.annualStatement

        val ctAList = annualStatement?.consolidateList

        val stAList = annualStatement?.standaloneList

        // True exactly when the consolidated annual list is the one chosen below. This keeps the
        // profit field picked in getListFromAnnuallyData matched to the list it reads.
        val consolidatedList = ctAList?.isNotEmpty() == true

        val annualList: ArrayList<*> = when {
            ctAList?.isNotEmpty() == true -> {
                ctAList
            }
            stAList?.isNotEmpty() == true -> {
                stAList
            }
            else -> {
                ArrayList<Any>()
            }
        }

        // Quarterly data takes precedence even when annual data exists. Example: empty
        // consolidated quarterly, four standalone quarterly rows and five consolidated annual rows
        // give a four-bar standalone quarterly chart, and the annual rows are ignored.
        if (quarterlyList.isNotEmpty()) {
            item?.description?.text = mContext.resources.getString(R.string.financials_description_quarterly)
            bindFinancialItemView(item, getListFromQuarterlyData(quarterlyList as ArrayList<QuarterlyData>))
        } else if(annualList.isNotEmpty()) {
            item?.description?.text = mContext.resources.getString(R.string.financials_description_annual)
            bindFinancialItemView(item, getListFromAnnuallyData(annualList as ArrayList<AnnualData>, consolidatedList))
        } else {
            // With neither source available, the content group is hidden and the no-data view
            // shown. The chart and insights are not touched in this case.
            item?.contentGroup?.visibility = View.GONE
            item?.noDataAvailable?.root?.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_overview_financial
    }
}
