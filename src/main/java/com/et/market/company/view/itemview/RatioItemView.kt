/*
 * Renders a company's financial ratio table for one or two chosen fiscal years, with insight cards
 * above it and a sign-in wall for logged-out users. setViewData subscribes to ratio data on
 * FinancialsViewModel. The first emission fills the headline and insights, then bindView chooses
 * Consolidated or Standalone data. bindAnnualView rebuilds the row headers, column headers and
 * cell grid and hands them to GenericFinanceTableAdapter. The chosen column indices, the finance
 * type and the year pick lists live in FinancialsViewModel, so every rebuild reads and rewrites
 * that shared state. Bottom-sheet picks for type, column one and column two come back through one
 * listener keyed by a source code, and each pick ends in another bindAnnualView pass.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.adapter.GenericFinanceTableAdapter
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.FinancialCell
import com.et.market.company.model.FinancialColumnHeader
import com.et.market.company.model.FinancialRowHeader
import com.et.market.company.model.Insights
import com.et.market.company.model.RatioData
import com.et.market.company.model.RatioModel
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.FinancialsViewModel
import com.et.market.databinding.ItemViewFinancialsGenericBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.listener.ITableViewListener

import okhttp3.internal.toImmutableList

/**
 * Item view for the ratios section of a company page. lifecycleOwner must be set before
 * setViewData; otherwise neither observer is registered and the table is never filled.
 */
class RatioItemView(context: Context) : BaseCompanyDetailItemView(context) {

    private val TAG = "RatioItemView"
    /**
     * Ratio entry for the first table column. bindAnnualView assigns it before any header or cell
     * reads it, so nothing may use it before the first bind.
     */
    lateinit var columnOneAnnualData: RatioData
    /**
     * Entry for the second column. It stays null until a valid second index is read, and every
     * second-column header and cell is added only when it is non-null.
     */
    var columnTwoAnnualData: RatioData? = null

    /**
     * Binding of the current view holder, replaced on each setViewData call. All view access uses
     * safe calls, so a null binding silently skips UI updates.
     */
    var binding: ItemViewFinancialsGenericBinding? = null

    /**
     * One adapter instance reused across rebinds; setAllItems replaces its contents on each
     * bindAnnualView pass.
     */
    val adapter = GenericFinanceTableAdapter()

    /**
     * Entries for the Consolidated/Standalone picker, chosen by setFinanceType from which lists
     * have data. It must be set before the type picker opens, or reading it throws.
     */
    lateinit var financialType: Array<String>

    /**
     * Insight cards supplied from outside this file. Null or empty means no cards, and when there
     * is also no ratio data the no-data layout is shown instead.
     */
    var insightsList: ArrayList<Insights>? = null

    /**
     * Owner for both LiveData observers registered in setViewData. It is not assigned in this
     * file.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Cast from the base class's viewModel in setViewData. It holds the ratio data, the selected
     * column indices, the row, column and cell lists, and the year pick maps.
     */
    lateinit var financialsViewModel: FinancialsViewModel

    /**
     * Optional. When it is null, the isCompanyBank and isCompanyPPorDVR checks fall to the
     * non-bank layout with the valuation rows included, and analytics get null company info.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null



    /**
     * Only column header clicks act. Header 0 opens the picker for column one with source 3, and
     * header 1 opens it for column two with source 4. Each picker lists years that exclude the
     * other column's year. Every other callback only logs.
     */
    private val tableViewListener: ITableViewListener = object : ITableViewListener {
        override fun onCellClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellClicked: ")
        }

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellDoubleClicked: ")
        }

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellLongPressed: ")
        }

        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
            when(columnPosition) {
                0 -> launchDialog(context, financialsViewModel.rColumnOneHeaderList.keys.toTypedArray(), 3)
                1 -> launchDialog(context, financialsViewModel.rColumnTwoHeaderList.keys.toTypedArray(), 4)
            }
        }

        override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
            Log.d(TAG, "onColumnHeaderDoubleClicked: ")
        }

        override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
            Log.d(TAG, "onColumnHeaderLongPressed: ")
        }

        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, rowPosition: Int) {
            Log.d(TAG, "onRowHeaderClicked: ")
        }

        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, rowPosition: Int) {
            Log.d(TAG, "onRowHeaderDoubleClicked: ")
        }

        override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, rowPosition: Int) {
            Log.d(TAG, "onRowHeaderLongPressed: ")
        }
    }

    /**
     * The type selector opens the picker with source 1, and its result comes back through
     * onBottomSheetResponseListener; View More only shows a toast.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.financials_type -> launchDialog(context, financialType, 1)
            R.id.view_more -> Toast.makeText(context, "View More", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setViewData(renderedData: Any?, viewHolder: BaseRecyclerItemView.ThisViewHolder?) {
        // A null holder yields a null binding, after which all view updates in this pass are
        // skipped.
        binding = viewHolder?.getBinding() as ItemViewFinancialsGenericBinding?

        financialsViewModel = viewModel as FinancialsViewModel
        // Without an owner no observer can be registered, so this call ends with the binding and
        // view model assigned but nothing rendered.
        if (lifecycleOwner == null) return

        // One-shot observer: it removes itself after its first emission, so later ratioData
        // changes do not rebuild the header, insights or table unless setViewData runs again.
        financialsViewModel.ratioData.observe(lifecycleOwner!!, object : Observer<RatioModel?> {
            override fun onChanged(t: RatioModel?) {
                bindHeaderAndInsight(binding)
                bindView(binding)
                financialsViewModel.ratioData.removeObserver(this)
            }
        })

        // Runs on each finance type change, including the one bindView sets. It resets the columns
        // to the first two entries of the selected list and rebuilds the table.
        financialsViewModel.rFinanceType.observe(lifecycleOwner!!, object : Observer<String> {
            override fun onChanged(t: String?) {
                Log.d(TAG, "onChanged: cashFlowFinanceTypeChange")
                binding?.financialsType?.setText(t)
                // Any value other than Consolidated, including null, is counted against the
                // standalone list.
                val size = if ("Consolidated" == t) {
                    (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.clist?.size ?: 0
                } else {
                    (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.list?.size ?: 0
                }
                if (size != 0) {
                    financialsViewModel.rColumnOne = 0
                    // Index -1 marks the absence of a second column. With one entry the columns
                    // become 0 and -1; with five entries they become 0 and 1.
                    financialsViewModel.rColumnTwo = if (size == 1) -1 else 1
                    bindAnnualView()
                } else {
                    Log.d(TAG, "onChanged: balanceSheetFinanceType size is zero")
                }
            }
        })

        // Hidden here; bindView shows it again once it finds ratio data.
        binding?.valuesAreInUnit?.visibility = View.GONE
    }

    /**
     * Chooses what to show first: Consolidated if its list has entries, otherwise Standalone,
     * otherwise a hidden table. Setting rFinanceType also notifies an active type observer, which
     * repeats the column reset and the rebuild.
     */
    private fun bindView(binding: ItemViewFinancialsGenericBinding?) {
        Log.d(TAG, "bindView: called")

        // Nothing is bound, not even the adapter or the listener, until ratio data is present.
        if (financialsViewModel.ratioData.value as RatioModel? == null) {return}

        binding?.tableContainer?.adapter = adapter
        binding?.tableContainer?.setTableViewListener(tableViewListener)

        // A null model, statement or list counts as zero entries.
        val size = (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.clist?.size ?: 0
        val sizeStandalone = (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.list?.size ?: 0

        if (size != 0) {
            financialsViewModel.rColumnOne = 0
            financialsViewModel.rColumnTwo = if (size == 1) -1 else 1
            financialsViewModel.rFinanceType.value = "Consolidated"
            bindAnnualView()
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.valuesAreInUnit?.visibility = View.VISIBLE
        } else if(sizeStandalone != 0) {
            financialsViewModel.rColumnOne = 0
            financialsViewModel.rColumnTwo = if (sizeStandalone == 1) -1 else 1
            financialsViewModel.rFinanceType.value = "Standalone"
            bindAnnualView()
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.valuesAreInUnit?.visibility = View.VISIBLE
        } else if (size == 0 && sizeStandalone == 0) {
            if (insightsList.isNullOrEmpty()) {
                binding?.insightContainer?.removeAllViews()
                val view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
                binding?.insightContainer?.addView(view)
            }
            binding?.contentGroup?.visibility = View.GONE
            binding?.valuesAreInUnit?.visibility = View.GONE
        }
    }

    /**
     * Returns true when the user is logged out and the wall was added; the caller stops adding
     * insight cards at that point. When the user is logged in, it removes any earlier wall, clears
     * the fade and resets the container height, then returns false.
     */
    private fun addSignInWall(): Boolean {
        if (!Utils.isUserLoggedIn()) {
            binding?.signInWallGeneric?.removeAllViews()

            // Reserves height in the insight container so the single visible card does not shrink
            // the area the wall covers.
            binding?.insightContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(296)

            val signInWallView = LayoutInflater.from(mContext).inflate(R.layout.generic_finance_insight_sign_in_wall, null, false)

            val signInSubTitle = signInWallView.findViewById<TextView>(R.id.sign_in_wall_sub_title)
            signInSubTitle.text = "Invest smart with our analysis of Ratio Statement"

            val unlockButton = signInWallView.findViewById<TextView>(R.id.generic_unlock_btn)
            // Starts login for a result with request code 9002 and tracks the click. The context
            // must be a BaseActivity for the cast to succeed.
            unlockButton.setOnClickListener {
                val loginIntent = Intent(mContext, LoginActivity::class.java)
                loginIntent.putExtra("login_page_click_source", "Financials-Ratio Statement")
                (mContext as BaseActivity).startActivityForResult(loginIntent, 9002)
                val label = "Clicks-Financials-Ratio Statement"
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Signin Wall", label, companyDetailViewModel?.getCompanyNameAndId(), null)
            }

            binding?.signInWallGeneric?.addView(signInWallView)

            binding?.fade?.visibility = View.VISIBLE
            return true
        } else {
            binding?.fade?.visibility = View.GONE

            binding?.insightContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(0)
            binding?.signInWallGeneric?.removeAllViews()
            return false
        }
    }

    /**
     * Sets the headline and resets the type label, then inflates one card per insight, each with
     * an icon chosen from its label. Because addSignInWall runs after each card, a logged-in user
     * has the wall container cleared once per card.
     */
    private fun bindHeaderAndInsight(binding: ItemViewFinancialsGenericBinding?) {

        binding?.financialsHeadline?.setText("Ratios")

        // Overwritten with the actual type when bindView sets rFinanceType and the type observer
        // runs.
        binding?.financialsType?.setText("Consolidated")

        if(!insightsList.isNullOrEmpty()) {
            binding?.insightContainer?.removeAllViews()
            for(insights in insightsList!!) {
                val view = LayoutInflater.from(mContext).inflate(R.layout.view_insight_item, null, false)
                val titleTV = view?.findViewById<TextView>(R.id.title)
                titleTV?.setText(insights.title)
                val iconResId = com.et.market.company.helper.Utils.getInsightIcon(insights.label)
                // Same view as titleTV, looked up as AppCompatTextView so the leading icon can be
                // set.
                val titleAppCompatTV = view?.findViewById<AppCompatTextView>(R.id.title)
                titleAppCompatTV?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, iconResId), null, null, null)
                val descriptionTV = view?.findViewById<TextView>(R.id.description)
                descriptionTV?.setText(insights.description)
                binding?.insightContainer?.addView(view)
                // Logged-out users see only the first insight, covered by the sign-in wall
                val signInWallAddedSuccessfully = addSignInWall()
                if(signInWallAddedSuccessfully) break
            }
        }

        binding?.financialsType?.setOnClickListener(this)
        binding?.viewMore?.setOnClickListener(this)
    }

    /**
     * Rebuilds the whole table from shared state. The row headers depend on the bank and PP/DVR
     * flags, the columns come from rColumnOne and rColumnTwo in the list for the current type, and
     * the pick lists for both column headers are refilled. Row headers and cell rows are appended
     * in the same order, so a row added or removed in one block must be mirrored in the other.
     */
    private fun bindAnnualView() {

        Log.d(TAG, "bindAnnualView: ")
        // Cleared and refilled on every call, because the bank and PP/DVR flags decide which rows
        // appear.
        financialsViewModel.rRowHeaderList.clear()

        // Non-PP/DVR companies get nine rows and PP/DVR companies get six, because the three
        // valuation rows are skipped. Each cell row below carries the same boolean as its row
        // header.
        financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Return on Equity %", true))
        if(companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Return on Assets %", false))
        } else {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("ROCE %", false))
        }
        if(companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Cost to Income %", true))
        } else {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Return on Assets %", true))
        }
        if(companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Int. Inc./Earning Asset%", false))
        } else {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Interest Coverage (x)", false))
        }
        if(companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Int. Exp./Earning Asset", true))
        } else {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Asset Turnover (x)", true))
        }
        if(companyDetailViewModel?.isCompanyPPorDVR() != true){
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("P/E (x)", false))
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("P/B (x)", true))
            if(companyDetailViewModel?.isCompanyBank() == true){
                financialsViewModel.rRowHeaderList.add(FinancialRowHeader("P/S (x)", false))
            }else {
                financialsViewModel.rRowHeaderList.add(FinancialRowHeader("EV/EBITDA (x)", false))
            }
        }
        if(companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("Opr. Profit Margin %", true))
        } else {
            financialsViewModel.rRowHeaderList.add(FinancialRowHeader("EBITDA Margin %", true))
        }

        // Any type other than Consolidated, including null, reads the standalone list.
        val ratioList = if ("Consolidated" == financialsViewModel.rFinanceType.value) {
            (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.clist
        } else {
            (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.list
        }

        val size = (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.clist?.size ?: 0
        val sizeStandalone = (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.list?.size ?: 0
        // Refreshes the type picker entries before the table is filled, even when the selected
        // list turns out to be empty.
        setFinanceType(size, sizeStandalone)
        if(ratioList != null && !ratioList.isNullOrEmpty()) {
            financialsViewModel.rColumnHeaderList.clear()

            // rColumnOne must be a valid index into ratioList here; unlike the second read, this
            // one is not wrapped in a catch.
            columnOneAnnualData = ratioList[financialsViewModel.rColumnOne]
            // A -1 or out-of-range second index throws IndexOutOfBoundsException. The catch leaves
            // columnTwoAnnualData unchanged, so whether a second column appears depends on the
            // value it already holds.
            try {
                columnTwoAnnualData = ratioList[financialsViewModel.rColumnTwo]
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // Column headers are year labels formatted from yearEndingLong with the 'FY' yyyy
            // pattern.
            financialsViewModel.rColumnHeaderList.add(FinancialColumnHeader(com.et.market.company.helper.Utils.parseDateInFormat(columnOneAnnualData.yearEndingLong, "'FY' yyyy")))
            if(columnTwoAnnualData != null) {
                financialsViewModel.rColumnHeaderList.add(FinancialColumnHeader(com.et.market.company.helper.Utils.parseDateInFormat(columnTwoAnnualData?.yearEndingLong, "'FY' yyyy")))
            }

            financialsViewModel.rCellList.clear()

            // Each row is a fresh list of one or two cells. A missing value becomes the hyphen
            // string before it is formatted with two decimals and grouping separators.
            var tempRowList: ArrayList<FinancialCell> = ArrayList()

            // The first row is headed Return on Equity % for every company, but banks read roe
            // while other companies read ronw.
            if(companyDetailViewModel?.isCompanyBank() == true){

                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.roe ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.roe ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }else {
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.ronw ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.ronw ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }

            if(companyDetailViewModel?.isCompanyBank() == true) {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.roa ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.roa ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                }
                financialsViewModel.rCellList.add(tempRowList)
            } else {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.roce ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.roce ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }

            if(companyDetailViewModel?.isCompanyBank() == true){
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.costToIncome ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null){
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.costToIncome ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            } else {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.returnOnAssets ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null){
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.returnOnAssets ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }

            if(companyDetailViewModel?.isCompanyBank() == true){
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.interestIncomeByEarningAssets ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.interestIncomeByEarningAssets ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                }
                financialsViewModel.rCellList.add(tempRowList)
            } else {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.interestCoverage ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.interestCoverage ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }

            if(companyDetailViewModel?.isCompanyBank() == true) {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.interestExpensesByEarningAssets ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null){
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.interestExpensesByEarningAssets ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            } else {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.assetTurnover ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.assetTurnover ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }


            // The three valuation rows are added only when the company is not PP/DVR, matching the
            // row header block.
            if(companyDetailViewModel?.isCompanyPPorDVR() != true){
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.priceToEarnings ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.priceToEarnings ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                }
                financialsViewModel.rCellList.add(tempRowList)



                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.priceToBV ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.priceToBV ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)



                if(companyDetailViewModel?.isCompanyBank() == true){
                    tempRowList = ArrayList()
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.priceToSales ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                    if(columnTwoAnnualData != null){
                        tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.priceToSales ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                    }
                    financialsViewModel.rCellList.add(tempRowList)
                } else {
                    tempRowList = ArrayList()
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.evPerEBITDA ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                    if(columnTwoAnnualData != null) {
                        tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.evPerEBITDA ?: mContext.getString(R.string.hypen), "%,.2f"), 11, false))
                    }
                    financialsViewModel.rCellList.add(tempRowList)
                }
            }

            if(companyDetailViewModel?.isCompanyBank() == true) {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.opm ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.opm ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }else {
                tempRowList = ArrayList()
                tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnOneAnnualData.pbditMargin ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                if(columnTwoAnnualData != null) {
                    tempRowList.add(FinancialCell(com.et.market.company.helper.Utils.convertToDecimalFormat(columnTwoAnnualData?.pbditMargin ?: mContext.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.rCellList.add(tempRowList)
            }

            // Refills the pick lists for the two column headers. Keys are year labels, and values
            // are the yearEndingLong strings later used to find a list index. Each list leaves out
            // the year shown in the other column, so both columns cannot be set to the same year.
            // For example, with years Y1, Y2 and Y3 and the columns on Y1 and Y2, column one
            // offers Y1 and Y3, and column two offers Y2 and Y3.
            financialsViewModel.rColumnOneHeaderList.clear()
            financialsViewModel.rColumnTwoHeaderList.clear()
            val columnOneHeaderTitle = com.et.market.company.helper.Utils.parseDateInFormat(columnOneAnnualData.yearEndingLong, "'FY' yyyy")
            val columnTwoHeaderTitle = columnTwoAnnualData ?.let { com.et.market.company.helper.Utils.parseDateInFormat(it.yearEndingLong, "'FY' yyyy") }

            for(tempRatioData in ratioList) {
                val tempDateString = com.et.market.company.helper.Utils.parseDateInFormat(tempRatioData.yearEndingLong, "'FY' yyyy")
                // With no second column the title is null, so the comparison is false for every
                // non-null label and every year goes into column one's list.
                if(!tempDateString.equals(columnTwoHeaderTitle, ignoreCase = false)) {
                    // Entries that share a label overwrite each other, leaving one entry per
                    // label.
                    financialsViewModel.rColumnOneHeaderList.put(tempDateString ?: "", tempRatioData.yearEndingLong ?: "0")
                }
                if(!tempDateString.equals(columnOneHeaderTitle, ignoreCase = false)) {
                    financialsViewModel.rColumnTwoHeaderList.put(tempDateString ?: "", tempRatioData.yearEndingLong ?: "0")
                }
            }

            // Two columns only when a second year's header was built. With a single year there is
            // nothing to pick against, so the table drops to one column.
            if(financialsViewModel.rColumnHeaderList.size >= 2) {
                adapter.numberOfColumn = 2
            } else {
                adapter.numberOfColumn = 1
            }
            adapter.setAllItems( financialsViewModel.rColumnHeaderList.toImmutableList(),
                                 financialsViewModel.rRowHeaderList.toImmutableList(),
                                 financialsViewModel.rCellList.toImmutableList() )

            // The corner cell reads Annual, and its drawable is cleared.
            adapter.getCornerView()?.findViewById<TextView>(R.id.finance_period)?.setText("Annual")
            adapter.getCornerView()?.findViewById<TextView>(R.id.finance_period)?.apply {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Opens the shared bottom sheet with the items and a source code: 1 for type, 3 for column
     * one, 4 for column two. The sheet returns that code with the picked position. The context
     * must be a BaseActivity.
     */
    private fun launchDialog(context: Context?, items: Array<String>, source: Int) {
        val bottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putStringArray("Items", items)
        bundle.putInt("Source", source)
        bottomSheetDialogFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener()
        bottomSheetDialogFragment.setArguments(bundle)
        bottomSheetDialogFragment.show((context as BaseActivity).supportFragmentManager, "CustomBottomSheetDialogFragment")
    }

    /**
     * Dispatches picks by source. Source 1 stores the chosen type, which triggers the type
     * observer's reset and rebuild; 3 or 4 re-points one column. A position outside the array or
     * header map throws IndexOutOfBoundsException, which is caught and leaves the state as it was.
     */
    private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(position: Int, source: Int) {
                try {
                    when (source) {
                        1 -> {
                            financialsViewModel.rFinanceType.setValue(financialType.get(position))
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Financials", "Clicks Dropdown - Ratios - ${financialType[position]}", companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
                        }

                        3 -> changeColumnData(3, position)
                        4 -> changeColumnData(4, position)
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Updates one column index within the list for the current type, then rebuilds. When the type
     * is neither Consolidated nor Standalone, nothing changes.
     */
    private fun changeColumnData(source: Int, position: Int) {
        when {
            "Consolidated" == financialsViewModel.rFinanceType.value -> {
                if (source == 3) {
                    financialsViewModel.rColumnOne = updateValueOfColumn(source, position, (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.clist)
                } else if (source == 4) {
                    financialsViewModel.rColumnTwo = updateValueOfColumn(source, position, (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.clist)
                }
                bindAnnualView()
            }
            "Standalone" == financialsViewModel.rFinanceType.value -> {
                if (source == 3) {
                    financialsViewModel.rColumnOne = updateValueOfColumn(source, position, (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.list)
                } else if (source == 4) {
                    financialsViewModel.rColumnTwo = updateValueOfColumn(source, position, (financialsViewModel.ratioData.value as RatioModel?)?.resultRatiosStatement?.list)
                }
                bindAnnualView()
            }
        }
    }

    /**
     * Turns a picker position into an index into ratioList. The position selects the nth key of
     * the matching header map, in the same order the dialog listed them from keys.toTypedArray.
     * That key's yearEndingLong value is then searched for in the list. Returns the last matching
     * index, or -1 when nothing matches.
     */
    fun updateValueOfColumn(source: Int, value: Int, ratioList: List<Any?>?): Int {
        val column = if (source == 3) financialsViewModel.rColumnOneHeaderList[financialsViewModel.rColumnOneHeaderList.keys?.elementAt(value)] else financialsViewModel.rColumnTwoHeaderList[financialsViewModel.rColumnTwoHeaderList.keys?.elementAt(value)]
        var index = -1
        ratioList?.forEachIndexed { innerIndex, ratioData ->
            if(ratioData is RatioData) {
                if((ratioData as RatioData).yearEndingLong.equals(column, ignoreCase = false)) {
                    index = innerIndex
                }
            }
        }
        return index
    }

    /**
     * Chooses the picker entries: standalone only when the consolidated list is empty,
     * consolidated only when the standalone list is empty, and the full array otherwise, including
     * when both are empty.
     */
    fun setFinanceType(size: Int, size1: Int) {
        if (size == 0 && size1 != 0) {
            val stringArray = this.context.getResources().getStringArray(R.array.financials_type_sonly)
            financialType = stringArray
        } else if (size != 0 && size1 == 0) {
            val stringArray = this.context.getResources().getStringArray(R.array.financials_type_conly)
            financialType = stringArray
        } else {
            val stringArray = this.context.getResources().getStringArray(R.array.financials_type)
            financialType = stringArray
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_financials_generic
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }
}
