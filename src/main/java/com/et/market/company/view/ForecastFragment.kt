/*
 * Drives a company's forecast tab by fetching forecast data and showing it as a scrolling list of
 * rows, or an error panel. onViewCreated takes two view models from the parent fragment, observes
 * the forecast LiveData, then requests data from a URL built from the company id. Each non-null
 * emission rebuilds an ordered row list and hands it to a single multi-item adapter shown inside
 * llContainer. A null emission or an empty URL sets the binding's error state, and retrying calls
 * fetchData again. fetchStatus is 0 before a request, 1 once data arrives and 2 on error.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.ForecastModel
import com.et.market.company.view.itemview.EarningsForecastItemView
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.PriceForecastItemView
import com.et.market.company.view.itemview.RevenueForecastItemView
import com.et.market.company.view.itemview.SectionalFeedbackItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.ForecastViewModel
import com.et.market.databinding.FragmentCompanyForecastBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class ForecastFragment : CompanyBaseChildFragment<FragmentCompanyForecastBinding>() {

    /**
     * Stays null until the first populateView, which is how populateView tells a first build from
     * a refresh.
     */
    private var adapter: MultiItemRowAdapter? = null
    /**
     * Replaced with a new list on each emission, so rows from earlier data never pile up.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    private lateinit var forecastViewModel: ForecastViewModel
    private var multiItemRecycleView: MultiItemRecycleView? = null

    private fun addMrecAdAdapterParam() {
        val mrecAdItemView = MrecAdItemView(mContext)
        // If companyAds is null, the row is still added, with null as its data.
        val adapterParams = AdapterParam(RootFeedManager.getInstance().companyAds?.mrecAd, mrecAdItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
    }

    private fun addTopAdAdapterParam() {
        val topAdItemView = TopAdItemView(mContext)
        val defaultHeaderAd: String? = RootFeedManager.getInstance().defaultHeaderAd
        // apply returns its receiver, so the run branch runs only when companyAds is null; a
        // present companyAds with a null headerAd still takes this branch.
        RootFeedManager.getInstance().companyAds?.apply {
            val adapterParams = AdapterParam(this.headerAd, topAdItemView)
            adapterParams.setNumOfColumns(1)
            adapterParamsArrayList?.add(adapterParams)
        } ?: run {
            val adapterParam = AdapterParam(defaultHeaderAd, topAdItemView)
            adapterParam.setNumOfColumns(1)
            adapterParamsArrayList?.add(adapterParam)
        }
    }

    private fun attachObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; if
        // forecastLiveData is null, no observer is attached.
        forecastViewModel.forecastLiveData?.observe(viewLifecycleOwner, object : Observer<ForecastModel?> {
            override fun onChanged(data: ForecastModel?) {
                data?.let {
                    dataBinding.fetchStatus = 1
                    // Flushes fetchStatus 1 at once, so the layout leaves its loading or error
                    // state before the rows are filled.
                    dataBinding.executePendingBindings()
                    populateView(it)
                } ?: showErrorView()
            }
        })
    }

    private fun fetchData() {
        // Reset before every request, retries included.
        dataBinding.fetchStatus = 0
        val url = getUrl()
        if (!url.isNullOrEmpty())
            forecastViewModel.fetchForecastData(url)
        else
            showErrorView()
    }

    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(mContext)
        // Pull-to-refresh is off, so refreshing only happens through the retry path.
        multiItemRecycleView?.setPullToRefreshEnabled(false)
        adapter = MultiItemRowAdapter()
        adapter?.setAdapterParams(adapterParamsArrayList)
        // With clipping off and 10 dp of bottom padding, the last row can scroll clear of the
        // list's bottom edge.
        multiItemRecycleView?.getRecyclerView()?.clipToPadding = false
        multiItemRecycleView?.getRecyclerView()
            ?.setPadding(0, 0, 0, Utils.convertDpToPixelInt(10f, mContext))
        multiItemRecycleView?.setAdapter(adapter)
        dataBinding.llContainer.removeAllViews()
        // populateView removes and re-adds this view right afterwards, so this add only matters if
        // the method is called elsewhere.
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun populateView(forecastModel: ForecastModel) {
        prepareAdapterParams(forecastModel)
        // The adapter and list view are created once. Later emissions only swap in the new param
        // list and call notifyDataSetChanged() on the existing adapter.
        if (adapter == null)
            initMultiListAdapter()
        else {
            adapter?.setAdapterParams(adapterParamsArrayList)
            adapter?.notifyDataSetChanged()
        }
        dataBinding.llContainer.removeAllViews()
        // An Android view can have only one parent, so the list view is detached from any earlier
        // container before it is added again.
        if (multiItemRecycleView?.getPopulatedView()?.parent != null) {
            (multiItemRecycleView?.getPopulatedView()?.parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun prepareAdapterParams(forecastModel: ForecastModel) {
        // Rows in order: header ad, price, revenue and earnings forecasts, optional feedback, MREC
        // ad. The three forecast rows each get the whole ForecastModel plus both view models.
        adapterParamsArrayList = ArrayList<AdapterParam>()
        addTopAdAdapterParam()
        val priceForecastItemView = PriceForecastItemView(mContext)
        priceForecastItemView.companyDetailViewModel = companyDetailViewModel
        priceForecastItemView.setNavigationControl(mNavigationControl)
        priceForecastItemView.forecastViewModel = forecastViewModel
        val priceForecastParams = AdapterParam(forecastModel, priceForecastItemView)
        priceForecastParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(priceForecastParams)
        val revenueForecastItemView = RevenueForecastItemView(mContext)
        revenueForecastItemView.companyDetailViewModel = companyDetailViewModel
        revenueForecastItemView.setNavigationControl(mNavigationControl)
        revenueForecastItemView.forecastViewModel = forecastViewModel
        val revenueForecastParams = AdapterParam(forecastModel, revenueForecastItemView)
        revenueForecastParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(revenueForecastParams)
        val earningsForecastItemView = EarningsForecastItemView(mContext)
        earningsForecastItemView.companyDetailViewModel = companyDetailViewModel
        earningsForecastItemView.setNavigationControl(mNavigationControl)
        earningsForecastItemView.forecastViewModel = forecastViewModel
        val earningsForecastParams = AdapterParam(forecastModel, earningsForecastItemView)
        earningsForecastParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(earningsForecastParams)
        // The feedback row is added only when the forecast view model allows it; otherwise the
        // MREC ad follows the earnings row directly.
        if (forecastViewModel.showSectionalFeedback()) {
            val sectionalFeedbackItemView = SectionalFeedbackItemView(mContext)
            sectionalFeedbackItemView.companyDetailViewModel = companyDetailViewModel
            sectionalFeedbackItemView.sectionalFeedbackTemplate = SectionalFeedbackTemplate.ForecastSection.key
            // This row carries no data; its content comes from the template key set on its view.
            val params = AdapterParam(null, sectionalFeedbackItemView)
            params.setNumOfColumns(1)
            adapterParamsArrayList?.add(params)
        }
        addMrecAdAdapterParam()
    }


    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        // A retry listener is set on every error, so any failure can start fetchData again.
        dataBinding.retryClickListener = onRetryClickListener()
        // errorType 1 with the no-internet texts when there is no connection, otherwise errorType
        // 2 with the generic failure texts.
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_forecast
    }

    override fun onRetryClicked() {
        fetchData()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        companyDetailViewModel =
            ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        forecastViewModel =
            ViewModelProvider(parentFragment!!).get(ForecastViewModel::class.java)
        // Because the view models belong to the parent, any value already held in the LiveData is
        // sent to this new observer when it becomes active.
        attachObserver()
        fetchData()
    }

    fun getUrl(): String {
        // The match ignores case, so "<COMPANYID>" is replaced too. With no company id the token
        // becomes "", e.g. "a/<companyId>/b" turns into "a//b", which is not empty, so the request
        // is still made.
        return RootFeedManager.getInstance().newCompanyForecastUrl.replace(
            "<companyId>", companyDetailViewModel?.companyDetailLiveData?.value?.companyId ?: "", true
        )
    }
}
