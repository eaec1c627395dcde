/*
 * Shows a company's overview as one scrolling list of rows inside a MultiItemRecycleView, whose
 * populated view is placed into the binding's llContainer. Every value of the parent-scoped
 * company detail LiveData goes through populateView. The first call builds the first six rows, and
 * later calls only refresh the header and top ad. Later sections are appended when the list asks
 * for more at positions 2 to 7. Each handler adds a loading row, fetches through a view model,
 * takes one LiveData value, swaps the loading row for the section rows and stops observing.
 * Refresh and retry go to the parent NewCompanyDetailFragment, which also holds one-shot flags for
 * scrolling to insights or opening a chart.
 */
package com.et.market.company.view

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.InsightsTopic
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.ForecastModel
import com.et.market.company.model.MFModel
import com.et.market.company.model.OverviewFTPModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.model.OverviewNewsModel
import com.et.market.company.model.OverviewSCAModel
import com.et.market.company.model.RecommendationModel
import com.et.market.company.view.itemview.BaseCompanyDetailItemView
import com.et.market.company.view.itemview.CardMrecItemView
import com.et.market.company.view.itemview.MrecAdItemView
import com.et.market.company.view.itemview.OverviewAboutUsItemView
import com.et.market.company.view.itemview.OverviewCorporateActionItemView
import com.et.market.company.view.itemview.OverviewFinancialItemView
import com.et.market.company.view.itemview.OverviewForecastItemView
import com.et.market.company.view.itemview.OverviewHeaderItemView
import com.et.market.company.view.itemview.OverviewInsightsItemView
import com.et.market.company.view.itemview.OverviewKeyMetricsItemView
import com.et.market.company.view.itemview.OverviewMFItemView
import com.et.market.company.view.itemview.OverviewNewsItemView
import com.et.market.company.view.itemview.OverviewPeersItemView
import com.et.market.company.view.itemview.OverviewRecosItemView
import com.et.market.company.view.itemview.OverviewReturnsItemView
import com.et.market.company.view.itemview.OverviewSHItemView
import com.et.market.company.view.itemview.OverviewTechnicalItemView
import com.et.market.company.view.itemview.TopAdItemView
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.ForecastViewModel
import com.et.market.company.viewmodel.OverviewViewModel
import com.et.market.company.viewmodel.RecosViewModel
import com.et.market.databinding.FragmentCompanyOverviewBinding
import com.et.market.feed.RootFeedManager
import com.et.market.util.ScrollAnalyticsTracker
import com.et.market.views.LoadMoreView
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.OnLoadMoreListener
import com.obbenor.recyclerview.OnPullToRefreshListener
import com.obbenor.recyclerview.ScrollAnalyticsListener
import com.obbenor.recyclerview.AdapterParam

/**
 * Implements the exchange-change callback, which is set on the header row, and the scroll
 * analytics callback, which is registered with the list.
 */
class OverviewFragment() :
        CompanyBaseChildFragment<FragmentCompanyOverviewBinding>(),
        Interfaces.OnNewExchangeChangeListener, ScrollAnalyticsListener {
    /**
     * Scoped to this fragment, so its LiveData belongs to this tab only; it serves the news, FTP,
     * MF and SCA sections.
     */
    private lateinit var overviewViewModel: OverviewViewModel
    /**
     * Null until the first populateView; that null check decides between creating the list and
     * refreshing it.
     */
    private var adapter: MultiItemRowAdapter? = null
    /**
     * Row list whose indices are the row positions reported to the adapter. It stays null until
     * prepareAdapterParams builds it, and it is never reset. Rows are appended, and the only
     * removal is the trailing loading row after a section arrives.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParam>? = null
    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    private lateinit var recoViewModel: RecosViewModel
    /**
     * Copied into each item view when that row is created, so assigning a new listener later does
     * not reach rows already built.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null
    private lateinit var forecastViewModel: ForecastViewModel
    /**
     * Created on the first populateView; its populated view is the one attached to llContainer.
     */
    private var multiItemRecycleView: MultiItemRecycleView? = null
    override fun getLayoutId(): Int
        = R.layout.fragment_company_overview

    /**
     * Requires the parent fragment to be a NewCompanyDetailFragment, or the cast throws
     * ClassCastException.
     */
    override fun onRetryClicked() {
        (parentFragment as NewCompanyDetailFragment).refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only overviewViewModel is scoped to this fragment. The other three come from the
        // parent's store and are shared with it. parentFragment!! throws if this fragment is not
        // nested.
        overviewViewModel = ViewModelProvider(this).get(OverviewViewModel::class.java)
        companyDetailViewModel = ViewModelProvider(parentFragment!!).get(CompanyDetailViewModel::class.java)
        recoViewModel = ViewModelProvider(parentFragment!!).get(RecosViewModel::class.java)
        forecastViewModel = ViewModelProvider(parentFragment!!).get(ForecastViewModel::class.java)

        // viewLifecycleOwner ties the observer to the current view, so it stops at onDestroyView
        // and a recreated view registers a new one. Each emitted model reaches populateView,
        // including a value the LiveData already holds when the view becomes active.
        companyDetailViewModel.companyDetailLiveData?.observe(viewLifecycleOwner, object :
                Observer<OverviewModel?> {
            override fun onChanged(model: OverviewModel?) {

                populateView(model)

            }

        });


    }

    /**
     * Runs once, from the first populateView, after prepareAdapterParams has filled the row list,
     * so the adapter starts with the initial rows.
     */
    private fun initMultiListAdapter() {
        multiItemRecycleView =
                MultiItemRecycleView(mContext)
        multiItemRecycleView?.setPullToRefreshEnabled(true)
        multiItemRecycleView?.setPullToRefreshListener(pullToRefreshListener)
        multiItemRecycleView?.setOnLoadMoreListener(onLoadMoreListener)
        // Impression tracking follows the feed flag; scroll events come back to sendAnalytics on
        // this fragment.
        multiItemRecycleView?.initAnalytics(RootFeedManager.getInstance().isGAImpressionEnabled, this)

        adapter = MultiItemRowAdapter()
        adapter!!.setAdapterParams(adapterParamsArrayList)
        multiItemRecycleView?.setAdapter(adapter)
    }


    private fun onManualRefresh() {
        (parentFragment as NewCompanyDetailFragment).refreshData()
    }

    /**
     * The getter builds a new listener on each read; it is read once, in initMultiListAdapter.
     */
    private val pullToRefreshListener: OnPullToRefreshListener
        get() = OnPullToRefreshListener { onManualRefresh() }

    /**
     * Maps the list's load-more position to one section: 2 news, 3 recommendations, 4 FTP
     * (financials, technicals, ad, peers), 5 forecast, 6 MF, 7 SCA (shareholding, corporate
     * actions, about us, ad). Any other position does nothing.
     */
    private val onLoadMoreListener: OnLoadMoreListener
        get() = object : OnLoadMoreListener {

            override fun loadMoreData(position: Int) {
                // Company id and type come from the overview model currently held, and the
                // exchange comes from selectedNseBseModel; any of them may be null.
                val companyId =
                        companyDetailViewModel.companyDetailLiveData?.value?.companyId
                val exchangeId = companyDetailViewModel.selectedNseBseModel?.exchangeID
                val companyType =
                        companyDetailViewModel.companyDetailLiveData?.value?.companyType

                // With no company id there is no URL to build, so the call returns before a
                // loading row is added. That is also why every handler below can use companyId!!.
                if (companyId.isNullOrEmpty()) return

                when (position) {
                    2 -> {
                        handleOverviewNewsSection(companyId)
                    }
                    3 -> {
                        handleRecoSection(companyId)
                    }

                    4 -> {
                        handleFTPSection(companyId, exchangeId, companyType)
                    }

                    5 -> {
                        handleForecastSection(companyId)
                    }

                    6 -> {
                        handleMFSection(companyId, companyType)
                    }

                    7 -> {
                        handleSCASection(companyId, exchangeId, companyType)
                    }
                }
            }
        }

    /**
     * Fills both placeholders, using an empty exchange when exchangeId is null. A non-empty
     * companyType such as "X" then adds "&companytype=X"; a null or empty one adds nothing.
     */
    private fun handleSCASection(
        companyId: String?, exchangeId: String?,
        companyType: String?
    ) {
        // The loading row is appended last. removeLoadMoreAdapterParam later removes whatever row
        // is last, so no other row may be appended while this fetch is pending.
        addLoadMoreAdapterParam()
        val newUrl = RootFeedManager.getInstance().newCompanyOverviewSCAUrl.let { url ->
            url.replace(
                "<companyId>", companyId!!, false
            ).replace(
                "<exchangeId>", exchangeId ?: "", false
            )
        }

        overviewViewModel.fetchOverviewSCAData(
            if (companyType.isNullOrEmpty()) newUrl else newUrl + "&companytype=" + companyType
        )

        // LiveData hands a value it already holds to a new active observer at once, so onChanged
        // can run with an earlier result before this fetch returns. The observer removes itself
        // after its first value, so one load-more request yields one set of rows.
        overviewViewModel.overviewSCALiveData?.observe(viewLifecycleOwner, object :
                Observer<OverviewSCAModel?> {
            override fun onChanged(model: OverviewSCAModel?) {
                removeLoadMoreAdapterParam()
                addOverviewSCAAdapterParams(model)
                // Once removed, later emissions on this LiveData no longer append SCA rows.
                overviewViewModel.overviewSCALiveData?.removeObserver(this)
            }

        })
    }

    /**
     * Same steps as the SCA handler, but the URL has only the company id placeholder and no
     * exchange.
     */
    private fun handleMFSection(companyId: String?, companyType: String?) {
        addLoadMoreAdapterParam()
        val newUrl =
                RootFeedManager.getInstance().newCompanyOverviewMFUrl.replace(
                        "<companyId>",
                        companyId!!, false
                )


        overviewViewModel.fetchOverviewMFData(
                if (companyType.isNullOrEmpty()) newUrl else newUrl + "&companytype=" + companyType
        )
        overviewViewModel.overviewMFLiveData?.observe(viewLifecycleOwner, object :
                Observer<MFModel?> {
            override fun onChanged(model: MFModel?) {
                removeLoadMoreAdapterParam()
                addOverviewMFAdapterParams(model)
                overviewViewModel.overviewMFLiveData?.removeObserver(this)
            }

        })
    }

    /**
     * Fetches through the parent-scoped ForecastViewModel; the URL takes only the company id and
     * never gets the companytype suffix.
     */
    private fun handleForecastSection(companyId: String?) {
        addLoadMoreAdapterParam()
        val newUrl =
                RootFeedManager.getInstance().newCompanyForecastUrl.replace(
                        "<companyId>",
                        companyId!!, false
                )


        forecastViewModel.fetchForecastData(newUrl)
        forecastViewModel.forecastLiveData?.observe(viewLifecycleOwner, object :
                Observer<ForecastModel?> {
            override fun onChanged(model: ForecastModel?) {
                removeLoadMoreAdapterParam()
                // The row is given the view model, not the emitted model, and its AdapterParam
                // carries null data.
                addOverviewForecastAdapterParam(forecastViewModel)
                forecastViewModel.forecastLiveData?.removeObserver(this)
            }

        })
    }

    /**
     * Same URL rules as the SCA handler: both placeholders, an empty exchange when it is null, and
     * the optional companytype suffix.
     */
    private fun handleFTPSection(
        companyId: String?, exchangeId: String?,
        companyType: String?
    ) {
        addLoadMoreAdapterParam()
        val newUrl =
                RootFeedManager.getInstance().newCompanyOverviewFTPUrl.let { url ->
                    url.replace(
                        "<companyId>",
                        companyId!!, false
                    ).replace(
                        "<exchangeId>", exchangeId ?: "", false
                    )
                }


        overviewViewModel.fetchOverviewFTPData(
            if (companyType.isNullOrEmpty()) newUrl else newUrl + "&companytype=" + companyType
        )
        overviewViewModel.overviewFTPLiveData?.observe(viewLifecycleOwner, object :
                Observer<OverviewFTPModel?> {
            override fun onChanged(model: OverviewFTPModel?) {
                removeLoadMoreAdapterParam()
                addOverviewFTPAdapterParams(model)
                overviewViewModel.overviewFTPLiveData?.removeObserver(this)
            }

        })

    }

    /**
     * The news URL gets the company id and, when present, the first entry of denmarkIdList as the
     * msid parameter.
     */
    private fun handleOverviewNewsSection(companyId: String?) {
        addLoadMoreAdapterParam()
        val newUrl =
            RootFeedManager.getInstance().newCompanyOverviewNewsUrl.replace(
                "<companyId>",
                companyId!!, false
            )
        // firstOrNull yields null for a null or empty list, and the isNullOrEmpty check below then
        // leaves msid out.
        val msid = companyDetailViewModel.companyDetailLiveData?.value?.denmarkIdList?.firstOrNull()

        val finalNewsUrl = if(msid.isNullOrEmpty()) newUrl else newUrl + "&msid=" + msid
        overviewViewModel.fetchOverviewNewsData(finalNewsUrl)
        overviewViewModel.overviewNewsLiveData?.observe(viewLifecycleOwner, object :
                Observer<OverviewNewsModel?> {
            override fun onChanged(model: OverviewNewsModel?) {
                removeLoadMoreAdapterParam()
                addOverviewNewsAdapterParam(model)
                overviewViewModel.overviewNewsLiveData?.removeObserver(this)
            }

        })
    }

    /**
     * Uses the parent-scoped RecosViewModel. The placeholder here is lowercase "<companyid>" and
     * ignoreCase is false, so the match is case-sensitive.
     */
    private fun handleRecoSection(companyId: String?) {
        addLoadMoreAdapterParam()
        val newUrl =
            RootFeedManager.getInstance().newCompanyRecoUrl.replace(
                "<companyid>",
                companyId!!, false
            )


        recoViewModel.fetchRecoData(newUrl)
        recoViewModel.recommendationModel?.observe(viewLifecycleOwner, object :
                Observer<RecommendationModel?> {
            override fun onChanged(model: RecommendationModel?) {
                removeLoadMoreAdapterParam()
                addOverviewRecoAdapterParam(recoViewModel)
                recoViewModel.recommendationModel?.removeObserver(this)
            }

        })
    }

    /**
     * Adds three rows from one SCA response (shareholding, corporate actions, about us), then a
     * general MREC ad row. A null model still adds all four rows, with null data objects.
     */
    private fun addOverviewSCAAdapterParams(model: OverviewSCAModel?) {

        val shItemView =
                OverviewSHItemView(mContext)
        shItemView.viewModel = companyDetailViewModel
        shItemView.onViewMoreClickListener = this.onViewMoreClickListener
        val sHParams = AdapterParam(
                model?.overviewShareHoldingModel,
                shItemView
        )
        sHParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(sHParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

        val cAItemView = OverviewCorporateActionItemView(mContext)
        cAItemView.viewModel = companyDetailViewModel
        cAItemView.onViewMoreClickListener = this.onViewMoreClickListener
        val cAParams = AdapterParam(
                model?.overviewCorporateActionsModel,
                cAItemView
        )
        cAParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(cAParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

        val aboutUsItemView = OverviewAboutUsItemView(mContext)
        aboutUsItemView.viewModel = companyDetailViewModel
        aboutUsItemView.onViewMoreClickListener = this.onViewMoreClickListener
        val aUParams = AdapterParam(
                model?.overviewAboutUsModel,
                aboutUsItemView
        )
        aUParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(aUParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)
        addMrecAdAdapterParam()
    }

    /**
     * Picks the ad slot: 2 gives mrecSlot2, 1 gives mrecSlot1, and any other value gives mrecAd. A
     * null companyAds gives null data. The initial rows use slot 1 and the FTP section uses slot
     * 2.
     */
    private fun addCardMrecAdAdapterParam(slot: Int) {
        val view = CardMrecItemView(mContext)

        val rootFeedManger = RootFeedManager.getInstance()
        val mrecAdSlotId = when (slot) {
            2 -> rootFeedManger.companyAds?.mrecSlot2
            1 -> rootFeedManger.companyAds?.mrecSlot1
            else -> rootFeedManger.companyAds?.mrecAd
        }
        val adapterParams = AdapterParam(
            mrecAdSlotId,
            view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)
    }

    /**
     * The loading row carries the R.string.Loading_more_content text as its data and is appended
     * at the end while a section fetch is pending.
     */
    private fun addLoadMoreAdapterParam() {
        val view = LoadMoreView(mContext)
        val adapterParams = AdapterParam(
                mContext.resources.getString(R.string.Loading_more_content),
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)
    }

    /**
     * Unlike addCardMrecAdAdapterParam, this uses MrecAdItemView and always the general mrecAd id;
     * it follows the SCA rows.
     */
    private fun addMrecAdAdapterParam() {
        val view = MrecAdItemView(mContext)
        val adapterParams = AdapterParam(
                RootFeedManager.getInstance().companyAds?.mrecAd,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)
    }

    /**
     * The whole MFModel becomes a single row.
     */
    private fun addOverviewMFAdapterParams(model: MFModel?) {

        val view = OverviewMFItemView(mContext)
        view.setNavigationControl(mNavigationControl)
        view.viewModel = companyDetailViewModel
        view.onViewMoreClickListener = this.onViewMoreClickListener
        val adapterParams = AdapterParam(
                model,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

    }

    /**
     * When the argument is null, the view's forecastViewModel is left unset; the row's data object
     * is always null.
     */
    private fun addOverviewForecastAdapterParam(forecastViewModel1: ForecastViewModel?) {
        val view: OverviewForecastItemView =
                OverviewForecastItemView(mContext)
        forecastViewModel1?.let { view.forecastViewModel = it }
        view.onViewMoreClickListener = this.onViewMoreClickListener
        view.setNavigationControl(mNavigationControl)
        view.companyDetailViewModel = companyDetailViewModel
        val adapterParams = AdapterParam(
                null,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

    }

    /**
     * When the argument is null, the view's recosViewModel is left unset; the row's data object is
     * always null.
     */
    private fun addOverviewRecoAdapterParam(recosViewModel: RecosViewModel?) {
        val view = OverviewRecosItemView(mContext)
        recosViewModel?.let { view.recosViewModel = it }
        view.onViewMoreClickListener = this.onViewMoreClickListener
        view.setNavigationControl(mNavigationControl)
        view.companyDetailViewModel = companyDetailViewModel
        val adapterParams = AdapterParam(
                null,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

    }

    /**
     * The whole news model becomes a single row.
     */
    private fun addOverviewNewsAdapterParam(model: OverviewNewsModel?) {

        val view = OverviewNewsItemView(mContext)
        view.setNavigationControl(mNavigationControl)
        view.viewModel = companyDetailViewModel
        view.onViewMoreClickListener = this.onViewMoreClickListener
        val adapterParams = AdapterParam(
                model,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

    }

    /**
     * Drops the last row, which should be the loading row added by the same handler, then reports
     * load-more completion to the list.
     */
    private fun removeLoadMoreAdapterParam() {
        // removeAt throws IndexOutOfBoundsException on an empty list, so a loading row must have
        // been added first.
        adapterParamsArrayList?.removeAt(adapterParamsArrayList!!.size - 1)
        // After removal the size equals the removed row's index. For example, 7 rows become 6, and
        // index 6 is reported as removed.
        adapter?.notifyItemRemoved(adapterParamsArrayList!!.size)
        multiItemRecycleView?.onLoadMoreCompleted()
    }

    /**
     * Adds four rows from one FTP response: financials with the FINANCIALS_PL insights list,
     * technicals, a slot-2 card MREC ad, then peers.
     */
    private fun addOverviewFTPAdapterParams(model: OverviewFTPModel?) {

        val insightsList = companyDetailViewModel.getInsightsListForTopic(InsightsTopic.FINANCIALS_PL.key)

        val view = OverviewFinancialItemView(mContext)
        view.viewModel = companyDetailViewModel
        view.onViewMoreClickListener = this.onViewMoreClickListener
        view.insightsList = insightsList
        val adapterParams = AdapterParam(
                model?.overviewFinancialModel,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

        val view2 = OverviewTechnicalItemView(mContext)
        view2.viewModel = companyDetailViewModel
        view2.onViewMoreClickListener = onViewMoreClickListener
        val adapterParams2 = AdapterParam(model?.overviewTechnicalModel, view2)
        adapterParams2.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams2)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)

        addCardMrecAdAdapterParam(2)

        val view4 = OverviewPeersItemView(mContext)
        view4.setNavigationControl(mNavigationControl)
        view4.viewModel = companyDetailViewModel
        view4.onViewMoreClickListener = onViewMoreClickListener
        val adapterParams4 = AdapterParam(model?.overviewPeersModel, view4)
        adapterParams4.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams4)
        adapter?.notifyItemInserted(adapterParamsArrayList!!.size)
    }

    /**
     * Runs on every overview emission and on exchange change. On the first call it builds the rows
     * and then creates the list. On later calls it keeps the rows, updates header and top ad data,
     * and redraws the whole adapter. Both paths reattach the list view and handle the parent's
     * one-shot flags.
     */
    private fun populateView(model: OverviewModel?) {
        prepareAdapterParams(model)
        // Ends a pull-to-refresh in progress; on the first call the list does not exist yet and
        // the ?. call skips it.
        multiItemRecycleView?.onRefreshCompleted()
        if (null == adapter) {
            initMultiListAdapter()
        } else {
            updateHeaderItemView(model)
            adapter!!.setAdapterParams(adapterParamsArrayList)
            adapter!!.notifyDataSetChanged()
        }
        // The container is cleared and the list view is detached from its current parent, because
        // Android's addView throws IllegalStateException for a view that already has a parent.
        dataBinding.llContainer.removeAllViews()
        // llContainer was just cleared, so this branch runs only when the view sits in another
        // parent, and the cast expects that parent to be a LinearLayout.
        if (multiItemRecycleView?.getPopulatedView()?.parent != null) {
            ((multiItemRecycleView?.getPopulatedView()?.parent) as LinearLayout).removeAllViews()
        }
        dataBinding.llContainer.addView(multiItemRecycleView?.getPopulatedView())

        // scroll to insights if requested by the parent fragment
        val parent = parentFragment as NewCompanyDetailFragment
        if (parent.scrollToInsights) {
            // Index 2 is the insights row, because prepareAdapterParams adds the top ad at 0, the
            // header at 1 and insights at 2.
            multiItemRecycleView?.getRecyclerView()?.layoutManager?.scrollToPosition(2)
            // Clearing the flag makes the scroll happen once per request.
            parent.scrollToInsights = false
        }

        // Returning here leaves both chart flags set, because they are cleared only below.
        if (adapterParamsArrayList.isNullOrEmpty()) return

        // open technical or candle stick chart when requested by the parent fragment

        if (parent.showTechnicalChart) {
            // A launch is posted for each header row found. Handler() binds to the calling
            // thread's looper, which is the main thread for these LiveData callbacks.
            for (adapterParams in adapterParamsArrayList!!) {
                if (adapterParams.getItemView() is OverviewHeaderItemView) {
                    // launch after a delay of one second
                    Handler().postDelayed({
                        (adapterParams.getItemView() as OverviewHeaderItemView).launchTechnicalChart(mContext, true)
                    }, 1000)
                }
            }

            // The flag is cleared at once, before the delayed launch runs, so another populateView
            // within that second posts nothing. When both flags are set the technical chart wins,
            // and the candle stick flag stays set for a later call.
            parent.showTechnicalChart = false
        } else if (parent.showCandleStickChart) {
            for (adapterParams in adapterParamsArrayList!!) {
                if (adapterParams.getItemView() is OverviewHeaderItemView) {
                    // launch after a delay of one second
                    Handler().postDelayed({
                        (adapterParams.getItemView() as OverviewHeaderItemView).launchCandleStickChart(mContext, true)
                    }, 1000)
                }
            }

            parent.showCandleStickChart = false
        }
    }

    /**
     * Builds the first six rows in a fixed order: top ad, header, insights, key metrics, returns,
     * then a slot-1 card MREC ad. Later calls return at once, so the model is used only the first
     * time; updateHeaderItemView pushes newer models into the header.
     */
    private fun prepareAdapterParams(model: OverviewModel?) {
        // params are built only once
        if (null != adapterParamsArrayList) {
            return
        }


        // else if null, build params
        adapterParamsArrayList =
                ArrayList()

        // The list is empty at this point, so the top ad becomes row 0.
        addTopAdAdapterParam()


        // Only the header row receives the model. Its exchange-change listener is this fragment,
        // so exchange picks come back through onExchangeChange.
        val headerItemView: BaseCompanyDetailItemView =
                OverviewHeaderItemView(mContext)
        headerItemView.viewModel = companyDetailViewModel
        (headerItemView as OverviewHeaderItemView).onViewMoreClickListener = onViewMoreClickListener
        (headerItemView as OverviewHeaderItemView).onNewExchangeChangeListener = (
                this
        )

        val adapterParams = AdapterParam(
                model,
                headerItemView
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList!!.add(adapterParams)

        // create item params
        val insightsList = companyDetailViewModel.getInsightsListForTopic(InsightsTopic.OVERALL.key)
        val view =
                OverviewInsightsItemView(mContext)
        view.viewModel = companyDetailViewModel
        view.companyDetailViewModel = companyDetailViewModel
        view.insightsList = insightsList
        // The insights, key metrics and returns rows carry null data and are given only view
        // models; insights also gets the OVERALL insights list.
        val adapterParams1 = AdapterParam(
                null,
                view
        )
        adapterParams1.setNumOfColumns(1)
        adapterParamsArrayList!!.add(adapterParams1)

        val view1: BaseCompanyDetailItemView =
                OverviewKeyMetricsItemView(mContext)
        view1.viewModel = companyDetailViewModel
        val adapterParams2 = AdapterParam(
                null,
                view1
        )
        adapterParams2.setNumOfColumns(1)
        adapterParamsArrayList!!.add(adapterParams2)

        val view2: BaseCompanyDetailItemView =
                OverviewReturnsItemView(mContext)
        view2.viewModel = companyDetailViewModel
        val adapterParams3 = AdapterParam(
                null,
                view2
        )
        adapterParams3.setNumOfColumns(1)
        adapterParamsArrayList!!.add(adapterParams3)

        // Ending with this ad gives six rows before any section is loaded.
        addCardMrecAdAdapterParam(1)
    }

    /**
     * Called by the list's scroll tracker. centerVisible indexes the row list directly, so
     * centerVisible 2 labels the insights row as "Scroll <direction> - <name> - 2".
     */
    override fun sendAnalytics(visibleRange: ScrollAnalyticsTracker.VisibleRange?) {
        visibleRange?.let {
            val centerVisible = it.centerVisible
            val sectionName = adapterParamsArrayList?.get(centerVisible)?.getItemView()
            // The cast requires the row's view to be a BaseCompanyDetailItemView, whose
            // gaStringViewName supplies the section name.
            val name = (sectionName as BaseCompanyDetailItemView).gaStringViewName
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                "Scroll Depth", "Scroll " +
                        visibleRange.direction + " - " + name + " - " + centerVisible,
                companyDetailViewModel.companyNameAndId, companyDetailViewModel.companyPageGADimension
            )
        }
        // Logs the direction and index on every call; when visibleRange is null, both print as
        // "null".
        Log.e(
                "TAG",
                visibleRange?.direction.toString() + "  " + visibleRange?.centerVisible
        )
    }

    /**
     * Uses defaultHeaderAd only when companyAds itself is null; otherwise it takes
     * companyAds.headerAd as it is.
     */
    private fun addTopAdAdapterParam() {
        val view: BaseCompanyDetailItemView =
                TopAdItemView(mContext)
        val rootFeedManger = RootFeedManager.getInstance()
        val adUrl = when (rootFeedManger.companyAds) {
            null -> rootFeedManger.defaultHeaderAd
            else -> rootFeedManger.companyAds?.headerAd
        }
        val adapterParams = AdapterParam(
                adUrl,
                view
        )
        adapterParams.setNumOfColumns(1)
        adapterParamsArrayList?.add(adapterParams)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs on every populateView after the first. Header rows receive the new model, top ad rows
     * receive the company header ad, and populateView then redraws with notifyDataSetChanged.
     */
    private fun updateHeaderItemView(model: OverviewModel?) {
        val rootFeedManger = RootFeedManager.getInstance()
        // Without company ads, neither the footer ad nor the top ad item is refreshed.
        val companyAds = rootFeedManger.companyAds
        if (companyAds != null) {
            val footerAd: String = companyAds.footerAd
            refreshFooterAd(footerAd)
        }
        adapterParamsArrayList?.run {
            for (item in this) {
                when (item.getItemView()) {
                    is OverviewHeaderItemView -> {
                        item.setDataObject(model)
                    }

                    is TopAdItemView -> {
                        rootFeedManger.defaultHeaderAd
                        if (companyAds != null) item.setDataObject(companyAds.headerAd)
                    }
                }
            }
        }

    }

    /**
     * Requires mContext to be a BaseActivity; the footer ad is served by the activity, not by a
     * row in this list.
     */
    private fun refreshFooterAd(footerAd: String) {
        (mContext as BaseActivity).serveFooterAdNew(footerAd);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The list object and its rows stay in fields after the view is gone, so a recreated view
        // goes through the refresh branch of populateView and reattaches the same list.
        multiItemRecycleView?.removeScrollTracker()

    }

    /**
     * Stores the chosen exchange on the shared view model. When an overview model is held, it
     * repopulates with that model so the header refreshes; with no model yet, nothing else
     * happens.
     */
    override fun onExchangeChange(exchangeId: Int) {
        companyDetailViewModel.selectedExchangeId = exchangeId
        if (null != companyDetailViewModel.companyDetailLiveData?.value) {
            val model =  companyDetailViewModel.companyDetailLiveData?.value
            populateView(model!!)
        }
    }
}
