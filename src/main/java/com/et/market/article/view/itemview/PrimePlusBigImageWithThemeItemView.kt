/*
 * Binds one news item into a themed big-image home row. The position saved by
 * setAdapterAndPosition is used for the analytics label and stored as a tag on the root view; it
 * is 0 until that method is called. The reading-time and byline text is built as in the plain
 * big-image row, and the theme picks the background.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.analytics.AnalyticsUtil
import com.et.market.databinding.ViewHomePrimePlusBigImageWithThemeBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimePlusBigImageWithThemeItemView(context: Context?) :
    BasePrimeHomeRecyclerItemView(context!!) {

    private var adapterPosition = 0
    override fun setAdapterAndPosition(adapter: RecyclerView.Adapter<*>?, position: Int, item: Any?) {
        adapterPosition = position
    }

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(item, holder)
        val nin = item as NewsItemNew
        if (TextUtils.isEmpty(nin.gaSectionName)) {
            nin.gaSectionName = mNavigationControl.currentSection
            // Here the stored position goes in as is, so the first row gets the prefix "0 - ".
            nin.ga = "$adapterPosition - ${AnalyticsUtil.getGaFromNewsItem(nin)}"
        }
        val binding =
            holder!!.binding as ViewHomePrimePlusBigImageWithThemeBinding
        var minRead =
            if (!TextUtils.isEmpty(nin.minRead)) nin.minRead + if (!TextUtils.isEmpty(nin.bl)) " \u2022 " else "" else ""
        val bl: String =
            if (!TextUtils.isEmpty(nin.bl)) "By ${nin.bl}" else ""
        binding.root.setTag(R.id.news_listing_position, adapterPosition)
        minRead = "$minRead$bl"
        binding.minsRead = minRead
        binding.headline = nin.hl
        binding.category = nin.catn
        binding.imageUrl = nin.im
        binding.isFreeRead = nin.isFreeArticle
        // The match is case-sensitive: only exactly "pink" clears the grey flag, while "Pink" or a
        // null theme leaves the background grey.
        binding.isBgGrey = nin.theme.equals("pink", false).not()


    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_prime_plus_big_image_with_theme
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
