/*
 * Binds a home-screen section of top news into a vertical RecyclerView, either for a RecyclerView
 * holder or for a recycled list view. onCreateHolder and onGetViewCalled both store or fetch the
 * ThisViewHolder under the R.id.view_top_news_layout tag, and then loadData decides what to show.
 * If the section item already carries a TopNewsModel with stories, they are shown at once.
 * Otherwise four placeholder rows are shown and the section's defaultUrl is queued on FeedManager,
 * and the response is cached back on the section item. getAdapter drops hidden stories and stamps
 * each one with a position-based analytics label and the section name taken from
 * mNavigationControl.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.adapters.HomeTopNewsAdapter
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.managers.Interfaces
import com.et.market.models.HomeNewsItemList
import com.et.market.models.NewsItemNew
import com.et.market.models.TopNewsModel
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

import java.util.ArrayList

class HomeTopNewsView(context: Context) : BaseItemViewNew(context) {
    private val mLayoutId: Int = R.layout.view_top_news_layout

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val viewHolder = ThisViewHolder(holder.itemView)
        // The holder is kept as a tag on the item view so onGetViewCalled can find it again for
        // recycled views; if the lookup yields null, loadData leaves the header and the list
        // untouched.
        holder.itemView.setTag(R.id.view_top_news_layout, viewHolder)
        return holder
    }

    override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, `object`: Any?, isRotated: Boolean?): View? {
        var view = convertView
        if (view == null) {
            view = super.getNewView(mLayoutId, parent)
        }
        // This is a safe cast: an object that is not a HomeNewsItemList becomes null, and loadData
        // then returns without touching the view.
        var homeItems: HomeNewsItemList? = `object` as? HomeNewsItemList
        val viewHolder = view?.getTag(R.id.view_top_news_layout) as? ThisViewHolder
        loadData(homeItems, viewHolder)
        return view!!
    }

    private fun loadData(homeItems: HomeNewsItemList?, viewHolder: ThisViewHolder?) {
        val homeItem = homeItems
        if(null == homeItem)
            return


        val newsList = homeItem.data

        if(null != viewHolder){
            viewHolder.header.text = homeItem.sectionName
        }



        // The section's ga value goes into the shared navigation control before getAdapter runs,
        // because getAdapter copies currentSection into every story's gaSectionName.
        if (mNavigationControl != null) {
            if (!TextUtils.isEmpty(homeItem.ga)) {
                mNavigationControl.currentSection = homeItem.ga
            }
        }

        if(null != newsList && newsList is TopNewsModel){
            val topNewsModel:TopNewsModel = newsList as TopNewsModel

            val childData = topNewsModel.topNewsList

            // This is the cached path: stories already fetched for this section are rendered and
            // no request is queued.
            if(null != childData && childData.isNotEmpty()){
                populateView(childData, viewHolder)
                return
            }
        }

        // This is reached when there is no cached TopNewsModel or its list is empty; the
        // placeholders fill the list while the feed loads.
        populatePlaceholderView(viewHolder)

        //load data async
        val defaultUrl:String? = homeItem.defaultUrl
        val feedParams = FeedParams(defaultUrl, TopNewsModel::class.java,
                com.android.volley.Response.Listener { response ->
                    if (response != null && response is TopNewsModel) {
                        // Storing the response on the section item makes the next bind of the same
                        // item take the cached path above.
                        homeItem.data = response
                        val topNewsModel1: TopNewsModel = response
                        val childData = topNewsModel1.topNewsList
                        if (null != childData && childData.isNotEmpty()) {

                            populateView(childData, viewHolder)
                        } else {
                            val errMsg = resources.getString(R.string.no_content_available)
                            showErrView(errMsg, viewHolder)
                        }
                    } else {
                        val errMsg = resources.getString(R.string.no_content_available)
                        showErrView(errMsg, viewHolder)
                    }
                }
                , com.android.volley.Response.ErrorListener { error ->
            val errMsg = resources.getString(R.string.no_content_available)
            showErrView(errMsg, viewHolder)
            error.printStackTrace()
        })
        feedParams.isToBeRefreshed(true)
        FeedManager.getInstance().queueJob(feedParams)
    }

    private fun showErrView(errMsg: String, viewHolder: ThisViewHolder?) {

    }

    /**
     * A fresh adapter is built on every call, so the list shows exactly childData; a null or empty
     * list leaves the previous adapter in place.
     */
    private fun populateView(childData: ArrayList<NewsItemNew?>?, viewHolder: ThisViewHolder?) {
        if(null != childData && childData.isNotEmpty()){
            //add adapter
            if(null != viewHolder){
                viewHolder.recyclerView.adapter = getAdapter(childData)
            }
            viewHolder?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    var onMoreItemsClickedListener: Interfaces.OnMoreItemsClickedListener? = null

    /**
     * Only stories whose isShown is not 0 are kept, and gaIndex counts kept stories only. For
     * example, isShown values "1", "0", null and "x" give three stories: null is read as "1", and
     * "x" throws a NumberFormatException that is logged while the story is kept. Their ga labels
     * are "1 - wu", "2 - wu" and "3 - wu", each with that story's wu value.
     */
    private fun getAdapter(childData: List<NewsItemNew?>): HomeTopNewsAdapter {
        val adapter = HomeTopNewsAdapter(mContext)
        val topNewsList: ArrayList<NewsItemNew> = ArrayList()
        var gaIndex = 0
        for (bo in childData) {
            val topNewsItem:NewsItemNew = bo as NewsItemNew
            try {
                if (Integer.parseInt(if(null == topNewsItem.isShown) "1" else topNewsItem.isShown) == 0) {
                    continue
                }
            }catch (nfe: NumberFormatException){
                nfe.printStackTrace()
            }
            gaIndex++

            val gaPosition = gaIndex
            topNewsItem.gaSectionName = mNavigationControl.currentSection
            topNewsItem.ga = "$gaPosition - ${topNewsItem.wu}"

            topNewsList.add(topNewsItem)
        }
        adapter.topNewsList = topNewsList
        adapter.navigationControl = mNavigationControl
        return adapter
    }


    private fun getErrorView(errMsg: String): View {
        val view: View = mInflater.inflate(R.layout.home_items_error_view, null)
        val errMsgTv: TextView = view.findViewById(R.id.home_err_msg)
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, errMsgTv)
        errMsgTv.text = errMsg
        return view
    }

    inner class ThisViewHolder(view: View) : BaseViewHolder() {
        val header: TextView = view.findViewById(R.id.header)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)

        init {
            // The list scrolls vertically in normal order, with the first story at the top.
            recyclerView.layoutManager = LinearLayoutManager(
                    this@HomeTopNewsView.context,
                    RecyclerView.VERTICAL,
                    false
            )

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, header)
        }
    }


    /**
     * These convert using the system display density and truncate toward zero; at density 2.0,
     * getPx(10) is 20 and getDp(15) is 7.
     */
    fun getDp(px: Int): Int {
        return (px / Resources.getSystem().displayMetrics.density).toInt()
    }
    fun getPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * This builds four items (0..3 is inclusive) with the "TopNewsPlaceHolder" template. They pass
     * through getAdapter like real stories, so they also get ga labels 1 to 4.
     */
    private fun populatePlaceholderView(viewHolder: ThisViewHolder?){
        var list = ArrayList<NewsItemNew>()
        for(i in 0..3){
            val topNewsItem = NewsItemNew()
            topNewsItem.setTemplate("TopNewsPlaceHolder")
            list.add(topNewsItem)
        }

        if (null != viewHolder) {
            viewHolder.recyclerView.adapter = getAdapter(list)
        }
        viewHolder?.recyclerView?.adapter?.notifyDataSetChanged()

    }

}
