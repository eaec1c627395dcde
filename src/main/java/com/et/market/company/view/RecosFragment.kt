/*
 * Shows a company's recommendations as one multi-row list. On view creation it gets two view
 * models scoped to the parent fragment, observes the recommendation LiveData, and then asks the
 * view model to fetch from a URL built for the current company. Each non-null result rebuilds the
 * row list: top ad, the reco block, one row per recent reco, an optional feedback row, then the
 * MREC ad. That list is handed to a single reused adapter whose view sits in llContainer. A null
 * result or an empty URL sets fetchStatus to 2 and shows an error with a retry that fetches again.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.OverviewModel
import com.et.market.company.model.RecommendationModel
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.RecentRecoNewsItemView
import com.et.market.company.view.itemview.RecoItemView
import com.et.market.company.view.itemview.SectionalFeedbackItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.RecosViewModel
import com.et.market.databinding.FragmentCompanyRecosBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.Utils
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class RecosFragment : CompanyBaseChildFragment<FragmentCompanyRecosBinding>(){

    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    private lateinit var recosViewModel: RecosViewModel
    private var adapter: MultiItemRowAdapter? = null
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private var multiItemRecycleView: MultiItemRecycleView? = null
    private var periodIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_recos
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models come from the parent's ViewModelProvider, so they are shared with that
        // parent's other users; parentFragment!! throws if this fragment is not nested.
        companyDetailViewModel =
            ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)

        recosViewModel =
            ViewModelProvider(parentFragment!!).get(RecosViewModel::class.java)

        attachObserver()
        fetchData()
    }

    private fun attachObserver(){
        // The safe call means that if recommendationModel is null, no observer is attached and the
        // list is never populated.
        recosViewModel.recommendationModel?.observe(viewLifecycleOwner, object : Observer<RecommendationModel> {
            override fun onChanged(t: RecommendationModel?) {
                if (t != null) {
                    dataBinding.fetchStatus = 1
                    // Applies fetchStatus = 1 at once rather than on the next frame, so the loaded
                    // state shows before the list is built.
                    dataBinding.executePendingBindings()
                    populateView(t)
                } else {
                    showErrorView()
                }
            }
        })

    }

    private fun fetchData() {
        dataBinding.fetchStatus = 0
        val recoUrl: String = getUrl()
        // getUrl replaces a missing company id with an empty string, so this branch is taken only
        // when the base URL itself is empty.
        if(!recoUrl.isEmpty()) {
            recosViewModel.fetchRecoData(recoUrl)
        }else{
            showErrorView()
        }
    }

    private fun populateView(model: RecommendationModel) {
        prepareAdapterParams(model)
        // The first result creates the adapter and the recycle view; later results reuse the
        // adapter and only swap in the rebuilt params.
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter!!.setAdapterParams(adapterParamsArrayList)
            adapter!!.notifyDataSetChanged()
        }
        dataBinding.llContainer.removeAllViews()
        // A view that still has a parent cannot be added to another one, so the populated view is
        // detached first by clearing whatever LinearLayout holds it.
        if (multiItemRecycleView!!.getPopulatedView().parent != null) {
            (multiItemRecycleView!!.getPopulatedView()
                .parent as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView!!.getPopulatedView())
    }

    private fun prepareAdapterParams(model: RecommendationModel) {
        // A new list on every call, so rows from an earlier result never carry over.
        adapterParamsArrayList = ArrayList()
        addTopAdAdapterParam()
        val mRecoItemView = RecoItemView(mContext)
        mRecoItemView.companyDetailViewModel = companyDetailViewModel
        mRecoItemView.setNavigationControl(mNavigationControl)
        mRecoItemView.recosViewModel = recosViewModel
        val mRecoItemViewParams = AdapterParam(model, mRecoItemView)
        mRecoItemViewParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(mRecoItemViewParams)

        var newsItems = recosViewModel.recentReco

        if(!newsItems.isNullOrEmpty()){
            var positionIndex = 0

            newsItems?.forEach { newsItem ->
                var recoNewsItemView = RecentRecoNewsItemView(mContext)
                recoNewsItemView.companyDetailViewModel = companyDetailViewModel
                recoNewsItemView.setNavigationControl(mNavigationControl)
                // Sets each item's index to its position among the recent recos, so three items
                // get 0, 1 and 2; this changes the objects held by the view model.
                newsItem.index = positionIndex

                var recoNewsItemViewParams = AdapterParam(newsItem, recoNewsItemView)
                recoNewsItemViewParams.setNumOfColumns(1)
                adapterParamsArrayList?.add(recoNewsItemViewParams)
                positionIndex++
            }
        }

        // Without reco data and recent recos only the MREC ad follows, no feedback view
        if (recosViewModel.isRecoDataNull() && recosViewModel.recentReco.isNullOrEmpty()) {
            // In this case the list is just top ad, reco row and MREC ad.
            addMrecAdAdapterParam()
            return
        }

        //Add Sectional FeedBack Item View
        val sectionalFeedbackItemView = SectionalFeedbackItemView(mContext)
        sectionalFeedbackItemView.companyDetailViewModel = companyDetailViewModel
        sectionalFeedbackItemView.sectionalFeedbackTemplate = SectionalFeedbackTemplate.RecoSection.key
        // The feedback row has no data item; the template key set above picks the section it
        // reports for.
        val mSectionalFeedbackParam = AdapterParam(null, sectionalFeedbackItemView)
        mSectionalFeedbackParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(mSectionalFeedbackParam)

        addMrecAdAdapterParam()
    }

    private fun addTopAdAdapterParam() {
        val topAdView = TopAdItemView(mContext)
        var topAdUrl = RootFeedManager.getInstance().defaultHeaderAd
        // Whenever companyAds is non-null, its headerAd replaces the default, whatever value
        // headerAd holds.
        RootFeedManager.getInstance().companyAds?.let { companyAds ->
            topAdUrl = companyAds.headerAd
        }
        val topAdItemParam = AdapterParam(topAdUrl, topAdView)
        topAdItemParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(topAdItemParam)
    }

    private fun addMrecAdAdapterParam() {
        val mrecAdView = MrecAdItemView(mContext)
        // The data is null when companyAds is null; MrecAdItemView receives that null as is.
        val mrecAdItemParam = AdapterParam(RootFeedManager.getInstance().companyAds?.mrecAd, mrecAdView)
        mrecAdItemParam.setNumOfColumns(1)
        adapterParamsArrayList?.add(mrecAdItemParam)
    }

    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(mContext)
        multiItemRecycleView?.setPullToRefreshEnabled(false)
        adapter = MultiItemRowAdapter()
        adapter?.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView?.getRecyclerView()?.setClipToPadding(false)
        // Adds 10dp of bottom padding. With clipToPadding off, rows still draw inside that
        // padding, and the last row can scroll clear of the bottom edge.
        multiItemRecycleView?.getRecyclerView()?.setPadding(0, 0, 0, Utils.convertDpToPixelInt(10f, mContext))
        multiItemRecycleView?.setAdapter(adapter)

        dataBinding.llContainer.removeAllViews()
        dataBinding.llContainer.addView(multiItemRecycleView!!.getPopulatedView())
    }

    fun getUrl(): String {
        val baseUrl = RootFeedManager.getInstance().newCompanyRecoUrl
        var companyId = ""

        // The company id is read from the current value of the parent's company LiveData, so it is
        // empty until that LiveData has an OverviewModel with an id.
        if(companyDetailViewModel.companyDetailLiveData != null && companyDetailViewModel.companyDetailLiveData!!.value != null ){
            var overViewModel: OverviewModel = companyDetailViewModel.companyDetailLiveData!!.value!!
            if(overViewModel.companyId != null){
                companyId = overViewModel.companyId!!
            }
        }

        // The match ignores case, so with id 123 both x<companyid> and x<CompanyId> become x123;
        // with no id the placeholder is simply removed.
        var url = baseUrl.replace("<companyid>", companyId, true)

        return url
    }

    private fun showErrorView() {
        dataBinding.fetchStatus = 2
        dataBinding.retryClickListener = onRetryClickListener()

        // errorType 1 marks no connectivity and 2 any other failure; both cases write their texts
        // into the same llNoInternet views.
        if(!Utils.hasInternetAccess(mContext)){
            dataBinding.errorType = 1
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.No_internet_connection)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.No_internet_connection_description)
        } else {
            dataBinding.errorType = 2
            dataBinding.llNoInternet.errorMessage.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
            dataBinding.llNoInternet.errorDescription.text = mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
        }
    }

    override fun onRetryClicked() {
        // The observer stays attached, so a retry only needs to fetch again.
        fetchData()
    }
}
