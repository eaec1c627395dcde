/*
 * setViewData takes the binding and the PeersViewModel, then bindView splits the view model's
 * shared peersSPItemList into subList (charted) and suggestionList by each item's isSuggested
 * flag. The chart/table switch toggles the visible group, and the period switch redraws the HTML
 * bar chart for subList. Chips and search results move companies between the two lists and redraw.
 * The SPItem objects are shared with the view model, so a flag changed here also changes which
 * rows onRowHeaderClicked counts. lifecycleOwner must be set before setViewData, because search
 * results are observed with it.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.adapter.PeersTableAdapter
import com.et.market.company.helper.ChartPeriodCompoundButton
import com.et.market.company.helper.ChartTableCompoundButton
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.SignInWallPopType
import com.et.market.company.model.SPItem
import com.et.market.company.model.SearchResponse
import com.et.market.company.model.StockPerformanceModel
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.view.SearchCompanyFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.PeersViewModel
import com.et.market.databinding.ItemViewCompanyPeersSpBinding
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.SignInWallPopUpFragment
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.listener.ITableViewListener

/**
 * Peers "Stock Performance": the price change of the company and its peers over a chosen period,
 * as a bar chart of the companies picked (the first five peers to begin with; more are added
 * through the company search, up to ten) or as a table of every period.
 */
class PeersSPItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Also used as the fragment tag when the company search is shown.
     */
    private val TAG = "PeersSPItemView"
    /**
     * Assigned in setViewData; the chart, search and table callbacks read it only after that.
     */
    private lateinit var peersViewModel: PeersViewModel
    lateinit var peersTableAdapter: PeersTableAdapter
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var exchangeId: String? = null
    /**
     * Kept so that the search observer can redraw the chart after setViewData has returned.
     */
    var binding: ItemViewCompanyPeersSpBinding? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** Chart period, an index into PeersViewModel.spColumnHeaderList (1D ... 5Y). */
    var selectedIndex = 0

    /** Companies drawn in the chart, and the ones offered for adding. */
    private var subList = ArrayList<SPItem>()
    private var suggestionList = ArrayList<SPItem>()

    /** 0 chart, 1 table, as ChartTableCompoundButton numbers them. */
    private var chartOrTable = 0

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_peers_sp
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        binding = holder?.binding as ItemViewCompanyPeersSpBinding?
        peersViewModel = viewModel as PeersViewModel
        // The selected exchange is copied into the view model and is also added to search fetch
        // URLs.
        exchangeId = companyDetailViewModel?.selectedNseBseModel?.exchangeID
        peersViewModel.exchangeId = exchangeId
        // Without a lifecycle owner, nothing is bound, because the search results could not be
        // observed later.
        lifecycleOwner ?: return
        bindView(binding ?: return)
    }

    private fun bindView(binding: ItemViewCompanyPeersSpBinding) {
        // With no loaded data, the views keep whatever they showed before.
        val items = peersViewModel.peersSPLiveData?.value?.peersSPItemList ?: return
        // Copied only on the first bind; later binds reuse this list, so the chart choices stored
        // in isSuggested outlive a rebind.
        if (peersViewModel.peersSPItemList == null) {
            peersViewModel.peersSPItemList = ArrayList(items)
        }
        val spItems = peersViewModel.peersSPItemList ?: return
        // The first five rows start in the chart and the table; the rest are suggestions.
        val suggestedSize = minOf(5, spItems.size)
        // Only unset flags are filled in. For example, with 8 items, indices 0–4 start charted and
        // 5–7 start as suggestions.
        spItems.forEachIndexed { index, item ->
            if (item.isSuggested == null) {
                item.isSuggested = index >= suggestedSize
            }
        }
        // Both lists are rebuilt as new lists on each bind, but they hold the same SPItem objects
        // as the view model's list.
        subList = ArrayList(spItems.filter { it.isSuggested == false })
        suggestionList = ArrayList(spItems.filter { it.isSuggested == true })

        // A new adapter is set on every bind, filled with the default stock performance data from
        // the view model.
        peersTableAdapter = PeersTableAdapter(1)
        binding.tableContainer.adapter = peersTableAdapter
        binding.tableContainer.setTableViewListener(tableViewListener)
        peersTableAdapter.setStockPerformanceDefaultDataSet(peersViewModel)

        // The chosen mode is also posted to tableChartChange, so observers of the view model learn
        // of it.
        binding.spChartTableCb.onChartTableChangedListener = object : ChartTableCompoundButton.OnChartTableChangedListener {
            override fun onChanged(index: Int) {
                chartOrTable = index
                showChartOrTable(binding)
                peersViewModel.tableChartChange.value = index
            }
        }
        binding.spChartPeriodCb.onChartPeriodChangedListener = object : ChartPeriodCompoundButton.OnChartPeriodChangedListener {
            override fun onPeriodChanged(index: Int) {
                selectedIndex = index
                // A period change redraws only the chart; the lists stay as they are.
                bindChartView(binding, subList, suggestionList, selectedIndex)
            }
        }
        // Restores the period buttons to the stored index after a rebind.
        binding.spChartPeriodCb.setUISelection(selectedIndex)
        binding.addMore.setOnClickListener {
            // The limit counts only the charted companies in subList, not the suggestions.
            if (subList.size >= MAX_COMPANIES) {
                (mContext as? BaseActivity)?.showSnackBar(
                        String.format(mContext.resources.getString(R.string.Reached_Maximum_Limit), MAX_COMPANIES))
            } else {
                launchCompanySearchFragment()
            }
        }
        showChartOrTable(binding)
        bindChartView(binding, subList, suggestionList, selectedIndex)
    }

    private fun showChartOrTable(binding: ItemViewCompanyPeersSpBinding) {
        // The period label is shown only in chart mode.
        binding.chartGroup.visibility = if (chartOrTable == 0) View.VISIBLE else View.GONE
        binding.tableGroup.visibility = if (chartOrTable == 0) View.GONE else View.VISIBLE
        binding.spPeriod.visibility = if (chartOrTable == 0) View.VISIBLE else View.GONE
    }

    /**
     * Adds the item to the suggestions (add = true) or takes it out of them, matched by company id.
     */
    fun addOrRemoveFromSuggestionList(suggestionList: ArrayList<SPItem>, item: SPItem, add: Boolean) {
        // Items without a company id never match. Adding them always appends, and removing them
        // does nothing.
        val index = suggestionList.indexOfFirst { it.companyId != null && it.companyId == item.companyId }
        if (add) {
            if (index == -1) suggestionList.add(item)
        } else if (index != -1) {
            suggestionList.removeAt(index)
        }
    }

    /**
     * Draws one bar per company in subList for the chosen period, and lists those companies as
     * chips; tapping a chip moves the company back to the suggestions.
     */
    fun bindChartView(binding: ItemViewCompanyPeersSpBinding?, subList: ArrayList<SPItem>?, suggestionList: ArrayList<SPItem>, selectedIndex: Int) {
        binding ?: return
        val companies = subList ?: ArrayList()
        // An index outside the header list gives an empty period label.
        val period = peersViewModel.spColumnHeaderList.getOrNull(selectedIndex) ?: ""
        binding.spPeriod.text = period
        binding.spCompaniesItemsContainer.removeAllViews()
        companies.forEach { item ->
            val chip = TextView(mContext)
            chip.text = "${item.companyName} \u2715"
            chip.setPadding(16, 8, 16, 8)
            chip.setOnClickListener {
                // Removes the item from the list that was passed in. From bindView that is
                // this.subList itself, so later taps and the "Add More" limit see the change.
                companies.remove(item)
                // Written on the shared SPItem, so the table's row filter also stops counting this
                // company.
                item.isSuggested = true
                addOrRemoveFromSuggestionList(suggestionList, item, true)
                // Uses the view's current period, not the one captured when the chip was made.
                bindChartView(binding, companies, suggestionList, this.selectedIndex)
            }
            binding.spCompaniesItemsContainer.addView(chip)
        }
        // Each company's value for the period is parsed to a Double; text that does not parse
        // becomes null.
        val values = companies.map { it.companyName to StockPerformanceModel().getCellValueForColumn(selectedIndex, it, 0).data?.toDoubleOrNull() }
        // The error shows when no company has a numeric value, which includes an empty list.
        binding.showChartError = values.none { it.second != null }
        binding.spChart.loadDataWithBaseURL(null, chartHtml(period, values), "text/html", "utf-8", null)
    }

    /** A plain HTML bar chart: one row per company, bar length by the size of its change. */
    private fun chartHtml(period: String, values: List<Pair<String?, Double?>>): String {
        // The largest absolute value scales the bars; when every value is null or 0, the scale is
        // 1.0 so there is never a division by zero. For example, with values 5 and -10, the scale
        // is 10, so 5 draws a 50% green bar and -10 a 100% red bar.
        val max = values.mapNotNull { it.second?.let { v -> Math.abs(v) } }.maxOrNull()?.takeIf { it > 0 } ?: 1.0
        val rows = StringBuilder()
        for ((name, value) in values) {
            val width = ((Math.abs(value ?: 0.0) / max) * 100).toInt()
            // A null value is drawn as 0: green, zero width, with "-" as its text.
            val color = if ((value ?: 0.0) >= 0) "#009060" else "#e21b22"
            // Names and the period are HTML-encoded so that characters such as < or & show as text
            // instead of markup.
            rows.append("<tr><td>").append(android.text.TextUtils.htmlEncode(name ?: "")).append("</td><td style=\"width:60%\">")
                    .append("<div style=\"background:").append(color).append(";height:12px;width:").append(width).append("%\"></div></td><td>")
                    .append(if (value == null) "-" else String.format("%.2f%%", value)).append("</td></tr>")
        }
        return "<html><body style=\"font-family:sans-serif;font-size:12px\"><div>" + android.text.TextUtils.htmlEncode(period) +
                "</div><table style=\"width:100%\">" + rows + "</table></body></html>"
    }

    private fun launchCompanySearchFragment() {
        // A signed-out user gets the sign-in pop-up, shown only while the app is visible, and
        // never the search.
        if (!Utils.isUserLoggedIn()) {
            if (com.et.market.ETMarketApplication.isApplicationVisible) {
                SignInWallPopUpFragment.newInstance(mContext as BaseActivity, SignInWallPopType.STOCK_PERFORMANCE.key, "Add More",
                        companyName = companyDetailViewModel?.getCompanyNameAndId())
            }
            return
        }
        val searchCompanyFragment = SearchCompanyFragment()
        searchCompanyFragment.onCompanySearchListener = onCompanySearchListener()
        val suggested = ArrayList<SearchResponse.Item.Company>()
        // The current suggestions are handed to the search as Company parcelables under the
        // argument "key".
        suggestionList.forEach { suggested.add(SearchResponse.Item.Company(it.companyType, it.companyId, it.companyName)) }
        val bundle = Bundle()
        bundle.putParcelableArrayList("key", suggested)
        searchCompanyFragment.arguments = bundle
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Peers Comparison",
                "Clicks Search - Stock Performance - " + if (chartOrTable == 0) "Chart" else "Table",
                companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
        searchCompanyFragment.show((mContext as BaseActivity).supportFragmentManager, TAG)
    }

    private fun onCompanySearchListener(): Interfaces.OnCompanySearchListener {
        return object : Interfaces.OnCompanySearchListener {
            override fun onSelected(company: SearchResponse.Item.Company?) {
                val companyId = company?.id
                // A company without an id fetches nothing.
                if (companyId.isNullOrEmpty()) return
                // Fills the company id into the peers template and appends the exchange and
                // company type when they are known.
                var url = RootFeedManager.getInstance().newCompanyPeersSPDataUrl.replace("<companyId>", companyId)
                if (!exchangeId.isNullOrEmpty()) url += "&exchange=$exchangeId"
                if (!company.cmptype.isNullOrEmpty()) url += "&companytype=" + company.cmptype
                peersViewModel.fetchPeersSearchData(url)
                val owner = lifecycleOwner ?: return
                val currentBinding = binding ?: return
                // The observer is chosen by the mode at the moment of selection. Chart mode passes
                // it the chart lists and binding; table mode passes only the view model and this
                // view.
                if (chartOrTable == 0) {
                    peersViewModel.peersSearchLiveData?.observe(owner,
                            PeersSPItemViewOnCompanySearchListenerOnSelectedClosure1x1(subList, this@PeersSPItemView, suggestionList, currentBinding, peersViewModel))
                } else {
                    peersViewModel.peersSearchLiveData?.observe(owner,
                            PeersSPItemViewOnCompanySearchListenerOnSelectedClosure2x1(peersViewModel, this@PeersSPItemView))
                }
            }
        }
    }

    private val tableViewListener = object : ITableViewListener {
        override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}

        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}

        override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}

        override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}

        /**
         * A company row opens that company's page, the last row opens the search; quick repeat taps
         * within 500 ms are dropped.
         */
        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            // Uses elapsedRealtime, which wall clock changes do not move; the last tap time is
            // kept in the view model.
            val now = SystemClock.elapsedRealtime()
            if (now - peersViewModel.firstColumnInteractionSP < 500) return
            peersViewModel.firstColumnInteractionSP = now
            // Rows are the companies not left as suggestions, then the "Add More" row.
            val rows = peersViewModel.peersSPItemList?.filter { it.isSuggested == false } ?: return
            // The row just past the companies is "Add More". For example, with 5 companies, rows
            // 0–4 are companies and row 5 opens the search.
            if (row == rows.size) {
                launchCompanySearchFragment()
                return
            }
            val item = rows.getOrNull(row) ?: return
            // Row 0 and companies without an id open nothing.
            if (row == 0 || item.companyId.isNullOrEmpty()) return
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Peers Comparison",
                    "Clicks Stock - Stock Performance - Table - ${item.companyName}",
                    companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            val fragment = NewCompanyDetailFragment()
            fragment.setCompanyId(item.companyId)
            // The company type is passed on only when present.
            if (!item.companyType.isNullOrEmpty()) fragment.setCompanyType(item.companyType)
            (mContext as BaseActivity).changeFragment(fragment)
        }

        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}

        override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}
    }

    companion object {
        /**
         * Checked when "Add More" is tapped, against the number of charted companies.
         */
        private const val MAX_COMPANIES = 10
    }
}
