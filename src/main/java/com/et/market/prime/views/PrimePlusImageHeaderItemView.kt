/*
 * Binds a header row whose data object is the section name itself, written into the binding's
 * sectionName after the base class has bound the row.
 */
package com.et.market.prime.views

import android.content.Context
import com.et.market.R
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.databinding.ViewHomePrimePlusHeaderBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimePlusImageHeaderItemView(context: Context) : BasePrimeHomeRecyclerItemView(context) {
    override fun setViewData(dataObject: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(dataObject, holder)
        val binding = holder!!.binding as ViewHomePrimePlusHeaderBinding
        // Any data object other than a String throws ClassCastException here.
        val section = dataObject as String
        binding.sectionName = section
    }


    override fun getLayoutId(): Int {
        return R.layout.view_home_prime_plus_header
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }
}
