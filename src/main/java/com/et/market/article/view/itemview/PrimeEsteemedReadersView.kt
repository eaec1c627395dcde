/*
 * Binds a section of up to four news items, plus a heading and description, into a data-binding
 * layout for a RecyclerView row. The base class's setViewData runs first. The holder's binding is
 * then cast and filled from a NewsItemsNew, and isMultiTypedItem reports a single layout.
 */
package com.et.market.article.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.databinding.ViewPrimeListingEsteemedReadersBinding
import com.et.market.models.NewsItemsNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeEsteemedReadersView(context: Context?) : BasePrimeHomeRecyclerItemView(context) {

    private lateinit var mBinding: ViewPrimeListingEsteemedReadersBinding

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(item, holder)
        mBinding = holder!!.binding as ViewPrimeListingEsteemedReadersBinding

        val newsItems = item as NewsItemsNew

        // Items go to slots newsItem1 to newsItem4 by index. With three items, newsItem4 is not
        // assigned at all, and items past the fourth are ignored.
        if (newsItems.arrlistItem != null && !newsItems.arrlistItem.isEmpty()) {
            if (newsItems.arrlistItem.size > 0) {
                mBinding.newsItem1 = newsItems.arrlistItem.get(0)
            }

            if (newsItems.arrlistItem.size > 1) {
                mBinding.newsItem2 = newsItems.arrlistItem.get(1)
            }

            if (newsItems.arrlistItem.size > 2) {
                mBinding.newsItem3 = newsItems.arrlistItem.get(2)
            }

            if (newsItems.arrlistItem.size > 3) {
                mBinding.newsItem4 = newsItems.arrlistItem.get(3)
            }
        }


        mBinding.sectionHeading = newsItems.sectionName
        mBinding.sectionDesc = newsItems.description

    }

    override fun getLayoutId(): Int {
        return R.layout.view_prime_listing_esteemed_readers
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
