/*
 * Binds a NewsItemNew to the panache listing card, filling in its category, headline, image URL
 * and a combined read-time and byline line. setViewData runs the base binding first and then fills
 * this layout's binding.
 */
package com.et.market.prime.views

import android.content.Context
import android.text.TextUtils
import com.et.market.R
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.databinding.ViewPrimeHomeListPanacheItemViewBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeTopNewsPanacheView : BasePrimeHomeRecyclerItemView {

    constructor(context: Context?) : super(context!!)

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(data, holder)
        val mBinder = holder!!.getBinding() as ViewPrimeHomeListPanacheItemViewBinding
        val newsItems = data as NewsItemNew
        mBinder.category = newsItems.catn
        mBinder.heading = newsItems.hl
        mBinder.imgUrl = newsItems.im
        // The " • " separator appears only when both parts exist, so "4 min" and "X" give "4 min •
        // By X", and a lone byline gives "By X".
        val timeString = if (!TextUtils.isEmpty(newsItems.minRead)) newsItems.minRead + if (!TextUtils.isEmpty(newsItems.bl)) " • " else "" else ""
        val byLineString = if (!TextUtils.isEmpty(newsItems.bl)) "By " + newsItems.bl else ""

        mBinder.minsRead=(timeString + byLineString)
    }


    override fun getLayoutId(): Int {
        return R.layout.view_prime_home_list_panache_item_view
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }

}
