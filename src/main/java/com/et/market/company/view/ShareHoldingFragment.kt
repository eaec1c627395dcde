/*
 * Shows the shareholding tab of a company page. fetchData builds the shareholding URL from the
 * company detail held by the parent fragment's CompanyDetailViewModel and asks SHViewModel to load
 * it. The observer set in onViewCreated receives the SHModel. A model becomes an adapter list of
 * top ad, total holding, quarter-on-quarter and MREC rows. A null model shows the error layout,
 * whose retry runs fetchData again. The adapter and its recycler view are made once and refilled
 * on later replies. fetchStatus and errorType on the binding choose what the layout shows.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.model.SHModel
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.SHQoQItemView
import com.et.market.company.view.itemview.SHTotalItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.SHViewModel
import com.et.market.databinding.FragmentCompanyShareholdingBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.AdapterParam
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.MultiItemRowAdapter

/**
 * Shareholding tab: loads the company's shareholding pattern and lists the total holding (pie and
 * table) and the quarter-on-quarter change (stacked columns and table) between the ads.
 */
class ShareHoldingFragment : CompanyBaseChildFragment<FragmentCompanyShareholdingBinding>() {

    private lateinit var shViewModel: SHViewModel
    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    private var multiItemRecycleView: MultiItemRecycleView? = null
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private var adapter: MultiItemRowAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_shareholding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shViewModel = ViewModelProvider(this).get(SHViewModel::class.java)
        // parentFragment!! requires this tab to sit inside a parent fragment, and throws
        // otherwise. The detail view model is scoped to that parent, so the tab reads the company
        // the parent already holds.
        companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        // Observed with the view lifecycle, so replies after the view is destroyed are not
        // delivered. fetchStatus becomes 1 first, and on a null model showErrorView then moves it
        // on to 2.
        shViewModel.shLiveData?.observe(viewLifecycleOwner, Observer<SHModel> { model ->
            dataBinding.fetchStatus = 1
            if (model != null) {
                populateView(model)
            } else {
                showErrorView()
            }
        })
        fetchData()
    }

    override fun onRetryClicked() {
        fetchData()
    }

    private fun fetchData() {
        // fetchStatus is 0 while a request is out. A null or empty companyId, such as when the
        // detail live data has no value yet, skips the request and goes straight to the error
        // view.
        dataBinding.fetchStatus = 0
        val companyId = companyDetailViewModel.companyDetailLiveData?.value?.companyId
        val companyType = companyDetailViewModel.companyDetailLiveData?.value?.companyType
        if (companyId.isNullOrEmpty()) {
            showErrorView()
            return
        }
        // The <companyId> placeholder in the configured URL is replaced. A company type is
        // appended only when present: id 13554 with type equity yields the template with 13554 in
        // place, followed by &companytype=equity.
        var url = RootFeedManager.getInstance().newCompanySHUrl.replace("<companyId>", companyId)
        if (!companyType.isNullOrEmpty()) {
            url += "&companytype=$companyType"
        }
        shViewModel.fetchSHData(url)
    }

    private fun populateView(model: SHModel) {
        // Each reply builds a new list in a fixed order: header ad, total holding,
        // quarter-on-quarter, then the MREC ad. Every row spans one column.
        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()

        val shTotalItemView = SHTotalItemView(mContext)
        // Both item views get the same two view models and the view lifecycle owner that this
        // fragment uses.
        shTotalItemView.viewModel = shViewModel
        shTotalItemView.lifecycleOwner = viewLifecycleOwner
        shTotalItemView.companyDetailViewModel = companyDetailViewModel
        val totalParams = AdapterParam(model, shTotalItemView)
        totalParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(totalParams)

        val shQoQItemView = SHQoQItemView(mContext)
        shQoQItemView.viewModel = shViewModel
        shQoQItemView.lifecycleOwner = viewLifecycleOwner
        shQoQItemView.companyDetailViewModel = companyDetailViewModel
        val qoqParams = AdapterParam(model, shQoQItemView)
        qoqParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(qoqParams)

        addMrecAdAdapterParam()

        // The first reply creates the recycler view with pull-to-refresh off. Later replies, such
        // as after a retry, reuse it and only swap the adapter's list and notify it.
        if (adapter == null) {
            multiItemRecycleView = MultiItemRecycleView(mContext)
            multiItemRecycleView?.setPullToRefreshEnabled(false)
            adapter = MultiItemRowAdapter()
            adapter?.setAdapterParams(adapterParamsArrayList)
            multiItemRecycleView?.setAdapter(adapter)
        } else {
            adapter?.setAdapterParams(adapterParamsArrayList)
            adapter?.notifyDataSetChanged()
        }
        // An Android view can have only one parent, so the populated view is detached from any
        // earlier container before it is added to llContainer. The cast expects that parent to be
        // a LinearLayout.
        dataBinding.llContainer.removeAllViews()
        if (multiItemRecycleView?.getPopulatedView()?.parent != null) {
            (multiItemRecycleView?.getPopulatedView()?.parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun addTopAdAdapterParam() {
        val companyAds = RootFeedManager.getInstance().companyAds
        // The header ad comes from the company ads when they are loaded, and from the default
        // header ad otherwise.
        val headerAd = if (companyAds != null) companyAds.headerAd else RootFeedManager.getInstance().defaultHeaderAd
        val params = AdapterParam(headerAd, TopAdItemView(mContext))
        params.setNumOfColumns(1)
        adapterParamsArrayList?.add(params)
    }

    private fun addMrecAdAdapterParam() {
        // With no company ads the MREC row is still added, holding null data.
        val params = AdapterParam(RootFeedManager.getInstance().companyAds?.mrecAd, MrecAdItemView(mContext))
        params.setNumOfColumns(1)
        adapterParamsArrayList?.add(params)
    }

    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        dataBinding.retryClickListener = onRetryClickListener()
        // Offline gives errorType 1 with the no-internet texts. Online gives errorType 2 with the
        // generic something-went-wrong texts.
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
}
