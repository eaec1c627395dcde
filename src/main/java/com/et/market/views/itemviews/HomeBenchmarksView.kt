/*
 * Shows a horizontally scrolling row of benchmark tiles inside one home list entry. Binding runs
 * from onGetViewCalled to loadData. loadData either draws a HomeBenchmarksModel already stored on
 * the HomeNewsItemList, or shows four placeholder tiles and queues a feed request whose result is
 * stored back on the item and drawn. populateHorizontalView builds the scrolling view once,
 * refills one shared AdapterParam list, creates or refreshes the adapter, and puts the scrolling
 * view into the holder's container. mViewHolder is replaced on every bind, so a feed callback
 * draws into whichever holder was bound last.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.models.BusinessObjectNew
import com.et.market.models.HomeBenchmarksModel
import com.et.market.models.HomeNewsItemList
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder
import com.ixbevan.services.Util
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam
import java.util.ArrayList

class HomeBenchmarksView(context: Context?) : BaseItemViewNew(context) {
    private var mMultiItemRowAdapter: MultiItemRowAdapter? = null
    private var mMultiItemRecycleView: MultiItemRecycleView? = null
    private var mArrListAdapterParam: ArrayList<AdapterParam>? = null
    private var mAdapterParam: AdapterParam? = null
    private var mViewHolder: ThisViewHolder? = null
    private val mLayoutId = R.layout.view_home_benchmark_layout
    /**
     * The ThisViewHolder is tagged onto the item view so that onGetViewCalled can find its
     * container again.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val customViewHolder: CustomViewHolder = getViewHolder(mLayoutId, parent) as CustomViewHolder
        val holder = ThisViewHolder(customViewHolder.itemView)
        customViewHolder.itemView.setTag(R.id.view_home_benchmark_layout, holder)
        return customViewHolder
    }

    override fun onGetViewCalled(
        convertView: View?,
        parent: ViewGroup?,
        o: Any?,
        isGrid: Boolean?
    ): View? {
        var convertView = convertView
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent)
        }
        // A view without this tag leaves mViewHolder null. Every show, hide and attach step checks
        // for null, so those steps then do nothing.
        val tag = convertView?.getTag(R.id.view_home_benchmark_layout)
        mViewHolder = if (tag is ThisViewHolder) tag else null
        // Any bound object that is not a HomeNewsItemList makes loadData return at once. True
        // marks a fetch started here as one to refresh.
        loadData(if (o is HomeNewsItemList) o else null, true)
        return convertView!!
    }

    private fun loadData(homeNewsItemList: HomeNewsItemList?, isToBeRefreshed: Boolean) {
        if (homeNewsItemList == null) {
            return
        }
        val data = homeNewsItemList.data
        // A non-empty ga value becomes the navigation control's current section before any tiles
        // are built.
        if (mNavigationControl != null && !TextUtils.isEmpty(homeNewsItemList.ga)) {
            mNavigationControl.setCurrentSection(homeNewsItemList.ga)
        }
        // A model cached on the item by an earlier fetch is drawn at once, with no request.
        if (data != null && data is HomeBenchmarksModel) {
            populateHorizontalView(data, false)
        } else {
            // Four placeholder tiles fill the row until the feed answers.
            populateHorizontalView(null, true)
            val feedParams = FeedParams(
                homeNewsItemList.defaultUrl,
                HomeBenchmarksModel::class.java,
                { `object` ->
                    if (`object` != null && `object` is HomeBenchmarksModel) {
                        // Storing the model on the item makes the next bind of this item take the
                        // cached branch.
                        homeNewsItemList.data = `object`
                        val model = `object`
                        if (model.marketStatus != null) {
                            val status = model.marketStatus.currentMarketStatus
                            // The market counts as live only for a non-empty status equal to Live
                            // in any case: LIVE gives true, while Closed or null gives false.
                            ETMarketApplication.isMarketLive =
                                !TextUtils.isEmpty(status) && "Live".equals(status, ignoreCase = true)
                            val time = System.currentTimeMillis()
                            // The fetch time in epoch milliseconds is saved only when the model
                            // came with a market status.
                            Util.writeLongToPrefrences(mContext, "market_status_feed_time", time)
                        }
                        populateHorizontalView(model, false)
                    } else {
                        // An error, or a result that is not a HomeBenchmarksModel, collapses the
                        // whole row.
                        hideContainer()
                    }
                },
                { error ->
                    hideContainer()
                    error.printStackTrace()
                })
            feedParams.isToBeRefreshed(isToBeRefreshed)
            FeedManager.getInstance().queueJob(feedParams)
        }
    }

    /**
     * b selects placeholder mode. With b false and sensex, nifty, gold and USD-INR all null, or
     * with a null model, the row is hidden and nothing else runs.
     */
    private fun populateHorizontalView(benchmarksModel: HomeBenchmarksModel?, b: Boolean) {
        if (!b && benchmarksModel?.gold == null && benchmarksModel?.getUsdInr() == null
            && benchmarksModel?.getNifty() == null && benchmarksModel?.sensex == null
        ) {
            hideContainer()
            return
        }
        showContainer()
        // The scrolling view is built once per HomeBenchmarksView and reused across binds.
        if (mMultiItemRecycleView == null) {
            mMultiItemRecycleView = MultiItemRecycleView(mContext, true)
            mMultiItemRecycleView?.setHorizontalScroll(true) ?: return
            // With clipping off and 10 dp of right padding, the last tile can scroll clear of the
            // edge while tiles still draw into the padding.
            mMultiItemRecycleView?.getRecyclerView()?.setClipToPadding(false)
            mMultiItemRecycleView
                ?.getRecyclerView()
                ?.setPadding(0, 0, Utils.convertDpToPixelInt(10f, mContext), 0)
            mMultiItemRecycleView?.setPullToRefreshEnabled(false)
        }
        if (b) {
            prepareAdapterParamsForPlaceholderView()
        } else {
            prepareAdapterParams(benchmarksModel)
        }
        // The adapter is created only once. Later calls refill the same list object in place and
        // then only send a change notification.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter()
        } else {
            mMultiItemRowAdapter?.notifyDataSetChanged()
        }
        // The scrolling view is attached only when the container is empty. Android rejects a child
        // that already has a parent, so the view's previous parent, which may be another holder's
        // container, is emptied first.
        if (mViewHolder != null && mViewHolder!!.benchmarkRecycler.childCount == 0) {
            (mMultiItemRecycleView?.getPopulatedView()?.parent as? ViewGroup)?.removeAllViews()
            mViewHolder?.benchmarkRecycler?.addView(
                if (mMultiItemRecycleView != null)
                    mMultiItemRecycleView!!.getPopulatedView()
                else
                    null
            )
        }
    }

    /**
     * Refills the shared list with four entries (i from 0 to 3), each pairing an empty
     * BusinessObjectNew with its own placeholder item.
     */
    private fun prepareAdapterParamsForPlaceholderView() {
        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = ArrayList<AdapterParam>()
        } else {
            mArrListAdapterParam!!.clear()
        }
        for (i in 0..3) {
            mAdapterParam = AdapterParam(BusinessObjectNew(), placeholderItemView)
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam!!.add(mAdapterParam!!)
            }
        }
    }

    /**
     * Adds one tile per non-null benchmark in the fixed order sensex, nifty, gold, USD-INR. For
     * example, a model with only gold and sensex yields sensex then gold. mAdapterParam keeps only
     * the last entry added.
     */
    private fun prepareAdapterParams(benchmarksModel: HomeBenchmarksModel?) {
        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = ArrayList<AdapterParam>()
        } else {
            mArrListAdapterParam!!.clear()
        }
        if (benchmarksModel?.sensex != null) {
            mAdapterParam = AdapterParam(benchmarksModel.sensex, itemView)
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam!!.add(mAdapterParam!!)
            }
        }
        if (benchmarksModel?.getNifty() != null) {
            mAdapterParam = AdapterParam(benchmarksModel.getNifty(), itemView)
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam!!.add(mAdapterParam!!)
            }
        }
        if (benchmarksModel?.gold != null) {
            mAdapterParam = AdapterParam(benchmarksModel.gold, itemView)
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam!!.add(mAdapterParam!!)
            }
        }
        if (benchmarksModel?.getUsdInr() != null) {
            mAdapterParam = AdapterParam(benchmarksModel.getUsdInr(), itemView)
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam!!.add(mAdapterParam!!)
            }
        }
    }

    /**
     * Each read creates a new HomeBenchmarkItem carrying this view's navigation control, so every
     * tile gets its own instance.
     */
    private val itemView: HomeBenchmarkItem
        private get() {
            val benchmarkItem = HomeBenchmarkItem(mContext)
            benchmarkItem.setNavigationControl(mNavigationControl)
            return benchmarkItem
        }
    private val placeholderItemView: HomeBenchmarkPlaceholderItem
        private get() = HomeBenchmarkPlaceholderItem(mContext)

    /**
     * If the scrolling view is missing, this returns before touching the container. Otherwise it
     * empties the container and inserts the scrolling view.
     */
    private fun initMultiListAdapter() {
        mMultiItemRowAdapter = MultiItemRowAdapter()
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter!!.setAdapterParams(mArrListAdapterParam)
        }

        if (mMultiItemRecycleView != null) {
            mMultiItemRecycleView!!.setLinearAdapter(mMultiItemRowAdapter)
        } else return
        mViewHolder?.benchmarkRecycler?.removeAllViews()
        mViewHolder?.benchmarkRecycler?.addView(if (mMultiItemRecycleView != null) mMultiItemRecycleView!!.getPopulatedView() else null)
    }

    /**
     * unit converter from dp to pixels
     */
    fun getPx(dp: Int): Int {
        // Uses system display metrics and truncates the result: 94 dp at density 2.625 gives
        // 246.75, so 246 px.
        val r = Resources.getSystem()
        return (dp * r.displayMetrics.density).toInt()
    }

    private fun showContainer() {
        mViewHolder?.benchmarkRecycler?.layoutParams?.height = getPx(94)
        mViewHolder?.benchmarkRecycler?.setVisibility(View.VISIBLE)
    }

    private fun hideContainer() {
        // Setting both a zero height and GONE makes the entry take no space.
        mViewHolder?.benchmarkRecycler?.layoutParams?.height = 0
        mViewHolder?.benchmarkRecycler?.setVisibility(View.GONE)
    }

    inner class ThisViewHolder(view: View) : BaseViewHolder() {
        var benchmarkRecycler: LinearLayout

        init {
            benchmarkRecycler = view.findViewById<LinearLayout>(R.id.benchmark_recycler)
        }
    }
}
