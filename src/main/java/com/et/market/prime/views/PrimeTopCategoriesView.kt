/*
 * Shows up to four items of a NewsItemsNew as a single page of a ViewPager2, with a TabLayout
 * linked to it by TabLayoutMediator. setViewData casts the holder's binding and the data object
 * and hands both to preparePager. Unlike the other rows, it does not call the base setViewData.
 */
package com.et.market.prime.views

import android.content.Context
import com.et.market.R
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.databinding.ViewPrimeListingTopCategoriesBinding
import com.et.market.models.NewsItemsNew
import com.et.market.prime.adapters.PrimeListingTopCategoriesAdapter
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PrimeTopCategoriesView(context: Context) : BasePrimeHomeRecyclerItemView(context) {

    private fun preparePager(nin: NewsItemsNew, binding: ViewPrimeListingTopCategoriesBinding) {
        val mViewPager = binding.pagerTopCategories
        // A null or empty item list leaves the pager without an adapter and attaches no mediator.
        nin.arrlistItem?.takeIf{it.isNotEmpty()}?.let {
            // take(4) keeps at most the first four items, and listOf wraps that sublist as one
            // element, so the adapter receives a single page.
            val list = listOf(it.take(4))
            val mTemporaryAdapter =
                PrimeListingTopCategoriesAdapter(
                    context,
                    list,
                    newsClickListener
                )
            mViewPager.adapter = mTemporaryAdapter
            // The mediator calls this lambda while creating each tab. The lambda moves the pager
            // to that tab's position instead of giving the tab a label.
            TabLayoutMediator(
                binding.tabLayout,
                mViewPager
            ) { tab: TabLayout.Tab, position: Int ->
                binding.pagerTopCategories.setCurrentItem(
                    tab.position,
                    true
                )
            }
                .attach()

        }

    }


    override fun setViewData(dataObject: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val binding = holder!!.binding as ViewPrimeListingTopCategoriesBinding
        val nin = dataObject as NewsItemsNew
        preparePager(nin, binding)

    }

    override fun getLayoutId(): Int {
        return R.layout.view_prime_listing_top_categories
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }
}
