/*
 * Renders a company's quarter-over-quarter shareholding as a collapsible card with a last-updated
 * date, a percent-stacked column chart and a table. setViewData first wires the expand/collapse
 * state from SHViewModel and then rebuilds the card's container from the SHModel. The chart and
 * the table both read the model's per-category quarterly lists and are both capped by the
 * noOfQuarters field. bindTableView lowers that field to the number of quarter dates and keeps the
 * lowered value in the field. The adapter it creates is the one that showHideContentView refreshes
 * on expand.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

import com.et.fonts.MontserratMediumItalicTextView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.adapter.SHQoQTableAdapter
import com.et.market.company.helper.Utils
import com.et.market.company.model.SHModel
import com.et.market.company.model.SHQuarterlyDetail
import com.et.market.company.model.ShQoqCell
import com.et.market.company.model.ShQoqColumnHeader
import com.et.market.company.model.ShQoqRowHeader
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.SHViewModel
import com.et.market.databinding.ItemViewCompanyShQoqBinding
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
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
import com.highsoft.highcharts.core.HIChartView

import okhttp3.internal.toImmutableList

/**
 * Item view for the QoQ shareholding card. It expects companyDetailViewModel and lifecycleOwner to
 * be assigned by its owner: without the first, analytics gets null company fields, and without the
 * second, visibility changes are not observed.
 */
class SHQoQItemView(context: Context) : BaseCompanyDetailItemView(context) {
    private val TAG = "SHQoQItemView"
    /**
     * Upper bound on the quarters shown in both chart and table. bindTableView can only lower it
     * (min with the quarter-date count) and never raises it back, so a later bind keeps the
     * smallest count seen so far.
     */
    private var noOfQuarters =3

    /**
     * Table data rebuilt in bindTableView. There is one inner list per row, in the same order as
     * mRowHeaderList, and each inner list has noOfQuarters cells matching mColumnHeaderList.
     */
    private lateinit var mCellList: MutableList<List<ShQoqCell>>
    private lateinit var mColumnHeaderList: MutableList<ShQoqColumnHeader>
    private lateinit var mRowHeaderList: MutableList<ShQoqRowHeader>

    /**
     * Replaced with a new SHQoQTableAdapter on every bindTableView call; showHideContentView
     * refreshes whichever instance is current.
     */
    var adapter: AbstractTableAdapter<ShQoqColumnHeader, ShQoqRowHeader, ShQoqCell>? = null
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_sh_qoq
    }

    /**
     * The layout is data-bound, so setViewData reads holder.binding as
     * ItemViewCompanyShQoqBinding.
     */
    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    /**
     * Shows the date of the first quarterly entry, formatted as "dd MMM yyyy", inside the
     * Last_updated_on string. It does nothing for a null or empty list or a null TextView.
     */
    private fun bindUpdatedDate(tvUpdatedDate: TextView?, qoqDataList: ArrayList<SHQuarterlyDetail>?) {
        if (qoqDataList != null && qoqDataList.isNotEmpty()) {
            tvUpdatedDate?.text = String.format(mContext.getString(R.string.Last_updated_on, Utils.parseDateInFormat(qoqDataList.get(0).date, "dd MMM yyyy")))
        }
    }

    /**
     * Builds a Highcharts config in which each quarter is a 100%-stacked column made of the
     * Others, DII, FII and Promoters shares. Pledge and MF are not plotted. It returns without
     * touching the view when the model is null.
     */
    private fun bindChartView(view: HIChartView?, shQoqModel: SHModel?) {
        if (null == shQoqModel)
            return
        val options = HIOptions()
        var chart = HIChart()
        chart.setType("column")
        options.setChart(chart)
        var credits = HICredits()
        credits.setEnabled(false)
        options.setCredits(credits)

        var subtitle = HITitle()
        subtitle.setText("")
        options.setTitle(subtitle)

        // Turns off the exporting menu; the variable name does not refer to the chart legend.
        var legend = HIExporting()
        legend.setEnabled(false)
        options.setExporting(legend)

        val tooltip = HITooltip()
        // The tooltip shows the series name in its colour plus the y value with a percent sign,
        // for example "FII: 21.4 %".
        tooltip.setPointFormat("<span style=\"color:{series.color}\">{series.name}</span>: <b>{point.y} %</b>")
        tooltip.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"))
        options.setTooltip(tooltip)

        val xaxis = HIXAxis()
        xaxis.setLineColor(HIColor.initWithHexValue("CFCFCF"))

        // Category labels come only from quarterDates. Each series is indexed separately from its
        // own list, so label i and bar i line up only when the lists share the same quarter order.
        val xAxisArray = java.util.ArrayList<String?>()
        if (shQoqModel.quarterDates != null)
            getQuarterDates(shQoqModel.quarterDates, xAxisArray)
        xaxis.setCategories(xAxisArray)

        var xAxisList = arrayListOf<HIXAxis>()
        xAxisList.add(xaxis)
        options.setXAxis(xAxisList)

        var yAxis = HIYAxis()
        yAxis.setVisible(false)
        val yAxisList = java.util.ArrayList<HIYAxis>()
        yAxisList.add(yAxis)
        options.setYAxis(yAxisList)

        val plot = HIPlotOptions()
        plot.setColumn(HIColumn())
        // Percent stacking scales each column to 100% of the sum of the plotted series, with
        // grouping off so the series stack instead of standing side by side.
        plot.getColumn().setStacking("percent")
        plot.getColumn().setGrouping(false)
        // Data labels are drawn in black with no text outline and show each segment's value
        // followed by "%".
        val color = HIColor.initWithHexValue("000000");
        val dataLabel = HIDataLabels()
        dataLabel.setEnabled(true)
        dataLabel.setColor(color)
        dataLabel.setFormat("{point.y}%")
        dataLabel.setStyle(HIStyle())
        dataLabel.getStyle().setTextOutline("false")
        plot.setSeries(HISeries())
        plot.getSeries().setDataLabels(arrayListOf(dataLabel))


        // Series are added in the order Others, DII, FII, Promoters, which sets their stacking
        // order. A category whose list is null is left out of the chart entirely.
        val seriesArray = java.util.ArrayList<HISeries>()
        if (null != shQoqModel.othersQuarterly) {
            val series = HIColumn()
            series.setName("Others")
            series.setColor(HIColor.initWithHexValue("f15b80"))
            val dataArray = java.util.ArrayList<Double>()
            getQuarterlyData(shQoqModel.othersQuarterly, dataArray)
            series.setData(dataArray)
            seriesArray.add(series)
        }
        if (null != shQoqModel.diiQuarterly) {
            val series = HIColumn()
            series.setName("DII")
            series.setColor(HIColor.initWithHexValue("ebdb5a"))
            val dataArray = java.util.ArrayList<Double>()
            getQuarterlyData(shQoqModel.diiQuarterly, dataArray)
            series.setData(dataArray)
            seriesArray.add(series)
        }
        if (null != shQoqModel.fiiQuarterly) {
            val series = HIColumn()
            series.setName("FII")
            series.setColor(HIColor.initWithHexValue("8084e9"))
            val dataArray = java.util.ArrayList<Double>()
            getQuarterlyData(shQoqModel.fiiQuarterly, dataArray)
            series.setData(dataArray)
            seriesArray.add(series)
        }
        if (null != shQoqModel.promotersQuarterly) {
            val series = HIColumn()
            series.setName("Promoters")
            series.setColor(HIColor.initWithHexValue("f7a35b"))
            val dataArray = java.util.ArrayList<Double>()
            getQuarterlyData(shQoqModel.promotersQuarterly, dataArray)
            series.setData(dataArray)
            seriesArray.add(series)
        }
        options.setPlotOptions(plot)
        options.setSeries(seriesArray)
        view?.setOptions(options)
    }

    /**
     * Appends up to noOfQuarters dates from the front of the list, formatted as "MMM yy". For
     * example, with 5 entries and noOfQuarters 3, three labels are added; with 0 entries, nothing
     * is added.
     */
    private fun getQuarterDates(qoqDataList: java.util.ArrayList<SHQuarterlyDetail>, arrayList: java.util.ArrayList<String?>) {
        var minQ = Math.min(noOfQuarters, qoqDataList.size)
        if (minQ > 0) {
            for (i in 0 until minQ) {
                arrayList.add(Utils.parseDateInFormat(qoqDataList.get(i).date, "MMM yy"))
            }
        }
    }

    /**
     * Appends the first min(noOfQuarters, size) percentages as doubles, in list order.
     */
    private fun getQuarterlyData(qtrDataList: ArrayList<SHQuarterlyDetail>, dataArray: java.util.ArrayList<Double>) {
        var minQ = Math.min(noOfQuarters, qtrDataList.size)
        if (minQ > 0) {
            for (i in 0 until minQ) {
                var data = qtrDataList.get(i).percentage
                // A null percentage throws NullPointerException and a non-numeric one throws
                // NumberFormatException, which aborts the whole chart bind.
                dataArray.add(java.lang.Double.parseDouble(data!!))
            }
        }
    }

    /**
     * Builds a table with six fixed rows (Promoter, Pledge, FII, DII, MF, Others) and one column
     * per shown quarter. A missing or short category list is padded with "0" cells so every row
     * has exactly noOfQuarters cells.
     */
    private fun bindTableView(tableView: TableView?, shQoqModel: SHModel?) {
        // The new adapter is stored even when the model is null, so a null model leaves an empty
        // adapter that is never attached to the table.
        adapter = SHQoQTableAdapter()
        if (null == shQoqModel)
            return
        // Row header colours are taken from indices 0 to 3 of this array, so it must have at least
        // four entries. Promoter and Pledge share index 0, and DII and MF share index 2.
        val colorArray = resources.getIntArray(R.array.share_holding_color)

        tableView?.setAdapter(adapter)

        // Create List of RowHeader
        mRowHeaderList = java.util.ArrayList()

        // Create List of ColumnHeader
        mColumnHeaderList = java.util.ArrayList()

        if (null != shQoqModel.quarterDates) {
            // Narrows the shared field. For example, with noOfQuarters 3 and two quarter dates,
            // the field becomes 2, giving two column headers and two cells per row. When there are
            // no quarter dates the field is left unchanged.
            noOfQuarters = Math.min(noOfQuarters, shQoqModel.quarterDates.size)
            if (noOfQuarters > 0) {
                for (i in 0..noOfQuarters - 1) {
                    val columnHeader = Utils.parseDateInFormat(shQoqModel.quarterDates.get(i).date, "MMM yy")
                    mColumnHeaderList.add(ShQoqColumnHeader(columnHeader))
                }
            }
        }

        (adapter as SHQoQTableAdapter).noOfQuarters = noOfQuarters;

        // Create List of Cell
        mCellList = java.util.ArrayList()

        // Promoter Details
        mRowHeaderList.add(ShQoqRowHeader("Promoter", colorArray[0],1, false))
        // Promoter cells are built with type 1 and false. Each row below passes its own int and
        // boolean to ShQoqCell and ShQoqRowHeader, which the adapter uses.
        val promoterCellList = java.util.ArrayList<ShQoqCell>()

        if (noOfQuarters > 0) {
            for (j in 0..noOfQuarters - 1) {
                var value: String?
                if (j < (shQoqModel?.promotersQuarterly?.size ?: 0)) {
                    // A null entry or a null percentage falls back to "0". The value is then
                    // formatted with two decimals and grouping, for example "1234.5" becomes
                    // "1,234.50".
                    value = shQoqModel?.promotersQuarterly?.get(j)?.percentage.let { it } ?: "0"
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    promoterCellList.add(ShQoqCell(value,1, false))
                }
                else{
                    // A quarter index past the end of this category's list gets a formatted "0"
                    // cell, so the row length still matches the column headers.
                    value = "0";
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    promoterCellList.add(ShQoqCell(value,1, false))
                }
            }
        }
        mCellList.add(promoterCellList)

        // Pledge Details
        mRowHeaderList.add(ShQoqRowHeader("Pledge", colorArray[0],2))
        // The Pledge row uses the same padding rules as Promoter, but its cells are built with
        // type 2 and true.
        val pledgeCellList = java.util.ArrayList<ShQoqCell>()

        if (noOfQuarters > 0) {
            for (j in 0..noOfQuarters - 1) {
                var value: String?
                if (j < (shQoqModel?.pledgeQuarterly?.size ?: 0)) {
                    value = shQoqModel?.pledgeQuarterly?.get(j)?.percentage.let { it } ?: "0"
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    pledgeCellList.add(ShQoqCell(value,2, true))
                } else{
                    value = "0";
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    pledgeCellList.add(ShQoqCell(value,2,true))
                }
            }
        }
        mCellList.add(pledgeCellList)

        // FIIDetails
        mRowHeaderList.add(ShQoqRowHeader("FII", colorArray[1],1))
        val fiiCellList = java.util.ArrayList<ShQoqCell>()

        if (noOfQuarters > 0) {
            for (j in 0..noOfQuarters - 1) {
                var value: String?
                if (j < (shQoqModel?.fiiQuarterly?.size ?: 0)) {
                    value = shQoqModel?.fiiQuarterly?.get(j)?.percentage.let { it } ?: "0"
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    fiiCellList.add(ShQoqCell(value, 1,true))
                } else{
                    value = "0";
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    fiiCellList.add(ShQoqCell(value, 1,true))
                }
            }
        }
        mCellList.add(fiiCellList)

        // DII Details
        mRowHeaderList.add(ShQoqRowHeader("DII", colorArray[2],1, false))
        val diiCellList = java.util.ArrayList<ShQoqCell>()

        if (noOfQuarters > 0) {
            for (j in 0..noOfQuarters - 1) {
                var value: String?
                if (j < (shQoqModel?.diiQuarterly?.size ?: 0)) {
                    value = shQoqModel?.diiQuarterly?.get(j)?.percentage.let { it } ?: "0"
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    diiCellList.add(ShQoqCell(value,1, false))
                }
                else{
                    value = "0";
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    diiCellList.add(ShQoqCell(value,1, false))
                }
            }
        }
        mCellList.add(diiCellList)

        // MF Details
        mRowHeaderList.add(ShQoqRowHeader("MF", colorArray[2],2))
        val mfCellList = java.util.ArrayList<ShQoqCell>()

        if (noOfQuarters > 0) {
            for (j in 0..noOfQuarters - 1) {
                var value: String?
                if (j < (shQoqModel?.mfQuarterly?.size ?: 0)) {
                    value = shQoqModel?.mfQuarterly?.get(j)?.percentage.let { it } ?: "0"
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    mfCellList.add(ShQoqCell(value,2, true))
                }
                else{
                    value = "0";
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    mfCellList.add(ShQoqCell(value,2, true))
                }
            }
        }
        mCellList.add(mfCellList)

        // Others Details
        mRowHeaderList.add(ShQoqRowHeader("Others", colorArray[3],1))
        val othersCellList = java.util.ArrayList<ShQoqCell>()

        if (noOfQuarters > 0) {
            for (j in 0..noOfQuarters - 1) {
                var value: String?
                if (j < (shQoqModel?.othersQuarterly?.size ?: 0)) {
                    value = shQoqModel?.othersQuarterly?.get(j)?.percentage.let { it } ?: "0"
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    othersCellList.add(ShQoqCell(value,1, true))
                }
                else{
                    value = "0";
                    value = Utils.convertToDecimalFormat(value.toString(), "%,.2f")
                    othersCellList.add(ShQoqCell(value,1, true))
                }
            }
        }
        mCellList.add(othersCellList)
        // Rows, columns and cells are handed over together, and their order must match: six rows,
        // with one list of noOfQuarters cells per row.
        adapter?.setAllItems(mColumnHeaderList.toImmutableList(), mRowHeaderList.toImmutableList(), mCellList.toImmutableList())
    }

    /**
     * Entry point on each bind. The visibility wiring runs before populateView, so the refresh in
     * showHideContentView at this point acts on the adapter left by the previous bind, if there
     * was one.
     */
    override fun setViewData(obj: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A null obj is allowed; an obj that is not an SHModel throws ClassCastException.
        val shQoqModel = obj as SHModel?
        val dataBinding = holder?.binding as ItemViewCompanyShQoqBinding?

        handleShowHideView(dataBinding)
        populateView(dataBinding, shQoqModel)
    }

    private fun handleShowHideView(binding: ItemViewCompanyShQoqBinding?) {
        // The current expand state is captured in a local variable that both the click listener
        // and the observer read. It defaults to expanded when the LiveData has no value.
        val viewModel: SHViewModel? = viewModel as SHViewModel?
        var contentVisibility: Boolean = viewModel?.qoqContentVisibility?.value ?: true
        showHideContentView(contentVisibility, binding)
        // A click logs "Collapse" when the card is currently expanded and "Expand" otherwise, then
        // passes the current state to the view model, which decides the new value.
        binding?.shQoqChangeText?.setOnClickListener(View.OnClickListener {
            if (contentVisibility) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Shareholding Pattern", "Clicks Collapse QoQ Change", companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            } else {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Shareholding Pattern", "Clicks Expand QoQ Change", companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            }
            viewModel?.qoqContentVisibilityChange(contentVisibility)
        })

        // Only the observer updates the view after a click; without a lifecycleOwner the arrow and
        // container stay as they were first drawn.
        if (lifecycleOwner != null && viewModel != null)
            viewModel.qoqContentVisibility?.observe(lifecycleOwner!!, Observer { isVisible ->
                contentVisibility = isVisible
                showHideContentView(contentVisibility, binding)
            })
    }

    /**
     * Toggles the content container between VISIBLE and GONE and swaps the trailing arrow icon on
     * the header text. Expanding also asks the table adapter to redraw.
     */
    private fun showHideContentView(status: Boolean, binding: ItemViewCompanyShQoqBinding?) {
        if (status) {
            binding?.llContainer?.visibility = View.VISIBLE
            binding?.shQoqChangeText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_black), null)
            adapter?.notifyDataSetChanged()
        } else {
            binding?.llContainer?.visibility = View.GONE
            binding?.shQoqChangeText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_black), null)
        }
    }

    /**
     * Clears and refills the content container on each bind, so views from a previous bind of this
     * recycled item are removed first.
     */
    private fun populateView(binding: ItemViewCompanyShQoqBinding?, shQoqModel: SHModel?) {
        val tableDataList: Collection<*>?
        binding?.llContainer?.removeAllViews()
        // The card is judged to have data only by quarterDates. A model with dates but no category
        // lists still shows the chart, plus a table of "0" cells.
        tableDataList = shQoqModel?.quarterDates
        if (null != tableDataList && !tableDataList.isEmpty()) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.view_company_sh_generic, null, false)
            bindUpdatedDate(view?.findViewById<MontserratMediumItalicTextView>(R.id.sh_updated_date), shQoqModel?.quarterDates)
            // The chart is bound before the table, so it uses noOfQuarters as it stood before
            // bindTableView narrows it. getQuarterDates and getQuarterlyData still cap by each
            // list's own size.
            bindChartView(view?.findViewById(R.id.sh_hi_chart_view), shQoqModel)
            bindTableView(view?.findViewById(R.id.sh_table_view), shQoqModel)
            binding?.llContainer?.addView(view)
        } else {
            // A null model or empty quarterDates shows the no-data layout in place of the date,
            // chart and table.
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.llContainer?.addView(view)
        }
    }
}
