/*
 * Binds one recommendation news row on a company detail list and handles taps on it. setViewData
 * writes the reco label and its color, the headline and the time into the binding, and stores the
 * NewsItem and its index as tags on the container. onClick reads those tags back, sends an
 * analytics event, then either downloads an announcement PDF or opens a story page fragment.
 * setViewData must run first, since onClick depends on those tags.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.graphics.Color
import android.view.View
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.company.helper.Utils
import com.et.market.company.model.NewsItem
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.RecentsRecoNewsBinding
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class RecentRecoNewsItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Used only for the GA dimension of the click event; if it is null, the event is sent with a
     * null dimension.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.news_container -> {
                // Reads back the item and index that setViewData stored; the label adds one to the
                // index, so index 0 reports "Clicks Recos - 1".
                val newsItem = view.tag as NewsItem?
                val intValue = view.getTag(R.id.tag_item_index) as Int

                // Analytics Event.
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    "Recommendations", "Clicks Recos - " + (intValue + 1),
                    newsItem?.wu, companyDetailViewModel?.companyPageGADimension
                )

                // Items whose sv is "Announcement", in any case, go to a PDF from wu rather than a
                // story page; with an empty wu only the event fires.
                if ("Announcement".equals(newsItem?.sv, ignoreCase = true)) {
                    if (!newsItem?.wu.isNullOrEmpty()) {
                        Utils.downloadPDF(context, newsItem?.wu!!)
                    }
                } else if (com.et.market.util.Utils.showNewStoryPage(mContext)) {
                    // Both story page branches set the same navigation control and pass the item
                    // id only when it is non-null.
                    val newStoryPageFragment = NewStoryPageFragment()
                    newStoryPageFragment.setNavigationControl(mNavigationControl)
                    if (newsItem?.id != null) {
                        newStoryPageFragment.setClickedNewsItemId(newsItem.id)
                    }
                    (mContext as BaseActivity).changeFragment(newStoryPageFragment)
                } else {

                    val storyPageFragmentNew = StoryPageFragmentNew()
                    storyPageFragmentNew.setNavigationControl(mNavigationControl)
                    if (newsItem?.id != null) {
                        storyPageFragmentNew.setClickedNewsItemId(newsItem.id)
                    }
                    (mContext as BaseActivity).changeFragment(storyPageFragmentNew)
                }
            }
        }
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        var newsItem: NewsItem? = data as NewsItem?
        var thisViewHolder: BaseRecyclerItemView.ThisViewHolder? = holder
        var recentsRecoNewsBinding: RecentsRecoNewsBinding? = thisViewHolder?.binding as RecentsRecoNewsBinding?

        recentsRecoNewsBinding?.reco?.let {
            it.text = newsItem?.recos?.reco
        }
        // parseColor throws on a malformed color string; a null, empty or malformed color falls back to black.
        recentsRecoNewsBinding?.reco?.setTextColor(try { Color.parseColor(newsItem?.recos?.color ?: "#000000") } catch (e: Exception) { Color.BLACK })
        recentsRecoNewsBinding?.recoNews?.let {
            it.text = newsItem?.hl
        }
        recentsRecoNewsBinding?.recoTime?.let {
            it.text = newsItem?.da
        }
        // The shared listener has no other link to the row, so the item and its index travel as
        // tags on the container.
        recentsRecoNewsBinding?.newsContainer?.let {
            it.tag = newsItem
        }
        recentsRecoNewsBinding?.newsContainer?.let {
            it.setTag(R.id.tag_item_index, newsItem?.index)
        }
        recentsRecoNewsBinding?.newsContainer?.let {
            it.setOnClickListener(this)
        }

    }

    /**
     * This layout is expected to bind as RecentsRecoNewsBinding, the type setViewData casts to.
     */
    override fun getLayoutId(): Int {
        return R.layout.recents_reco_news
    }

}
