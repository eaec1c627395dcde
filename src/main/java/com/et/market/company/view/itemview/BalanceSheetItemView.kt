/*
 * Renders a company's balance sheet as a one- or two-column financial table inside a recycler
 * item, with insight cards and a sign-in wall for logged-out users. setViewData attaches two
 * LiveData observers to FinancialsViewModel. The first data emission runs bindView and
 * bindHeaderAndInsight once; each later change of bsFinanceType resets the selected columns and
 * rebuilds the table. bindAnnualView is the shared builder: it fills the view model's row headers,
 * column headers, cells and year-pick maps, then hands them to GenericFinanceTableAdapter. Tapping
 * a column header or the type label opens a bottom sheet, and its pick returns through
 * onBottomSheetResponseListener, which updates the view model's column indices or finance type and
 * rebuilds.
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
import com.et.market.company.model.BalanceSheetData
import com.et.market.company.model.BalanceSheetModel
import com.et.market.company.model.FinancialCell
import com.et.market.company.model.FinancialColumnHeader
import com.et.market.company.model.FinancialRowHeader
import com.et.market.company.model.Insights
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.FinancialsViewModel
import com.et.market.databinding.ItemViewFinancialsGenericBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.listener.ITableViewListener

import okhttp3.internal.toImmutableList

/**
 * Keeps no table data of its own beyond the two chosen rows. Headers, cells and column indices
 * live in FinancialsViewModel, so they are shared with anything else that holds the same view
 * model.
 */
class BalanceSheetItemView(context: Context) : BaseCompanyDetailItemView(context) {

    private val TAG = "BalanceSheetItemView"
    /**
     * Options shown in the finance-type bottom sheet, assigned by setFinanceType during
     * bindAnnualView. The source-1 handler indexes it by the picked position, and onClick checks
     * isInitialized before opening the sheet.
     */
    lateinit var financialType: Array<String>
    /**
     * Entry shown in the first table column, taken from the selected list at bsColumnOne on every
     * bindAnnualView run.
     */
    lateinit var columnOneAnnualData: BalanceSheetData
    /**
     * Entry for the second column; null when bsColumnTwo does not index the selected list, which
     * limits the table to one column.
     */
    var columnTwoAnnualData: BalanceSheetData? = null
    /**
     * Assigned in setViewData by casting viewModel; every other method reads it, so none may run
     * before setViewData.
     */
    lateinit var financialsViewModel: FinancialsViewModel
    var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * One adapter instance is reused across rebuilds; bindView attaches it to the table and
     * bindAnnualView replaces its items.
     */
    val adapter = GenericFinanceTableAdapter()
    /**
     * Set from outside this class. When it is null or empty, bindHeaderAndInsight leaves the
     * insight container as it is, so a no-data view added by bindView stays visible.
     */
    var insightsList: ArrayList<Insights>? = null
    /**
     * Cached in setViewData so the observers, click handlers and sign-in wall can reach the item's
     * views later.
     */
    var binding: ItemViewFinancialsGenericBinding? = null
    /**
     * Must be set before setViewData; when it is null, setViewData returns before attaching any
     * observer and nothing is bound.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun getLayoutId(): Int
        = R.layout.item_view_financials_generic

    override fun isMultiTypedItem(): Boolean
        = true

    /**
     * Binding happens only through the observers attached here, not directly from the data
     * argument.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        binding = holder?.binding as ItemViewFinancialsGenericBinding?
        financialsViewModel = viewModel as FinancialsViewModel
        // Without an owner there is nothing to scope the observers to, so the item stays unbound.
        val owner = lifecycleOwner ?: return
        // Acts as a one-shot observer. On the first emission it builds the table and then the
        // header and insights, and then removes itself, so later balance sheet emissions do not
        // rebuild this item.
        financialsViewModel.balanceSheetData.observe(
            owner,
            object : Observer<BalanceSheetModel?> {
                override fun onChanged(t: BalanceSheetModel?) {
                    Log.d(TAG, "onChanged: balanceSheetData")
                    bindView(binding)
                    bindHeaderAndInsight(binding)
                    // Removing inside onChanged keeps repeated emissions from adding insight views
                    // and sign-in walls again.
                    financialsViewModel.balanceSheetData.removeObserver(this)
                }
            }
        )

        // Fires when the finance type changes, whether bindView sets it or the user picks from the
        // bottom sheet. LiveData setValue dispatches at once to active observers, so a set from
        // bindView may build the table here before bindView's own bindAnnualView call.
        financialsViewModel.bsFinanceType.observe(
            owner,
            object : Observer<String?> {
                override fun onChanged(t: String?) {
                    Log.d(TAG, "onChanged: balanceSheetFinanceType")
                    binding?.financialsType?.text = t
                    // Chooses the list matching the new type: "Consolidated" reads clist, and any
                    // other value, null included, reads list.
                    val financeTypeSize = if ("Consolidated" == t) {
                        financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.clist?.size ?: 0
                    } else {
                        financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.list?.size ?: 0
                    }
                    // Column indices reset to the first entry, with a second column at index 1
                    // only when at least two entries exist. With one entry, bsColumnTwo = -1 makes
                    // the later lookup fail, and bindAnnualView shows a single column.
                    if (financeTypeSize == 0) {
                        Log.d(TAG, "onChanged: balanceSheetFinanceType size is zero")
                    } else if (financeTypeSize == 1) {
                        // When there is only 1 data item
                        financialsViewModel.bsColumnOne = 0
                        financialsViewModel.bsColumnTwo = -1
                        bindAnnualView()
                    } else {
                        // Default
                        financialsViewModel.bsColumnOne = 0
                        financialsViewModel.bsColumnTwo = 1
                        bindAnnualView()
                    }
                }
            }
        )
    }

    /**
     * Runs after bindView on the first data emission; the type label set here repeats the value
     * bindView has just stored, defaulting to "Consolidated" if none was set.
     */
    private fun bindHeaderAndInsight(binding: ItemViewFinancialsGenericBinding?) {
        binding?.financialsHeadline?.text = "Balance Sheet"
        binding?.financialsType?.text = financialsViewModel.bsFinanceType.value ?: "Consolidated"
        // For a logged-out user, addSignInWall returns true after the first card is added and the
        // loop stops there. With three insights, one card and the wall are shown; a logged-in user
        // sees all three, and each call clears any wall.
        insightsList?.let {
            if (it.isNotEmpty()) {
                binding?.insightContainer?.removeAllViews()
                for (insights in it) {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.view_insight_item, null, false)
                    view?.findViewById<MontserratBoldTextView>(R.id.title)?.text = insights.title
                    val icon = com.et.market.company.helper.Utils.getInsightIcon(insights.label)
                    view?.findViewById<MontserratBoldTextView>(R.id.title)?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, icon), null, null, null)
                    view?.findViewById<MontserratRegularTextView>(R.id.description)?.text = insights.description
                    binding?.insightContainer?.addView(view)
                    if (addSignInWall()) break
                }
            }
        }
        // Both clicks go to onClick, which tells them apart by view id.
        binding?.financialsType?.setOnClickListener(this)
        binding?.viewMore?.setOnClickListener(this)
    }

    /**
     * Returns true when it shows the wall, which makes the caller stop adding insight cards.
     * Otherwise it undoes any earlier wall: hides the fade, drops the minimum height to getPx(0)
     * and empties the wall container.
     */
    private fun addSignInWall(): Boolean {
        if (!Utils.isUserLoggedIn()) {
            binding?.signInWallGeneric?.removeAllViews()
            // Reserves room under the single visible card so the wall and fade have height to
            // cover.
            binding?.insightContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(296)
            val signInWallView = LayoutInflater.from(mContext).inflate(
                R.layout.generic_finance_insight_sign_in_wall,
                null,
                false
            )
            signInWallView.findViewById<TextView>(R.id.sign_in_wall_sub_title).text =
                "Invest smart with our analysis of Balance Sheet"
            // Opens LoginActivity for a result with request code 9002, which requires mContext to
            // be a BaseActivity for the cast to succeed. It then records the sign-in wall click
            // with the company's name and id.
            signInWallView.findViewById<TextView>(R.id.generic_unlock_btn).setOnClickListener {
                val intent = Intent(
                    mContext,
                    LoginActivity::class.java
                )
                intent.putExtra(
                    "login_page_click_source",
                    "Financials-Balance Sheet"
                )
                (mContext as BaseActivity).startActivityForResult(intent, 9002)
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    "Co Page Signin Wall", "Clicks-Financials-Balance Sheet",
                    companyDetailViewModel?.companyNameAndId, null
                )
            }
            binding?.signInWallGeneric?.addView(signInWallView)
            binding?.fade?.visibility = View.VISIBLE
            // The wall stays in place until a later addSignInWall call finds the user logged in.
            return true
        }
        binding?.fade?.visibility = View.GONE
        binding?.insightContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(0)
        binding?.signInWallGeneric?.removeAllViews()
        return false
    }

    /**
     * Picks the data set to show and its default columns. It does nothing while balanceSheetData
     * holds null, so a later call is needed once data arrives.
     */
    private fun bindView(binding: ItemViewFinancialsGenericBinding?) {
        Log.d(TAG, "bindView: called")
        financialsViewModel.balanceSheetData.value?.let {
            binding?.tableContainer?.adapter = adapter
            binding?.tableContainer?.setTableViewListener(tableViewListener)
            val clistSize = financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.clist?.size ?: 0
            val listSize = financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.list?.size ?: 0
            // Consolidated data wins whenever clist has entries; standalone is used only when
            // clist is empty. For example, clist of 3 and list of 5 give Consolidated with columns
            // 0 and 1, while clist of 0 and list of 1 give Standalone with columns 0 and -1.
            when {
                clistSize != 0 -> {
                    financialsViewModel.bsColumnOne = 0
                    if (clistSize == 1) {
                        // When there is only 1 data item
                        financialsViewModel.bsColumnTwo = -1
                    } else {
                        // Default
                        financialsViewModel.bsColumnTwo = 1
                    }
                    // Setting the type notifies the bsFinanceType observer, which may rebuild the
                    // table before the explicit bindAnnualView call that follows.
                    financialsViewModel.bsFinanceType.value = "Consolidated"
                    bindAnnualView()
                    binding?.contentGroup?.visibility = View.VISIBLE
                    binding?.valuesAreInUnit?.visibility = View.VISIBLE
                }
                listSize != 0 -> {
                    financialsViewModel.bsColumnOne = 0
                    if (listSize == 1) {
                        // When there is only 1 data item
                        financialsViewModel.bsColumnTwo = -1
                    } else {
                        // Default
                        financialsViewModel.bsColumnTwo = 1
                    }
                    financialsViewModel.bsFinanceType.value = "Standalone"
                    bindAnnualView()
                    binding?.contentGroup?.visibility = View.VISIBLE
                    binding?.valuesAreInUnit?.visibility = View.VISIBLE
                }
                // Reached only when both lists are empty. The table and the units note are hidden,
                // and a no-data view is added only if there are no insights to show in its place.
                clistSize == 0 && listSize == 0 -> {
                    if (insightsList == null || insightsList!!.isEmpty()) {
                        binding?.insightContainer?.removeAllViews()
                        val noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
                        binding?.insightContainer?.addView(noDataView)
                    }
                    val group = binding?.contentGroup
                    group?.visibility = View.GONE
                    binding?.valuesAreInUnit?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rebuilds the whole table from bsFinanceType, bsColumnOne and bsColumnTwo. Callers change
     * those values first and then call this. Row headers and cell rows are appended in the same
     * order, so row i of bsCellList belongs to row i of bsRowHeaderList; a new row needs both an
     * entry here and a matching cell block below.
     */
    private fun bindAnnualView() {
        Log.d(TAG, "bindAnnualView: ")
        val utils = com.et.market.company.helper.Utils
        financialsViewModel.bsRowHeaderList.clear()
        // A bank gets ten rows (advances, deposits, NPA ratios and CAR %), and any other company
        // gets nine. A null companyDetailViewModel counts as non-bank because the check compares
        // with true.
        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Advances", true))
        } else {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Total Assets", true))
        }
        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Advances Growth %", false))
        } else {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("TA Growth %", false))
        }
        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Deposits", true))
        } else {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Total Liabilities", true))
        }
        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Deposits Growth", false))
        } else {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("TL Growth %", false))
        }
        financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Total Equity", true))
        financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("TE Growth %", false))

        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Gross NPA %", true))
        } else {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Current Ratio (x)", true))
        }
        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Net NPA %", false))
        } else {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Total Debt to Equity (x)", false))
        }
        financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("Contingent Liabilities", true))
        if (companyDetailViewModel?.isCompanyBank() == true) {
            financialsViewModel.bsRowHeaderList.add(FinancialRowHeader("CAR %", false))
        }

        // Only the exact value "Consolidated" selects clist; a null type falls through to the
        // standalone list.
        val balanceSheetAnnualData: List<BalanceSheetData>? = if ("Consolidated" == financialsViewModel.bsFinanceType.value) {
            financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.clist
        } else {
            financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.list
        }
        var balanceSheetAnnualDataSize = financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.clist?.size
        if (balanceSheetAnnualDataSize == null) {
            balanceSheetAnnualDataSize = 0
        }
        var balanceSheetAnnualDataSecondSize = financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.list?.size
        if (balanceSheetAnnualDataSecondSize == null) {
            balanceSheetAnnualDataSecondSize = 0
        }
        // Both sizes are taken whatever type is selected, so the dropdown offers only the types
        // that have data. When both or neither have data, the full array is used.
        this.setFinanceType(balanceSheetAnnualDataSize, balanceSheetAnnualDataSecondSize)

        // With nothing to show, the previous adapter items stay in place, even though the row
        // headers were rebuilt above.
        if (balanceSheetAnnualData.isNullOrEmpty()) {
            // When there is no data for annual
        } else {

            financialsViewModel.bsColumnHeaderList.clear()
            // bsColumnOne must be a valid index into the selected list. Unlike column two, no
            // fallback is applied here.
            columnOneAnnualData = balanceSheetAnnualData[financialsViewModel.bsColumnOne]
            // An out-of-range bsColumnTwo, such as the -1 set for a single entry, is caught and
            // turns into null. The single-column layout depends on this.
            columnTwoAnnualData = try {
                balanceSheetAnnualData[financialsViewModel.bsColumnTwo]
            } catch (ioe: IndexOutOfBoundsException) {
                ioe.printStackTrace()
                null
            }
            // Headers are the year-ending value formatted with the pattern "'FY' yyyy", which
            // gives the literal FY followed by a four-digit year.
            financialsViewModel.bsColumnHeaderList.add(FinancialColumnHeader(utils.parseDateInFormat(columnOneAnnualData.yearEndingLong, "'FY' yyyy")))
            // Add second column data when it is not null
            columnTwoAnnualData?.let {
                financialsViewModel.bsColumnHeaderList.add(FinancialColumnHeader(utils.parseDateInFormat(it.yearEndingLong, "'FY' yyyy")))
            }

            // Values
            financialsViewModel.bsCellList.clear()

            // Total Assets/Advances value
            if (companyDetailViewModel?.isCompanyBank() == true) {
                // Each cell row holds the column-one cell and, when present, the column-two cell.
                // A null field is replaced by the hyphen string resource before formatting with
                // "%,.2f", the Java format for grouped thousands and two decimals. The middle
                // FinancialCell argument is 11 on value rows and 12 on growth rows.
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.advances
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.advances
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            } else {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.totalAssets
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.totalAssets
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }

            // Total assets/ advances growth
            if (companyDetailViewModel?.isCompanyBank() == true) {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.advancesGrowth
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.advancesGrowth
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            } else {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.totalAssetsGrowth
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.totalAssetsGrowth
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }

            // Total liabilities/ deposit
            if (companyDetailViewModel?.isCompanyBank() == true) {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.deposits
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.deposits
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            } else {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.totalLiabilities
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.totalLiabilities
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }

            // Total liabilities/ deposit growth
            if (companyDetailViewModel?.isCompanyBank() == true) {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.depositsGrowth
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.depositsGrowth
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            } else {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.totalLiabilitiesGrowth
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.totalLiabilitiesGrowth
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }

            // Total equity
            with(ArrayList<FinancialCell>()) {
                add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.totalEquity
                        ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                columnTwoAnnualData?.let {
                    add(FinancialCell(utils.convertToDecimalFormat(it.totalEquity
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.bsCellList.add(this)
            }

            // Total equity growth
            with(ArrayList<FinancialCell>()) {
                add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.totalEquityGrowth
                        ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                columnTwoAnnualData?.let {
                    add(FinancialCell(utils.convertToDecimalFormat(it.totalEquityGrowth
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 12, false))
                }
                financialsViewModel.bsCellList.add(this)
            }

            // currentRatio/ Gross NPA
            if (companyDetailViewModel?.isCompanyBank() == true) {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.grossNPAPercentage
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.grossNPAPercentage
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            } else {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.currentRatio
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.currentRatio
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }

            // Debt to equity/ Net NPA
            if (companyDetailViewModel?.isCompanyBank() == true) {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.netNPAPercentage
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.netNPAPercentage
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            } else {
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.debtEquity
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.debtEquity
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }

            // Contingent Liabilities
            with(ArrayList<FinancialCell>()) {
                add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.contingentLiabilities
                        ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                columnTwoAnnualData?.let {
                    add(FinancialCell(utils.convertToDecimalFormat(it.contingentLiabilities
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, true))
                }
                financialsViewModel.bsCellList.add(this)
            }

            // Capital Adequacy Ratios
            if (companyDetailViewModel?.isCompanyBank() == true) {
                // Appended only for banks, matching the CAR % header that is added only for banks
                // above.
                with(ArrayList<FinancialCell>()) {
                    add(FinancialCell(utils.convertToDecimalFormat(columnOneAnnualData.capitalAdequacyRatios
                            ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, false))
                    columnTwoAnnualData?.let {
                        add(FinancialCell(utils.convertToDecimalFormat(it.capitalAdequacyRatios
                                ?: mContext.resources.getString(R.string.hypen), "%,.2f"), 11, false))
                    }
                    financialsViewModel.bsCellList.add(this)
                }
            }
            // The first hand-off runs before numberOfColumn is updated below; the second hand-off,
            // after the count is set, is the one made with the current column count.
            adapter.setAllItems(financialsViewModel.bsColumnHeaderList.toImmutableList(), financialsViewModel.bsRowHeaderList.toImmutableList(), financialsViewModel.bsCellList.toImmutableList())

            // The corner cell is labelled "Annual", and its compound drawables are cleared so it
            // shows no icon.
            adapter.cornerView?.findViewById<TextView>(R.id.finance_period)?.text = "Annual"
            adapter.cornerView?.findViewById<TextView>(R.id.finance_period)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // Set annual column data
            financialsViewModel.bsColumnOneHeaderList.clear()
            financialsViewModel.bsColumnTwoHeaderList.clear()
            val columnOne = utils.parseDateInFormat(columnOneAnnualData.yearEndingLong, "'FY' yyyy")
            val columnTwo = if (columnTwoAnnualData != null) utils.parseDateInFormat(columnTwoAnnualData?.yearEndingLong, "'FY' yyyy") else null
            // Builds the pick lists for the two column headers, keyed by year label and holding
            // yearEndingLong. Each list leaves out the year shown in the other column. For years
            // A, B, C with A and B shown, column one's map gets A and C, and column two's gets B
            // and C. A null label is stored under "", a null year value as "0", and entries with
            // the same label overwrite each other.
            for (item in balanceSheetAnnualData) {
                val annualYear = utils.parseDateInFormat(item.yearEndingLong, "'FY' yyyy")
                if (!annualYear.equals(columnTwo, false)) {
                    financialsViewModel.bsColumnOneHeaderList[annualYear ?: ""] = item.yearEndingLong ?: "0"
                }
                if (!annualYear.equals(columnOne, false)) {
                    financialsViewModel.bsColumnTwoHeaderList[annualYear ?: ""] = item.yearEndingLong ?: "0"
                }
            }
            // The table shows two columns whenever second-column data is present. With a single
            // annual entry there is none, and the table stays at one column.
            if (columnTwoAnnualData != null) {
                adapter.numberOfColumn = 2
            } else {
                adapter.numberOfColumn = 1
            }
            // Repeats the hand-off so the adapter receives the items together with the
            // numberOfColumn just set.
            adapter.setAllItems(financialsViewModel.bsColumnHeaderList.toImmutableList(), financialsViewModel.bsRowHeaderList.toImmutableList(), financialsViewModel.bsCellList.toImmutableList())
            adapter.cornerView?.let {
                it.findViewById<RelativeLayout>(R.id.finance_corner_view)?.findViewById<TextView>(R.id.finance_period)
                    ?.setCompoundDrawables(null, null, null, null)
            }
            adapter.cornerView?.findViewById<RelativeLayout>(R.id.finance_corner_view)?.findViewById<TextView>(R.id.finance_period)?.text = "Annual"
        }
    }

    /**
     * Only column header clicks do anything; every other table event is just logged.
     */
    private val tableViewListener = object : ITableViewListener {

        override fun onCellClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellClicked: ")
        }

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellDoubleClicked: ")
        }

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
            Log.d(TAG, "onCellLongPressed: ")
        }

        // Header 0 opens a sheet with source 3 and header 1 with source 4. The sheet lists the
        // keys of the matching year map, so a picked position refers to that map's key order.
        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
            when (columnPosition) {
                0 -> {
                    context.let {
                        val items = financialsViewModel.bsColumnOneHeaderList.keys.toTypedArray()
                        launchDialog(it, items, 3)
                    }
                }
                1 -> {
                    context.let {
                        val items = financialsViewModel.bsColumnTwoHeaderList.keys.toTypedArray()
                        launchDialog(it, items, 4)
                    }
                }
                else -> {
                }
            }
        }

        override fun onColumnHeaderDoubleClicked(
            columnHeaderView: RecyclerView.ViewHolder,
            columnPosition: Int
        ) {
            Log.d(TAG, "onColumnHeaderDoubleClicked: ")
        }

        override fun onColumnHeaderLongPressed(
            columnHeaderView: RecyclerView.ViewHolder,
            columnPosition: Int
        ) {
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
     * Passes the options under "Items" and the source code under "Source". The pick comes back
     * through a new listener object and is routed by that source. Requires context to be a
     * BaseActivity for the fragment manager.
     */
    private fun launchDialog(context: Context, items: Array<String>, source: Int) {
        val customBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putStringArray("Items", items)
        bundle.putInt("Source", source) // 1 for finance type, 3/4 for column one/two
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener()
        customBottomSheetDialogFragment.arguments = bundle
        customBottomSheetDialogFragment.show((context as BaseActivity).supportFragmentManager, "CustomBottomSheetDialogFragment")
    }

    /**
     * Any IndexOutOfBoundsException from a stale or bad position is caught and logged, so the pick
     * is ignored instead of crashing.
     */
    private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(position: Int, source: Int) {
                try {
                    when (source) {
                        // Changing the type notifies the bsFinanceType observer, which resets both
                        // columns and rebuilds. The analytics label uses the chosen type's text.
                        1 -> {
                            // Select Finance Type
                            financialsViewModel.bsFinanceType.value = financialType[position]
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                                    "Financials", "Clicks Dropdown - Balance Sheet - ${financialType[position]}",
                                    companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
                        }
                        3 -> {
                            // Change Column One
                            changeColumnData(3, position)
                        }
                        4 -> {
                            // Change Column Two
                            changeColumnData(4, position)
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Rebuilds only when the type is exactly "Consolidated" or "Standalone"; any other type value
     * leaves the columns and table unchanged. Source 3 updates bsColumnOne and source 4 updates
     * bsColumnTwo.
     */
    private fun changeColumnData(column: Int, position: Int) {
        val isConsolidated = "Consolidated" == financialsViewModel.bsFinanceType.value
        if (isConsolidated) {
            val balanceSheetQuarterData: List<BalanceSheetData?>? =
                financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.clist

            when (column) {
                3 -> {
                    financialsViewModel.bsColumnOne = updateValueOfColumn(column, position, balanceSheetQuarterData)
                }
                4 -> {
                    financialsViewModel.bsColumnTwo = updateValueOfColumn(column, position, balanceSheetQuarterData)
                }
                else -> {
                }
            }
            bindAnnualView()
        } else if ("Standalone" == financialsViewModel.bsFinanceType.value) {
            val balanceSheetQuarterData: List<BalanceSheetData?>? = financialsViewModel.balanceSheetData.value?.resultBalanceSheet?.list

            when (column) {
                3 -> {
                    financialsViewModel.bsColumnOne = updateValueOfColumn(column, position, balanceSheetQuarterData)
                }
                4 -> {
                    financialsViewModel.bsColumnTwo = updateValueOfColumn(column, position, balanceSheetQuarterData)
                }
                else -> {
                }
            }
            bindAnnualView()
        }
    }

    /**
     * Turns a position in a column's pick list into an index into the data list. It reads the key
     * at that position with elementAt, so it depends on the same map the dialog listed. It then
     * returns the last list index whose yearEndingLong equals the key's stored value, compared
     * case-sensitively. Example: column 3 with map {A→a, C→c} and position 1 gives c, and in list
     * [a, b, c] that is index 2. No match or a null list gives -1.
     */
    fun updateValueOfColumn(column: Int, position: Int, list: List<*>?): Int {
        val dataToCheckWith = if (column == 3) financialsViewModel.bsColumnOneHeaderList[financialsViewModel.bsColumnOneHeaderList.keys.elementAt(position)]
        else financialsViewModel.bsColumnTwoHeaderList[financialsViewModel.bsColumnTwoHeaderList.keys.elementAt(position)]
        // An index of -1 for column two makes bindAnnualView show a single column.
        return list?.indexOfLast {
            it is BalanceSheetData && it.yearEndingLong.equals(dataToCheckWith, false)
        } ?: -1
    }

    /**
     * The finance-type sheet opens only after setFinanceType has run once in bindAnnualView. "View
     * More" only shows a toast.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.financials_type -> {
                if (::financialType.isInitialized) {
                    launchDialog(context, financialType, 1)
                }
            }
            R.id.view_more -> {
                Toast.makeText(context, "View More", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Chooses the dropdown array from the two list sizes: only standalone data gives the
     * standalone-only array, only consolidated data gives the consolidated-only array, and both or
     * neither give the full array. For example, sizes 0 and 4 give the standalone-only options.
     */
    fun setFinanceType(balanceSheetConsolidatedSize: Int, balanceSheetStandAloneSize: Int) {
        if (balanceSheetConsolidatedSize == 0 && balanceSheetStandAloneSize != 0) {
            financialType = context.resources.getStringArray(R.array.financials_type_sonly)
        } else if (balanceSheetConsolidatedSize != 0 && balanceSheetStandAloneSize == 0) {
            financialType = context.resources.getStringArray(R.array.financials_type_conly)
        } else {
            financialType = context.resources.getStringArray(R.array.financials_type)
        }
    }

}
