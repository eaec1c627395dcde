/*
 * Loads a company's "About" data and shows it as a single-column list of rows inside the binding's
 * llContainer. fetchData builds the request URL from the parent fragment's CompanyDetailViewModel
 * and asks AboutUsViewModel to fetch it. The LiveData observer then either builds the rows or
 * shows the error view. The observer must be attached before the first fetch, which is why
 * onViewCreated calls attachObserver and then fetchData. Retry from the error view runs fetchData
 * again through onRetryClicked.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.model.AboutUsModel
import com.et.market.company.view.itemview.AUContactUsItemView
import com.et.market.company.view.itemview.AuAuditorsItemView
import com.et.market.company.view.itemview.AuExecLeadershipItemView
import com.et.market.company.view.itemview.AuHeaderItemView
import com.et.market.company.view.itemview.BaseCompanyDetailItemView
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.AboutUsViewModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.FragmentCompanyAboutBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class AboutFragment : CompanyBaseChildFragment<FragmentCompanyAboutBinding>() {

    private var multiItemRecycleView: MultiItemRecycleView? = null
    private var adapter: MultiItemRowAdapter? = null
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private lateinit var mAboutUsViewModel: AboutUsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model must exist before onViewCreated uses it, so it is created ahead of the
        // base class inflating the binding.
        mAboutUsViewModel = ViewModelProvider(this).get(AboutUsViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObserver()
        fetchData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_about
    }

    override fun onRetryClicked() {
        fetchData()
    }

    private fun attachObserver() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed. A null model is treated as a failed load.
        mAboutUsViewModel.aboutUsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<AboutUsModel?> {
                override fun onChanged(model: AboutUsModel?) {
                    // Status 1 is set on every response, including a null one; showErrorView then
                    // overrides it with 2.
                    dataBinding.setFetchStatus(1)
                    if (model != null) {
                        populateView(model)
                    } else {
                        showErrorView()
                    }
                }
            }
        )
    }

    private fun fetchData() {
        // Status 0 is set before each request, including retries, and is replaced by 1 or 2 when
        // the outcome is known.
        dataBinding.setFetchStatus(0)
        // The company details come from the parent fragment's view model, so this fragment has to
        // be hosted as a child of that screen.
        val companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        val companyId = companyDetailViewModel?.companyDetailLiveData?.value?.companyId
        val selectedExchangeId = companyDetailViewModel?.selectedNseBseModel?.exchangeID
        val companyType = companyDetailViewModel?.companyDetailLiveData?.value?.companyType
        // With no company id there is nothing to request, so the error view is shown straight
        // away.
        if (!companyId.isNullOrEmpty()) {
            val newCompanyAboutUsUrl = RootFeedManager.getInstance().newCompanyAboutUsUrl
            // The "<companyId>" placeholder is filled in, and extras are appended with "&" so they
            // join the template's existing query. For example, id "123", exchange "50" and type
            // "equity" add "&exchangeid=50&companytype=equity". Blank extras are skipped.
            var url = newCompanyAboutUsUrl.replace("<companyId>", companyId)
            if (!selectedExchangeId.isNullOrEmpty()) {
                url += "&exchangeid=$selectedExchangeId"
            }
            if (!companyType.isNullOrEmpty()) {
                url += "&companytype=$companyType"
            }
            mAboutUsViewModel.fetchAboutUsData(url)
        } else {
            showErrorView()
        }
    }

    private fun initMultiListAdapter() {
        // Builds the list view once and hands it the rows prepared by prepareAdapter.
        // Pull-to-refresh is turned off because reloading happens only through retry.
        multiItemRecycleView = MultiItemRecycleView(mContext)
        multiItemRecycleView!!.setPullToRefreshEnabled(false)
        adapter = MultiItemRowAdapter()
        adapter!!.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView!!.setAdapter(adapter)
        dataBinding.llContainer.removeAllViews()
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    private fun populateView(model: AboutUsModel) {
        prepareAdapter(model)
        // On the first result the adapter is created. On later results the same adapter gets the
        // new row list and redraws.
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter?.setAdapterParams(adapterParamsArrayList)
            adapter?.notifyDataSetChanged()
        }
        // The populated view may still be attached to a parent from an earlier pass. That parent
        // is emptied so the view can be added again, since Android refuses to add a view that
        // already has a parent.
        dataBinding.llContainer.removeAllViews()
        val parent = multiItemRecycleView?.getPopulatedView()?.parent
        if (parent != null) {
            (parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())
    }

    /**
     * Builds a fresh list on each call, so a new result replaces the rows rather than adding to
     * them. The order is top ad, header, contact, executive leadership, auditors and MREC ad, six
     * single-column rows. Each content row gets the same model plus the parent's
     * CompanyDetailViewModel.
     */
    private fun prepareAdapter(model: AboutUsModel) {
        val companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        adapterParamsArrayList = ArrayList()

        addTopAdAdapterParam()

        val auHeaderItemView: BaseCompanyDetailItemView = AuHeaderItemView(mContext).apply {
            viewModel = companyDetailViewModel
        }
        val auHeaderKParams = AdapterParam(model, auHeaderItemView).apply {
            setNumOfColumns(1)
        }
        adapterParamsArrayList?.add(auHeaderKParams)

        val auContactUsItemView: BaseCompanyDetailItemView = AUContactUsItemView(mContext).apply {
            viewModel = companyDetailViewModel
        }
        val auContactUsKParams = AdapterParam(model, auContactUsItemView).apply {
            setNumOfColumns(1)
        }
        adapterParamsArrayList?.add(auContactUsKParams)

        val auExecLeadershipItemView: BaseCompanyDetailItemView = AuExecLeadershipItemView(mContext).apply {
            viewModel = companyDetailViewModel
        }
        val auExecLeadershipKParams = AdapterParam(model, auExecLeadershipItemView).apply {
            setNumOfColumns(1)
        }
        adapterParamsArrayList?.add(auExecLeadershipKParams)

        val auAuditorsItemView: BaseCompanyDetailItemView = AuAuditorsItemView(mContext).apply {
            viewModel = companyDetailViewModel
        }
        val auAuditorsKParams = AdapterParam(model, auAuditorsItemView).apply {
            setNumOfColumns(1)
        }
        adapterParamsArrayList?.add(auAuditorsKParams)

        addMrecAdAdapterParam()
    }

    private fun addMrecAdAdapterParam() {
        // This row is added even when no company ads are loaded, in which case its data is null.
        val mrecAdItemView = MrecAdItemView(mContext)
        val companyAds = RootFeedManager.getInstance().companyAds
        val mrecData = companyAds?.mrecAd
        val mrecAdKParams = AdapterParam(mrecData, mrecAdItemView).apply {
            setNumOfColumns(1)
        }
        adapterParamsArrayList?.add(mrecAdKParams)
    }

    private fun addTopAdAdapterParam() {
        val topAdItemView = TopAdItemView(mContext)
        val companyAds = RootFeedManager.getInstance().companyAds
        val defaultTopAdData = RootFeedManager.getInstance().defaultHeaderAd
        // The default header ad is used only when companyAds itself is null. If companyAds exists
        // but has no headerAd, the row gets null.
        val headerAdData = if (companyAds != null) companyAds.headerAd else defaultTopAdData
        val topAdKParams = AdapterParam(headerAdData, topAdItemView).apply {
            setNumOfColumns(1)
        }
        adapterParamsArrayList?.add(topAdKParams)
    }

    private fun showErrorView() {
        dataBinding.setFetchStatus(2)
        dataBinding.setRetryClickListener(onRetryClickListener())
        // Error type 1 means no internet access; type 2 covers every other failure. Each type sets
        // its own message and description text.
        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.setErrorType(1)
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.No_internet_connection_description)
        } else {
            dataBinding.setErrorType(2)
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
        }
    }
}
