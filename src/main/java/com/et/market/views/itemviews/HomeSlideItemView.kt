/*
 * Shows one news item as a slideshow card in a home list, and opens a slideshow list or a single
 * slideshow when tapped. A ThisViewHolder is built once per inflated row and kept in the row's tag
 * under home_slide_item_view. onGetViewCalled reads it back and passes it with the item to
 * setData. setData fills the image, headline and time, then makes this view the click listener and
 * stores the click payload as view tags. onClick therefore relies only on those tags,
 * mNavigationControl and mContext, and replaces the current screen through
 * BaseActivity.changeFragment.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.BaseFragment
import com.et.market.fragments.NewsListFragment
import com.et.market.fragments.ShowCaseFragment
import com.et.market.managers.CustomImageViewNew
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.models.BusinessObjectNew
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.models.SectionItem
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

class HomeSlideItemView: BaseItemViewNew {

    /**
     * Both constructors set this to home_slide_item_view, so onCreateHolder and onGetViewCalled
     * inflate the same layout.
     */
    private val mLayoutId: Int

    constructor(context: Context) : super(context) {
        mLayoutId = R.layout.home_slide_item_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mLayoutId = R.layout.home_slide_item_view
    }

    /**
     * Caches the row's child views once, so setData does no view lookups when a row is rebound;
     * fonts are set here because they never vary per item.
     */
    private inner class ThisViewHolder constructor(
            view: View) : BaseViewHolder() {

        var home_ss_tv: TextView = view.findViewById(R.id.home_ss_tv)
        var home_ss_headline: TextView = view.findViewById(R.id.home_ss_headline)
        var home_ss_hrs: TextView = view.findViewById(R.id.home_ss_hrs)
        var home_ss_view_all: TextView = view.findViewById(R.id.home_ss_view_all)
        var home_ss_image: CustomImageViewNew = view.findViewById(R.id.home_ss_image)
        var home_ss_image_container: CardView = view.findViewById(R.id.home_ss_image_container)
        var home_pod_item_cv: CardView = view.findViewById(R.id.home_pod_item_cv)

        init {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_ss_tv)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_ss_headline)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_ss_hrs)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_ss_view_all)

        }
    }


    /**
     * Returns without touching any view when the object, the holder or the NewsItemNew cast is
     * missing, so a recycled row given such data keeps what it showed before.
     */
    private fun setData(bon: BusinessObjectNew?, holder: ThisViewHolder?) {
        val item = bon as? NewsItemNew
        if (bon == null)
            return

        if (holder == null)
            return

        if (item == null)
            return

        // The image and its card container are shown or hidden together, so an item without an
        // image leaves no empty card frame.
        if(!TextUtils.isEmpty(item.im)) {

            holder.home_ss_image.visibility = View.VISIBLE
            holder.home_ss_image_container.visibility = View.VISIBLE
            holder.home_ss_image.bindImage(item.im, ImageView.ScaleType.FIT_XY)
        }else{
            holder.home_ss_image.visibility = View.GONE
            holder.home_ss_image_container.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(item.hl)) {

            holder.home_ss_headline.text = item.hl
            holder.home_ss_headline.visibility = View.VISIBLE
        }else{
            holder.home_ss_headline.visibility = View.GONE
        }

        // With an epoch time, the label is relative and built by Utils.parseTimeToHrsAgo from four
        // strings in the order hrs_ago, hr_ago, mins_ago, min_ago, with item.da passed along;
        // without it, the raw da text is shown.
        if(Utils.isNotNull(item.epochTime)){

            val hrsAgo = mContext.getString(R.string.hrs_ago)
            val hrAgo = mContext.getString(R.string.hr_ago)
            val minsAgo = mContext.getString(R.string.mins_ago)
            val minAgo = mContext.getString(R.string.min_ago)

            val hrsAgoArr = arrayOf(hrsAgo, hrAgo, minsAgo, minAgo)


            holder.home_ss_hrs.text = Utils.parseTimeToHrsAgo(item.epochTime, item.da, hrsAgoArr)
        }else{

            holder.home_ss_hrs.text = item.da
        }
        // Each tag is keyed by its view's own id, which is how onClick finds its payload: the
        // see-all text carries the section url item.su, and the card carries the whole item.
        holder.home_ss_view_all.setOnClickListener(this)
        holder.home_ss_view_all.setTag(R.id.home_ss_view_all, item.su)
        holder.home_pod_item_cv.setOnClickListener(this)
        holder.home_pod_item_cv.setTag(R.id.home_pod_item_cv, item)

    }

    /**
     * Both branches log an analytics event under the path parentSection/currentSection. They build
     * a SectionItem with RootFeedManager's default header, footer and story ads, set the action
     * bar title and swap fragments. mContext must be a BaseActivity, or the cast throws.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.home_ss_view_all ->{

                // A null su tag means the item had no section url, and the click does nothing.
                if(v.getTag(R.id.home_ss_view_all) != null) {

                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Multimedia Widget", "Clicks See More",mNavigationControl?.parentSection+"/"+mNavigationControl.currentSection)

                    var mSectionItem = SectionItem()
                    mSectionItem?.defaultUrl = v.getTag(R.id.home_ss_view_all) as? String
                    mSectionItem?.headerAd = RootFeedManager.getInstance().defaultHeaderAd
                    mSectionItem?.footerAd = RootFeedManager.getInstance().defaultFooterAd
                    mSectionItem?.storyAd = RootFeedManager.getInstance().defaultStoryAd

                    val fragment: BaseFragment = NewsListFragment()
                    mNavigationControl?.setActionBarTitle("Slideshow")
                    fragment.navigationControl = mNavigationControl
                    fragment.sectionItem = mSectionItem
                    (mContext as BaseActivity).changeFragment(fragment)

                }
            }

            // Opens ShowCaseFragment with template "Slide", using the headline as the name and
            // slideShowUrl as the url; changeFragment gets the extra arguments null, false, false
            // here, unlike in the see-all branch.
            R.id.home_pod_item_cv -> {

                if (v.getTag(R.id.home_pod_item_cv) != null && v.getTag(R.id.home_pod_item_cv) is NewsItemNew) {

                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Multimedia Widget", "Click",mNavigationControl?.parentSection+"/"+mNavigationControl.currentSection)

                    var mNewsItem = v.getTag(R.id.home_pod_item_cv) as? NewsItemNew
                    var mSectionItem = SectionItem()


                    val fragment: BaseFragment = ShowCaseFragment()

                    mSectionItem.name = mNewsItem?.hl
                    mSectionItem.defaultName = mNewsItem?.hl
                    mSectionItem.setTemplateName("Slide")
                    mSectionItem?.defaultUrl = mNewsItem?.slideShowUrl
                    mSectionItem?.headerAd = RootFeedManager.getInstance().defaultHeaderAd
                    mSectionItem?.footerAd = RootFeedManager.getInstance().defaultFooterAd
                    mSectionItem?.storyAd = RootFeedManager.getInstance().defaultStoryAd
                    fragment.sectionItem = mSectionItem
                    mNavigationControl?.setActionBarTitle("Slideshow")
                    fragment.navigationControl = mNavigationControl

                    (mContext as BaseActivity).changeFragment(fragment, null, false, false)
                }
            }
        }
    }

    /**
     * Keeps a ThisViewHolder in the item view's tag so onGetViewCalled can reuse it instead of
     * looking up the views again.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        holder.itemView.setTag(R.id.home_slide_item_view, ThisViewHolder(holder.itemView))
        return holder
    }


    /**
     * Reuses convertView when one is given; a bon that is not a BusinessObjectNew becomes null,
     * which setData treats as nothing to draw.
     */
    override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, bon: Any?, isRecycled: Boolean?): View? {
        var view: View? = convertView

        if (view == null)
            view = super.getNewView(mLayoutId, parent)

        // Needs the ThisViewHolder tag placed on this view by onCreateHolder.
        val holder: ThisViewHolder = view?.getTag(R.id.home_slide_item_view) as ThisViewHolder
        var item: BusinessObjectNew? = null
        if (bon is BusinessObjectNew) {
            item = bon
        }
        // The base population runs before setData, so this class's bindings are applied last.
        super.getPopulatedView(view, parent, item)
        setData(item, holder)
        return view
    }

}
