/*
 * Shows a company's news and announcements as a list inside a parent company screen. onViewCreated
 * gets this fragment's NewsAnalysisViewModel, attaches the observer, then calls fetchData, which
 * reads the company id from the parent fragment's CompanyDetailViewModel and asks for data from a
 * feed URL. Each non-null model from the observer rebuilds the adapter params and shows the
 * recycler view in the container. A null model or a missing id shows the error view, whose retry
 * fetches again.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.model.NewsAnalysisModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.NewsAnalysisItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.NewsAnalysisViewModel
import com.et.market.databinding.FragmentCompanyNewsBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class NewsAnalysisFragment : CompanyBaseChildFragment<FragmentCompanyNewsBinding>() {
    private lateinit var newsAnalysisViewModel: NewsAnalysisViewModel
    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    /**
     * Stays null until the first populateView, which is how populateView decides whether to build
     * the adapter or refresh it.
     */
    private var adapter: MultiItemRowAdapter? = null
    private var multiItemRecycleView: MultiItemRecycleView? = null
    /**
     * Replaced with a new list on each prepareAdapterParams call.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private fun attachObserver() {
        newsAnalysisViewModel.newsAnalysisLiveData?.observe(viewLifecycleOwner, Observer<NewsAnalysisModel?> { newsAnalysisModel: NewsAnalysisModel? ->
            if (newsAnalysisModel != null) {
                // Fetch status 1 is set only when a model arrives; a null model leads to status 2
                // in showErrorView.
                dataBinding.setFetchStatus(1)
                populateView(newsAnalysisModel)
            } else {
                showErrorView()
            }
        })
    }

    private fun fetchData(fetchStatus: Int) {
        dataBinding.setFetchStatus(fetchStatus)
        // Throws if this fragment has no parent, and scoping to the parent shares the parent's
        // CompanyDetailViewModel instance rather than creating a new one.
        val viewModelProvider = ViewModelProvider(parentFragment!!)
        companyDetailViewModel = viewModelProvider.get(CompanyDetailViewModel::class.java)
        // Reads the current value once without observing it, so if the parent has no value yet the
        // id is null and the error view is shown.
        val overviewModel = companyDetailViewModel.companyDetailLiveData?.value as OverviewModel?
        val companyId = overviewModel?.companyId
        if (companyId.isNullOrEmpty()) {
            showErrorView()
        } else {
            // Every "<companyId>" in the feed's template URL is replaced with the id.
            val url = RootFeedManager.getInstance().newCompanyNewsUrl.replace("<companyId>", companyId)
            // The result reaches this fragment only through the observer attached in
            // attachObserver.
            newsAnalysisViewModel.fetchNewsAnalysisData(url)
        }
    }

    private fun initMultiListAdapter() {
        // Pull to refresh is turned off, so reloading happens only through fetchData.
        multiItemRecycleView = MultiItemRecycleView(mContext)
        multiItemRecycleView!!.setPullToRefreshEnabled(false)
        adapter = MultiItemRowAdapter()
        adapter!!.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView!!.setAdapter(adapter)
    }

    private fun populateView(newsAnalysisModel: NewsAnalysisModel) {
        // Runs first so that both branches below hand the adapter the new list.
        prepareAdapterParams(newsAnalysisModel)
        multiItemRecycleView?.onRefreshCompleted()
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter!!.setAdapterParams(adapterParamsArrayList)
            adapter!!.notifyDataSetChanged()
        }
        // Clearing the container and detaching the view from any old parent avoids adding a view
        // that already has a parent.
        dataBinding.llContainer.removeAllViews()
        // Detach the recycler view from any previous parent before re-adding it
        if (multiItemRecycleView?.getPopulatedView()?.parent != null) {
            (multiItemRecycleView?.getPopulatedView()?.parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    /**
     * Row order is fixed: top ad, news, announcement, then mrec ad, each one column wide.
     */
    private fun prepareAdapterParams(newsAnalysisModel: NewsAnalysisModel) {
        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()
        val newsAnalysisItemView = NewsAnalysisItemView(mContext)
        newsAnalysisItemView.setNavigationControl(mNavigationControl)
        // Uses the CompanyDetailViewModel set in fetchData.
        newsAnalysisItemView.viewModel = companyDetailViewModel
        newsAnalysisItemView.templateType = "News"
        // The news and announcement rows get the same model and differ only in templateType.
        val newsParam = AdapterParam(newsAnalysisModel, newsAnalysisItemView)
        newsParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(newsParam)
        val announcementItemView = NewsAnalysisItemView(mContext)
        announcementItemView.setNavigationControl(mNavigationControl)
        announcementItemView.viewModel = companyDetailViewModel
        announcementItemView.templateType = "Announcement"
        val announcementParam = AdapterParam(newsAnalysisModel, announcementItemView)
        announcementParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(announcementParam)
        addMrecAdAdapterParam()
    }

    private fun addMrecAdAdapterParam() {
        val mrecAdItemView = MrecAdItemView(mContext)
        val companyAds = RootFeedManager.getInstance().companyAds
        // Null when the feed has no company ads; the param is still added.
        val mrecAd = companyAds?.mrecAd
        val mrecParam = AdapterParam(mrecAd, mrecAdItemView)
        mrecParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(mrecParam)
    }

    private fun addTopAdAdapterParam() {
        val topAdItemView = TopAdItemView(mContext)
        val companyAds = RootFeedManager.getInstance().companyAds
        val defaultHeaderAd = RootFeedManager.getInstance().defaultHeaderAd
        // The default header ad is used only when companyAds is null; if companyAds exists but its
        // headerAd is null, that null is used.
        val headerAd = if (companyAds != null) companyAds.headerAd else defaultHeaderAd
        val topAdParam = AdapterParam(headerAd, topAdItemView)
        topAdParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(topAdParam)
    }

    /**
     * Sets status 2 and a retry listener, then chooses the message by connectivity.
     */
    private fun showErrorView() {
        dataBinding.setFetchStatus(2)
        dataBinding.setRetryClickListener(onRetryClickListener())
        // With no internet, error type 1 and the no-internet strings are shown and the method
        // returns early; otherwise type 2 and the generic strings.
        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.setErrorType(1)
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.No_internet_connection_description)
            return
        }
        dataBinding.setErrorType(2)
        dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
        dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_company_news

    override fun onRetryClicked() {
        // Retrying uses status 0, the same as the first load.
        fetchData(0)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Must run before fetchData, which calls this lateinit view model.
        newsAnalysisViewModel = ViewModelProvider(this).get(NewsAnalysisViewModel::class.java)
        attachObserver()
        fetchData(0)
    }
}
