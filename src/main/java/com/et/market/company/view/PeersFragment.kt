/*
 * Shows a company's peers section: it builds a peers request URL from the parent fragment's
 * company details, asks PeersViewModel to fetch it, and sets the binding's fetchStatus to loading,
 * content or error. Each non-null result rebuilds an ordered list of rows (top ad, optional
 * insights, SP table, RP table, feedback, MREC ad) and hands it to a MultiItemRowAdapter. That
 * adapter lives inside a MultiItemRecycleView that is created once and reused. A snap scroll
 * listener reports the snapped row back so its table can be redrawn, and retry runs the fetch
 * again.
 */
package com.et.market.company.view

import androidx.recyclerview.widget.LinearSnapHelper
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.helper.InsightsTopic
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.Insights
import com.et.market.company.model.PeersSPModel
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.PeersInsightsItemView
import com.et.market.company.view.itemview.PeersRPItemView
import com.et.market.company.view.itemview.PeersSPItemView
import com.et.market.company.view.itemview.SectionalFeedbackItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.PeersViewModel
import com.et.market.databinding.FragmentCompanyPeersBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class PeersFragment : CompanyBaseChildFragment<FragmentCompanyPeersBinding>() ,OnSnapPositionChangeListener {

    private lateinit var peersViewModel: PeersViewModel
    /**
     * Scoped to the parent fragment, so it is shared with it: company id, type, selected exchange
     * and insights are read from here.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    private var multiItemRecycleView: MultiItemRecycleView? = null
    private var adapter: MultiItemRowAdapter? = null
    /**
     * Recreated on every populateView; list order is the row order, so a snap position is also an
     * index into this list.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_peers
    }

    /**
     * The list's state is only saved once populateView has created multiItemRecycleView; before
     * that nothing is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        multiItemRecycleView?.let {
            it.saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // multiItemRecycleView is created only after data arrives, so this restores state only
        // when this fragment instance already holds one from an earlier view.
        multiItemRecycleView?.restoreState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        peersViewModel = ViewModelProvider(this).get(PeersViewModel::class.java)
        // The cast throws if this fragment has no parent fragment.
        companyDetailViewModel = ViewModelProvider(parentFragment as Fragment).get(CompanyDetailViewModel::class.java)
        // The observer is attached before the fetch starts, so the result of fetchSPData reaches
        // onChanged.
        attachObserver()
        fetchSPData()
    }

    private fun attachObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. fetchStatus
        // is set to content first, and showErrorView overrides it to 2 when the result is null.
        peersViewModel.peersSPLiveData?.observe((viewLifecycleOwner), object : Observer<PeersSPModel?> {
            override fun onChanged(spResponseBean:PeersSPModel?) {
                // 1: content view
                dataBinding.fetchStatus = 1
                if (spResponseBean != null) {
                    populateView()
                } else {
                    showErrorView()
                }
            }
        })
    }

    private fun fetchSPData() {

        // 0: loading view
        dataBinding.fetchStatus = 0

        // Reads the parent's current value once. If company details have not loaded yet, companyID
        // is null and the error view is shown instead of a request.
        val companyDetailBean = companyDetailViewModel?.companyDetailLiveData?.value
        val companyID = companyDetailBean?.companyId
        val companyType = companyDetailBean?.companyType
        var exchangeId = companyDetailViewModel?.selectedNseBseModel?.exchangeID
        val newCompanyPeersSPURL = RootFeedManager.getInstance().newCompanyPeersSPUrl
        if (companyID.isNullOrEmpty()) {
            showErrorView()
            return
        }
        // Every "<companyId>" placeholder is replaced. The parameters below are appended with "&",
        // so the template must already carry a query string; for example, exchangeId "50" and
        // companyType "T" add "&exchange=50&companytype=T".
        val spUrl = newCompanyPeersSPURL.replace("<companyId>", companyID)

        var resultantSPUrl = spUrl

        if (!exchangeId.isNullOrEmpty()) {
            resultantSPUrl = "$spUrl&exchange=$exchangeId"
        }

        if (!companyType.isNullOrEmpty()) {
            resultantSPUrl = "$resultantSPUrl&companytype=$companyType"
        }
        peersViewModel.fetchPeersSPData(resultantSPUrl)
    }

    /**
     * The first call builds the adapter, and later calls swap in the new params and redraw. The
     * populated view is then moved into llContainer.
     */
    private fun populateView() {
        prepareAdapterParams()
        adapter?.let {
            it.setAdapterParams(adapterParamsArrayList)
            it.notifyDataSetChanged()

        } ?: run {
            initMultiListAdapter()
        }
        dataBinding.llContainer.removeAllViews()
        // A view cannot be added while it still has a parent, so the old parent is emptied first.
        // The cast assumes that parent is a LinearLayout.
        if (multiItemRecycleView?.getPopulatedView()?.parent != null) {
            (multiItemRecycleView?.getPopulatedView()?.parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    /**
     * Runs once, from the first populateView; pull-to-refresh is turned off.
     */
    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(mContext).also {
            it.setPullToRefreshEnabled(false)
            val snapHelper = LinearSnapHelper()
            // The listener reports snap changes to this fragment through onSnapPositionChange.
            val snapOnScrollListener = SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
            it.getRecyclerView()?.addOnScrollListener(snapOnScrollListener)
            adapter = MultiItemRowAdapter().also { itAdapter ->
                itAdapter.setAdapterParams(adapterParamsArrayList)
                it.setAdapter(itAdapter)
            }
        }
    }

    private fun prepareAdapterParams() {
        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()
        // The insights row is added only when the parent has a non-empty insights list for the
        // peers topic.
        val insightDataList: ArrayList<Insights>? = companyDetailViewModel?.getInsightsListForTopic(InsightsTopic.PEERS.key)
        if (!insightDataList.isNullOrEmpty()) {
            val insightsItemView = PeersInsightsItemView(mContext)
            insightsItemView.insightsList = insightDataList
            val adapterParams = AdapterParam(null, insightsItemView)
            adapterParams.setNumOfColumns(1)
            adapterParamsArrayList?.add(adapterParams)
        }

        val peersSPItemView = PeersSPItemView(mContext)
        // The SP and RP rows both get the same peersViewModel, parent view model and view
        // lifecycle owner.
        peersSPItemView.setNavigationControl(mNavigationControl)
        peersSPItemView.viewModel = peersViewModel
        peersSPItemView.companyDetailViewModel = companyDetailViewModel
        peersSPItemView.lifecycleOwner = viewLifecycleOwner
        val adapterParamsSP = AdapterParam(null, peersSPItemView)
        adapterParamsSP.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParamsSP)


        val itemView = PeersRPItemView(mContext)
        itemView.setNavigationControl(mNavigationControl)
        itemView.companyDetailViewModel = companyDetailViewModel
        itemView.viewModel = peersViewModel
        itemView.lifecycleOwner = viewLifecycleOwner

        val adapterParamsRP = AdapterParam(null, itemView)
        adapterParamsRP.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParamsRP)

        val sectionalFeedbackView = SectionalFeedbackItemView(mContext)
        sectionalFeedbackView.companyDetailViewModel = companyDetailViewModel
        // The peers feedback template key tells this shared feedback row which section it belongs
        // to.
        sectionalFeedbackView.sectionalFeedbackTemplate = SectionalFeedbackTemplate.PeersSection.key
        val adapterParamsSF = AdapterParam(null, sectionalFeedbackView)
        adapterParamsSF.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParamsSF)
        addMrecAdAdapterParam()
    }

    private fun showErrorView() {
        // 2: error view
        dataBinding.fetchStatus = 2
        // Whatever the error type, the retry listener leads to onRetryClicked, which fetches
        // again.
        dataBinding.retryClickListener = onRetryClickListener()

        // errorType 1 is used when there is no internet access; any other failure gets errorType
        // 2.
        if (!Utils.hasInternetAccess(mContext)) {
            // 1: no internet error
            dataBinding.errorType = 1

            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.No_internet_connection_description)
        } else {
            // 2: generic error
            dataBinding.errorType = 2
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
        }
    }

    override fun onRetryClicked() {
        // The fetch sets fetchStatus back to loading before it builds the request.
        fetchSPData()
    }

    override fun onSwipeRight() {
        //Do nothing
    }

    override fun onSwipeLeft() {
        //Do nothing
    }

    private fun addTopAdAdapterParam() {
        val itemView = TopAdItemView(mContext)
        val companyAdsBean = RootFeedManager.getInstance().companyAds
        // defaultHeaderAd is used only when companyAds is null. If companyAds exists but has no
        // headerAd, the row gets null.
        var headerAd = RootFeedManager.getInstance().defaultHeaderAd
        if (companyAdsBean != null) {
            headerAd = companyAdsBean.headerAd
        }
        val adapterParams = AdapterParam(headerAd, itemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)

    }

    private fun addMrecAdAdapterParam() {
        val itemView = MrecAdItemView(mContext)
        val companyAdsBean = RootFeedManager.getInstance().companyAds
        // The MREC row is always added, with a null ad when companyAds is absent.
        val adapterParams = AdapterParam(companyAdsBean?.mrecAd, itemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
    }

    override fun onSnapPositionChange(position: Int) {
        // The position indexes adapterParamsArrayList directly. Without insights, position 1 is
        // the SP row and 2 the RP row; with insights, they shift to 2 and 3.
        val adapterParams = adapterParamsArrayList?.get(position)
        val adapterPosition = adapterParams?.getItemView()
        if (adapterPosition is PeersSPItemView) {
            // Only table rows react to a snap: their inner table adapter is redrawn, and ad,
            // insights and feedback rows are left unchanged.
            adapterPosition.binding?.tableContainer?.adapter?.notifyDataSetChanged()
        } else if (adapterPosition is PeersRPItemView) {
            adapterPosition.binding?.tableContainer?.adapter?.notifyDataSetChanged()
        }
    }
}
