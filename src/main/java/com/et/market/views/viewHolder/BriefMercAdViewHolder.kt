/*
 * Shows an ad inside the row's ad_container. The item's id is used as the ad unit id and passed to
 * LibAdManager together with a Brief keyword, DMP audience data and MREC sizes from
 * RootFeedManager. The listener shows the container holding the ad when loading succeeds and hides
 * the container when it fails.
 */
package com.et.market.views.viewHolder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.feed.RootFeedManager
import com.et.market.managers.LibAdManager
import com.et.market.models.NewsItemNew
import com.et.market.sso.TILSDKSSOManager
import com.et.market.util.Utils

class BriefMercAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    fun bindViewHolder(nin: NewsItemNew?) {


        val adContainer: LinearLayout = itemView.findViewById(R.id.ad_container)

        if (nin != null) {
            // Nothing loads when the item or its id is null, so the container stays as it was.
            nin.id?.let { loadAd(itemView.context, it!!, adContainer) }
        }


    }

    private fun loadAd(context: Context, fullId: String, view: LinearLayout) {
        val adKeyWord = Utils.getAdKeyWord("Brief")
        var adManager = LibAdManager.getInstance()


        var audienceArrayData = TILSDKSSOManager.getInstance().getDmpAudienceArrayData();

        var sizes = RootFeedManager.getInstance().getMrecAdSizes(context);

        adManager.loadAd(context, fullId, adKeyWord, object : LibAdManager.AdManagerListener {
            override fun AdLoaded(adView: View) {
                // Removing the old views first leaves only this ad in a recycled container.
                view.setVisibility(View.VISIBLE)
                view.removeAllViews()
                view.addView(adView)
            }

            override fun AdFailed(errorCode: Int) {
                view.setVisibility(View.GONE)
            }
        }, audienceArrayData, null, *sizes)
    }
}
