/*
 * Shows a pager of crypto widget cards inside a feed row, with tabs when there is more than one
 * card. The card list is read from the RootFeedManager singleton when the view is built. Each bind
 * makes a new CryptoQuizPagerAdapter from that list, the story's brand logo and the parent section
 * name. A page change listener sends an impression event for the card brought into view, and
 * ThisViewHolder, kept as a view tag, holds the pager, tab strip and bottom spacer that
 * setViewData updates.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.et.market.R
import com.et.market.adapters.CryptoQuizPagerAdapter
import com.et.market.analytics.AnalyticsTracker
import com.et.market.feed.RootFeedManager
import com.et.market.models.BusinessObjectNew
import com.et.market.models.CrptoDetails
import com.et.market.models.NewsItemNew
import com.et.market.views.BaseViewHolder
import com.et.market.views.ViewPagerWrapContent
import com.google.android.material.tabs.TabLayout

class CryptoPagerWidgetItemView(context: Context) : BaseItemViewNew(context) {
    private var mViewHolder: ThisViewHolder? = null
    private val mLayoutId = R.layout.view_crypto_quiz_pager_item_widget
    /**
     * Read once at construction. A null or empty list means setViewData never gives the pager an
     * adapter.
     */
    val cryptoWidgetItems: ArrayList<CrptoDetails.CryptoWidgetItem>? = RootFeedManager.getInstance().crptoWidgetItems
    /**
     * Uses the widget's brand URL only when cryptoDetails exists and its showCryptoWidget check
     * passes. Otherwise it falls back to the story's wu field.
     */
    private fun getBrandLogoUrl(newsItem: NewsItemNew): String {
        return if (newsItem.cryptoDetails != null &&
            newsItem.cryptoDetails!!.showCryptoWidget()
        ) {
            newsItem.cryptoDetails!!.brandUrl!!
        } else {
            newsItem.wu
        }
    }

    /**
     * Stores the new holder as a tag under view_crypto_pager_item_view, where onGetViewCalled
     * reads it back.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = getViewHolder(mLayoutId, parent) as CustomViewHolder
        val thisViewHolder = ThisViewHolder(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.view_crypto_pager_item_view, thisViewHolder)
        return viewHolder
    }

    override fun onGetViewCalled(view: View?, parent: ViewGroup, o: Any?, isTablet: Boolean?): View {
        var view = view ?: super.getNewView(mLayoutId, parent)
        mViewHolder = view.getTag(R.id.view_crypto_pager_item_view) as ThisViewHolder
        val bon = o as BusinessObjectNew
        super.getPopulatedView(view, parent, (bon))
        view.setOnClickListener(this)
        setViewData(bon, isTablet)
        return view
    }

    /**
     * Inflates a new row on every call and ignores the passed view. It keeps the row's holder
     * under a separate tag id, sets the row's plain tag to the business object, and binds the row
     * with isTablet false.
     */
    override fun getPopulatedView(view: View?, parent: ViewGroup, bon: BusinessObjectNew?): View {
        val viewHolder = getViewHolder<BaseItemViewNew.CustomViewHolder>(mLayoutId, parent)
        val itemView = (viewHolder as BaseItemViewNew.CustomViewHolder).itemView
        val thisViewHolder = ThisViewHolder(itemView)
        itemView.setTag(R.id.view_crypto_pager_story_item_view, thisViewHolder)
        mViewHolder = (itemView.getTag(R.id.view_crypto_pager_story_item_view) as ThisViewHolder?)!!
        super.getPopulatedView(itemView, parent, bon)
        itemView.tag = bon
        setViewData(bon!!, false)
        return itemView
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    private val listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Reports an impression for the card at this position, using the card's header and its
        // link prefixed by the section name. Positions outside the list send nothing.
        override fun onPageSelected(position: Int) {
            if (!cryptoWidgetItems.isNullOrEmpty() && cryptoWidgetItems.size > 0 && position != -1 && position < cryptoWidgetItems.size) {
                val cryptoWidgetItem = cryptoWidgetItems[position]
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                        "Crypto Widget Impression",
                        cryptoWidgetItem.header,
                        getGaLabel(cryptoWidgetItem.link),
                        null
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * For example, section Markets and link x give the label "Markets - x". A null or empty
     * section name returns the link alone.
     */
    private fun getGaLabel(label: String): String {
        return if (parentSectionName != null && parentSectionName!!.length != 0) parentSectionName + " - " + label else label
    }

    private fun setViewData(bon: BusinessObjectNew, isTablet: Boolean?) {
        val newsItem = bon as NewsItemNew
        // With an empty list, the pager keeps whatever adapter it already had and no tabs are set
        // up.
        if (!cryptoWidgetItems.isNullOrEmpty() && cryptoWidgetItems.size > 0) {
            val cryptoQuizPagerAdapter = CryptoQuizPagerAdapter(cryptoWidgetItems as ArrayList<CrptoDetails.CryptoWidgetItem?>, mContext, getBrandLogoUrl(newsItem), parentSectionName)
            mViewHolder?.viewPagerCryptoQuiz?.setAdapter(cryptoQuizPagerAdapter)
            mViewHolder?.tabIndicator?.setupWithViewPager(mViewHolder?.viewPagerCryptoQuiz)
            if (cryptoWidgetItems.size > 1) {
                // Called directly because the listener is only attached at the end of this method,
                // so the first card's impression is sent here. With a single card, no impression
                // is sent on bind.
                listener.onPageSelected(0)
                // When there are pages to switch between, the tab strip takes the place of the
                // bottom spacer.
                mViewHolder?.tabIndicator?.visibility = View.VISIBLE
                mViewHolder?.spaceBottom?.visibility = View.GONE
            } else {
                mViewHolder?.tabIndicator?.visibility = View.GONE
                mViewHolder?.spaceBottom?.visibility = View.VISIBLE
            }
        }
        mViewHolder?.viewPagerCryptoQuiz?.addOnPageChangeListener(listener)
    }

    private inner class ThisViewHolder(view: View) : BaseViewHolder() {
        val viewPagerCryptoQuiz: ViewPagerWrapContent? = view.findViewById<View>(R.id.view_pager_crypto_quiz) as ViewPagerWrapContent?
        val tabIndicator: TabLayout? = view.findViewById<View>(R.id.tab_indicator) as TabLayout?
        val spaceBottom: View = view.findViewById(R.id.space_bottom)
    }
}
