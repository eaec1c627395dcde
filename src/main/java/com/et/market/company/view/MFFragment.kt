/*
 * Shows a company's mutual fund list inside a parent company-detail fragment. It reads the company
 * id and type from the parent's CompanyDetailViewModel, builds the feed URL and asks MFViewModel
 * to fetch it. The observer on mfLiveData then either renders the result or shows the error view.
 * Rendering rebuilds an ordered row list (top ad, header, fund rows or a no-data row, mrec ad),
 * hands it to a MultiItemRowAdapter, and places that adapter's view in llContainer. The binding's
 * fetchStatus is set to 0 when a fetch starts, 1 when a result arrives and 2 on error.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.model.MFModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.view.itemview.MFHeaderItemView
import com.et.market.company.view.itemview.MFItemView
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.NoDataAvailableItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.MFViewModel
import com.et.market.databinding.FragmentCompanyMfBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class MFFragment : CompanyBaseChildFragment<FragmentCompanyMfBinding>() {


    private lateinit var mfViewModel: MFViewModel
    private var multiItemRecycleView: MultiItemRecycleView? = null
    /**
     * Rebuilt from scratch by prepareAdapterParams on every result. The order of entries is the
     * order the rows are displayed in.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam> ?= null
    private var adapter: MultiItemRowAdapter ?= null
    private lateinit var companyDetailViewModel : CompanyDetailViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_mf
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mfViewModel = ViewModelProvider(this).get(MFViewModel::class.java)
        // The `!!` means this fragment must be hosted as a child fragment, or it throws here.
        // Sharing the parent's CompanyDetailViewModel is what supplies the company id used by
        // fetchData.
        companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        attachObserver()
        fetchData()
    }

    private fun attachObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed when this fragment's view is
        // destroyed.
        mfViewModel.mfLiveData?.observe(viewLifecycleOwner, object : Observer<MFModel?> {
            override fun onChanged(mfModel: MFModel?) {
                // Set before branching, so a null model still ends at 2 because showErrorView runs
                // afterwards.
                dataBinding.fetchStatus = 1
                if (mfModel != null) {
                    populateView(mfModel)
                } else {
                    showErrorView()
                }
            }
        })
    }

    override fun onRetryClicked() {
        fetchData()
    }

    private fun fetchData() {
        dataBinding.fetchStatus = 0
        // A missing value, or one that is not an OverviewModel, yields a null id. That sends the
        // flow to the error view without any network call.
        val companyId = (companyDetailViewModel.companyDetailLiveData?.value as? OverviewModel)?.companyId
        val companyType = (companyDetailViewModel.companyDetailLiveData?.value as? OverviewModel)?.companyType
        if (!companyId.isNullOrEmpty()) {
            // For example, id "123" with type "equity" becomes the template with "<companyId>"
            // replaced by "123", plus "&companytype=equity". Because it appends with "&", the
            // template must already carry a query part.
            var url = RootFeedManager.getInstance().newCompanyMFUrl.replace("<companyId>", companyId)
            if (!companyType.isNullOrEmpty()) {
                url += "&companytype=$companyType"
            }
            mfViewModel.fetchMFData(url)
        } else {
            showErrorView()
        }
    }

    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(mContext)
        multiItemRecycleView?.setPullToRefreshEnabled(false)
        adapter = MultiItemRowAdapter()
        adapter?.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView?.setAdapter(adapter)
    }

    private fun populateView(model: MFModel) {

        prepareAdapterParams(model)

        // The first result creates the adapter. Later results, such as after a retry, reuse it and
        // only refresh its rows.
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter?.setAdapterParams(adapterParamsArrayList)
            adapter?.notifyDataSetChanged()
        }
        dataBinding.llContainer.removeAllViews()
        // Android refuses to add a view that already has a parent, so the recycler view is
        // detached from any earlier container first. The cast requires that parent to be a
        // LinearLayout.
        if (multiItemRecycleView?.getPopulatedView()?.parent!= null) {
            (multiItemRecycleView?.getPopulatedView()?.parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun prepareAdapterParams(model: MFModel) {

        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()

        val mfHeaderItemView = MFHeaderItemView(mContext)
        var adapterParams = AdapterParam(model, mfHeaderItemView)
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)

        // Add mutual funds item view
        val items = model.mfItems
        // A null or empty list becomes a single no-data row, so the header and both ads still
        // render.
        if (!items.isNullOrEmpty()) {
            val mfItemView = MFItemView(mContext)
            mfItemView.setNavigationControl(mNavigationControl)
            mfItemView.viewModel = companyDetailViewModel
            adapterParams = AdapterParam(items, mfItemView)
            adapterParams.setNumOfColumns(1)
            adapterParamsArrayList?.add(adapterParams)
        } else {
            val noDataAvailableItemView = NoDataAvailableItemView(mContext)
            adapterParams = AdapterParam(null, noDataAvailableItemView)
            adapterParams.setNumOfColumns(1)
            adapterParamsArrayList?.add(adapterParams)
        }

        addMrecAdAdapterParam()
    }

    private fun addMrecAdAdapterParam() {
        val mrecAdItemView = MrecAdItemView(mContext)
        // The ad may be null; its row is added regardless.
        val mrecAd = RootFeedManager.getInstance().companyAds?.mrecAd
        val mrecAddAdapterParam = AdapterParam(mrecAd, mrecAdItemView)
        mrecAddAdapterParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(mrecAddAdapterParam)
    }

    private fun addTopAdAdapterParam() {
        val topAdItemView = TopAdItemView(mContext)
        val defaultHeaderAd = RootFeedManager.getInstance().defaultHeaderAd
        val companyAds = RootFeedManager.getInstance().companyAds
        // If companyAds exists, its headerAd is used even when that is null. The default header ad
        // applies only when companyAds itself is null.
        val headerAd = if (companyAds != null) {
            companyAds.headerAd
        } else
            defaultHeaderAd

        val headerAdAdapterParam = AdapterParam(headerAd, topAdItemView)
        headerAdAdapterParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(headerAdAdapterParam)
    }

    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        dataBinding.retryClickListener = onRetryClickListener()
        // errorType 1 means no connectivity; 2 covers every other failure, including a null result
        // or a missing company id.
        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.errorType = 1
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.No_internet_connection_description)
        } else {
            dataBinding.errorType = 2
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
            dataBinding.llNoInternet.errorDescription.text =
                mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
        }
    }

}
