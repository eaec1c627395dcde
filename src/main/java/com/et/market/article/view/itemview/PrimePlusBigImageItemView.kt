/*
 * Binds one news item into a big-image home row: headline, category, image, free-read flag, list
 * type and a combined reading-time and byline line. Before binding, it also fills missing
 * analytics fields on the item itself.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.text.TextUtils

import com.et.market.R
import com.et.market.analytics.AnalyticsUtil
import com.et.market.databinding.ViewHomePrimePlusBigImageBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimePlusBigImageItemView(context: Context?) : BasePrimeHomeRecyclerItemView(context!!) {


    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(item, holder)
        val nin = item as NewsItemNew
        val binding = holder!!.binding as ViewHomePrimePlusBigImageBinding
        // For example, minRead "5 min read" and bl "X" give "5 min read • By X". With no byline
        // the result is only "5 min read", and with no minRead only "By X".
        var minRead =
            if (!TextUtils.isEmpty(nin.minRead)) nin.minRead + if (!TextUtils.isEmpty(nin.bl)) " \u2022 " else "" else ""
        val bl: String =
            if (!TextUtils.isEmpty(nin.bl)) "By ${nin.bl}" else ""
        // The item is changed in place, so once a non-empty section is stored, later binds keep
        // the first ga, whose prefix is the one-based row position.
        if (TextUtils.isEmpty(nin.gaSectionName)) {
            nin.gaSectionName = mNavigationControl.currentSection
            nin.ga = "${holder.adapterPosition + 1} - ${AnalyticsUtil.getGaFromNewsItem(nin)}"
        }
        minRead = "$minRead$bl"
        binding.minsRead = minRead
        binding.headline = nin.hl
        binding.category = nin.catn
        binding.imageUrl = nin.im
        binding.isFreeRead = nin.isFreeArticle
        binding.listType = listType


    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_prime_plus_big_image
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
