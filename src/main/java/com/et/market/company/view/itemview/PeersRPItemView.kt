/*
 * Shows the ratio-performance peers table on a company detail page and handles user edits to it.
 * setViewData builds the peers URL from the company detail view model and asks PeersViewModel to
 * fetch it. It then observes the result once and calls bindView, which creates the table adapter,
 * marks suggested rows, trims the selectable column headers by company kind and wires the click
 * handlers. PeersViewModel holds all shared state: row data, column header lists, the two selected
 * column indices and click timestamps. The table listener, bottom-sheet column picker and company
 * search fragment all read and change that state, then refresh the adapter.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.adapter.PeersTableAdapter
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.SignInWallPopType
import com.et.market.company.model.PeersRPModel
import com.et.market.company.model.RatioPerformanceTableModel
import com.et.market.company.model.SearchResponse
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.view.SearchCompanyFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.PeersViewModel
import com.et.market.databinding.ItemViewCompanyPeersRpBinding
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.SignInWallPopUpFragment
import com.et.market.listener.OnSingleClickListener
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.evrencoskun.tableview.listener.ITableViewListener

class PeersRPItemView(context: Context) : BaseCompanyDetailItemView(context) {
    private val TAG = "PeersRPItemView"
    /**
     * Assigned at the start of setViewData; bindView, the table listener and the dialog callbacks
     * all read it, so none of them may run before setViewData.
     */
    private lateinit var peersViewModel: PeersViewModel
    /**
     * Replaced with a new instance on every bindView; check() tests isInitialized because it can
     * be called before any bind.
     */
    lateinit var peersTableAdapter: PeersTableAdapter
    var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Taken from the selected exchange model. It is added to both fetch URLs, and
     * findIndexInRatioPerformanceList uses it to choose which scrip code field to match.
     */
    var exchangeId: String? = null
    var binding: ItemViewCompanyPeersRpBinding? = null
    /**
     * Must be set by the host before setViewData runs, or nothing is fetched; bindView
     * dereferences it with !!.
     */
    var  lifecycleOwner: LifecycleOwner? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_peers_rp
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    /**
     * Casts the holder binding and view model, then builds the URL from the current company detail
     * value and starts the fetch. The view is bound only when the observer fires.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        binding = holder?.binding as ItemViewCompanyPeersRpBinding?

        peersViewModel = viewModel as PeersViewModel
        // Without an owner the result could not be observed, so the method stops before any fetch
        // is started.
        lifecycleOwner ?: return

        val companyId = companyDetailViewModel?.companyDetailLiveData?.value?.companyId
        val companyType = companyDetailViewModel?.companyDetailLiveData?.value?.companyType
        exchangeId = companyDetailViewModel?.selectedNseBseModel?.exchangeID

        peersViewModel.exchangeId = exchangeId

        val peersUrl = RootFeedManager.getInstance().newCompanyPeersRPUrl
        // A missing or empty company id means there is no URL to build, so no request is made.
        if (companyId.isNullOrEmpty()) return

        // The template carries a "<companyId>" placeholder. For example, "…?id=<companyId>" with
        // id "123", exchange "E" and type "T" becomes "…?id=123&exchange=E&companytype=T"; empty
        // optional values are simply not appended.
        var finalUrl = peersUrl.replace("<companyId>", companyId)

        if (!exchangeId.isNullOrEmpty()) {
            finalUrl += "&exchange=$exchangeId"
        }

        if (!companyType.isNullOrEmpty()) {
            finalUrl += "&companytype=$companyType"
        }

        peersViewModel.fetchPeersRPData(finalUrl)

        // LiveData gives a new observer its current value once the owner is active, so this may
        // fire with data already held from an earlier fetch.
        peersViewModel.peersRPLiveData?.observe(
            lifecycleOwner!!,
            object : Observer<PeersRPModel> {
                override fun onChanged(t: PeersRPModel?) {
                    Log.d(TAG, "onChanged: $t")
                    bindView(binding)
                    // The observer removes itself after the first value, so each setViewData call
                    // binds the table only once.
                    peersViewModel.peersRPLiveData?.removeObserver(this)
                }
            })
    }

    /**
     * Handles taps on the peers table. Cell taps in the first column remove a peer row; row-header
     * taps open that company or the "Add More" search; column-header taps open a picker for the
     * second or third column.
     */
    private val tableViewListener = object : ITableViewListener {
        override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            val currentTime = SystemClock.elapsedRealtime()
            // Taps within 500 ms of the last accepted first-column or row-header tap are dropped.
            // For example, a tap at 10 200 ms after one at 10 000 ms returns here.
            if (currentTime - peersViewModel.firstColumnInteractionRP < 500) {
                Log.d(TAG, "onClick: I am here retuning clicks onCellClicked")
                return
            }
            peersViewModel.firstColumnInteractionRP = SystemClock.elapsedRealtime()
            Log.d(TAG, "onCellClicked: row number to be deleted$row")
            when (column) {
                0 -> {
                    // Row 0 is never removed by this handler.
                    if (row == 0) return
                    val indexToDelete = findIndexInRatioPerformanceList(row)
                    if (indexToDelete != -1) {
                        Log.d(
                            TAG,
                            "onCellClicked: removing at index $indexToDelete removing company name ${peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.get(
                                indexToDelete
                            )?.companyName}"
                        )

                        // set isSuggested flag
                        peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.get(
                            indexToDelete
                        )?.let {
                            // Marking the row as suggested means it is passed to the search
                            // fragment as already chosen on the next "Add More".
                            it.isSuggested = true
                        }

                        // Only rows that came from a search are dropped from the view model data;
                        // other rows stay there, flagged as suggested, and are removed only from
                        // the table.
                        if (peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.get(
                                indexToDelete
                            )?.isSearched == true
                        ) {
                            peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.removeAt(
                                indexToDelete
                            )
                        }
                        (peersTableAdapter.peerTableModel as RatioPerformanceTableModel).mRowHeaderModelList?.removeAt(
                            row
                        )
                        (peersTableAdapter.peerTableModel as RatioPerformanceTableModel).mCellModelList?.removeAt(
                            row
                        )
                        // The model's row-header and cell lists are shortened first, so the
                        // adapter and its backing model stay the same length after this call.
                        peersTableAdapter.removeRow(row, true)
                    } else {
                        Log.d(TAG, "onCellClicked: index to remove is -1")
                    }

                }
            }
        }

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            Log.d(TAG, "onCellDoubleClicked: ")
        }

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            Log.d(TAG, "onCellLongPressed: ")
        }

        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            val currentTime = SystemClock.elapsedRealtime()
            // Column-header taps use their own timestamp, so a header tap is not blocked by a
            // recent cell tap.
            if (currentTime - peersViewModel.headerInteractionRP < 500) {
                Log.d(TAG, "onClick: I am here retuning clicks onColumnHeaderClicked")
                return
            }
            peersViewModel.headerInteractionRP = SystemClock.elapsedRealtime()
            Log.d(TAG, "onColumnHeaderClicked: ")
            when (column) {
                0 -> Log.d(TAG, "onColumnHeaderClicked: clicked at the close position")
                1 -> {
                    // The options list is a copy of all headers with the other column's current
                    // header taken out. For example, headers [A,B,C,D] with column two on index 1
                    // give options [A,C,D].
                    peersViewModel.rpColumnOneList = peersViewModel.rpColumnHeaderList.toMutableList()
                    if (peersViewModel.rpColumnTwo.value != null) peersViewModel.rpColumnOneList.removeAt(
                        peersViewModel.rpColumnTwo.value!!
                    ) // the header shown in the other column is left out of the options
                    // Source 3 marks the result as a column-one choice in
                    // onBottomSheetResponseListener; source 4 below marks column two.
                    launchDialog(context, peersViewModel.rpColumnOneList.toTypedArray(), 3)
                }
                2 -> {
                    peersViewModel.rpColumnTwoList = peersViewModel.rpColumnHeaderList.toMutableList()
                    if (peersViewModel.rpColumnOne.value != null) peersViewModel.rpColumnTwoList.removeAt(
                        peersViewModel.rpColumnOne.value!!
                    ) // the header shown in the other column is left out of the options
                    launchDialog(context, peersViewModel.rpColumnTwoList.toTypedArray(), 4)
                }
            }
        }

        override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            Log.d(TAG, "onColumnHeaderDoubleClicked: ")
        }

        override fun onColumnHeaderLongPressed(cellView: RecyclerView.ViewHolder, column: Int) {
            Log.d(TAG, "onColumnHeaderLongPressed: ")
        }

        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            val currentTime = SystemClock.elapsedRealtime()
            // Shares the first-column timestamp with onCellClicked, so a row-header tap and a cell
            // tap within 500 ms count as one tap.
            if (currentTime - peersViewModel.firstColumnInteractionRP < 500) {
                Log.d(TAG, "onClick: I am here retuning clicks onRowHeaderClicked")
                return
            }
            peersViewModel.firstColumnInteractionRP = SystemClock.elapsedRealtime()
            val data = (peersTableAdapter.peerTableModel as RatioPerformanceTableModel).mRowHeaderModelList?.get(row)
            Log.d(TAG, "onRowHeaderClicked: ${data?.data}")
            // The row whose header text is "Add More" opens the search, as the addMore button
            // does, unless the table is full.
            if ("Add More" == data?.data) {
                // The limit check counts the model's cell rows. When there are more than 10, a
                // snackbar shows the limit text formatted with 10, and it appears only if mContext
                // is a BaseActivity.
                if (((peersTableAdapter.peerTableModel as RatioPerformanceTableModel).mCellModelList?.size ?: 0) > 10) {
                    val errorContext = if (mContext is BaseActivity) mContext as BaseActivity else null
                    errorContext?.let {
                val maxLimit = mContext.resources.getString(R.string.Reached_Maximum_Limit)
                it.showSnackBar(String.format(maxLimit, 10))
            }
                } else {
                    launchCompanySearchFragment()
                }
            } else {
                // Any other row is matched to its data entry by scrip code; rows with no match do
                // nothing.
                val indexToNavigate = findIndexInRatioPerformanceList(row)
                if (indexToNavigate != -1) {
                    val ratioModelSelected =
                        peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.get(indexToNavigate)
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                        "Peers Comparison",
                        "Clicks Stock - Ratio Performance - Table - ${ratioModelSelected?.companyName}",
                        companyDetailViewModel?.getCompanyNameAndId(),
                        companyDetailViewModel?.getCompanyPageGADimension()
                    )
                    val fragment = NewCompanyDetailFragment()
                    // Row 0 is tracked in analytics but never opens a detail page. Company id and
                    // type are set only when present.
                    if (ratioModelSelected != null && row != 0) {
                        if (!ratioModelSelected.companyid.isNullOrEmpty()) fragment.setCompanyId(
                            ratioModelSelected.companyid
                        )
                        if (!ratioModelSelected.companyType.isNullOrEmpty()) fragment.setCompanyType(
                            ratioModelSelected.companyType
                        )
                        (mContext as BaseActivity).changeFragment(fragment)
                        Log.d(TAG, "onRowHeaderClicked: in the else part" + data?.data)
                    }
                }


            }
        }

        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            Log.d(TAG, "onRowHeaderDoubleClicked: ")
        }

        override fun onRowHeaderLongPressed(cellView: RecyclerView.ViewHolder, column: Int) {
            Log.d(TAG, "onRowHeaderLongPressed: ")
        }
    }


    /**
     * Builds the table from the fetched data. It returns early when there is no value yet.
     * Otherwise it sets default suggested flags, trims the column header list by company kind and
     * picks the default columns. It then fills a new adapter and installs the refresh observer and
     * "Add More" click handler.
     */
    private fun bindView(binding: ItemViewCompanyPeersRpBinding?) {
        if(peersViewModel.peersRPLiveData?.value == null) return
        peersTableAdapter = PeersTableAdapter(2)
        binding?.tableContainer?.adapter = peersTableAdapter
        binding?.tableContainer?.tableViewListener = tableViewListener

        // set the suggestion list flag (first 5 should be false rest should be true)
        val totalSize = peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.size
        // The first up-to-five entries start as not suggested and the rest as suggested. For
        // example, 8 entries give indices 0–4 false and 5–7 true; 3 entries give all false.
        val suggestedSize = minOf(5, totalSize ?: 0)

        peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.forEachIndexed { index, item ->
            if (item.isSuggested == null) {
                // Only entries whose flag is still null are set, so flags changed by earlier taps
                // survive a rebind.
                item.isSuggested = index >= suggestedSize
            }
        }
        // Each branch stores a company kind string and removes the headers that do not apply to
        // that kind. remove() on a label already gone does nothing, so repeated binds are
        // harmless.
        if (companyDetailViewModel?.isCompanyPPorDVR() == true) {
            peersViewModel.companyType = "pp"
            //removing the unwanted columns
            peersViewModel.rpColumnHeaderList.remove("P/E (X)")
            peersViewModel.rpColumnHeaderList.remove("P/B (X)")
            peersViewModel.rpColumnHeaderList.remove("BASIC EPS")

            //removing bank values
            peersViewModel.rpColumnHeaderList.remove("NIM %")
            peersViewModel.rpColumnHeaderList.remove("COST TO INCOME %")
            peersViewModel.rpColumnHeaderList.remove("INTEREST INCOME TO EARNING ASSETS %")
            peersViewModel.rpColumnHeaderList.remove("NET NPA %")
            peersViewModel.rpColumnHeaderList.remove("CAPITAL ADEQUACY RATIO %")
        } else {
            if (companyDetailViewModel?.isCompanyBank() == true) {
                peersViewModel.companyType = "15"
                peersViewModel.rpColumnHeaderList.remove("ROCE %")
                peersViewModel.rpColumnHeaderList.remove("BASIC EPS")
                peersViewModel.rpColumnHeaderList.remove("CURRENT RATIO")
                peersViewModel.rpColumnHeaderList.remove("TOTAL DEBT/ EQUITY (X)")
                peersViewModel.rpColumnHeaderList.remove("TOTAL DEBT/ CFO (X)")
            } else {
                peersViewModel.companyType = "NonBank"
                peersViewModel.rpColumnHeaderList.remove("NIM %")
                peersViewModel.rpColumnHeaderList.remove("COST TO INCOME %")
                peersViewModel.rpColumnHeaderList.remove("INTEREST INCOME TO EARNING ASSETS %")
                peersViewModel.rpColumnHeaderList.remove("NET NPA %")
                peersViewModel.rpColumnHeaderList.remove("CAPITAL ADEQUACY RATIO %")
            }
        }
        // Do Add Column default
        peersViewModel.rpColumnOne.value = 0
        // Column one starts on header index 0 and column two on index 1 of the trimmed header
        // list.
        peersViewModel.rpColumnTwo.value = 1

        peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.also {
            // The adapter reads rows, headers and selected column indices from the view model, so
            // all of those must be set before this call.
            peersTableAdapter.setRatioPerformanceDefaultDataSet(peersViewModel)
        }
        // Any change to tableChartChange re-pushes the model's cells into the adapter through
        // check().
        peersViewModel.tableChartChange.observe(lifecycleOwner!!,
            object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    check()
                }
            }
        )

        binding?.addMore?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Same limit rule as the "Add More" row header: more than 10 cell rows shows the
                // snackbar instead of opening search.
                if (((peersTableAdapter.peerTableModel as RatioPerformanceTableModel).mCellModelList?.size ?: 0) > 10) {
                    val errorContext = if (mContext is BaseActivity) mContext as BaseActivity else null
                    errorContext?.let {
                        val maxLimit = mContext.resources.getString(R.string.Reached_Maximum_Limit)
                        it.showSnackBar(String.format(maxLimit, 10))
                    }
                } else {
                    launchCompanySearchFragment()
                }
            }
        })
    }

    /**
     * Maps a position in the picker list back to an index in the full header list by matching
     * text. For example, options [A,C,D] from headers [A,B,C,D] and position 1 give "C", so
     * rpColumnOne becomes 2. It then rebuilds the table data.
     */
    private fun changeColumnData(source: Int, selectedColumn: Int) {
        if (source == 3) {
            peersViewModel.rpColumnHeaderList.forEachIndexed { index, s ->
                if(peersViewModel.rpColumnOneList[selectedColumn] == s) {
                    peersViewModel.rpColumnOne.value = index
                }
            }
        } else if (source == 4) {
            peersViewModel.rpColumnHeaderList.forEachIndexed { index, s ->
                if(peersViewModel.rpColumnTwoList[selectedColumn] == s) {
                    peersViewModel.rpColumnTwo.value = index
                }
            }
        }
        peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.let {
            peersTableAdapter.setRatioPerformanceDefaultDataSet(peersViewModel)
        }
    }


    fun check() {
        // Returns if no bindView has created an adapter yet.
        if (!this::peersTableAdapter.isInitialized) return
        Log.d(TAG, "check: notifying data please check")
        val tableModel = (peersTableAdapter.peerTableModel as RatioPerformanceTableModel)
        peersTableAdapter.setCellItems(tableModel.cellModelList)
        // The data-set refresh is posted 300 ms after the cell items are set, on a Handler made on
        // the calling thread.
        Handler().postDelayed(Runnable {
            peersTableAdapter.notifyDataSetChanged()
        }, 300)
    }

    /*
    * return index if found else give -1
    * */
    private fun findIndexInRatioPerformanceList(column: Int): Int {

        // The argument is a table row position; the result is an index into rationPerformanceData,
        // or -1.
        var indexToDelete = -1

        // A missing row header becomes "", which is then compared like any other text.
        val companyInfoOfRow =
            (peersTableAdapter.peerTableModel as RatioPerformanceTableModel).mRowHeaderModelList?.get(column)?.data ?: ""

        peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.let {
            // The loop does not stop at a match, so with duplicate scrip codes the last matching
            // index wins. A header of "Add More" never matches.
            it.forEachIndexed { index, data ->
                if (companyInfoOfRow == (
                        if ("47" == exchangeId) {
                            // When exchangeId is "47" rows are matched on scripCode2; for any
                            // other value, including null, they are matched on nseScripCode.
                            data.scripCode2
                        } else {
                            data.nseScripCode
                        }
                    ) && (companyInfoOfRow != "Add More")
                ) {
                    indexToDelete = index
                }
            }
        }
        return indexToDelete
    }

    private fun launchCompanySearchFragment() {
        // Logged-out users get the sign-in wall instead of the search fragment.
        if(!Utils.isUserLoggedIn()){
            showLoginPopUp(mContext as BaseActivity,"Add More")
        }else{
            val searchCompanyFragment = SearchCompanyFragment()
            searchCompanyFragment.onCompanySearchListener = onCompanySearchListener()
            val selectedCompanyModelList = ArrayList<SearchResponse.Item.Company>()

            peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.forEach { peerRP ->
                if (peerRP.isSuggested == true) {
                    selectedCompanyModelList.add(
                        SearchResponse.Item.Company(
                            peerRP.companyType,
                            peerRP.companyid,
                            peerRP.companyName
                        )
                    )
                }
            }

            val bundle = Bundle()
            // The fragment reads the list back under the "key" argument name.
            bundle.putParcelableArrayList("key", selectedCompanyModelList);

            searchCompanyFragment.arguments = bundle

            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                "Peers Comparison",
                "Clicks Search - Ratio Performance - Table",
                companyDetailViewModel?.getCompanyNameAndId(),
                companyDetailViewModel?.getCompanyPageGADimension()
            )
            searchCompanyFragment.show((mContext as BaseActivity).supportFragmentManager, TAG)
        }
    }

    /**
     * Opens the bottom-sheet picker with the options under "Items" and the source code (3 or 4)
     * under "Source"; the sheet reports the picked position and source back to
     * onBottomSheetResponseListener.
     */
    private fun launchDialog(context: Context, list: Array<String>, source: Int) {
        val bottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putStringArray("Items", list)
        bundle.putInt("Source", source)
        bottomSheetDialogFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener()
        bottomSheetDialogFragment.arguments = bundle
        bottomSheetDialogFragment.show((context as BaseActivity).getSupportFragmentManager(), "CustomBottomSheetDialogFragment")
    }

    private fun onBottomSheetResponseListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(position: Int, source: Int) {
                if (source == 3) {
                    // A position outside the picker list ends up here as
                    // IndexOutOfBoundsException; it is printed and the columns stay as they were.
                    try {
                        changeColumnData(3, position)
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                } else if (source == 4) {
                    try {
                        changeColumnData(4, position)
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * When a company is picked in search, builds the single-company data URL and fetches it. The
     * search result observer is added only when both the view model and lifecycle owner exist.
     */
    private fun onCompanySearchListener(): Interfaces.OnCompanySearchListener {
        return object : Interfaces.OnCompanySearchListener {
            override fun onSelected(companyModel: SearchResponse.Item.Company?) {
                val peersViewModel = viewModel as PeersViewModel?
                if (!companyModel?.id.isNullOrEmpty()) {
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                        "Peers Comparison",
                        "Clicks Search - Ratio Performance - Table " + companyModel.nm,
                        companyDetailViewModel?.getCompanyNameAndId(),
                        companyDetailViewModel?.getCompanyPageGADimension()
                    )
                    // Uses the same placeholder and optional exchange/companytype suffix pattern
                    // as the main peers URL, but with the search hit's id and cmptype.
                    var peersUrl = RootFeedManager.getInstance().newCompanyPeersRPDataUrl
                    peersUrl = peersUrl.replace("<companyId>", "" + companyModel.id)
                    if (!exchangeId.isNullOrEmpty()) {
                        peersUrl += "&exchange=$exchangeId"
                    }

                    if (!companyModel.cmptype.isNullOrEmpty()) {
                        peersUrl += "&companytype=" + companyModel.cmptype
                    }
                    peersViewModel?.fetchPeersRPSearchData(peersUrl)
                    // Every selection adds another observer of
                    // PeersRPItemViewOnCompanySearchListenerOnSelectedClosure1x1 to
                    // peersRPSearchLiveData.
                    peersViewModel?.let { peersViewModel ->
                        lifecycleOwner?.let { lifecycleOwner->
                            peersViewModel.peersRPSearchLiveData?.observe(
                                lifecycleOwner,
                                PeersRPItemViewOnCompanySearchListenerOnSelectedClosure1x1(peersViewModel, this@PeersRPItemView)
                            )
                        }
                    }
                }
            }
        }
    }

    fun showLoginPopUp(mContext: AppCompatActivity,cta:String) {
        // The sign-in wall is created only while the application is visible, with the
        // ratio-performance pop type and the given call-to-action text.
        if(ETMarketApplication.isApplicationVisible){
            SignInWallPopUpFragment.newInstance(mContext,SignInWallPopType.RATIO_PERFORMANCE.key,cta, companyName = companyDetailViewModel?.getCompanyNameAndId())
        }
    }

}
