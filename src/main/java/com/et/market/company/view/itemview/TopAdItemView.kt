/*
 * Shows a top ad. The bound item is the ad unit id string, and it is handed to AdManagerNew's
 * serveTopAd together with the layout's ad view and onAdSuccessListener.
 */
package com.et.market.company.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.databinding.ItemViewCompanyTopAdBinding
import com.et.market.interfaces.OnAdSuccessListener
import com.et.market.managers.AdManagerNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class TopAdItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * May be left null; it is passed through as-is, so it takes effect only if it is set before
     * binding.
     */
    var onAdSuccessListener: OnAdSuccessListener? = null
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_top_ad
    }

    override fun setViewData(objItem: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A null item returns at once and leaves the ad view as it was.
        val adUnitId = objItem as String? ?: return
        val binding = holder?.binding as ItemViewCompanyTopAdBinding?

        AdManagerNew.getInstance().serveTopAd(context, adUnitId, binding?.adView, onAdSuccessListener)
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
