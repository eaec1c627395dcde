/*
 * Shows a company's income statement as a table of one or two periods inside a recycler item, with
 * insight cards and a sign-in wall above it. setViewData starts everything by observing the shared
 * FinancialsViewModel. A one-shot observer on the profit-and-loss data builds the table and the
 * insights. Observers on the selected duration (Quarterly or Annual) and type (Consolidated or
 * Standalone) choose the list to show and rebuild the table. The view model holds the shared
 * state: plColumnOne and plColumnTwo index the periods shown, with -1 meaning no column, and two
 * header maps list the periods each column may switch to. Selections made in the bottom sheets
 * come back through those LiveData values or column indexes and end in bindQuarterly or
 * bindAnnualViewNew.
 */
package com.et.market.company.view.itemview

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.adapter.GenericFinanceTableAdapter
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.AnnualData
import com.et.market.company.model.AnnualStatement
import com.et.market.company.model.FinancialCell
import com.et.market.company.model.FinancialColumnHeader
import com.et.market.company.model.FinancialRowHeader
import com.et.market.company.model.Insights
import com.et.market.company.model.ProfitLossModel
import com.et.market.company.model.QuarterlyData
import com.et.market.company.model.QuarterlyResult
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.FinancialsViewModel
import com.et.market.databinding.ItemViewFinancialsGenericBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.listener.ITableViewListener

import okhttp3.internal.toImmutableList

/**
 * Acts as its own click listener: views given setOnClickListener(this) or
 * setOnClickListener(this@ProfitLossItemView) are routed to onClick below.
 */
class ProfitLossItemView(context: Context) :BaseCompanyDetailItemView(context){
    private val TAG = "ProfitLossItemView"
    /**
     * Assigned from the view holder in setViewData; every method that touches the layout runs
     * after that assignment.
     */
    lateinit var binding:ItemViewFinancialsGenericBinding
    /**
     * A single adapter serves this item view; each bind replaces all of its items through
     * setAllItems, and its cornerView is read again afterwards to reattach the duration click
     * listener.
     */
    val adapter = GenericFinanceTableAdapter()
    /**
     * Taken from the base class's viewModel in setViewData; the table methods read and write its
     * pl* lists, column indexes and LiveData, so it must be set before any of them run.
     */
    lateinit var financialsViewModel: FinancialsViewModel
    /**
     * When null, isCompanyBank() == true is false and isCompanyPPorDVR() != true is true, so the
     * non-bank rows including Basic EPS are used.
     */
    var companyDetailViewModel : CompanyDetailViewModel? = null
    /**
     * Must be assigned before setViewData; while it is null, setViewData only sets the binding and
     * view model and registers no observers, so nothing is drawn.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Options for the duration bottom sheet, assigned only in setFinanceDuration; opening that
     * sheet before the data is bound fails on the uninitialised lateinit.
     */
    lateinit var financialDuration: Array<String>
    /**
     * Options for the type bottom sheet, assigned only in setFinanceTypeAnnual and
     * setFinanceTypeQuarterly; the same lateinit rule applies.
     */
    lateinit var financialType: Array<String>
    /**
     * Null and empty are handled alike: no insight cards are drawn, and the no-data view is added
     * depending on whether profit-and-loss data exists.
     */
    var insightsList: ArrayList<Insights>? = null
    /**
     * Kept so that a later setViewData on the same item view can remove the previous duration and
     * type observers before registering new ones, instead of piling up observers on the shared
     * LiveData.
     */
    private var plDurationObserver: Observer<String>? = null
    private var plTypeObserver: Observer<String>? = null
    /**
     * Of all the table callbacks, only a column header click changes anything; the rest just log.
     */
    private val tableViewListener = object : ITableViewListener{
        override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, position: Int) {
            Log.d(TAG, "onColumnHeaderLongPressed: ")
        }

        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, position: Int) {
            // Header 0 opens the picker with source 3 and header 1 with source 4. The items are
            // the formatted period labels used as keys in the header maps, so the picked position
            // later indexes those keys in updateValueOfColumn.
            when(position){
                0 -> launchDialog(context,financialsViewModel.plColumnOneHeaderList.keys.toTypedArray(),3)
                1 -> launchDialog(context,financialsViewModel.plColumnTwoHeaderList.keys.toTypedArray(),4)
            }
        }

        override fun onCellClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellClicked: ")
        }

        override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, position: Int) {
            Log.d(TAG, "onRowHeaderLongPressed: ")
        }

        override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, position: Int) {
            Log.d(TAG, "onColumnHeaderDoubleClicked: ")
        }

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellDoubleClicked: ")
        }

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellLongPressed: ")
        }

        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, position: Int) {
            Log.d(TAG, "onRowHeaderClicked: ")
        }

        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, position: Int) {
            Log.d(TAG, "onRowHeaderDoubleClicked: ")
        }

    }

    /**
     * Rebuilds the insight cards from insightsList. If there are none and no profit-and-loss data
     * has arrived, the no-data view is shown. In every case the type label gets its click
     * listener.
     */
    private fun bindHeaderAndInsight(binding: ItemViewFinancialsGenericBinding?) {
        // Old cards are removed first because this runs again when the data is rebound, and adding
        // without removing would duplicate them.
        if(insightsList!=null && insightsList!!.isNotEmpty()){
            binding?.insightContainer?.removeAllViews()
            for (insight in insightsList!!) {
                // Each card is inflated without a parent and then added to insightContainer, so
                // the container's layout params apply when it is added.
                val inflate = LayoutInflater.from(mContext)
                val insightView =
                    inflate.inflate(R.layout.view_insight_item, null, false)
                insightView?.findViewById<MontserratBoldTextView>(R.id.title)?.text = insight.title
                // The card title's leading drawable comes from the helper's icon lookup by
                // insight.label.
                val insightIcon = com.et.market.company.helper.Utils.getInsightIcon(insight.label)
                insightView?.findViewById<MontserratBoldTextView>(R.id.title)
                    ?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, insightIcon),
                        null,
                        null,
                        null
                    )
                insightView?.findViewById<MontserratRegularTextView>(R.id.description)?.text = insight.description
                binding?.insightContainer?.addView(insightView)
                // Checked after each card is added. For a logged-out user addSignInWall returns
                // true on the first pass, so exactly one card is shown above the wall. For a
                // logged-in user it clears any wall and returns false, so every card is added.
                if (addSignInWall()) {
                    break
                }
            }
        }else if(financialsViewModel.profitLossData.value == null){
            addNoDataView()
        }
        binding?.financialsType?.setOnClickListener(this@ProfitLossItemView)
    }

    /**
     * Replaces any insight cards with the no-data layout and hides the unit caption and the table
     * group, so populateFirstView must make both visible again when data exists.
     */
    private fun addNoDataView() {
        binding.insightContainer.removeAllViews()
        val inflate = LayoutInflater.from(mContext)
        val noDataView = inflate.inflate(R.layout.layout_no_data_available, null, false)
        binding.insightContainer.addView(noDataView)
        binding.valuesAreInUnit.visibility = View.GONE
        binding.contentGroup.visibility = View.GONE
    }

    /**
     * Returns true when the sign-in wall is shown, which is what makes bindHeaderAndInsight stop
     * after one card. The logged-in branch undoes everything the other branch sets: minimum
     * height, fade and wall contents.
     */
    private fun addSignInWall():Boolean{
        return if (!Utils.isUserLoggedIn()){
            // Gives the container a fixed minimum height, using the helper's getPx conversion of
            // 296, so the wall and fade have room even with a single short card.
            binding.insightContainer.minimumHeight = com.et.market.company.helper.Utils.getPx(296)
            // The wall is cleared before it is added again, so repeated binds leave a single copy.
            binding.signInWallGeneric?.removeAllViews()
            val inflate = LayoutInflater.from(mContext)
            val signInWallView = inflate.inflate(R.layout.generic_finance_insight_sign_in_wall, null, false)
            signInWallView.findViewById<TextView>(R.id.sign_in_wall_sub_title).setText("Invest smart with our analysis of Income Statement")
            signInWallView.findViewById<TextView>(R.id.generic_unlock_btn).setOnClickListener{
                // The extra "login_page_click_source" tells LoginActivity which screen opened it.
                // Casting mContext to BaseActivity requires this item to be hosted in a
                // BaseActivity.
                val loginIntent = Intent(mContext, LoginActivity::class.java)
                loginIntent.putExtra(
                    "login_page_click_source",
                    "Financials-Income Statement"
                )
                (mContext as BaseActivity).startActivityForResult(
                    loginIntent,
                    9002
                )
                // Analytics for the wall click send null as the last argument, unlike the dropdown
                // events, which pass the page dimension.
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    "Co Page Signin Wall",
                    "Clicks-Financials-Income Statement",
                    companyDetailViewModel?.companyNameAndId,
                    null
                )

            }
            binding.signInWallGeneric?.addView(signInWallView)
            binding.fade?.visibility = View.VISIBLE
            true
        } else{
            // The helper's getPx with 0 removes the minimum height that the logged-out branch set.
            binding.insightContainer.minimumHeight = com.et.market.company.helper.Utils.getPx(0)
            binding.fade?.visibility = View.GONE
            binding.signInWallGeneric?.removeAllViews()
            false
        }
    }


    /**
     * The type label opens the type picker (source 1) and the table corner opens the duration
     * picker (source 2); both read the lateinit arrays filled during binding.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.financials_type ->launchDialog(context,financialType,1)
            R.id.finance_corner_view->launchDialog(context,financialDuration,2)
            R.id.view_more->Toast.makeText(context, "View More", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Attaches the shared adapter and listener to the table, then fills it from the current data;
     * it is called only from the one-shot profit-and-loss observer.
     */
    private fun bindView(binding: ItemViewFinancialsGenericBinding?) {
        binding?.tableContainer?.setAdapter(adapter)
        binding?.tableContainer?.setTableViewListener(tableViewListener)
        populateFirstView()
    }

    /**
     * Chooses the first dataset that has rows, in this order: quarterly consolidated, quarterly
     * standalone, annual consolidated, annual standalone. It sets the two column indexes and the
     * duration and type LiveData to match, then binds that view. For example, empty quarterly
     * lists and 5 annual standalone entries give columns 0 and 1, duration "Annual", type
     * "Standalone".
     */
    private fun populateFirstView() {
        var size:Int
        val size2 = financialsViewModel.profitLossData.value?.quarterlyResult?.consolidateList?.size ?: 0
        val size1 = financialsViewModel.profitLossData.value?.quarterlyResult?.standaloneList?.size ?: 0
        val size3 = financialsViewModel.profitLossData.value?.annualStatement?.consolidateList?.size ?: 0
        val size4 = financialsViewModel.profitLossData.value?.annualStatement?.standaloneList?.size ?: 0
        // The duration options are computed before any LiveData is set, so the duration observer,
        // if it fires, works with current options.
        setFinanceDuration(financialsViewModel.profitLossData.value?.quarterlyResult,financialsViewModel.profitLossData.value?.annualStatement)
        // The label is set here as a default; the type observer overwrites it with the chosen type
        // whenever plFinanceType changes.
        binding.financialsType.text = "Consolidated"
        binding.valuesAreInUnit.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.VISIBLE
        if (size2 != 0) {
            // The newest-first column pair is 0 and 1; with a single entry the second column is
            // turned off with -1 so no second period is read.
            financialsViewModel.plColumnOne = 0
            size = size2
            if (size == 1) {
                financialsViewModel.plColumnTwo = -1
            } else {
                financialsViewModel.plColumnTwo = 1
            }
            // If the observers from setViewData are active, these assignments also trigger them;
            // they recompute the columns and rebind before the direct call below binds again with
            // the same state.
            financialsViewModel.plFinanceDuration.value = "Quarterly"
            financialsViewModel.plFinanceType.value = "Consolidated"
            bindQuarterly()
        } else if (size1 != 0) {
            financialsViewModel.plColumnOne = 0
            size = size1
            if (size == 1) {
                financialsViewModel.plColumnTwo = -1
            } else {
                financialsViewModel.plColumnTwo = 1
            }
            financialsViewModel.plFinanceDuration.value = "Quarterly"
            financialsViewModel.plFinanceType.value = "Standalone"
            bindQuarterly()
        } else if (size3 != 0) {
            financialsViewModel.plColumnOne = 0
            size = size3
            if (size == 1) {
                financialsViewModel.plColumnTwo = -1
            } else {
                financialsViewModel.plColumnTwo = 1
            }
            financialsViewModel.plFinanceDuration.value = "Annual"
            financialsViewModel.plFinanceType.value = "Consolidated"
            bindAnnualViewNew()
        } else if (size4 != 0) {
            financialsViewModel.plColumnOne = 0
            size = size4
            if (size == 1) {
                financialsViewModel.plColumnTwo = -1
            } else {
                financialsViewModel.plColumnTwo = 1
            }
            financialsViewModel.plFinanceDuration.value = "Annual"
            financialsViewModel.plFinanceType.value = "Standalone"
            bindAnnualViewNew()
        } else if (size3 == 0 && size4 == 0 && size2 == 0 && size1 == 0) {
            // The no-data view replaces the insights only when there are none; otherwise the
            // insight cards stay and just the table and the unit caption are hidden.
            if (insightsList == null || insightsList!!.isEmpty()){
                addNoDataView()
            }
            binding.valuesAreInUnit.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
        }

    }

    /**
     * Builds the annual table. It picks row headers for banks or for other companies, selects the
     * consolidated or standalone list from plFinanceType, rebuilds the column headers, the period
     * maps and the cells for the plColumnOne and plColumnTwo indexes, and hands everything to the
     * adapter. The row header text doubles as the key in getCellValueForAnnualColumn, so any text
     * changed here must also change there, or its cells show "-".
     */
    private fun bindAnnualViewNew() {
        financialsViewModel.plRowHeaderList.clear()
        if(companyDetailViewModel?.isCompanyBank() == true){
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Total Income",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("TI Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Provisions & Cont",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Provisions & Cont Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Net Interest Margin %",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Net Profit Margin %",false))

            // The EPS row is dropped only when the company is flagged by isCompanyPPorDVR.
            if(companyDetailViewModel?.isCompanyPPorDVR() != true)
                financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Basic EPS \u20B9",true))
        }
        else{
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Total Revenue",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("TR Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Total Expenses",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("TE Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Operating Profit Margin %",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Net Profit Margin %",false))
            if(companyDetailViewModel?.isCompanyPPorDVR() != true)
                financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Basic EPS \u20B9",true))
        }

        // Any type other than exactly "Consolidated", including null, selects the standalone list.
        val list: List<AnnualData>? = if ("Consolidated" == financialsViewModel.plFinanceType.value)
           (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.consolidateList
        else (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.standaloneList
        val size = (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.consolidateList?.size?: 0
        val size1 = (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.standaloneList?.size?: 0
        // The type options are recomputed from both annual list sizes so the type picker offers
        // only types that have annual data.
        setFinanceTypeAnnual(size,size1)
        // When the selected list is empty or missing, nothing in the view model or adapter
        // changes, so the table keeps whatever it showed before.
        if(!list.isNullOrEmpty()){
            financialsViewModel.plColumnHeaderList.clear()
            financialsViewModel.plCellList.clear()
            financialsViewModel.plColumnOneHeaderList.clear()
            financialsViewModel.plColumnTwoHeaderList.clear()
            // With plColumnTwo at -1, the second lookup throws IndexOutOfBoundsException, which is
            // caught here, leaving a single header; the first header has already been added by
            // then.
            try {
                financialsViewModel.plColumnHeaderList.add(FinancialColumnHeader(
                    com.et.market.company.helper.Utils.parseDateInFormat(list[financialsViewModel.plColumnOne].yearEndingLong,"'FY' yyyy")))
                financialsViewModel.plColumnHeaderList.add(FinancialColumnHeader(com.et.market.company.helper.Utils.parseDateInFormat(list[financialsViewModel.plColumnTwo].yearEndingLong,"'FY' yyyy")))
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // Fills the two pickers. Column one may switch to any period except the one in column
            // two, and column two to any except column one. For example, with 4 entries and
            // columns 0 and 1, column one offers indexes 0, 2 and 3, and column two offers 1, 2
            // and 3.
            for(i in list.indices){
                val columnHeader = com.et.market.company.helper.Utils.parseDateInFormat(list[i].yearEndingLong,"'FY' yyyy")
                if(i!= financialsViewModel.plColumnTwo)
                    // Keys are the formatted labels and values are the raw yearEndingLong. Two
                    // periods with the same label collapse into one entry, a null label becomes
                    // the key "", and a null raw value is stored as "0".
                    financialsViewModel.plColumnOneHeaderList[columnHeader?:""] = list[i].yearEndingLong?:"0"
                if(i!= financialsViewModel.plColumnOne)
                    financialsViewModel.plColumnTwoHeaderList[columnHeader?:""] = list[i].yearEndingLong?:"0"
            }
            // Passed to every cell in a row and flipped after each row, so the cells of
            // alternating rows get alternating flags.
            var mIsEvenRow = true

            for(rowHeader in financialsViewModel.plRowHeaderList){
                val cellList = ArrayList<FinancialCell>()
                // A column index of -1 adds no cell, so each row's cell count matches the number
                // of headers.
                if(financialsViewModel.plColumnOne!=-1){
                    cellList.add(getCellValueForAnnualColumn(rowHeader.data,list[financialsViewModel.plColumnOne],mIsEvenRow))}
                if(financialsViewModel.plColumnTwo!=-1){cellList.add(getCellValueForAnnualColumn(rowHeader.data,list[financialsViewModel.plColumnTwo],mIsEvenRow))}
                mIsEvenRow = !mIsEvenRow
                financialsViewModel.plCellList.add(cellList)
            }
            // The annual table decides the column count from plColumnTwo, whereas bindQuarterly
            // uses the size of the column-two map.
            if(financialsViewModel.plColumnTwo!=-1){
                adapter.numberOfColumn = 2
            }else{
                adapter.numberOfColumn = 1
            }
            adapter.setAllItems(financialsViewModel.plColumnHeaderList.toImmutableList(),financialsViewModel.plRowHeaderList.toImmutableList(),financialsViewModel.plCellList.toImmutableList())

            // The adapter's corner view may be rebuilt with the new items, so its duration click
            // listener is attached again after each setAllItems.
            val cornerView = adapter.cornerView
            cornerView?.findViewById<RelativeLayout>(R.id.finance_corner_view)?.setOnClickListener(this)
        }
    }

    /**
     * Quarterly counterpart of bindAnnualViewNew. The row sets differ: banks get NPA rows, other
     * companies get EBIT rows, and the labels use the "MMM yy" format. It shares the same
     * plRowHeaderList, plCellList and header maps in the view model, so whichever bind ran last
     * owns that state.
     */
    private fun bindQuarterly() {
        financialsViewModel.plRowHeaderList.clear()
        if(companyDetailViewModel?.isCompanyBank() == true){
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Total Income",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("TI Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Provisions & Cont",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Provisions & Cont Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Gross NPA",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Net NPA",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Net Profit Margin %",true))
            if(companyDetailViewModel?.isCompanyPPorDVR() != true)
                financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Basic EPS \u20B9",false))
        }
        else{
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Total Income",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("TI Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Total Expenses",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("TE Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("EBIT",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("EBIT Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("PAT Growth %",false))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("EBIT Margin %",true))
            financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Net Profit Margin %",false))
            if(companyDetailViewModel?.isCompanyPPorDVR() != true)
                financialsViewModel.plRowHeaderList.add(FinancialRowHeader("Basic EPS \u20B9",true))
        }

        // Any type other than exactly "Consolidated", including null, selects the standalone
        // quarterly list.
        val list: List<QuarterlyData>? = if ("Consolidated" == financialsViewModel.plFinanceType.value)
            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.consolidateList
        else (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.standaloneList
        val size = (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.consolidateList?.size?: 0
        val size1 = (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.standaloneList?.size?: 0
        // The type options are recomputed from the quarterly list sizes, as in the annual bind.
        setFinanceTypeQuarterly(size,size1)
        if(!list.isNullOrEmpty()){
            financialsViewModel.plColumnHeaderList.clear()
            financialsViewModel.plCellList.clear()
            financialsViewModel.plColumnOneHeaderList.clear()
            financialsViewModel.plColumnTwoHeaderList.clear()
            // The same caught IndexOutOfBoundsException leaves a single header when plColumnTwo is
            // -1.
            try {
                financialsViewModel.plColumnHeaderList.add(FinancialColumnHeader(
                    com.et.market.company.helper.Utils.parseDateInFormat(list[financialsViewModel.plColumnOne].yearEndingLong,"MMM yy")))
                financialsViewModel.plColumnHeaderList.add(FinancialColumnHeader(com.et.market.company.helper.Utils.parseDateInFormat(list[financialsViewModel.plColumnTwo].yearEndingLong,"MMM yy")))
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // Builds the column-one and column-two picker maps as in the annual bind, keyed by
            // "MMM yy" labels.
            for(i in list.indices){
                val columnHeader = com.et.market.company.helper.Utils.parseDateInFormat(list[i].yearEndingLong,"MMM yy")
                if(i != financialsViewModel.plColumnTwo)
                    financialsViewModel.plColumnOneHeaderList[columnHeader?:""] = list[i].yearEndingLong?:"0"
                if(i != financialsViewModel.plColumnOne)
                    financialsViewModel.plColumnTwoHeaderList[columnHeader?:""] = list[i].yearEndingLong?:"0"
            }
            var mIsEvenRow = true
            for(rowHeader in financialsViewModel.plRowHeaderList){
                val cellList = ArrayList<FinancialCell>()
                if(financialsViewModel.plColumnOne!=-1){cellList.add(getCellValueForQTColumn(rowHeader.data,list[financialsViewModel.plColumnOne],mIsEvenRow))}
                if(financialsViewModel.plColumnTwo!=-1){cellList.add(getCellValueForQTColumn(rowHeader.data,list[financialsViewModel.plColumnTwo],mIsEvenRow))}
                mIsEvenRow = !mIsEvenRow
                financialsViewModel.plCellList.add(cellList)
            }
            // Two columns are kept whenever any period is left for column two. With one entry,
            // plColumnOne 0 takes index 0 out of that map, so it is empty and one column is shown.
            if(financialsViewModel.plColumnTwoHeaderList.size >= 1){
                adapter.numberOfColumn = 2
            }else{
                adapter.numberOfColumn = 1
            }
            adapter.setAllItems(financialsViewModel.plColumnHeaderList.toImmutableList(),financialsViewModel.plRowHeaderList.toImmutableList(),financialsViewModel.plCellList.toImmutableList())
            val cornerView = adapter.cornerView
            cornerView?.findViewById<RelativeLayout>(R.id.finance_corner_view)?.setOnClickListener(this)
        }

    }

    /**
     * Maps a row label to the matching field of one annual record and formats it with "%,.2f". A
     * null field is replaced by the hyphen string resource before formatting. The index passed to
     * FinancialCell starts at 12 and most rows set it to 11. Here, TR Growth %, PAT Growth %, TI
     * Growth % and Provisions & Cont Growth % keep 12.
     */
    fun getCellValueForAnnualColumn(
        columnName: String,
        annualData: AnnualData,
        isEvenRow: Boolean
    ): FinancialCell {

        var mCellValue: String
        var columnIdIndex = 12

        when (columnName) {
            "Total Revenue" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalRevenue ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "Total Income" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalIncome ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "Total Expenses" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalExpenses ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "PAT" -> {
                // Consolidated PAT reads profitLossAfterMIAndAssociates for banks and other
                // companies alike. Standalone PAT reads netProfitLossForTheYearAfterEI for banks
                // and profitLossForThePeriod for others.
                if (companyDetailViewModel?.isCompanyBank() == true) {
                    if("Consolidated" == financialsViewModel.plFinanceType.value)
                        mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                            annualData.profitLossAfterMIAndAssociates ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                        )
                    else
                        mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                            annualData.netProfitLossForTheYearAfterEI ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                        )
                }else {
                    if ("Consolidated" == financialsViewModel.plFinanceType.value)
                        mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                            annualData.profitLossAfterMIAndAssociates ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                        )
                    else
                        mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                            annualData.profitLossForThePeriod ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                        )
                }
                columnIdIndex = 11
            }

            "Basic EPS ₹" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.basicEPS ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "TR Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalRevenueGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "TE Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalExpensesGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "Operating Profit Margin %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.pbitMargin ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "PAT Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.patGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "Net Interest Margin %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.nim ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "TI Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalIncomeGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "Provisions & Cont" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalProvisionsAndContingencies ?: mContext.getResources().getString(R.string.hypen), "%,.2f")
                columnIdIndex = 11
            }

            "Provisions & Cont Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    annualData.totalProvisionsAndContingenciesGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f")
            }

            "Net Profit Margin %" -> {
                // The bank margin comes from npmAfterMI, while other companies use npMargin.
                if(companyDetailViewModel?.isCompanyBank() == true)
                    mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                        annualData.npmAfterMI ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                    )
                else
                    mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                        annualData.npMargin ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                    )
                columnIdIndex = 11
            }

            else -> {
                columnIdIndex = 11
                mCellValue = "-"
            }
        }
        return FinancialCell(mCellValue, columnIdIndex, isEvenRow)
    }

    /**
     * Quarterly counterpart of getCellValueForAnnualColumn with the same formatting and null
     * handling. Here, every growth row (TI, TE, PAT, EBIT, Provisions & Cont) keeps index 12.
     */
    fun getCellValueForQTColumn(
        columnName: String,
        quarterlyData: QuarterlyData,
        isEvenRow: Boolean
    ): FinancialCell {

        var mCellValue: String
        var columnIdIndex = 12

        when (columnName) {
            "Total Income" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.totalIncome ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "Total Expenses" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.totalExpenses ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "PAT" -> {
                // Banks read profitAfterTaxPAT and other companies read pat; the consolidated or
                // standalone choice is already made by the list passed in.
                if (companyDetailViewModel?.isCompanyBank() == true) {
                    mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                        quarterlyData.profitAfterTaxPAT ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                    )
                }else {
                    mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                        quarterlyData.pat ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                    )
                }
                columnIdIndex = 11
            }

            "Basic EPS ₹" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.basicEPS ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "TI Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.totalIncomeGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "TE Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.totalExpensesGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "EBIT Margin %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.ebitMargin ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "PAT Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.patGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "EBIT Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.ebitGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
            }

            "EBIT" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.ebit ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "Gross NPA" -> {
                // An NPA value of exactly the string "0.00" is shown as the hyphen resource rather
                // than formatted; other values, and null replaced by the hyphen, go through the
                // formatter.
                mCellValue = if("0.00" == quarterlyData.grossNpa)
                    mContext.getResources().getString(R.string.hypen)
                else
                    com.et.market.company.helper.Utils.convertToDecimalFormat(
                        quarterlyData.grossNpa ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                    )
                columnIdIndex = 11
            }

            "Net NPA" -> {
                mCellValue = if("0.00" == quarterlyData.netNpa)
                    mContext.getResources().getString(R.string.hypen)
                else
                    com.et.market.company.helper.Utils.convertToDecimalFormat(
                        quarterlyData.netNpa ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                    )
                columnIdIndex = 11
            }

            "Net Profit Margin %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.netProfitMargin ?: mContext.getResources().getString(R.string.hypen), "%,.2f"
                )
                columnIdIndex = 11
            }

            "Provisions & Cont" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.provisionsContingencies ?: mContext.getResources().getString(R.string.hypen), "%,.2f")
                columnIdIndex = 11
            }

            "Provisions & Cont Growth %" -> {
                mCellValue = com.et.market.company.helper.Utils.convertToDecimalFormat(
                    quarterlyData.provisionsContingenciesGrowth ?: mContext.getResources().getString(R.string.hypen), "%,.2f")
            }

            else -> {
                columnIdIndex = 11
                mCellValue = "-"
            }
        }
        return FinancialCell(mCellValue, columnIdIndex, isEvenRow)
    }

    // source 3 selects the first column, source 4 the second one
    private fun changeColumnData(source: Int, position: Int) {
        // Only the four exact type and duration combinations are handled; with any other pair of
        // LiveData values the pick is ignored and nothing is rebound.
        when {
            ("Consolidated" == financialsViewModel.plFinanceType.value && "Quarterly" == financialsViewModel.plFinanceDuration.value)->{
                val list:List<Any>?
                when(source){
                    3->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.consolidateList
                        // The new index comes from looking up the picked label in the current
                        // maps. If the raw value is not found in the list, the index becomes -1,
                        // and that column is dropped on the next bind.
                        financialsViewModel.plColumnOne = updateValueOfColumn(source,position,list)
                    }
                    4->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.consolidateList
                        financialsViewModel.plColumnTwo = updateValueOfColumn(source,position,list)
                    }
                }
                bindQuarterly()
            }

            ("Standalone" == financialsViewModel.plFinanceType.value && "Quarterly" == financialsViewModel.plFinanceDuration.value)->{
                val list:List<Any>?
                when(source){
                    3->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.standaloneList
                        financialsViewModel.plColumnOne = updateValueOfColumn(source,position,list)
                    }
                    4->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.standaloneList
                        financialsViewModel.plColumnTwo = updateValueOfColumn(source,position,list)
                    }
                }

                bindQuarterly()
            }

            ("Consolidated" == financialsViewModel.plFinanceType.value && "Annual" == financialsViewModel.plFinanceDuration.value)->{
                val list:List<Any>?
                when(source){
                    3->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.consolidateList
                        financialsViewModel.plColumnOne = updateValueOfColumn(source,position,list)
                    }
                    4->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.consolidateList
                        financialsViewModel.plColumnTwo = updateValueOfColumn(source,position,list)
                    }
                }
                bindAnnualViewNew()
            }

            ("Standalone" == financialsViewModel.plFinanceType.value && "Annual" == financialsViewModel.plFinanceDuration.value)->{
                val list:List<Any>?
                when(source){
                    3->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.standaloneList
                        financialsViewModel.plColumnOne = updateValueOfColumn(source,position,list)
                    }
                    4->{
                        list=(financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.standaloneList
                        financialsViewModel.plColumnTwo = updateValueOfColumn(source,position,list)
                    }
                }
                bindAnnualViewNew()
            }
        }
    }

    /**
     * Turns a picker position into an index in the displayed list. position selects the
     * position-th key of the map for the given column, which supplies that key's raw
     * yearEndingLong. The list is then scanned for an entry with the same raw value,
     * case-sensitive. The last match wins, and -1 means no match or a null list. A position beyond
     * the map throws IndexOutOfBoundsException, which the bottom-sheet listener catches.
     */
    fun updateValueOfColumn(source: Int, position: Int, list: List<Any>?): Int {
        var indexOfColumn = -1
        val columnValue:String? =
            if(source == 3)
                financialsViewModel.plColumnOneHeaderList[financialsViewModel.plColumnOneHeaderList.keys.elementAt(position)]
            else
                financialsViewModel.plColumnTwoHeaderList[financialsViewModel.plColumnTwoHeaderList.keys.elementAt(position)]

        if(list!=null){
            for(j in list.indices){
                // The list is typed List<Any> so both record types share this method; elements of
                // any other type are skipped.
                when(list[j]){
                    is AnnualData->{
                        if ((list[j] as AnnualData).yearEndingLong.equals(columnValue,false)) {
                            indexOfColumn = j
                        }
                    }
                    is QuarterlyData->{
                        if ((list[j] as QuarterlyData).yearEndingLong.equals(columnValue,false)) {
                            indexOfColumn = j
                        }
                    }
                }
            }
        }
        return indexOfColumn
    }

    /**
     * Opens the shared bottom sheet with the options under "Items" and the source code under
     * "Source". The sheet's item listener receives a position and a source, which
     * onBottomSheetResponseListener dispatches. The context must be a BaseActivity to reach its
     * fragment manager.
     */
    private fun launchDialog(context:Context, items: Array<String>, source: Int) {
        val customBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val arguments = Bundle()
        arguments.putStringArray("Items", items)
        arguments.putInt("Source", source)
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = (
            onBottomSheetResponseListener()
        )
        customBottomSheetDialogFragment.arguments = arguments
        customBottomSheetDialogFragment.show(
            (context as BaseActivity).supportFragmentManager,
            "CustomBottomSheetDialogFragment"
        )
    }

    // source: 1 finance type, 2 finance duration, 3 first column, 4 second column
    private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
        // Handles a pick from any of the four sheets.
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(position: Int, source: Int) {
                try {
                    when(source){
                        2->{
                            // Setting the duration or type LiveData does not rebind here; the
                            // observers registered in setViewData react to the new value and
                            // rebuild the table.
                            financialsViewModel.plFinanceDuration.value = financialDuration[position]
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                                "Financials",
                                "Clicks Time Duration - Income PL - " + financialDuration[position],
                                companyDetailViewModel?.companyNameAndId,
                                companyDetailViewModel?.companyPageGADimension
                            )
                        }
                        // The type is set from financialType as it was when the sheet opened; the
                        // binds reassign that array, so the position refers to the options shown
                        // at the time.
                        1->{
                            financialsViewModel.plFinanceType.value = financialType[position]
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                                "Financials",
                                "Clicks Dropdown - Income PL - " + financialType[position],
                                companyDetailViewModel?.companyNameAndId,
                                companyDetailViewModel?.companyPageGADimension
                            )
                        }
                        3->{
                            changeColumnData(source, position)
                        }
                        4->{
                            changeColumnData(source, position)
                        }
                    }
                }catch (e:IndexOutOfBoundsException){

                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Offers only the types that exist: the standalone-only array when the consolidated list is
     * empty, the consolidated-only array when the standalone list is empty, and the full array
     * otherwise, including when both are empty.
     */
    fun setFinanceTypeAnnual(consSize:Int, standSize:Int){
        if(consSize == 0 && standSize != 0)
            financialType = context.resources.getStringArray(R.array.financials_type_sonly)
        else if(consSize != 0 && standSize == 0)
            financialType = context.resources.getStringArray(R.array.financials_type_conly)
    else
        financialType = context.resources.getStringArray(R.array.financials_type)

    }

    /**
     * Same rule as setFinanceTypeAnnual, applied to the quarterly list sizes by bindQuarterly.
     */
    fun setFinanceTypeQuarterly(consSize:Int, standSize:Int){
        if(consSize == 0 && standSize != 0)
            financialType = context.resources.getStringArray(R.array.financials_type_sonly)
        else if(consSize != 0 && standSize == 0)
            financialType = context.resources.getStringArray(R.array.financials_type_conly)
        else
            financialType = context.resources.getStringArray(R.array.financials_type)

    }
    /**
     * Chooses the duration options. The annual-only array is used when both quarterly lists are
     * empty and an annual list has rows, the quarterly-only array in the reverse case, and the
     * full array otherwise, which includes no data at all.
     */
    private fun setFinanceDuration(quarterlyResult: QuarterlyResult?,annualStatement: AnnualStatement?) {
        val consSize = quarterlyResult?.consolidateList?.size ?: 0
        val standSize = quarterlyResult?.standaloneList?.size ?: 0
        val consSizeA = annualStatement?.consolidateList?.size ?: 0
        val standSizeA = annualStatement?.standaloneList?.size ?: 0
        financialDuration = if (consSize == 0 && standSize == 0 && (consSizeA != 0 || standSizeA != 0))
            context.resources.getStringArray(R.array.financials_duration_aonly)
        else if ((consSize != 0 || standSize != 0) && consSizeA == 0 && standSizeA == 0)
            context.resources.getStringArray(R.array.financials_duration_qonly)
        else
            context.resources.getStringArray(R.array.financials_duration)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_financials_generic
    }

    /**
     * Wires this item to the view model each time it is bound. The profit-and-loss observer draws
     * the first view once, and the duration and type observers redraw the table on later changes.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // The holder's binding must be the financials layout's binding; the cast fails otherwise.
        binding = holder?.binding as ItemViewFinancialsGenericBinding
        financialsViewModel = viewModel as FinancialsViewModel
        lifecycleOwner?.let {
            binding.financialsHeadline.text = "Income (P&L)"
            // The observer removes itself after its first call, so later changes to profitLossData
            // do not rebuild the table; the duration and type observers handle redraws from then
            // on.
            financialsViewModel.profitLossData.observe(it, object : Observer<ProfitLossModel?> {
                override fun onChanged(profitLossModel: ProfitLossModel?) {
                    Log.d(TAG, "onChanged: I am here profitLossData")
                    bindView(binding)
                    bindHeaderAndInsight(binding)
                    financialsViewModel.profitLossData.removeObserver(this)
                }
            })

            // Observers from an earlier bind are removed before new ones are added, because the
            // view model's LiveData outlives this item's binds.
            plDurationObserver?.let { o -> financialsViewModel.plFinanceDuration.removeObserver(o) }
            plTypeObserver?.let { o -> financialsViewModel.plFinanceType.removeObserver(o) }
            // Keeps the corner label and the columns in step with the duration. If the chosen
            // duration has no rows for the current type, it shows a snackbar and switches
            // plFinanceDuration to the other duration, which calls this observer again with that
            // value. Otherwise it resets the columns to 0 and 1, or to 0 and -1 for a single
            // entry, and binds.
            val durationObserver = object : Observer<String> {
                override fun onChanged(duration: String?) {
                    Log.d(TAG, "onChanged:  I am here plFinanceDuration")
                    val financeResults = financialsViewModel.profitLossData.value as ProfitLossModel?
                    setFinanceDuration(financeResults?.quarterlyResult,financeResults?.annualStatement)
                    val cornerView = adapter.cornerView
                    val durationTv = cornerView?.findViewById<TextView>(R.id.finance_period)
                    durationTv?.text = duration
                    // size is null when the data or the selected list is missing; that case is
                    // treated like several entries below, and the bind then finds nothing to draw.
                    var size:Int? = null
                    if ("Annual" == duration) {
                        size = if ("Standalone" == financialsViewModel.plFinanceType.value)
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.standaloneList?.size
                        else
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.consolidateList?.size
                    } else {
                        size = if ("Standalone" == financialsViewModel.plFinanceType.value)
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.standaloneList?.size
                        else
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.consolidateList?.size
                    }

                    // Only an existing empty list triggers the switch; for example, Annual chosen
                    // with an empty annual consolidated list switches to Quarterly.
                    if (size != null && size == 0) {
                        (mContext as BaseActivity).showSnackBar(resources.getString(R.string.no_data_available))
                        if ("Annual" == duration) {
                            financialsViewModel.plFinanceDuration.value = "Quarterly"
                        } else {
                            financialsViewModel.plFinanceDuration.value = "Annual"
                        }
                    } else {
                        // The column indexes are reset on every duration change, so a period
                        // picked for a column does not carry over between quarterly and annual.
                        if (size == null || size != 1) {
                            financialsViewModel.plColumnOne = 0
                            financialsViewModel.plColumnTwo = 1
                        } else {
                            financialsViewModel.plColumnOne = 0
                            financialsViewModel.plColumnTwo = -1
                        }
                        if ("Annual" == duration) {
                            bindAnnualViewNew()
                        } else
                            bindQuarterly()
                    }

                }
            }
            plDurationObserver = durationObserver
            financialsViewModel.plFinanceDuration.observe(it, durationObserver)

            // Mirrors the duration observer for the type. The label is updated at once; an empty
            // list shows a snackbar but changes nothing else, so the table keeps the rows it
            // showed before.
            val typeObserver = object : Observer<String>{
                override fun onChanged(type: String?) {
                    binding.financialsType.text = type
                    Log.d(TAG, "onChanged: I am here plFinanceType")
                    var size:Int? = null
                    if ("Annual" == financialsViewModel.plFinanceDuration.value) {
                        size = if ("Standalone" == type)
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.standaloneList?.size
                        else
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.annualStatement?.consolidateList?.size
                    } else {
                        size = if ("Standalone" == type)
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.standaloneList?.size
                        else
                            (financialsViewModel.profitLossData.value as ProfitLossModel?)?.quarterlyResult?.consolidateList?.size

                    }

                    if (size != null && size == 0) {
                        (mContext as BaseActivity).showSnackBar(resources.getString(R.string.NO_DATA_AVAILABLE))
                    } else {
                        // As with the duration, the columns return to 0 and 1, or to 0 and -1 for
                        // a single entry, whenever the type changes.
                        if (size == null || size != 1) {
                            financialsViewModel.plColumnOne = 0
                            financialsViewModel.plColumnTwo = 1
                        } else {
                            financialsViewModel.plColumnOne = 0
                            financialsViewModel.plColumnTwo = -1
                        }
                        if ("Annual" == financialsViewModel.plFinanceDuration.value) {
                            bindAnnualViewNew()
                        } else {
                            bindQuarterly()
                        }
                    }

                }

            }
            // Stored so the next setViewData can remove it before adding a new one.
            plTypeObserver = typeObserver
            financialsViewModel.plFinanceType.observe(it, typeObserver)
        }
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

}
