/*
 * Loads and shows a company's corporate actions in an expandable list, with a top ad header, a
 * loading state and an error state. onViewCreated creates the fragment's own view model, observes
 * its LiveData and then calls fetchData, which builds the request URL from the company data held
 * by the parent fragment's CompanyDetailViewModel. Each emission either binds a fresh adapter or
 * switches to the error view. Retry repeats fetchData. The layout's fetchStatus binding drives the
 * state: 0 while loading, 1 once data is bound, 2 on error.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.adapter.CorporateActionsAdapter
import com.et.market.company.model.CorporateActionsModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.CorporateActionsViewModel
import com.et.market.databinding.FragmentCompanyCorporateActionsBinding
import com.et.market.feed.RootFeedManager
import com.et.market.managers.AdManagerNew
import com.et.market.util.Utils

class CorporateActionsFragment : CompanyBaseChildFragment<FragmentCompanyCorporateActionsBinding>() {

    /**
     * Set in onViewCreated before attachObserver and fetchData run, both of which read it.
     */
    private lateinit var corporateActionViewModel: CorporateActionsViewModel

    override fun getLayoutId() = R.layout.fragment_company_corporate_actions

    private fun attachObserver() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added when the view is recreated. A null model is treated as a failed fetch.
        corporateActionViewModel.corporateActionsLiveData.observe(this.viewLifecycleOwner,
                Observer { corporateActionsModel ->
                    if (corporateActionsModel != null) {
                        dataBinding.fetchStatus = 1
                        bindCorporateActionAdapter(corporateActionsModel)
                    } else {
                        showErrorView()
                    }
                })
    }

    private fun bindCorporateActionAdapter(corporateActionsModel: CorporateActionsModel) {
        // Scoped to the parent fragment, so it shares the company data the parent already loaded.
        // This throws if the fragment has no parent.
        val companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        val companyName = companyDetailViewModel?.companyName
        val topAdHeaderView = layoutInflater.inflate(R.layout.company_corporate_actions_header_item, null)
        serveTopAd(topAdHeaderView?.findViewById(R.id.ad_view))
        // The header is added only when the list has none, so a second emission or a retry does
        // not stack extra ad headers. Both branches then build the same adapter.
        val adapter = if (dataBinding.listView.headerViewsCount == 0) {
            dataBinding.listView.addHeaderView(topAdHeaderView)
            dataBinding.listView.setHeaderDividersEnabled(false)
            dataBinding.listView.let { CorporateActionsAdapter(corporateActionsModel, mContext, it,
                    companyName, companyDetailViewModel) }
        } else {
            dataBinding.listView.let { CorporateActionsAdapter(corporateActionsModel, mContext, it,
                    companyName, companyDetailViewModel) }
        }
        dataBinding.listView.setAdapter(adapter)
        // The adapter also handles group expand and group click events for the list.
        dataBinding.listView.setOnGroupExpandListener(adapter)
        dataBinding.listView.setOnGroupClickListener(adapter)
        // Opens one group by default: the second group (index 1) for PP or DVR companies,
        // otherwise the first.
        if (companyDetailViewModel != null && companyDetailViewModel.isCompanyPPorDVR()) {
            dataBinding.listView.expandGroup(1)
        } else {
            dataBinding.listView.expandGroup(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        corporateActionViewModel = ViewModelProvider(this).get(CorporateActionsViewModel::class.java)
        attachObserver()
        fetchData()
    }

    override fun onRetryClicked() {
        fetchData()
    }

    private fun fetchData() {
        // Shows the loading state until the observer reports data or an error.
        dataBinding.fetchStatus = 0
        val companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        val companyDetailLiveData = companyDetailViewModel?.companyDetailLiveData
        val overviewModel = companyDetailLiveData?.value
        val companyId = overviewModel?.companyId
        val companyType = overviewModel?.companyType
        if (!companyId.isNullOrEmpty()) {
            // Replaces the placeholder in the feed URL template with the company id. For example,
            // id 13 turns "...id=<companyId>" into "...id=13".
            var url = RootFeedManager.getInstance().getNewCompanyCorporateActionUrl().replace("<companyId>", companyId)
            // PP and DVR companies also send their company type as an extra query parameter.
            if (companyDetailViewModel.isCompanyPPorDVR()) {
                url = "$url&companytype=$companyType"
            }
            corporateActionViewModel.fetchCorporateActions(url)
        } else {
            // Without a company id there is nothing to request, so the error view appears at once.
            showErrorView()
        }

    }

    private fun serveTopAd(vgAds: ViewGroup?) {
        val companyAdsFeed = RootFeedManager.getInstance().companyAds
        val defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd()
        // Uses the company-specific header ad when the company ads feed exists, and falls back to
        // the default header ad otherwise.
        val headerAd = if (companyAdsFeed != null) companyAdsFeed.headerAd else defaultHeaderAd
        AdManagerNew.getInstance().serveTopAd(context, headerAd, vgAds, null)

    }

    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        dataBinding.retryClickListener = onRetryClickListener()
        // errorType 1 means no connectivity and 2 means any other failure. Both share one message
        // view, which gets texts that match the type.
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
