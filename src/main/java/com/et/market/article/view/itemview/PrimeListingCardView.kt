/*
 * Story item view whose layout id points at the prime listing card and which keeps the news item
 * passed at construction.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.util.AttributeSet

import com.et.market.R
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeListingCardView : BaseStoryItemView {

    private var mNewsItem: NewsItemNew? = null

    /**
     * A null newsItem leaves mNewsItem null, while the super constructor still receives the value
     * as given.
     */
    constructor(context: Context?, newsItem: NewsItemNew?) : super(context, newsItem) {
        if (newsItem == null) return
        mNewsItem = newsItem
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    override fun getLayoutId(): Int {
        return R.layout.view_prime_listing_card
    }

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {

    }
}
