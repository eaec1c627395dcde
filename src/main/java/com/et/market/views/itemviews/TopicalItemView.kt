/*
 * Renders a home-feed row for a topical banner whose content comes from a TopicalModel, either
 * already attached to the HomeNewsItemList or fetched through FeedManager. The row's LinearLayout
 * first gets a placeholder layout, and then a freshly inflated data layout or nothing. The item is
 * stored as the row view's tag so that onClick can open a TopicalFeedFragment with that row's
 * section URL and type. A fetched model is cached back on the item, so a later bind of the same
 * item renders without another request.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.fragments.TopicalFeedFragment
import com.et.market.managers.CustomImageViewNew
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.models.HomeNewsItemList
import com.et.market.models.TopicalModel
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

class TopicalItemView : BaseItemViewNew {
    /**
     * Layout resource used both for RecyclerView holders and for list rows made through
     * getNewView.
     */
    private val mLayoutId: Int
    private var topicalFeedType: String? = null

    /**
     * Only wraps llParent, the container whose children are swapped between the placeholder and
     * the data layouts.
     */
    inner class ThisViewHolder(v: View) : BaseViewHolder()
    {
        val llParent: LinearLayout = v.findViewById(R.id.llParent)
    }

    constructor(context: Context) : super(context)
    {
        mLayoutId = R.layout.topical_item_view
    }

    /**
     * The holder is stored under the R.id.topical_item_view tag key, so a later onGetViewCalled on
     * the same view can find it without touching the view's default tag.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView=super.getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val thisViewHolder = ThisViewHolder(itemView.itemView)
        itemView.itemView.setTag(R.id.topical_item_view,thisViewHolder)
        return itemView
    }

    override fun onGetViewCalled(convertView:View?, parent:ViewGroup?, item:Any?, isScrolling: Boolean?): View?
    {
        // If the row is built here rather than in onCreateHolder, the keyed tag may be absent, and
        // every holder operation below then becomes a null-safe no-op.
        val rowView: View = convertView ?:super.getNewView(mLayoutId, parent)!!
        val tag=rowView.getTag(R.id.topical_item_view)
        val thisViewHolder: ThisViewHolder?=tag as? ThisViewHolder

        if(item!=null)
        {
            // Overwrites the default tag with the item, which is where onClick reads the section
            // URL and the cached model.
            rowView.tag=item
            rowView.setOnClickListener(this)
        }
        loadData(item as? HomeNewsItemList,true, thisViewHolder)

        return rowView
    }

    /**
     * Renders synchronously when item.data already holds a TopicalModel; otherwise it shows the
     * placeholder and queues a fetch whose callbacks either render or collapse the same holder.
     */
    private fun loadData(item: HomeNewsItemList?, immediate: Boolean, thisViewHolder: ThisViewHolder?) {
        if (item == null)
            return

        val data = item.getData()
        // Skipped when the item's ga value is null or empty, so an earlier section stays current.
        if (mNavigationControl != null && !TextUtils.isEmpty(item.ga)) {
            mNavigationControl.setCurrentSection(item.ga)
        }
        if (data != null && data is TopicalModel) {
            populateView(data, thisViewHolder)
        } else {
            populatePlaceholderView(thisViewHolder)
            val feedParams: FeedParams =
                FeedParams(item.defaultUrl, TopicalModel::class.java, Response.Listener { response: Any? ->

                    if (response != null && response is TopicalModel) {
                        // Caching the response on the item is what lets the next bind of this item
                        // take the synchronous branch.
                        item.data = response
                        populateView(response, thisViewHolder)
                    } else {
                        hideContainer(thisViewHolder)
                    }
                }, Response.ErrorListener {error: VolleyError? ->
                    hideContainer(thisViewHolder)
                    error!!.printStackTrace()
                })

            // Passes the immediate flag, which the only caller sets to true.
            feedParams.isToBeRefreshed(immediate)
            FeedManager.getInstance().queueJob(feedParams)
        }

    }


    /**
     * Inflates a new data layout on every call and replaces llParent's children with it, so
     * nothing from a previous bind is reused.
     */
    private fun populateView(response: TopicalModel?, vh: ThisViewHolder?) {
        val view: View? =
            LayoutInflater.from(mContext).inflate(R.layout.topical_item_view_data, null)
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_BOLD, view?.findViewById<TextView>(R.id.title))
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_REGULAR, view?.findViewById<TextView>(R.id.desc))
        // isShown is a string: "1" gives show = 1, and the banner is displayed. Null, empty or
        // non-numeric text such as "yes" leaves show at 0, and the row is collapsed.
        var show = 0
        if (response != null) {
            try {
                if (!TextUtils.isEmpty(response.isShown)) {
                    show = response.isShown!!.toInt()
                }
            } catch (e: NumberFormatException) {
                show = 0
            }

        }
        if (show != 0) {
            showContainer(vh)
            view?.findViewById<ConstraintLayout>(R.id.topical_banner)?.visibility = View.VISIBLE
            // Kept on the item view for the most recently populated row; onClick reads each row's
            // type from that row's own item data.
            this.topicalFeedType = response?.type
            view?.findViewById<TextView>(R.id.title)?.text = response?.title
            view?.findViewById<TextView>(R.id.desc)?.text = response?.desc


            // Colour parsing errors, or a background that is not a GradientDrawable, are caught,
            // and the layout's own styling then stays in place.
            try {
                val drawable =
                    view?.findViewById<ConstraintLayout>(R.id.topical_banner)!!.background as GradientDrawable
                if (!TextUtils.isEmpty(response?.bgColor))
                    drawable.setColor(Color.parseColor(response?.bgColor))
                if (!TextUtils.isEmpty(response?.borderColor))
                    // The stroke is 1 dp converted to pixels; at density 2.75 getPx(1) gives 2.75,
                    // truncated to 2 px.
                    drawable.setStroke(getPx(1), Color.parseColor(response?.borderColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (view != null) {
                view.findViewById<CustomImageViewNew>(R.id.topical_img)?.bindImageNoPlaceholder(
                    response?.img,
                    ImageView.ScaleType.FIT_XY
                )
            }

            vh?.llParent?.removeAllViews()
            vh?.llParent?.addView(view)

            return
        }
        // Reached when show is 0 or the response is null, so the placeholder stays inside a
        // zero-height, GONE container.
        hideContainer(vh)
    }
    /**
     * Uses system display metrics rather than the item context, and truncates: 3 dp at density 1.5
     * gives 4.5, which becomes 4.
     */
    fun getPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
    /**
     * Restores WRAP_CONTENT, because a row collapsed by hideContainer keeps height 0 until this
     * runs.
     */
    private fun showContainer(vh: ThisViewHolder?) {
        val layoutParams = vh?.llParent?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        vh?.llParent?.visibility = View.VISIBLE

    }

    /**
     * Setting the height to 0 as well as GONE makes the row take no space in the list.
     */
    private fun hideContainer(vh: ThisViewHolder?) {
        val layoutParams = vh?.llParent?.layoutParams
        layoutParams?.height = 0
        vh?.llParent?.visibility = View.GONE
    }

    private fun populatePlaceholderView(vh: ThisViewHolder?) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.topical_item_view_placeholder, null)

        vh?.llParent?.removeAllViews()
        vh?.llParent?.addView(view)
    }

    /**
     * The section URL and type come from the clicked view's tag. If the tag is not a
     * HomeNewsItemList, or its data is not yet a TopicalModel, null strings are put in the
     * arguments.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val fragment: TopicalFeedFragment = TopicalFeedFragment()
        val tag = v?.tag
        val item = tag as? HomeNewsItemList
        val arguments = Bundle()
        arguments.putString("TOPICAL_FEED_URL", item?.sectionUrl)
        arguments.putString("TOPICAL_FEED_TYPE", (item?.data as? TopicalModel)?.type)
        fragment.arguments = arguments
        fragment.setNavigationControl(mNavigationControl)

        val baseActivity=mContext as? BaseActivity
        baseActivity?.changeFragmentWithAnimation(fragment, null, false, false)
    }
}
