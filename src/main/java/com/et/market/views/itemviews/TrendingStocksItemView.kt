/*
 * Shows a home-screen block of trending stocks as a horizontal list, and loads the stocks from a
 * feed when the bound item does not already carry them. Binding runs from onGetViewCalled to
 * setData. setData either uses the stock items already on the HomeNewsItemList or calls loadData
 * to queue a feed request through FeedManager. Both paths end in prepareHorizontalRecycler, which
 * builds one AdapterParam per stock and hands them to a single MultiItemRowAdapter inside a
 * MultiItemRecycleView. The recycler container and the error container llParent are switched
 * opposite to each other, and the recycler, adapter and params list are created lazily and reused
 * by later bindings.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.et.market.R
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.models.BusinessObjectNew
import com.et.market.models.HomeNewsItemList
import com.et.market.models.NavigationControl
import com.et.market.models.TrendingStockModel
import com.et.market.models.TrendingStockNewsItems
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

import java.util.ArrayList

class TrendingStocksItemView : BaseItemViewNew {

    private val TAG = TrendingStocksItemView::class.java.simpleName

    /**
     * Holder of the row bound most recently; setData, the feed callbacks and the progress methods
     * all act on it.
     */
    private var mViewHolder: ThisViewHolder? = null
    private var mSectionName: String? = null
    private val mLayoutId = R.layout.view_home_tendingstocks

    private var newsItemList: HomeNewsItemList? = null;
    /**
     * Built on the first data and reused after that; its populated view is moved into
     * llRecyclerContainer.
     */
    protected var mMultiItemRecycleView: MultiItemRecycleView? = null
    private var mMultiItemRowAdapter: MultiItemRowAdapter? = null
    private var mArrListAdapterParam: ArrayList<AdapterParam>? = null
    private var mAdapterParam: AdapterParam? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attribute: AttributeSet) : super(context, attribute)


    /**
     * Stores ThisViewHolder as a keyed tag under view_home_trending_stocks on the item view, so
     * onGetViewCalled can read it back from that same view.
     */
    override fun onCreateHolder(parent: ViewGroup, holderId: Int): RecyclerView.ViewHolder {
        val holder = getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val viewHolder: ThisViewHolder = ThisViewHolder(holder.itemView)
        holder.itemView.setTag(R.id.view_home_trending_stocks, viewHolder)
        return holder
    }

    /**
     * Inflates the layout when no view is passed, reads the keyed holder tag, then sets the plain
     * tag to the business object and binds it. The plain tag is separate from the keyed tag, so
     * setting it does not replace the holder.
     */
    override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, item: Any?, reuse: Boolean?): View? {
        var convertView = convertView
        if (convertView == null) convertView = super.getNewView(mLayoutId, parent)
        mViewHolder = (if (convertView == null) null else convertView!!.getTag(R.id.view_home_trending_stocks)) as ThisViewHolder
        // An item that is not a BusinessObjectNew becomes null, and setData then does nothing.
        val businessObject = if (item is BusinessObjectNew) item as BusinessObjectNew else null
        super.getPopulatedView(convertView, parent, businessObject)
        convertView!!.tag = businessObject
        setData(businessObject)
        return convertView
    }

    private fun setData(businessObject: BusinessObjectNew?) {
        if (businessObject != null && businessObject is HomeNewsItemList) {
            newsItemList = businessObject
            // The current section is set only when a navigation control exists and the GA value is
            // non-empty.
            if (mNavigationControl != null && !TextUtils.isEmpty(newsItemList!!.getGA())) {
                mNavigationControl!!.setCurrentSection(newsItemList!!.getGA())
            }
            if (!TextUtils.isEmpty(newsItemList!!.getSectionName())) {
                mSectionName = newsItemList!!.getSectionName()
                // A non-empty section name is stored, and the title always gets this fixed text
                // rather than the name.
                mViewHolder!!.tvTitle.text = "Trending Stocks Insight for the day"
            }
            // A non-empty stock list on the data is shown at once. A missing, mistyped or empty
            // list queues a feed request instead, and the item's error message is passed along for
            // the error view.
            if(newsItemList!!.getData() != null && newsItemList!!.getData() is TrendingStockNewsItems){
                var tsModel : TrendingStockNewsItems = newsItemList!!.getData() as TrendingStockNewsItems
                if(tsModel!= null && !tsModel!!.getArrlistItem().isNullOrEmpty()){
                    hideProgressBar()
                    prepareHorizontalRecycler(tsModel!!.getArrlistItem()!!)
                }else{
                    loadData("https://feeds.example/feed/topstocks_insightsfeed.cms?feedtype=etjson&stockcount=3", false, newsItemList?.getErrorMessage())
                }
            }else{
                loadData("https://feeds.example/feed/topstocks_insightsfeed.cms?feedtype=etjson&stockcount=3", false, newsItemList?.getErrorMessage())
            }
        }
    }

    /**
     * Replaces the content only while the recycler container is gone, so a list already on screen
     * stays visible when a later load fails. Old error views are removed first so that repeated
     * failures do not stack up.
     */
    private fun showErrView(strDate:String?){
        hideProgressBar()
        if(mViewHolder!!.llRecyclerContainer?.visibility == View.GONE){
            mViewHolder?.llParent?.visibility = View.VISIBLE
            mViewHolder?.llParent?.removeAllViews()
            var view: View = this.getErrorView(strDate)
            mViewHolder?.llParent?.addView(view)
        }
    }

    /**
     * A null or empty URL does nothing and shows no spinner. A response with stock items is shown.
     * An empty list, a response of another type or a request error all end in showErrView with
     * strDate.
     */
    private fun loadData(nwUrl:String?, isForceRefresh: Boolean, strDate:String?) {
        if(!TextUtils.isEmpty(nwUrl)){
            showProgressBar()
            var feedParams = FeedParams(nwUrl, TrendingStockNewsItems::class.java, Response.Listener<Any> { response ->
                if (response != null && (response is TrendingStockNewsItems)) {
                    hideProgressBar()
                    var tsModel : TrendingStockNewsItems = response as TrendingStockNewsItems

                    if(tsModel.arrListNewsItems.isNullOrEmpty()){
                        showErrView(strDate)
                    }else{
                        prepareHorizontalRecycler(tsModel.arrListNewsItems!!)
                    }

                }else{
                    showErrView(strDate)
                }
            }, Response.ErrorListener {
                showErrView(strDate)
            })
            feedParams?.setShouldCache(true)
            feedParams?.isToBeRefreshed(isForceRefresh)
            FeedManager.getInstance().queueJob(feedParams)
        }
    }


    /**
     * Returns true in every case, so the base class treats this item as multi-typed.
     */
    override fun isMultiTypedItem(): Boolean {
        return true
    }

    private fun prepareHorizontalRecycler(listData: List<TrendingStockModel>) {
        // The recycler is set up once: horizontal scrolling, no pull to refresh, and 10dp of right
        // padding that items can scroll into because clipToPadding is off.
        if(mMultiItemRecycleView == null) {
            mMultiItemRecycleView = MultiItemRecycleView(mContext, true)
            mMultiItemRecycleView?.setHorizontalScroll(true)
            mMultiItemRecycleView?.getRecyclerView()?.setClipToPadding(false)
            mMultiItemRecycleView?.getRecyclerView()?.setPadding(0, 0, Utils.convertDpToPixelInt(10f, mContext), 0)
            mMultiItemRecycleView?.setPullToRefreshEnabled(false)
        }
        // Showing the list hides and empties llParent, which reverses what showErrView does.
        mViewHolder!!.llRecyclerContainer!!.visibility = View.VISIBLE
        if (mViewHolder!!.llParent.visibility == View.VISIBLE) {
            mViewHolder!!.llParent.visibility = View.GONE
            mViewHolder!!.llParent.removeAllViews()
        }
        prepareAdapterParams(listData)
        // The adapter is created once; later calls hand it the current params and notify it.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter()
        } else {
            Log.d(TAG, "prepareHorizontalRecycler: I am notifyDatahasChanged")
            mMultiItemRowAdapter?.setAdapterParams(mArrListAdapterParam)
            mMultiItemRowAdapter?.notifyDataSetChanged()
        }
        // The recycler's view is added only when the container is empty, so binding again does not
        // add it a second time.
        if (mViewHolder!!.llRecyclerContainer!!.childCount == 0) {
            val view = mMultiItemRecycleView!!.getPopulatedView()
            (view?.getParent() as ViewGroup).removeAllViews()                //Clear the view's current parent before adding it here
            mViewHolder!!.llRecyclerContainer!!.addView(mMultiItemRecycleView!!.getPopulatedView())
        }
    }

    /**
     * Called only on the first data. It needs mMultiItemRecycleView already built and
     * mArrListAdapterParam already filled, which prepareHorizontalRecycler does before calling it.
     */
    private fun initMultiListAdapter() {
        mMultiItemRowAdapter = MultiItemRowAdapter() //Row adapter for the recycler
        mMultiItemRowAdapter!!.setAdapterParams(mArrListAdapterParam)
        mMultiItemRecycleView!!.setLinearAdapter(mMultiItemRowAdapter) //Set the multi type row adapter on the recycler
        if (mViewHolder!!.llRecyclerContainer != null) {

            mViewHolder!!.llRecyclerContainer!!.removeAllViews()
            mViewHolder!!.llRecyclerContainer!!.addView(mMultiItemRecycleView!!.getPopulatedView())
        }
    }

    private fun prepareAdapterParams(listData: List<TrendingStockModel>) {
        // The params list is created once and refilled on every call, so a refresh shows the
        // latest items.
        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = ArrayList<AdapterParam>()                                        //This is to cache each item view params i.e View , Data & its corresponding Object
        }
        mArrListAdapterParam!!.clear()

        // For example, three stocks give three params, and each one pairs a TrendingStockModel
        // with its own new TrendingStockItemView.
        for (i in listData.indices) {
            var item: BaseItemViewNew = getItemView() as BaseItemViewNew
            mAdapterParam = AdapterParam(listData.get(i), item)    //Create Adapter Param Object with multi type view passed
            mArrListAdapterParam!!.add(mAdapterParam!!)
        }
    }

    /**
     * Each child view gets its own clone of this view's navigation control. mNavigationControl
     * must be non-null here, or the forced unwrap throws.
     */
    private fun getItemView(): BaseItemViewNew {
        val mNewControl: NavigationControl = this.mNavigationControl!!.clone() as NavigationControl
        var item = TrendingStockItemView(mContext)
        item.setNavigationControl(mNewControl)
        return item
    }

    override fun showProgressBar() {
        // The spinner appears only while the recycler container is hidden, so reloading over a
        // list already shown does not display it.
        if (mViewHolder != null  && (mViewHolder?.llRecyclerContainer != null && mViewHolder?.llRecyclerContainer?.visibility == View.GONE))
            if(mViewHolder?.progressBar != null)
                mViewHolder?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        if (mViewHolder != null && mViewHolder?.progressBar != null)
            mViewHolder?.progressBar?.visibility = View.GONE
    }

    /**
     * Inflates the error layout without a parent and shows the given message in the light font; a
     * null message leaves the text empty.
     */
    private fun getErrorView(strDate: String?): View {
        val view: View = mInflater.inflate(R.layout.home_items_error_view, null)
        var homeErrMsg: TextView = view.findViewById(R.id.home_err_msg)
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, homeErrMsg)
        homeErrMsg.text = strDate
        return view
    }

    /**
     * Looks up the title, the error container, the recycler container (id hScrollView) and the
     * spinner once for each inflated row, and sets the title font.
     */
    private inner class ThisViewHolder(view: View) : BaseViewHolder() {

        lateinit var tvTitle: TextView
        lateinit var llParent: LinearLayout
        var llRecyclerContainer: LinearLayout? = null
        var progressBar: ProgressBar?=null

        init {
            this.tvTitle = view.findViewById(R.id.tv_title) as TextView
            this.llParent = view.findViewById(R.id.llParent) as LinearLayout
            this.llRecyclerContainer = view.findViewById(R.id.hScrollView) as LinearLayout?
            this.progressBar = view.findViewById(R.id.progress_bar)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvTitle)
        }

    }

}
