/*
 * Shows a company's financial statements as a vertical list that grows one section at a time. It
 * reads the company from the parent fragment's CompanyDetailViewModel, and fetchData requests
 * profit-and-loss data. When that data first arrives, populateView builds the list with a top ad
 * and the profit-and-loss row. Load-more pages 2 to 5 each add a loading row, fetch balance sheet,
 * cash flow, ratio or management-discussion data through FinancialsViewModel, and then replace the
 * loading row with that section. adapterParamsArrayList backs the adapter, so each change to it is
 * followed by a notify call. Snapping to a row refreshes that section's inner table adapter.
 */
package com.et.market.company.view

import androidx.recyclerview.widget.LinearSnapHelper
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.helper.InsightsTopic
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.BalanceSheetModel
import com.et.market.company.model.CashFlowModel
import com.et.market.company.model.MngAndDataModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.model.ProfitLossModel
import com.et.market.company.model.RatioModel
import com.et.market.company.view.itemview.BalanceSheetItemView
import com.et.market.company.view.itemview.CashFlowItemView
import com.et.market.company.view.itemview.MngAndDItemView
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.ProfitLossItemView
import com.et.market.company.view.itemview.RatioItemView
import com.et.market.company.view.itemview.SectionalFeedbackItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.FinancialsViewModel
import com.et.market.databinding.FragmentCompanyFinancialsBinding
import com.et.market.feed.RootFeedManager
import com.et.market.models.AdFeedItems
import com.et.market.util.Utils
import com.et.market.views.LoadMoreView
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.OnLoadMoreListener
import com.obbenor.recyclerview.AdapterParam

/**
 * Also serves as the snap listener for its own recycler, so snap and swipe callbacks from
 * SnapOnScrollListener arrive here.
 */
class FinancialsFragment : CompanyBaseChildFragment<FragmentCompanyFinancialsBinding>(), OnSnapPositionChangeListener {

    /**
     * Created once, in initMultiListAdapter, and reused when populateView runs again after a
     * retry.
     */
    private var multiItemRecycleView: MultiItemRecycleView? = null
    /**
     * Stays null until the first profit-and-loss emission; callers use ?. so that adds made before
     * then do not notify anything.
     */
    private var adapter: MultiItemRowAdapter? = null
    /**
     * Rows in display order; the adapter receives this same list through setAdapterParams, so any
     * add or remove here changes what the adapter shows.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private lateinit var financialsViewModel: FinancialsViewModel
    /**
     * Obtained with the parent fragment as owner; its OverviewModel supplies the companyId and
     * mdaFlag that every request in this fragment depends on.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_financials
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentFragment!! throws if this fragment is not nested in another fragment, so it must
        // be hosted as a child.
        companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        financialsViewModel = ViewModelProvider(this).get(FinancialsViewModel::class.java)
        // Runs only after both view models are assigned, because fetchData and its observer read
        // both of them.
        fetchData()
    }

    /**
     * fetchStatus 2 marks the error state, as opposed to 0 for loading and 1 for loaded. errorType
     * picks 1 when there is no network and 2 for every other failure, and each case gets its own
     * message pair.
     */
    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        dataBinding.retryClickListener = onRetryClickListener()
        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.errorType = 1
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.No_internet_connection_description)
        } else {
            dataBinding.errorType = 2
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
        }
    }


    /**
     * Starts a fresh list on each call, so a retry does not duplicate rows. Only the top ad and
     * the profit-and-loss row are added here; later sections come from the load-more pages.
     */
    private fun prepareAdapterParams() {
        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()
        addProfitLossItem()
    }

    private fun addTopAdAdapterParam() {
        val topAdItemView = TopAdItemView(mContext)
        val companyAdsData: AdFeedItems.AdValue? = RootFeedManager.getInstance().companyAds
        val defaultHeaderAd: String? = RootFeedManager.getInstance().defaultHeaderAd
        // The default header ad is used only when companyAds is null. If companyAds exists but its
        // headerAd is null, feedData is null.
        val feedData = if (companyAdsData != null) companyAdsData.headerAd else defaultHeaderAd
        val adapterParams = AdapterParam(feedData, topAdItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
    }

    private fun addMrecAdAdapterParam() {
        val mrecAdItemView = MrecAdItemView(mContext)
        val companyAdsData: AdFeedItems.AdValue? = RootFeedManager.getInstance().companyAds
        val feedData = companyAdsData?.mrecAd
        val adapterParams = AdapterParam(feedData, mrecAdItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList?.size!!)
    }


    /**
     * Does not notify, because populateView adds this row before it creates or refreshes the
     * adapter.
     */
    private fun addProfitLossItem() {
        // Each section asks the parent view model for insights under its own topic key; P&L uses
        // FINANCIALS_PL here.
        val insightsList = companyDetailViewModel?.getInsightsListForTopic(InsightsTopic.FINANCIALS_PL.key)
        val profitLossItemView = ProfitLossItemView(mContext)
        profitLossItemView.companyDetailViewModel = companyDetailViewModel
        profitLossItemView.insightsList = insightsList
        profitLossItemView.viewModel = financialsViewModel
        profitLossItemView.lifecycleOwner = viewLifecycleOwner
        val adapterParams = AdapterParam(null, profitLossItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
    }

    private fun addBalanceSheetItemView() {
        val insightsList = companyDetailViewModel?.getInsightsListForTopic(InsightsTopic.BALANCE_SHEET.key)
        val balanceSheetItemView = BalanceSheetItemView(mContext)
        balanceSheetItemView.companyDetailViewModel = companyDetailViewModel
        balanceSheetItemView.insightsList = insightsList
        balanceSheetItemView.viewModel = financialsViewModel
        balanceSheetItemView.lifecycleOwner = viewLifecycleOwner
        val adapterParams = AdapterParam(null, balanceSheetItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList?.size!!)
    }

    private fun addCashFlowItemView() {
        val insightsList = companyDetailViewModel?.getInsightsListForTopic(InsightsTopic.FINANCIALS_CFS.key)
        val cashFlowItemView = CashFlowItemView(mContext)
        cashFlowItemView.companyDetailViewModel = companyDetailViewModel
        cashFlowItemView.insightsList = insightsList
        cashFlowItemView.viewModel = financialsViewModel
        cashFlowItemView.lifecycleOwner = viewLifecycleOwner
        val adapterParams = AdapterParam(null, cashFlowItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList?.size!!)
    }


    private fun addRatioItemView() {
        val insightsList = companyDetailViewModel?.getInsightsListForTopic(InsightsTopic.RATIOS.key)
        val ratioItemView = RatioItemView(mContext)
        ratioItemView.companyDetailViewModel = companyDetailViewModel
        ratioItemView.insightsList = insightsList
        ratioItemView.viewModel = financialsViewModel
        ratioItemView.lifecycleOwner = viewLifecycleOwner
        val adapterParams = AdapterParam(null, ratioItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList?.size!!)
    }

    /**
     * After the M&D row, adds the same closing pair, feedback and then MREC ad, that
     * handleMngAndDSection adds when mdaFlag is not "1".
     */
    private fun addMngAndD() {
        val mngAndDItemView = MngAndDItemView(mContext)
        mngAndDItemView.viewModel = financialsViewModel
        mngAndDItemView.lifecycleOwner = viewLifecycleOwner
        val adapterParams = AdapterParam(null, mngAndDItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList?.size!!)
        addSectionalFeedback()
        addMrecAdAdapterParam()
    }

    /**
     * Does not notify on its own, so on-screen updates depend on the notify that
     * addMrecAdAdapterParam makes right after it.
     */
    private fun addSectionalFeedback() {
        val sectionalFeedbackItemView = SectionalFeedbackItemView(mContext)
        sectionalFeedbackItemView.companyDetailViewModel = companyDetailViewModel
        sectionalFeedbackItemView.sectionalFeedbackTemplate = SectionalFeedbackTemplate.FinancialSection.key
        val adapterParams = AdapterParam(null, sectionalFeedbackItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
    }

    /**
     * A placeholder row carrying the loading text. It refreshes the whole list with
     * notifyDataSetChanged rather than a single-item notify.
     */
    private fun addLoadMoreAdapterParam() {
        val loadMoreView = LoadMoreView(mContext)
        val adapterParams = AdapterParam(mContext.resources.getString(R.string.Loading_more_content), loadMoreView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Assumes the last row is the placeholder added by addLoadMoreAdapterParam, so it must be
     * called only once per placeholder. On an empty list, removeAt(-1) throws. onLoadMoreCompleted
     * lets the recycler issue its next page request.
     */
    private fun removeLoadMoreAdapterParam() {
        adapterParamsArrayList?.removeAt(adapterParamsArrayList!!.size.minus(1))
        adapter?.notifyItemRemoved(adapterParamsArrayList!!.size)
        multiItemRecycleView?.onLoadMoreCompleted()
    }

    /**
     * Pull-to-refresh is disabled, so new data enters only through load-more pages and retry. The
     * scroll listener reports snap changes back to onSnapPositionChange. The populated view
     * replaces anything already in llContainer.
     */
    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(mContext)
        multiItemRecycleView!!.setPullToRefreshEnabled(false)
        multiItemRecycleView!!.setOnLoadMoreListener(getOnLoadMoreListener())
        val snapHelper = LinearSnapHelper()
        val snapOnScrollListener = SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        multiItemRecycleView?.getRecyclerView()?.addOnScrollListener(snapOnScrollListener)
        adapter = MultiItemRowAdapter()
        adapter?.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView?.setAdapter(adapter)
        dataBinding.llContainer.removeAllViews()
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    /**
     * Maps page numbers to sections: 2 gives balance sheet, 3 cash flow, 4 ratios and 5 management
     * discussion or the closing rows. Pages 1 and above 5 do nothing.
     */
    private fun getOnLoadMoreListener(): OnLoadMoreListener {
        return object : OnLoadMoreListener {
            override fun loadMoreData(pageNo: Int) {
                // This check guards the companyId!! in each handler. Without a company id the page
                // returns early and adds no loading row.
                val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
                if (companyId.isNullOrEmpty()) {
                    return
                }
                if (pageNo == 2) {
                    handleBalanceSection()
                } else if (pageNo == 3) {
                    handleCashFlowSection()
                } else if (pageNo == 4) {
                    handleRatioSection()
                } else if (pageNo == 5) {
                    handleMngAndDSection()
                }

            }

        }
    }

    override fun onRetryClicked() {
        fetchData()
    }

    /**
     * fetchStatus 0 shows loading. A missing or empty companyId goes straight to the error view
     * with no request.
     */
    private fun fetchData() {
        dataBinding.fetchStatus = 0
        val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
        if (companyId.isNullOrEmpty()) {
            showErrorView()
        } else {
            val financialsUrl = RootFeedManager.getInstance().newCompanyFinancialPLUrl
            // The URL is a template. For a company id "100", each "<companyId>" in financialsUrl
            // becomes "100".
            val url = financialsUrl.replace("<companyId>", companyId)
            financialsViewModel.fetchProfitLossData(url)
            // This observer detaches after its first call, so each fetchData call, including a
            // retry, handles exactly one emission.
            financialsViewModel.profitLossData.observe(viewLifecycleOwner, object : Observer<ProfitLossModel?> {
                override fun onChanged(profitLossModel: ProfitLossModel?) {
                    // Runs even when the model is null, so the list is built whenever any value
                    // arrives.
                    dataBinding.fetchStatus = 1
                    populateView()
                    financialsViewModel.profitLossData.removeObserver(this)
                }
            })
        }
    }

    /**
     * The loading row is added before the request so it shows while data is fetched. It is removed
     * when the balance sheet emits, and the section row then takes its place at the end.
     */
    private fun handleBalanceSection() {
        addLoadMoreAdapterParam()
        val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
        val financialsUrl = RootFeedManager.getInstance().newCompanyFinancialBalanceSheetUrl
        // Does not null-check companyId here; the caller in loadMoreData has already returned when
        // it was null or empty.
        val url = financialsUrl.replace("<companyId>", companyId!!)
        financialsViewModel.fetchBalanceSheet(url)
        financialsViewModel.balanceSheetData.observe(viewLifecycleOwner, object : Observer<BalanceSheetModel?> {
            override fun onChanged(balancesheetModel: BalanceSheetModel?) {
                removeLoadMoreAdapterParam()
                addBalanceSheetItemView()
                financialsViewModel.balanceSheetData.removeObserver(this)
            }
        })
    }

    private fun handleCashFlowSection() {
        addLoadMoreAdapterParam()
        val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
        val financialsUrl = RootFeedManager.getInstance().newCompanyFinancialCashFlowUrl
        val url = financialsUrl.replace("<companyId>", companyId!!)
        financialsViewModel.fetchCashFlow(url)
        // A one-shot observer like the one in handleBalanceSection. Its removeLoadMoreAdapterParam
        // call pairs with the addLoadMoreAdapterParam at the top of this method.
        financialsViewModel.cashFlowData.observe(viewLifecycleOwner, object : Observer<CashFlowModel?> {
            override fun onChanged(cashFlowModel: CashFlowModel?) {
                removeLoadMoreAdapterParam()
                addCashFlowItemView()
                financialsViewModel.cashFlowData.removeObserver(this)
            }
        })
    }

    private fun handleRatioSection() {
        addLoadMoreAdapterParam()
        val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
        val financialsUrl = RootFeedManager.getInstance().newCompanyFinancialRatioUrl
        val url = financialsUrl.replace("<companyId>", companyId!!)
        financialsViewModel.fetchRatio(url)
        // The ratio row replaces the loading row in the same one-shot way.
        financialsViewModel.ratioData.observe(viewLifecycleOwner, object : Observer<RatioModel?> {
            override fun onChanged(ratioModel: RatioModel?) {
                removeLoadMoreAdapterParam()
                addRatioItemView()
                financialsViewModel.ratioData.removeObserver(this)
            }
        })
    }

    /**
     * Putting the literal first lets a null mdaFlag simply fail the comparison. Only "1" triggers
     * a fetch; any other value skips straight to the closing rows.
     */
    private fun handleMngAndDSection() {
        val mdaFlag = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.mdaFlag
        if ("1" == mdaFlag) {
            addLoadMoreAdapterParam()
            val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
            val financialsUrl = RootFeedManager.getInstance().newCompanyFinancialMdaDataUrl
            val url = financialsUrl.replace("<companyId>", companyId!!)
            financialsViewModel.fetchManagementAndDecision(url)
            // After the M&D row, addMngAndD also appends feedback and the MREC ad, so both
            // branches end the list the same way.
            financialsViewModel.mgnAndD.observe(viewLifecycleOwner, object : Observer<MngAndDataModel> {
                override fun onChanged(mngAndDataModel: MngAndDataModel?) {
                    removeLoadMoreAdapterParam()
                    addMngAndD()
                    financialsViewModel.mgnAndD.removeObserver(this)
                }

            })
        } else {
            addSectionalFeedback()
            addMrecAdAdapterParam()
        }
    }

    /**
     * The first call creates the adapter. Later calls, after a retry, pass it the rebuilt list and
     * refresh all rows.
     */
    private fun populateView() {
        prepareAdapterParams()
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter?.setAdapterParams(adapterParamsArrayList)
            adapter?.notifyDataSetChanged()
        }
        // addView throws IllegalStateException for a view that already has a parent. So the
        // populated view is detached from llContainer and from any other LinearLayout before it is
        // added again.
        dataBinding.llContainer.removeAllViews()
        val parent = multiItemRecycleView?.getPopulatedView()?.parent
        parent?.let {
            (parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    /**
     * Empty because the listener interface requires it; swipes trigger no action here.
     */
    override fun onSwipeRight() {

    }

    override fun onSwipeLeft() {

    }

    /**
     * Uses position as a direct index into adapterParamsArrayList; get throws if position is
     * outside the list. For example, snapping to index 1, the profit-and-loss row after the top
     * ad, refreshes that row's tableContainer adapter. Ad, loading and feedback rows match no
     * branch and are ignored.
     */
    override fun onSnapPositionChange(position: Int) {
        val params = adapterParamsArrayList?.get(position)
        val impProfileLossItemView = params?.getItemView()
        if (impProfileLossItemView is ProfitLossItemView) {
            val adapter = impProfileLossItemView.binding.tableContainer.adapter
            adapter?.notifyDataSetChanged()
        } else if (impProfileLossItemView is BalanceSheetItemView) {
            val adapter = impProfileLossItemView.binding?.tableContainer?.adapter
            adapter?.notifyDataSetChanged()
        } else if (impProfileLossItemView is CashFlowItemView) {
            val adapter = impProfileLossItemView.binding?.tableContainer?.adapter
            adapter?.notifyDataSetChanged()
        } else if (impProfileLossItemView is RatioItemView) {
            val adapter = impProfileLossItemView.binding?.tableContainer?.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The recycler restores its state from the same bundle that onSaveInstanceState wrote to.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        multiItemRecycleView?.restoreState(savedInstanceState)
    }

    /**
     * The recycler state is written before super saves the fragment state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        multiItemRecycleView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }


}
