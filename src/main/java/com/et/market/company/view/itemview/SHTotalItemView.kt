/*
 * Builds the total shareholding section of a company detail list from an SHModel. The summary
 * becomes a pie chart of the promoter, FII, DII and others percentages, a two-column table of
 * shares and percentages, and a "last updated" line; all three go into one generic layout that is
 * added to the binding's container. setViewData first wires collapse and expand, then rebuilds the
 * container. Visibility comes from the SHViewModel's totalContentVisibility LiveData: a header
 * click logs an analytics event and passes the current state to the view model, and an observer
 * applies each value it receives.
 */
package com.et.market.company.view.itemview

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.et.fonts.MontserratMediumItalicTextView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.adapter.SHTotalTableAdapter
import com.et.market.company.helper.Utils
import com.et.market.company.model.SHModel
import com.et.market.company.model.SHQuarterlyDetail
import com.et.market.company.model.SHSummary
import com.et.market.company.model.ShTotalCell
import com.et.market.company.model.ShTotalColumnHeader
import com.et.market.company.model.ShTotalRowHeader
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.SHViewModel
import com.et.market.databinding.ItemViewCompanyShTotalBinding
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HIStyle
import com.highsoft.highcharts.common.hichartsclasses.HIPie
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.core.HIChartView

import okhttp3.internal.toImmutableList

class SHTotalItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * These three lists are rebuilt on each bindTableView call that has a summary; being lateinit,
     * they stay unset until such a call reaches past its null check.
     */
    private lateinit var mColumnHeaderList: MutableList<ShTotalColumnHeader>
    private lateinit var mRowHeaderList: MutableList<ShTotalRowHeader>
    private lateinit var mCellList: MutableList<MutableList<ShTotalCell>>
    /**
     * Replaced with a new SHTotalTableAdapter on every bindTableView call, even when the summary
     * is null; showHideContentView refreshes whichever adapter is current.
     */
    var adapter: AbstractTableAdapter<ShTotalColumnHeader, ShTotalRowHeader, ShTotalCell>? = null
    /**
     * The visibility observer is registered only if this is set before binding; otherwise only the
     * initial visibility value is applied.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Used only to supply the name/id and dimension arguments of the analytics events; when it is
     * null, nulls are passed.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null
    private val TAG = "SHTotalItemView"
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_sh_total
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    /**
     * Runs handleShowHideView before populateView, so the first showHideContentView call refreshes
     * the adapter left from the previous bind, or none.
     */
    override fun setViewData(`object`: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A null object passes the cast as a null model, which leads to the no-data layout; any
        // other type throws ClassCastException.
        val model = `object` as SHModel?
        val binding = holder?.binding as ItemViewCompanyShTotalBinding?
        handleShowHideView(binding)
        populateView(binding, model)
    }

    private fun populateView(binding: ItemViewCompanyShTotalBinding?, model: SHModel?) {
        // Always null; it is only the fallback when the inflated layout has no sh_table_view, in
        // which case bindTableView gets null.
        val view: TableView? = null
        val summary: SHSummary? = model?.summary
        // The holder may be rebound, so earlier chart, table or no-data views are removed first to
        // keep them from piling up.
        binding?.llContainer?.removeAllViews()
        if (summary != null) {
            // Inflated with no parent and not attached, then added by hand below.
            val shGenericView = LayoutInflater.from(mContext)
                .inflate(R.layout.view_company_sh_generic, null, false)
            bindUpdatedDate(shGenericView?.findViewById<MontserratMediumItalicTextView>(R.id.sh_updated_date), model?.quarterDates)
            bindChartView(shGenericView?.findViewById(R.id.sh_hi_chart_view), summary)
            bindTableView(
                shGenericView?.findViewById<TableView>(R.id.sh_table_view) ?: view, summary)
            binding?.llContainer?.addView(shGenericView)
        } else {
            // Reached for a null model as well as for a model whose summary is null.
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.llContainer?.addView(view)
        }
    }

    private fun bindChartView(chartView: HIChartView?, summary: SHSummary?) {
        // Leaves the chart view's existing options untouched when there is no summary.
        summary?: return
        val options = HIOptions()

        val chart = com.highsoft.highcharts.common.hichartsclasses.HIChart()
        chart.setType("pie")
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
        // point.percentage is each slice's share of the sum of all y values, not the raw y; for
        // example, promoters 45 and FII 45 with nothing else both show 50.00%.
        tooltip.setPointFormat("{series.name}: <b>{point.percentage:.2f}%</b>")
        tooltip.setBackgroundColor(com.highsoft.highcharts.common.HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)

        val plotOptions = HIPlotOptions()
        plotOptions.setPie(HIPie())
        plotOptions.getPie().setGrouping(false)

        val pieColor = com.highsoft.highcharts.common.HIColor.initWithHexValue("000000")
        val dataLabels = HIDataLabels()
        dataLabels.setEnabled(true)
        dataLabels.setColor(pieColor)
        dataLabels.setFormat("{point.percentage:.2f}%")
        // A negative distance draws the labels inside the slices, which is why the label color is
        // set to black.
        dataLabels.setDistance(-50)
        dataLabels.setStyle(HIStyle())
        dataLabels.getStyle().setTextOutline("false")
        plotOptions.getPie().setDataLabels(arrayListOf(dataLabels))

        options.setPlotOptions(plotOptions)


        // Each slice is a map of name, y and color, added in the order promoters, FII, DII,
        // others, and a null category is left out. A category that is present must carry a
        // non-null percentage, or the !! throws.
        val pieDataList = ArrayList<HashMap<String, Any?>>()
        if (summary.promoters != null) {
            val item = HashMap<String, Any?>()
            item["name"] = summary.promoters?.category
            item["y"] = summary.promoters?.percentage!!.toDouble()
            item["color"] = "#f7a35b"
            pieDataList.add(item)
        }
        if (summary.fii != null) {
            val item = HashMap<String, Any?>()
            item["name"] = summary.fii?.category
            item["y"] = summary.fii?.percentage!!.toDouble()
            item["color"] = "#8084e9"
            pieDataList.add(item)
        }
        if (summary.dii != null) {
            val item = HashMap<String, Any?>()
            item["name"] = summary.dii?.category
            item["y"] = summary.dii?.percentage!!.toDouble()
            item["color"] = "#ebdb5a"
            pieDataList.add(item)
        }
        if (summary.others != null) {
            val item = HashMap<String, Any?>()
            item["name"] = summary.others?.category
            item["y"] = summary.others?.percentage!!.toDouble()
            item["color"] = "#f15b80"
            pieDataList.add(item)
        }

        // The same dataLabels object is shared with the plot options above.
        val series: HISeries = HIPie()
        series.setData(pieDataList)
        series.setName("Total Shareholding")
        series.setDataLabels(arrayListOf(dataLabels))

        options.setSeries(ArrayList(listOf(series)))
        // The options are built even when the chart view is missing; they are simply not applied.
        if (chartView != null) {
            chartView.setOptions(options)
        }

    }

    private fun bindTableView(tableView: TableView?, summary: SHSummary?) {
        adapter = SHTotalTableAdapter()
        summary?: return
        // Indexes 0 to 3 are read below, so the share_holding_color array needs at least four
        // entries.
        val colorArr = resources.getIntArray(R.array.share_holding_color)
        tableView?.setAdapter(adapter)
        // Rows are appended in the order Promoter, Pledge, FII, DII, MF, Others, each with its
        // cell list, so mRowHeaderList[i] always matches mCellList[i].
        mRowHeaderList = ArrayList()
        mColumnHeaderList = mutableListOf(ShTotalColumnHeader("Shares"),
            ShTotalColumnHeader("Percentage")
            )
        mCellList = ArrayList()

        if (summary.promoters != null) {
            mRowHeaderList.add(ShTotalRowHeader("Promoter",colorArr[0], 1, isBold = false , hasDivider = true))
            val promotorList = ArrayList<ShTotalCell>()
            // Shares use the pattern "%,.0f" and percentages "%,.2f", with the "%" sign appended
            // here after formatting.
            promotorList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.promoters?.shares,"%,.0f"), 11, isSubTXT = false, hasDivider = true))
            promotorList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.promoters?.percentage,"%,.2f") + "%", 11, isSubTXT = false, hasDivider = true))
            mCellList.add(promotorList)
        }
        if (summary.pledge != null) {
            // Pledge reuses the Promoter color and passes 2 and 13 where Promoter passes 1 and 11,
            // with bold header and sub-text cells.
            mRowHeaderList.add(ShTotalRowHeader("Pledge",colorArr[0], 2, isBold = true , hasDivider = true))
            val pledgeList = ArrayList<ShTotalCell>()
            pledgeList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.pledge?.shares,"%,.0f"), 13, isSubTXT = true, hasDivider = true))
            pledgeList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.pledge?.percentage,"%,.2f") + "%", 13, isSubTXT = true, hasDivider = true))
            mCellList.add(pledgeList)
        }
        if (summary.fii != null) {
            mRowHeaderList.add(ShTotalRowHeader("FII",colorArr[1], 1))
            val fiiList = ArrayList<ShTotalCell>()
            fiiList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.fii?.shares,"%,.0f"), 11, isSubTXT = true))
            fiiList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.fii?.percentage,"%,.2f") + "%", 11, isSubTXT = true))
            mCellList.add(fiiList)
        }
        if (summary.dii != null) {
            mRowHeaderList.add(ShTotalRowHeader("DII",colorArr[2], 1, isBold = false , hasDivider = true))
            val diiList = ArrayList<ShTotalCell>()
            diiList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.dii?.shares,"%,.0f"), 11, isSubTXT = false, hasDivider = true))
            diiList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.dii?.percentage,"%,.2f") + "%", 11, isSubTXT = false, hasDivider = true))
            mCellList.add(diiList)
        }
        if (summary.mf != null) {
            // MF follows the same pattern under DII: DII's color, 2 and 13, bold header and
            // sub-text cells.
            mRowHeaderList.add(ShTotalRowHeader("MF",colorArr[2], 2, isBold = true , hasDivider = true))
            val mfList = ArrayList<ShTotalCell>()
            mfList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.mf?.shares,"%,.0f"), 13, isSubTXT = true, hasDivider = true))
            mfList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.mf?.percentage,"%,.2f") + "%", 13, isSubTXT = true, hasDivider = true))
            mCellList.add(mfList)
        }
        if (summary.others != null) {
            mRowHeaderList.add(ShTotalRowHeader("Others",colorArr[3], 1))
            val othersList = ArrayList<ShTotalCell>()
            othersList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.others?.shares,"%,.0f"), 11, isSubTXT = true))
            othersList.add(ShTotalCell(Utils.convertToDecimalFormat(summary.others?.percentage,"%,.2f") + "%", 11, isSubTXT = true))
            mCellList.add(othersList)
        }

        // Column headers are passed as the mutable field list, while row headers and cells are
        // passed through toImmutableList.
        adapter?.setAllItems(mColumnHeaderList, mRowHeaderList.toImmutableList(), mCellList.toImmutableList())
    }



    private fun bindUpdatedDate(updated: TextView?, quarterDates: ArrayList<SHQuarterlyDetail>?) {
        // Returns when there are no dates or no view, leaving the text as it was. Otherwise only
        // the first entry's date is shown, formatted as "dd MMM yyyy".
        if (quarterDates == null || quarterDates.isEmpty() || quarterDates.size <= 0 || updated == null) return
        val dateString = mContext.getString(
            R.string.Last_updated_on,
            Utils.parseDateInFormat(quarterDates[0].date, "dd MMM yyyy")
        )
        updated.text = String.format(dateString)
    }

    private fun handleShowHideView(binding: ItemViewCompanyShTotalBinding?) {
        // A missing view model, or a null LiveData value, leaves the content visible by default.
        val viewModel = viewModel as SHViewModel?
        var isContentVisible = true
        if (viewModel != null) {
            isContentVisible = viewModel.totalContentVisibility?.value ?: true
        }
        showHideContentView(isContentVisible, binding)
        // A click while the content is visible logs "Collapse", otherwise "Expand". The view
        // itself changes only when the observer below receives a new value.
        binding?.shTotalText?.setOnClickListener { v ->
            if (isContentVisible) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    "Shareholding Pattern",
                    "Clicks Collapse Total Shareholdings",
                    companyDetailViewModel?.companyNameAndId,
                    companyDetailViewModel?.companyPageGADimension
                )
            } else {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    "Shareholding Pattern",
                    "Clicks Expand Total Shareholdings",
                    companyDetailViewModel?.companyNameAndId,
                    companyDetailViewModel?.companyPageGADimension
                )
            }

            viewModel?.totalContentVisibilityChange(isContentVisible)
        }
        if (lifecycleOwner != null && viewModel != null) {
            // LiveData delivers its current value to a new observer once the owner is active, so a
            // rebound view gets the stored state reapplied.
            viewModel.totalContentVisibility?.observe(lifecycleOwner!!) { visible ->
                isContentVisible = visible
                showHideContentView(isContentVisible, binding)
            }
        }
    }

    /**
     * The visible state shows the container with an up arrow and refreshes the table adapter. The
     * hidden state sets the container to GONE, so it takes no space, and shows a down arrow
     * without touching the adapter.
     */
    private fun showHideContentView(isVisible: Boolean, binding: ItemViewCompanyShTotalBinding?) {
        if (isVisible) {
            binding?.llContainer?.setVisibility(View.VISIBLE)
            binding?.shTotalText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_black), null)
            adapter?.notifyDataSetChanged()
        } else {
            binding?.llContainer?.setVisibility(View.GONE)
            binding?.shTotalText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_black), null)
        }
    }
}
