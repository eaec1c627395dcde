/*
 * Loads an MREC ad into a company detail row whose data is the eid string. bindAdView requests the
 * ad from LibAdManager with the keyword, audience data and ad sizes from app managers, and then
 * shows or hides the ad view from the callback. Subclasses can override setVisibility and
 * setMrecViewData.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

import com.et.market.R
import com.et.market.databinding.ItemViewCompanyMrecAdBinding
import com.et.market.feed.RootFeedManager
import com.et.market.interfaces.OnAdSuccessListener
import com.et.market.managers.LibAdManager
import com.et.market.sso.TILSDKSSOManager
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

open class MrecAdItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Optional; it is notified before the ad is shown on success and after the view is hidden on
     * failure.
     */
    var onAdSuccessListener: OnAdSuccessListener? = null
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_mrec_ad
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }


    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A null eid returns early, so no ad request is made and the row keeps its current state.
        val eid = data as String? ?: return
        holder?.let { bindAdView(it.binding, eid) }
    }

    private fun bindAdView(binding: ViewBinding, eid: String) {
        RootFeedManager.getInstance().isMrecEnabled()
        val adKeyWord = Utils.getAdKeyWord()
        LibAdManager.getInstance().loadAd(context, eid, adKeyWord, object : LibAdManager.AdManagerListener {
            override fun AdLoaded(adView: View) {
                onAdSuccessListener?.onSuccess()
                setVisibility(binding, true)
                setMrecViewData(binding, adView)
            }

            override fun AdFailed(errorCode: Int) {
                setVisibility(binding, false)
                onAdSuccessListener?.onFailure()
            }
        }, TILSDKSSOManager.getInstance().dmpAudienceArrayData, null, *RootFeedManager.getInstance().getMrecAdSizes(context))

    }

    protected open fun setVisibility(binding: ViewBinding, show: Boolean) {
        // Other binding types are ignored here, so a subclass with another layout must override to
        // act on them.
        if (binding !is ItemViewCompanyMrecAdBinding) return
        binding.adView.visibility = if(show) View.VISIBLE else View.GONE
    }

    protected open fun setMrecViewData(binding: ViewBinding, adView: View) {
        if (binding !is ItemViewCompanyMrecAdBinding)
            return
        // Clearing first keeps only the newest ad in the container when the row is rebound.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
    }

}
