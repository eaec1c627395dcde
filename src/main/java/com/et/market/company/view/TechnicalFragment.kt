/*
 * Loads technical analysis for the company chosen in the parent fragment's CompanyDetailViewModel
 * and shows it as a single-column list. fetchData builds a URL from the company symbol, the
 * selected period and any exclude parameters, then asks TechnicalViewModel to fetch it. The
 * observed LiveData drives the screen: a non-null model rebuilds the list rows, while a null model
 * or a missing URL shows the error view. The price-behaviour row reports period and exclude-list
 * changes back through the listener callbacks, which trigger a new fetch. onViewCreated must
 * obtain both view models before it observes or fetches.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.ExcludeItem
import com.et.market.company.model.TechnicalModel
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.TechnicalATRItemView
import com.et.market.company.view.itemview.TechnicalBSSItemView
import com.et.market.company.view.itemview.TechnicalPAItemView
import com.et.market.company.view.itemview.TechnicalPLItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.TechnicalViewModel
import com.et.market.databinding.FragmentCompanyTechnicalBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class TechnicalFragment : CompanyBaseChildFragment<FragmentCompanyTechnicalBinding>(),
    Interfaces.OnTechnicalItemChangeListener {

    private var multiItemRecycleView: MultiItemRecycleView? = null
    private var adapter: MultiItemRowAdapter? = null
    /**
     * Replaced with a new list on every populateView call, so it always holds the rows for the
     * latest model only.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null

    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    private lateinit var technicalViewModel: TechnicalViewModel
    /**
     * Index into technical_pa_period_array_keys. It starts at 0, changes only through
     * onPeriodChangeIndex, and is passed to the price-behaviour row on each rebuild so the row
     * shows the current selection.
     */
    private var periodIndex = 0
    /**
     * Copied from the last model's priceBehaviour. It is null before the first response, so the
     * first request carries no exclude parameters.
     */
    private var excludeItemList: ArrayList<ExcludeItem>? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the parent fragment, so this fragment sees the same selected company as its
        // parent. parentFragment!! throws if the fragment is not nested.
        companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        technicalViewModel = ViewModelProvider(this).get(TechnicalViewModel::class.java)

        attachObserver()
        fetchData()
    }

    private fun attachObserver() {
        // technicalLiveData is nullable. If it is null, no observer is attached and fetchStatus
        // stays at the 0 set by fetchData.
        technicalViewModel.technicalLiveData?.observe(viewLifecycleOwner,
            object : Observer<TechnicalModel> {
                override fun onChanged(model: TechnicalModel?) {
                    if (model != null) {
                        // fetchStatus is set to 0 before a request, 1 when data arrives, and 2 in
                        // showErrorView.
                        dataBinding.fetchStatus = 1
                        populateView(model)
                    } else {
                        showErrorView()
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_technical
    }

    private fun fetchData() {
        // Reset on every fetch, including retries and period changes.
        dataBinding.fetchStatus = 0
        val url = getUrl()
        if (!url.isNullOrEmpty()) {
            technicalViewModel.fetchTechnicalData(url)
        } else {
            showErrorView()
        }
    }

    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(mContext)
        multiItemRecycleView?.setPullToRefreshEnabled(false)
        adapter = MultiItemRowAdapter()
        adapter?.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView?.setAdapter(this.adapter)

        // Clears the container before adding the newly created list view.
        dataBinding.llContainer.removeAllViews()
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun populateView(model: TechnicalModel?) {
        // Stored before the rows are built, so the next getUrl call appends these exclude
        // parameters.
        excludeItemList = model?.technicalItem?.priceBehaviour?.excludeList
        prepareAdapterParams(model)
        // The list view and adapter are created once. Later responses only swap the rows and call
        // notifyDataSetChanged.
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter!!.setAdapterParams(adapterParamsArrayList)
            adapter!!.notifyDataSetChanged()
        }

        dataBinding.llContainer.removeAllViews()

        // The populated view may already be attached to a parent, for example from
        // initMultiListAdapter. A View with a parent cannot be added again, so that parent is
        // emptied first. The cast assumes the parent is a LinearLayout.
        val parentView = multiItemRecycleView?.getPopulatedView()?.parent
        if (parentView != null) (parentView as LinearLayout).removeAllViews()
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun prepareAdapterParams(model: TechnicalModel?) {
        // Row order is fixed: header ad, BSS, price behaviour, pivot levels, ATR, then MREC ad.
        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()

        val companyModel = companyDetailViewModel.selectedNseBseModel
        val technicalBSSItemView = TechnicalBSSItemView(mContext)
        technicalBSSItemView.companyDetailViewModel = companyDetailViewModel
        // Null when no company is selected.
        technicalBSSItemView.ltp = companyModel?.current
        val bssAdapterParam = AdapterParam(
            model?.technicalItem,
            technicalBSSItemView
        )
        bssAdapterParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(bssAdapterParam)

        val technicalPAItemView = TechnicalPAItemView(mContext)
        technicalPAItemView.viewModel = companyDetailViewModel
        // Routes period and exclude changes from this row back to onPeriodChangeIndex and
        // onExcludeListChange.
        technicalPAItemView.onTechnicalItemChangeListener = this
        technicalPAItemView.periodIndex = periodIndex
        val paAdapterParam = AdapterParam(
            model?.technicalItem?.priceBehaviour,
            technicalPAItemView
        )
        paAdapterParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(paAdapterParam)

        val technicalPLItemView = TechnicalPLItemView(mContext)
        val plAdapterParam = AdapterParam(
            model?.technicalItem?.pivotPoint,
            technicalPLItemView
        )
        plAdapterParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(plAdapterParam)

        val technicalATRItemView = TechnicalATRItemView(mContext)
        val atrAdapterParam = AdapterParam(
            model?.technicalItem?.atr,
            technicalATRItemView
        )
        atrAdapterParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(atrAdapterParam)

        addMrecAdAdapterParam()
    }

    private fun addTopAdAdapterParam() {
        val topAdItemView = TopAdItemView(mContext)
        val defaultHeaderAd = RootFeedManager.getInstance().defaultHeaderAd
        val companyAd = RootFeedManager.getInstance().companyAds
        // The company header ad is used whenever companyAds exists, even if its headerAd is null.
        // The default header ad is used only when companyAds itself is null.
        val headerAdModel = if (companyAd != null) companyAd.headerAd else defaultHeaderAd
        val adParam = AdapterParam(headerAdModel, topAdItemView)
        adParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(adParam)
    }

    private fun addMrecAdAdapterParam() {
        val mrecAdItemView = MrecAdItemView(mContext)
        val companyAd = RootFeedManager.getInstance().companyAds
        val mrecAd = companyAd?.mrecAd
        // The row is added even when mrecAd is null.
        val adParam = AdapterParam(mrecAd, mrecAdItemView)
        adParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(adParam)
    }

    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        dataBinding.retryClickListener = onRetryClickListener()

        // errorType 1 with the no-internet texts when there is no connection; otherwise errorType
        // 2 with the generic failure texts.
        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.errorType = 1
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(
                R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(
                R.string.No_internet_connection_description)
        } else {
            dataBinding.errorType = 2
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(
                R.string.Oops_Something_went_wrong)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(
                R.string.Oops_Something_went_wrong_description)
        }
    }

    fun getUrl(): String? {
        val companyModelViewModel =
            ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        val companyModel = companyModelViewModel?.selectedNseBseModel
        val bseCode = companyModel?.symbol
        // Without a symbol the method returns null, and fetchData then shows the error view.
        if (!bseCode.isNullOrEmpty()) {
            var url = RootFeedManager.getInstance().newCompanyTechnicalUrl
            // Replaces the scripCode placeholder in the feed template with the symbol.
            url = url.replace("<scripCode>", bseCode, false)
            val periodValues = mContext.resources.getStringArray(R.array.technical_pa_period_array_keys)
            val excludeParameter = StringBuilder()
            // Each item is appended as &name=value. For example, items (a,1) and (b,2) give
            // "&a=1&b=2".
            excludeItemList?.let { itemList ->
                if (itemList.size > 0) {
                    val size = itemList.size
                    if (size > 0) {
                        var i = 0
                        do {
                            val excludeItem = itemList[i++]
                            excludeParameter.append("&").append(excludeItem.parameterName).append("=")
                                .append(excludeItem.parameterValue)
                        } while (i < size)
                    }
                }
            }
            // The period key is taken by periodIndex, so an index outside the array throws. The
            // exclude parameters come after the period.
            url += "&period=" + periodValues[periodIndex] + excludeParameter
            return url
        }
        return null
    }

    override fun onRetryClicked() {
        fetchData()
    }

    /**
     * The index is stored before fetching so getUrl builds the URL with the new period.
     */
    override fun onPeriodChangeIndex(periodIndex: Int) {
        this.periodIndex = periodIndex
        fetchData()
    }

    /**
     * The string argument is not used. The request uses the exclude list from the last model
     * response.
     */
    override fun onExcludeListChange(string: String) {
        fetchData()
    }
}
