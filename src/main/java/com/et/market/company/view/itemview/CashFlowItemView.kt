/*
 * Renders a company's cash-flow statement as a two-dimensional table inside a recycler list, with
 * an insights strip above it and a sign-in wall for logged-out users. setViewData registers two
 * observers on the shared FinancialsViewModel: a one-shot observer on cashFlowData that builds the
 * header, insights and table, and an ongoing observer on cfFinanceType that resets the shown years
 * and rebuilds the table whenever Consolidated or Standalone is chosen. bindAnnualView is the
 * single place that turns the chosen year indexes cfColumnOne and cfColumnTwo into row headers,
 * column headers, cells and per-column year pickers, all stored on the view model. Taps on the
 * finance-type label or on a column header open a bottom sheet. The sheet's answer comes back
 * through onBottomSheetResponseListener, which either changes cfFinanceType or remaps a picked
 * year label to a list index before rebinding.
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

import androidx.core.content.ContextCompat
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
import com.et.market.company.model.CashFlowData
import com.et.market.company.model.CashFlowModel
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

import java.util.ArrayList

import okhttp3.internal.toImmutableList

/**
 * Item view that binds one cash-flow card; it is its own click listener for the finance-type label
 * and the view-more text.
 */
class CashFlowItemView(
	context: Context
) : BaseCompanyDetailItemView(context), View.OnClickListener {

	private val TAG = "CashFlowItemView"
	override fun getLayoutId(): Int {
		return R.layout.item_view_financials_generic
	}

	/**
	 * Returning true marks this item as one of several view types in the host list.
	 */
	override fun isMultiTypedItem(): Boolean {
		return true
	}

	/**
	 * Data for the left column; assigned only in bindAnnualView from dataList[cfColumnOne], so
	 * reading it before a bind with data throws.
	 */
	lateinit var columnOneAnnualData: CashFlowData
	/**
	 * Data for the right column, or null when cfColumnTwo does not index into the list (for
	 * example -1 when only one year exists).
	 */
	var columnTwoAnnualData: CashFlowData? = null
	/**
	 * Must be assigned by the creator before setViewData runs; while it is null, setViewData
	 * registers no observers and nothing is drawn.
	 */
	var lifecycleOwner: LifecycleOwner? = null
	/**
	 * One adapter per item view, reused across rebinds; setAllItems replaces its whole content
	 * each time.
	 */
	val adapter = GenericFinanceTableAdapter()

	/**
	 * Options for the finance-type bottom sheet; assigned only by setFinanceType, which
	 * bindAnnualView calls, so the dropdown needs at least one bind with data first.
	 */
	lateinit var financialType:Array<String>
	/**
	 * Taken from the base class's viewModel on every setViewData; holds the cash-flow data and all
	 * table lists this view rebuilds.
	 */
	lateinit var financialsViewModel: FinancialsViewModel

	/**
	 * Binding of the current holder, kept so callbacks and addSignInWall can reach the views after
	 * setViewData returns.
	 */
	var binding: ItemViewFinancialsGenericBinding? = null

	/**
	 * Insight cards shown above the table; null or empty means no insight strip, and, if there is
	 * also no data, a no-data layout instead.
	 */
	var insightsList: ArrayList<Insights>? = null
	/**
	 * Optional; when null the bank check treats the company as a non-bank, and analytics calls get
	 * null labels.
	 */
	var companyDetailViewModel: CompanyDetailViewModel? = null

	/**
	 * Binding is driven by LiveData rather than by the passed object, which is not read here.
	 */
	override fun setViewData(`object`: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
		binding = holder?.binding as ItemViewFinancialsGenericBinding?
		financialsViewModel = viewModel as FinancialsViewModel

		// Without an owner the observers cannot be tied to a lifecycle, so the item stays unbound.
		if(lifecycleOwner == null) return
		// One-shot observer: the first delivered value builds header, insights and table, then the
		// observer removes itself so later cashFlowData changes do not rebuild this card.
		financialsViewModel.cashFlowData.observe(lifecycleOwner!!, object : Observer<CashFlowModel?> {
			override fun onChanged(t: CashFlowModel?) {
				bindHeaderAndInsight(binding)
				bindView(binding)
				// Removing inside onChanged is what makes this observer fire once; without it
				// every new cash-flow value would re-inflate the insights and reset the selected
				// years.
				financialsViewModel.cashFlowData.removeObserver(this)
			}
		})

		// Ongoing observer on the selected finance type; it runs when bindView or the dropdown
		// sets cfFinanceType and always resets the table to the first one or two years of the
		// chosen list.
		financialsViewModel.cfFinanceType.observe(lifecycleOwner!!, object : Observer<String> {
			override fun onChanged(t: String?) {
				Log.d(TAG, "onChanged: cashFlowFinanceTypeChange")
				binding?.financialsType?.text = t

				// Counts entries in the list matching the type: clist for "Consolidated", list for
				// anything else.
				var columns = 0
				if("Consolidated" == t){
					columns = (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.clist?.size?:0
				} else {
					columns = (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.list?.size?:0
				}

				// With no entries nothing is rebound, so the table keeps whatever it showed
				// before.
				if(columns == 0){
					Log.d(TAG, "onChanged: cashFlowFinanceTypeChange size is zero")
				}

				else if(columns == 1){
					// A single year: column two is set to -1 so bindAnnualView's lookup fails and
					// the table shows one column.
					financialsViewModel.cfColumnOne = 0
					financialsViewModel.cfColumnTwo = -1
					bindAnnualView()
				}

				else{
					// Two or more years: show the first two entries, index 0 on the left and 1 on
					// the right.
					financialsViewModel.cfColumnOne = 0
					financialsViewModel.cfColumnTwo = 1
					bindAnnualView()
				}
			}
		})
	}

	/**
	 * Sets the fixed headline and the default "Consolidated" label, then fills the insight strip;
	 * the label may be overwritten when bindView sets the finance type.
	 */
	fun bindHeaderAndInsight(binding: ItemViewFinancialsGenericBinding?){
		binding?.financialsHeadline?.text = "Cash Flow"
		binding?.financialsType?.text = "Consolidated"

		// Insights are rebuilt from scratch each call so repeated binds do not stack duplicate
		// cards.
		if(insightsList!= null && insightsList!!.isNotEmpty()){

			binding?.insightContainer?.removeAllViews()

			for(insights in insightsList!!){
				// Each insight gets its own inflated card with title, label-based icon on the left
				// of the title, and description.
				val inflater = LayoutInflater.from(mContext).inflate(R.layout.view_insight_item, null, false)
				inflater?.findViewById<MontserratBoldTextView>(R.id.title)?.text = insights.title
				val icon = com.et.market.company.helper.Utils.getInsightIcon(insights.label)
				inflater?.findViewById<MontserratBoldTextView>(R.id.title)?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, icon), null, null, null)
				inflater?.findViewById<MontserratRegularTextView>(R.id.description)?.text = insights.description
				binding?.insightContainer?.addView(inflater)
				// Once the sign-in wall is shown, the remaining insights stay hidden
				if(addSignInWall())
					break
			}
		}

		// Listeners are attached here, so the finance-type dropdown only works after this method
		// has run.
		binding?.financialsType?.setOnClickListener(this)
		binding?.viewMoreTextView?.setOnClickListener(this)
	}

	/**
	 * Returns true when the user is logged out and the wall was shown, which stops the insight
	 * loop after the first card; returns false and removes any earlier wall when logged in.
	 */
	private fun addSignInWall(): Boolean {
		if (!Utils.isUserLoggedIn()) {
			// Clears any earlier wall so a rebind shows exactly one.
			binding?.signInWallGeneric?.removeAllViews()
			// Gives the insight area a fixed minimum height (from getPx(296)) so the fade and wall
			// have room; the logged-in branch resets it to getPx(0).
			binding?.insightContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(296)
			val inflater: View = LayoutInflater.from(mContext).inflate(R.layout.generic_finance_insight_sign_in_wall, null, false)
			inflater.findViewById<TextView>(R.id.sign_in_wall_sub_title).text = "Invest smart with our analysis of Cash Flow Statement"
			inflater.findViewById<TextView>(R.id.generic_unlock_btn).setOnClickListener {
				// Login is started for a result with request code 9002 on the hosting
				// BaseActivity, tagged with the cash-flow source so the login screen knows where
				// the tap came from.
				val intent = Intent(mContext, LoginActivity::class.java)
				intent.putExtra("login_page_click_source", "Financials-Cash Flow Statement")
				(mContext as BaseActivity).startActivityForResult(intent, 9002)
				// The click is also logged under the sign-in-wall category with the company label
				// from companyDetailViewModel, which may be null.
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Signin Wall", "Clicks-Financials-Cash Flow Statement", companyDetailViewModel?.companyNameAndId,null)
			}
			binding?.signInWallGeneric?.addView(inflater)
			binding?.fade?.visibility = View.VISIBLE
			return true
		} else {
			// Logged-in state undoes everything the wall branch sets: fade hidden, minimum height
			// reset, wall views removed.
			binding?.fade?.visibility = View.GONE
			binding?.insightContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(0)
			binding?.signInWallGeneric?.removeAllViews()
		}
		return false
	}

	/**
	 * Chooses the default finance type from what the data holds and reveals or hides the table;
	 * does nothing when cashFlowData has no value.
	 */
	private fun bindView(binding: ItemViewFinancialsGenericBinding?) {
		Log.d(TAG, "bindView: called")
		// Guard keeps the table and visibility unchanged until data has arrived.
		if((financialsViewModel.cashFlowData.value as CashFlowModel?) == null){
			return
		}

		// Adapter and listener are attached on every bind, so a recycled holder's table always
		// points at this view's adapter.
		binding?.tableContainer?.adapter = adapter
		binding?.tableContainer?.tableViewListener = tableViewListener
		// c counts consolidated years and ci standalone years; consolidated wins whenever it has
		// any entries.
		val c = (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.clist?.size?: 0
		val ci = (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.list?.size?: 0
		// Example: clist of 3 and list of 5 gives columns 0 and 1 with "Consolidated"; clist of 0
		// and list of 1 falls to the next branch and gives column 0 only with "Standalone".
		if(c!= 0){
			financialsViewModel.cfColumnOne = 0
			if(c == 1){
				financialsViewModel.cfColumnTwo = -1
			} else{
				financialsViewModel.cfColumnTwo = 1
			}
			// Setting the value also notifies the cfFinanceType observer registered in
			// setViewData, which resets the columns and calls bindAnnualView on its own as well.
			financialsViewModel.cfFinanceType.value = "Consolidated"
			bindAnnualView()
			binding?.contentGroup?.visibility = View.VISIBLE
			binding?.valuesAreInUnit?.visibility = View.VISIBLE
		}
		else if(ci!= 0){
			// Same column choice as above, applied to the standalone list.
			financialsViewModel.cfColumnOne = 0
			if(ci == 1){
				financialsViewModel.cfColumnTwo = -1
			} else{
				financialsViewModel.cfColumnTwo = 1
			}
			// The label reflects the only type that has data, and setFinanceType later narrows the
			// dropdown to standalone-only options.
			financialsViewModel.cfFinanceType.value = "Standalone"
			bindAnnualView()
			binding?.contentGroup?.visibility = View.VISIBLE
			binding?.valuesAreInUnit?.visibility = View.VISIBLE
		} else if(c == 0 && ci == 0){
			// The no-data layout goes into the insight container only when there are no insights
			// to show there.
			if(insightsList == null || insightsList!!.isEmpty()){
				binding?.insightContainer?.removeAllViews()
				val inflater: View = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
				binding?.insightContainer?.addView(inflater)
			}
			// With no years of either type, the table and the units note are hidden.
			binding?.contentGroup?.visibility = View.GONE
			binding?.valuesAreInUnit?.visibility = View.GONE
		}

	}

	/**
	 * Rebuilds the whole table from cfFinanceType, cfColumnOne and cfColumnTwo; callers set those
	 * first, and row headers and cell rows are appended in the same order so row i of cells lines
	 * up with row header i.
	 */
	private fun bindAnnualView(){

		Log.d(TAG, "bindAnnualView: ")

		// Row headers are cleared and re-added each call; ten rows always, plus an eleventh Total
		// Debt/CFO row for non-bank companies.
		financialsViewModel.cfRowHeaderList.clear()

		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("Operating Activities", true))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("CFO Growth %", false))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("Investing Activities", true))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("CFI Growth %", false))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("Financing Activities", true))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("CFF Growth %", false))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("Net Cash Flow", true))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("NCF Growth %", false))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("C&C Equivalents", true))
		financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("C&CE Growth %", false))

		// The same bank check guards the matching cell row below, so header and cell counts stay
		// equal (11 and 11, or 10 and 10).
		if (companyDetailViewModel == null || !companyDetailViewModel!!.isCompanyBank())
			financialsViewModel.cfRowHeaderList.add(FinancialRowHeader("Total Debt/CFO (x)", true))



		// Picks clist for "Consolidated" and list for every other value, matching the observer's
		// counting.
		var dataList: List<CashFlowData>? = null

		dataList = if ("Consolidated" == financialsViewModel.cfFinanceType.value)
			(financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.clist
		else
			(financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.list

		// The dropdown options are recomputed on every rebuild from the current sizes of both
		// lists.
		setFinanceType((financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.clist?.size?:0, (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.list?.size?:0)

		// A null or empty list leaves the previous column headers, cells and pickers in place.
		if(dataList != null) {
			if(dataList.isNotEmpty()){
				financialsViewModel.cfColumnHeaderList.clear()
				// cfColumnOne must be a valid index here; every caller sets it to 0 or to a
				// looked-up index before calling.
				columnOneAnnualData = dataList[financialsViewModel.cfColumnOne]

				// An out-of-range cfColumnTwo becomes null instead of failing; example: a one-year
				// list with cfColumnTwo = -1 yields null and a single-column table.
				columnTwoAnnualData = try {
					dataList[financialsViewModel.cfColumnTwo]
				} catch (e: IndexOutOfBoundsException) {
					e.printStackTrace()
					null
				}

				// Column headers are the year-end values rendered through the "'FY' yyyy" pattern,
				// one per shown column.
				financialsViewModel.cfColumnHeaderList.add(FinancialColumnHeader(com.et.market.company.helper.Utils.parseDateInFormat(columnOneAnnualData.yearEndingLong, "'FY' yyyy")))

				columnTwoAnnualData?.let {
					financialsViewModel.cfColumnHeaderList.add(FinancialColumnHeader(com.et.market.company.helper.Utils.parseDateInFormat(it.yearEndingLong, "'FY' yyyy")))
				}

				// Cell type 11 is used for the amount rows, 12 for the growth rows
				financialsViewModel.cfCellList.clear()
				// Each row is a list of one or two cells: the left-column value first, then the
				// right-column value when columnTwoAnnualData exists. A missing value falls back
				// to the hypen string resource, and every value, fallback included, goes through
				// convertToDecimalFormat with the "%,.2f" pattern.
				val netCashFlowFromOperatingActivities: MutableList<FinancialCell> = ArrayList()
				var  netCashFlowFromOperatingActivitiesStr = columnOneAnnualData.netCashFlowFromOperatingActivities ?: mContext.getString(R.string.hypen)
				netCashFlowFromOperatingActivitiesStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashFlowFromOperatingActivitiesStr, "%,.2f")
				// Amount rows pass true as the cell's third argument, the same flag their row
				// headers use; growth rows pass false.
				netCashFlowFromOperatingActivities.add(FinancialCell(netCashFlowFromOperatingActivitiesStr, 11, true))
				columnTwoAnnualData?.let {
					netCashFlowFromOperatingActivitiesStr = it.netCashFlowFromOperatingActivities ?: mContext.getString(R.string.hypen)
					netCashFlowFromOperatingActivitiesStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashFlowFromOperatingActivitiesStr, "%,.2f")
					netCashFlowFromOperatingActivities.add(FinancialCell(netCashFlowFromOperatingActivitiesStr, 11, true))
				}
				financialsViewModel.cfCellList.add(netCashFlowFromOperatingActivities)

				// Growth rows follow each amount row and use cell type 12 with the false flag,
				// matching the non-bold growth row headers.
				val netCashFlowFromOperatingActivitiesGrowth: MutableList<FinancialCell> = ArrayList()
				var netCashFlowFromOperatingActivitiesGrowthStr = columnOneAnnualData.cfoGrowth ?: mContext.getString(R.string.hypen)
				netCashFlowFromOperatingActivitiesGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashFlowFromOperatingActivitiesGrowthStr, "%,.2f")
				netCashFlowFromOperatingActivitiesGrowth.add(FinancialCell(netCashFlowFromOperatingActivitiesGrowthStr, 12, false))
				columnTwoAnnualData?.let {
					netCashFlowFromOperatingActivitiesGrowthStr = it.cfoGrowth ?: mContext.getString(R.string.hypen)
					netCashFlowFromOperatingActivitiesGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashFlowFromOperatingActivitiesGrowthStr, "%,.2f")
					netCashFlowFromOperatingActivitiesGrowth.add(FinancialCell(netCashFlowFromOperatingActivitiesGrowthStr, 12, false))
				}
				financialsViewModel.cfCellList.add(netCashFlowFromOperatingActivitiesGrowth)

				val netCashUsedInInvestingActivities: MutableList<FinancialCell> = ArrayList()
				var netCashUsedInInvestingActivitiesStr = columnOneAnnualData.netCashUsedInInvestingActivities ?: mContext.getString(R.string.hypen)
				netCashUsedInInvestingActivitiesStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedInInvestingActivitiesStr, "%,.2f")
				netCashUsedInInvestingActivities.add(FinancialCell(netCashUsedInInvestingActivitiesStr, 11, true))
				columnTwoAnnualData?.let {
					netCashUsedInInvestingActivitiesStr = it.netCashUsedInInvestingActivities ?: mContext.getString(R.string.hypen)
					netCashUsedInInvestingActivitiesStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedInInvestingActivitiesStr, "%,.2f")
					netCashUsedInInvestingActivities.add(FinancialCell(netCashUsedInInvestingActivitiesStr, 11, true))
				}
				financialsViewModel.cfCellList.add(netCashUsedInInvestingActivities)

				val netCashUsedInInvestingActivitiesGrowth: MutableList<FinancialCell> = ArrayList()
				var netCashUsedInInvestingActivitiesGrowthStr = columnOneAnnualData.cfiGrowth ?: mContext.getString(R.string.hypen)
				netCashUsedInInvestingActivitiesGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedInInvestingActivitiesGrowthStr, "%,.2f")
				netCashUsedInInvestingActivitiesGrowth.add(FinancialCell(netCashUsedInInvestingActivitiesGrowthStr, 12, false))
				columnTwoAnnualData?.let {
					netCashUsedInInvestingActivitiesGrowthStr = it.cfiGrowth ?: mContext.getString(R.string.hypen)
					netCashUsedInInvestingActivitiesGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedInInvestingActivitiesGrowthStr, "%,.2f")
					netCashUsedInInvestingActivitiesGrowth.add(FinancialCell(netCashUsedInInvestingActivitiesGrowthStr, 12, false))
				}
				financialsViewModel.cfCellList.add(netCashUsedInInvestingActivitiesGrowth)

				val netCashUsedFromFinancingActivities: MutableList<FinancialCell> = ArrayList()
				var netCashUsedFromFinancingActivitiesStr = columnOneAnnualData.netCashUsedFromFinancingActivities ?: mContext.getString(R.string.hypen)
				netCashUsedFromFinancingActivitiesStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedFromFinancingActivitiesStr, "%,.2f")
				netCashUsedFromFinancingActivities.add(FinancialCell(netCashUsedFromFinancingActivitiesStr, 11, true))
				columnTwoAnnualData?.let {
					netCashUsedFromFinancingActivitiesStr = it.netCashUsedFromFinancingActivities ?: mContext.getString(R.string.hypen)
					netCashUsedFromFinancingActivitiesStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedFromFinancingActivitiesStr, "%,.2f")
					netCashUsedFromFinancingActivities.add(FinancialCell(netCashUsedFromFinancingActivitiesStr, 11, true))
				}
				financialsViewModel.cfCellList.add(netCashUsedFromFinancingActivities)

				val netCashUsedFromFinancingActivitiesGrowth: MutableList<FinancialCell> = ArrayList()
				var netCashUsedFromFinancingActivitiesGrowthStr = columnOneAnnualData.cffGrowth ?: mContext.getString(R.string.hypen)
				netCashUsedFromFinancingActivitiesGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedFromFinancingActivitiesGrowthStr, "%,.2f")
				netCashUsedFromFinancingActivitiesGrowth.add(FinancialCell(netCashUsedFromFinancingActivitiesGrowthStr, 12, false))
				columnTwoAnnualData?.let {
					netCashUsedFromFinancingActivitiesGrowthStr = it.cffGrowth ?: mContext.getString(R.string.hypen)
					netCashUsedFromFinancingActivitiesGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netCashUsedFromFinancingActivitiesGrowthStr, "%,.2f")
					netCashUsedFromFinancingActivitiesGrowth.add(FinancialCell(netCashUsedFromFinancingActivitiesGrowthStr, 12, false))
				}
				financialsViewModel.cfCellList.add(netCashUsedFromFinancingActivitiesGrowth)

				val netIncDecInCashAndCashEquivalents: MutableList<FinancialCell> = ArrayList()
				var netIncDecInCashAndCashEquivalentsStr = columnOneAnnualData.netIncDecInCashAndCashEquivalents ?: mContext.getString(R.string.hypen)
				netIncDecInCashAndCashEquivalentsStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netIncDecInCashAndCashEquivalentsStr, "%,.2f")
				netIncDecInCashAndCashEquivalents.add(FinancialCell(netIncDecInCashAndCashEquivalentsStr, 11, true))
				columnTwoAnnualData?.let {
					netIncDecInCashAndCashEquivalentsStr = it.netIncDecInCashAndCashEquivalents ?: mContext.getString(R.string.hypen)
					netIncDecInCashAndCashEquivalentsStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netIncDecInCashAndCashEquivalentsStr, "%,.2f")
					netIncDecInCashAndCashEquivalents.add(FinancialCell(netIncDecInCashAndCashEquivalentsStr, 11, true))
				}
				financialsViewModel.cfCellList.add(netIncDecInCashAndCashEquivalents)

				val netIncDecInCashAndCashEquivalentsGrowth: MutableList<FinancialCell> = ArrayList()
				var netIncDecInCashAndCashEquivalentsGrowthStr = columnOneAnnualData.netCashFlowGrowth ?: mContext.getString(R.string.hypen)
				netIncDecInCashAndCashEquivalentsGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netIncDecInCashAndCashEquivalentsGrowthStr, "%,.2f")
				netIncDecInCashAndCashEquivalentsGrowth.add(FinancialCell(netIncDecInCashAndCashEquivalentsGrowthStr, 12, false))
				columnTwoAnnualData?.let {
					netIncDecInCashAndCashEquivalentsGrowthStr = it.netCashFlowGrowth ?: mContext.getString(R.string.hypen)
					netIncDecInCashAndCashEquivalentsGrowthStr = com.et.market.company.helper.Utils.convertToDecimalFormat(netIncDecInCashAndCashEquivalentsGrowthStr, "%,.2f")
					netIncDecInCashAndCashEquivalentsGrowth.add(FinancialCell(netIncDecInCashAndCashEquivalentsGrowthStr, 12, false))
				}
				financialsViewModel.cfCellList.add(netIncDecInCashAndCashEquivalentsGrowth)

				// The closing cash row uses the cashAndCashEquivalentEndOfYear field under the
				// "C&C Equivalents" header.
				val cashAndCashEquivalentEndOfYear: MutableList<FinancialCell> = ArrayList()
				var cashAndCashEquivalentEndOfYearStr = columnOneAnnualData.cashAndCashEquivalentEndOfYear ?: mContext.getString(R.string.hypen)
				cashAndCashEquivalentEndOfYearStr = com.et.market.company.helper.Utils.convertToDecimalFormat(cashAndCashEquivalentEndOfYearStr, "%,.2f")
				cashAndCashEquivalentEndOfYear.add(FinancialCell(cashAndCashEquivalentEndOfYearStr, 11, true))
				columnTwoAnnualData?.let {
					cashAndCashEquivalentEndOfYearStr = it.cashAndCashEquivalentEndOfYear ?: mContext.getString(R.string.hypen)
					cashAndCashEquivalentEndOfYearStr = com.et.market.company.helper.Utils.convertToDecimalFormat(cashAndCashEquivalentEndOfYearStr, "%,.2f")
					cashAndCashEquivalentEndOfYear.add(FinancialCell(cashAndCashEquivalentEndOfYearStr, 11, true))
				}

				financialsViewModel.cfCellList.add(cashAndCashEquivalentEndOfYear)

				// Growth of closing cash pairs with the "C&CE Growth %" header.
				val cashAndCashEquivalentEndOfYearGrowth: MutableList<FinancialCell> = ArrayList()
				var ccGrowth = columnOneAnnualData.closingCashCashEquivalentGrowth ?: mContext.getString(R.string.hypen)
				ccGrowth = com.et.market.company.helper.Utils.convertToDecimalFormat(ccGrowth, "%,.2f")
				cashAndCashEquivalentEndOfYearGrowth.add(FinancialCell(ccGrowth, 12, false))

				columnTwoAnnualData?.let {
					ccGrowth = it.closingCashCashEquivalentGrowth ?: mContext.getString(R.string.hypen)
					ccGrowth = com.et.market.company.helper.Utils.convertToDecimalFormat(ccGrowth, "%,.2f")
					cashAndCashEquivalentEndOfYearGrowth.add(FinancialCell(ccGrowth, 12, false))
				}
				financialsViewModel.cfCellList.add(cashAndCashEquivalentEndOfYearGrowth)

				// Appended only under the same condition as its row header, keeping rows and
				// headers the same length.
				if (companyDetailViewModel == null || !companyDetailViewModel!!.isCompanyBank()) {
					val totalDebtToCFO: MutableList<FinancialCell> = ArrayList()
					var totalDebt = columnOneAnnualData.totalDebtCFO ?: mContext.getString(R.string.hypen)
					totalDebt = com.et.market.company.helper.Utils.convertToDecimalFormat(totalDebt, "%,.2f")
					totalDebtToCFO.add(FinancialCell(totalDebt, 11, true))
					columnTwoAnnualData?.let {
						totalDebt = it.totalDebtCFO ?: mContext.getString(R.string.hypen)
						totalDebt = com.et.market.company.helper.Utils.convertToDecimalFormat(totalDebt, "%,.2f")
						totalDebtToCFO.add(FinancialCell(totalDebt, 11, true))
					}
					financialsViewModel.cfCellList.add(totalDebtToCFO)
				}

				// Both year pickers are rebuilt from the full list on each call, so they always
				// reflect the currently shown pair of years.
				financialsViewModel.cfColumnOneHeaderList.clear()
				financialsViewModel.cfColumnTwoHeaderList.clear()

				// Labels of the two shown years; columnTwoHeader is null for a single-column
				// table, so no year is excluded from column one's picker.
				val columnOneHeader= com.et.market.company.helper.Utils.parseDateInFormat(columnOneAnnualData.yearEndingLong, "'FY' yyyy")
				val columnTwoHeader = columnTwoAnnualData?.let {
					com.et.market.company.helper.Utils.parseDateInFormat(it.yearEndingLong, "'FY' yyyy")
				}
				// Each column's year picker leaves out the year shown in the other column
				for (dat in dataList) {
					// Keys are the "FY yyyy" labels and values the raw yearEndingLong strings; a
					// null label becomes the key "" and a null raw value becomes "0". Two entries
					// formatting to the same label collapse into one key, the later entry winning.
					val dataval = com.et.market.company.helper.Utils.parseDateInFormat(dat.yearEndingLong, "'FY' yyyy")
					// Example: years FY 2023, FY 2022, FY 2021 shown as 0 and 1 give column one's
					// picker FY 2023 and FY 2021, and column two's picker FY 2022 and FY 2021.
					if (!dataval.equals(columnTwoHeader)) {
						financialsViewModel.cfColumnOneHeaderList[dataval ?: ""] = dat.yearEndingLong ?: "0"
					}
					if (!dataval.equals(columnOneHeader)) {
						financialsViewModel.cfColumnTwoHeaderList[dataval ?: ""] = dat.yearEndingLong ?: "0"
					}
				}


				// Two columns only when a second year's header was built. With a single year
				// there is nothing to pick against, so the table shows one column.
				if(financialsViewModel.cfColumnHeaderList.size >= 2)
					// The header count equals the number of shown columns, since a second header
					// is added only when columnTwoAnnualData is non-null.
					adapter.numberOfColumn = 2
				else
					adapter.numberOfColumn = 1

				// Immutable snapshots are handed over, so later clears of the view model lists
				// during the next rebuild do not touch what the adapter already holds.
				adapter.setAllItems(
					financialsViewModel.cfColumnHeaderList.toImmutableList(),
					financialsViewModel.cfRowHeaderList.toImmutableList(),
					financialsViewModel.cfCellList.toImmutableList()
				)

				// The corner cell is labelled "Annual" and its compound drawables are removed, so
				// it shows no icon.
				adapter.cornerView?.findViewById<TextView>(R.id.finance_period)?.text = "Annual"
				adapter.cornerView?.findViewById<TextView>(R.id.finance_period)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			}
		}

	}

	/**
	 * Only column-header taps have behaviour; every other table event is just logged.
	 */
	private val tableViewListener: ITableViewListener = object : ITableViewListener {
		override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
			Log.d(TAG, "onCellClicked: ")
		}

		override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
			Log.d(TAG, "onCellDoubleClicked: ")
		}

		override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, columnPosition: Int, rowPosition: Int) {
			Log.d(TAG, "onCellLongPressed: ")
		}

		// Column 0 opens its picker with source 3 and column 1 with source 4; the dialog lists the
		// map keys in the map's iteration order, which updateValueOfColumn later relies on.
		override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, columnPosition: Int) {
			when(columnPosition){
				0-> {
					launchDialog(context, financialsViewModel.cfColumnOneHeaderList.keys.toTypedArray(), 3)
				}
				1-> {
					launchDialog(context, financialsViewModel.cfColumnTwoHeaderList.keys.toTypedArray(), 4)
				}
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
	 * Routes clicks registered in bindHeaderAndInsight by view id.
	 */
	override fun onClick(view: View?) {
		when(view?.id){
			// Source 1 marks the finance-type dropdown; financialType must already be set by an
			// earlier bindAnnualView.
			R.id.financials_type -> { launchDialog(context, financialType, 1) }
			// The view-more id only shows a short toast.
			R.id.background_view_more-> { Toast.makeText(context, "View More", Toast.LENGTH_SHORT).show() }
		}
	}

	/**
	 * Shows the shared bottom sheet with the options under "Items" and the caller's code under
	 * "Source"; the context must be a BaseActivity, since its support fragment manager hosts the
	 * sheet.
	 */
	private fun launchDialog(context: Context, strings: Array<String>, source: Int) {
		val bottomSheetDialogFragment = CustomBottomSheetDialogFragment()
		val bundle = Bundle()
		// The same array order is what the sheet reports positions against, so callers must pass
		// keys in the order they will be looked up.
		bundle.putStringArray("Items", strings)
		bundle.putInt("Source", source)
		bottomSheetDialogFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener()
		bottomSheetDialogFragment.arguments = bundle
		// A new sheet and listener are created per tap, so nothing from an earlier sheet is
		// reused.
		bottomSheetDialogFragment.show((context as BaseActivity).supportFragmentManager, "CustomBottomSheetDialogFragment")
	}

	/**
	 * Builds a fresh listener that turns the picked position back into view-model state according
	 * to the source code.
	 */
	private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
		return object : Interfaces.OnBottomSheetItemClickListener {
			// source 1: finance type dropdown, 3 and 4: year picker of column one and two
			override fun onBottomSheetItemClick(position: Int, source: Int) {
				// A position outside the options, or outside a picker's keys, is caught here and
				// logged, leaving the state as it was before the failing step.
				try {
					when(source){
						1->{
							// Setting the type triggers the cfFinanceType observer, which resets
							// to the first one or two years of the new list and rebuilds the
							// table.
							financialsViewModel.cfFinanceType.value = financialType[position]
							AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Financials", "Clicks Dropdown - Cash Flow - " + financialType[position], companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
						}
						3->{
							// Sources 3 and 4 pass straight through so changeColumnData knows
							// which column's picker and index to update.
							changeColumnData(3, position)
						}
						4->{
							changeColumnData(4, position)
						}
					}
				} catch (e: IndexOutOfBoundsException) { e.printStackTrace() }
			}
		}
	}

	/**
	 * Updates one column's index from a picker position and rebuilds; any type other than
	 * "Consolidated" or "Standalone" changes nothing.
	 */
	private fun changeColumnData(sourceColumn: Int, position: Int) {
		// The index is looked up in the same list bindAnnualView will read, so the stored index
		// matches the list actually shown.
		if("Consolidated" == financialsViewModel.cfFinanceType.value) {
			when(sourceColumn){
				3->{  financialsViewModel.cfColumnOne = updateValueOfColumn(sourceColumn, position, (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.clist) }
				4->{  financialsViewModel.cfColumnTwo = updateValueOfColumn(sourceColumn, position, (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.clist) }
			}
			// Rebuilding also regenerates both pickers, so the year just chosen disappears from
			// the other column's picker.
			bindAnnualView()

		} else if("Standalone" == financialsViewModel.cfFinanceType.value) {
			when(sourceColumn){
				3->{
					financialsViewModel.cfColumnOne = updateValueOfColumn(sourceColumn, position, (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.list) }
				4->{
					financialsViewModel.cfColumnTwo = updateValueOfColumn(sourceColumn, position, (financialsViewModel.cashFlowData.value as CashFlowModel?)?.resultCashFlowStatement?.list) }
			}
			// Same rebuild for the standalone list.
			bindAnnualView()

		}
	}

	/**
	 * Maps a picker position to an index in list: position selects a key of that column's picker
	 * map, the key's raw year-end value is taken, and the list is scanned for a CashFlowData with
	 * an equal yearEndingLong.
	 */
	fun updateValueOfColumn(sourceColumn: Int, position: Int, list: List<Any?>?): Int {
		var value: Int

		// The position indexes the map's key order, the same order the dialog was built from, so
		// the map must not be rebuilt between showing the sheet and handling the pick.
		val selectedKey: String? = if(sourceColumn == 3) {
			financialsViewModel.cfColumnOneHeaderList[financialsViewModel.cfColumnOneHeaderList.keys.elementAt(position)]
		} else {
			financialsViewModel.cfColumnTwoHeaderList[financialsViewModel.cfColumnTwoHeaderList.keys.elementAt(position)]
		}

		// -1 means no entry matched; as column two that yields a one-column table through
		// bindAnnualView's catch.
		value = -1
		if (list != null) {
			// The loop does not stop at the first hit, so if several entries share the raw value
			// the last matching index is returned.
			for ((index, any) in list.withIndex()) {
				// Non-CashFlowData entries are skipped. Example: picking "FY 2021" in list order
				// FY 2023, FY 2022, FY 2021 returns 2.
				if (any is CashFlowData && any.yearEndingLong.equals(selectedKey)) {
					value = index
				}
			}
		}
		return value
	}

	/**
	 * Chooses which string array fills the finance-type dropdown from the two list sizes.
	 */
	fun setFinanceType(Consolidated: Int, Standalone: Int) {
		// Only standalone data gives the standalone-only array, only consolidated data gives the
		// consolidated-only array, and every other case, both present or both empty, gives the
		// full array.
		if(Consolidated == 0 && Standalone != 0){
			financialType = context.resources.getStringArray(R.array.financials_type_sonly)
		}
		else if(Consolidated != 0 && Standalone == 0) {
			financialType = context.resources.getStringArray(R.array.financials_type_conly)
		}
		else{
			financialType = context.resources.getStringArray(R.array.financials_type)
		}
	}
}
