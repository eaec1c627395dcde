/*
 * Shows an article's prime widget, whose content is loaded from a URL carried on the article item.
 * setViewData collapses the row to a height of 1, asks the shared StoryItemsViewModel to fetch
 * from primeWidgetApi, and observes that view model's LiveData with the hosting context as the
 * lifecycle owner. The first value delivered either expands the row and binds the items, the pager
 * indicator and the analytics dimensions, or keeps the row collapsed when the value is null. The
 * observer then removes itself, and without a URL the row stays collapsed.
 */
package com.et.market.article.view.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.et.market.R
import com.et.market.analytics.AnalyticsUtil
import com.et.market.analytics.GADimensions
import com.et.market.article.viewmodel.StoryItemsViewModel
import com.et.market.databinding.ViewItemStoryPrimeWidgetBinding
import com.et.market.models.NewsItemNew
import com.et.market.models.NewsItemsNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class StoryPrimeWidgetItemView(context: Context, newsItem: NewsItemNew) :
    BaseStoryItemView(context, newsItem) {
    @SuppressLint("ResourceType")
    override fun getLayoutId(): Int {
        return R.layout.view_item_story_prime_widget
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    override fun setViewData(businessObject: Any?, thisViewHolder: BaseRecyclerItemView.ThisViewHolder?) {
        val viewItemStoryPrimeWidgetBinding = thisViewHolder?.binding
                as ViewItemStoryPrimeWidgetBinding

        val newsItem1 = businessObject as NewsItemNew

        viewItemStoryPrimeWidgetBinding.clickListener = storyItemClickListener
        // A height of 1 keeps the row effectively hidden while the fetch is pending, and for good
        // when the item has no URL.
        viewItemStoryPrimeWidgetBinding.root.layoutParams.height = 1
        // viewModel must be a StoryItemsViewModel and mContext a LifecycleOwner; the casts throw
        // ClassCastException otherwise.
        var storyItemsViewModel: StoryItemsViewModel = viewModel as StoryItemsViewModel
        var primeApiUrl: String? = (businessObject as NewsItemNew).primeWidgetApi
        if(!primeApiUrl.isNullOrEmpty()) {
            storyItemsViewModel.fetchPrimeWidgetDetails(primeApiUrl!!)
            storyItemsViewModel.getPrimeWidgetNewsItemsLiveData().observe(mContext as LifecycleOwner,
                object : androidx.lifecycle.Observer<NewsItemsNew> {
                    override fun onChanged(newsModel: NewsItemsNew?) {
                        if (newsModel != null) {
                            val listItems = newsModel.arrlistItem
                            // Data arrived, so the row grows from 1 to its content height before
                            // the items are bound.
                            viewItemStoryPrimeWidgetBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            viewItemStoryPrimeWidgetBinding.primeWidgetItems = listItems
                            // Linking the indicator to the pager makes its dots follow the widget
                            // pages.
                            viewItemStoryPrimeWidgetBinding.tabIndicator.setupWithViewPager(viewItemStoryPrimeWidgetBinding.viewPagerPrimeWidgetStory, true)
                            viewItemStoryPrimeWidgetBinding.gaDimension = getGaDimension(newsItem1)
                        }
                        else{
                            viewItemStoryPrimeWidgetBinding.root.layoutParams.height = 1
                        }
                        // The SYFT label and dimensions are bound whether the result was null or
                        // not.
                        viewItemStoryPrimeWidgetBinding.syftGaLabel = getGaLabelSYFT()
                        viewItemStoryPrimeWidgetBinding.syftGaDimension = getPrimeSubscribeClickGaDimension()
                        // Removing itself after the first value means each bind reacts to only one
                        // delivery, and later values on the shared LiveData leave this row alone.
                        storyItemsViewModel.getPrimeWidgetNewsItemsLiveData().removeObserver(this)
                    }

                })
        }
    }

    /**
     * Builds the widget's click dimensions from the article passed in, not from the newsItem
     * field.
     */
    fun getGaDimension(newsItem: NewsItemNew): MutableMap<Int, String> {
        return GADimensions.getArticleShowPageWidgetGADimension(
            newsItem
        )
    }

    /**
     * Subscribe-flow dimensions combine this item's content type, the fixed page name
     * "articleshow" and the article id.
     */
    internal fun getPrimeSubscribeClickGaDimension() :MutableMap<Int,String?>{
        return GADimensions.getPrimeSubscriptionFlowGaDimensions(GADimensions.
            getETProductContentType(newsItem,false),
            "articleshow", newsItem.id)
    }

    /**
     * The label is a fixed prefix followed by the GA string derived from this view's news item.
     */
    internal fun getGaLabelSYFT(): String {
        return "Prime Widget Articleshow - " + AnalyticsUtil.getGaFromNewsItem(newsItem)
    }
}
