/*
 * Binds a left-aligned section header from a String item that is either a plain heading or a
 * "tag,heading" pair. The tag decides the writers-panel flag.
 */
package com.et.market.article.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.databinding.ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeSectionNewsHeadingLeftAlignedView(context: Context?) : BasePrimeHomeRecyclerItemView(context) {

    private lateinit var mBinding : ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(item, holder)
        mBinding = holder!!.binding as ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding
        val data = item as String
        // For example, "Writers,Top columns" shows "Top columns" with the flag set, and "writers"
        // matches in any case. Text after a second comma is dropped, so "Writers,Top,columns"
        // shows only "Top".
        if(!data.contains(",")) {
            mBinding.heading = data
            mBinding.isWritersOnPanel = false
        } else {
            val tag = data.split(",")[0]
            val header = data.split(",")[1]
            mBinding.heading = header
            mBinding.isWritersOnPanel = tag.equals("Writers", true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_prime_listing_section_header_item_left_aligned_view
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
