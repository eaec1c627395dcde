/*
 * Binds a section header row whose item is the heading String itself, after the base class's
 * setViewData has run.
 */
package com.et.market.article.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.databinding.ViewPrimeListingSectionHeaderItemViewBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeSectionNewsHeadingView(context: Context?) : BasePrimeHomeRecyclerItemView(context) {

    private lateinit var mBinding : ViewPrimeListingSectionHeaderItemViewBinding

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(item, holder)
        mBinding = holder!!.binding as ViewPrimeListingSectionHeaderItemViewBinding
        // Any non-String item, including null, makes this cast throw.
        mBinding.heading = item as String
    }

    override fun getLayoutId(): Int {
        return R.layout.view_prime_listing_section_header_item_view

    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }

}
