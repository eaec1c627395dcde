/*
 * Callback run after a stock is added from a technical-signal row. On success, whatever the result
 * value, it switches to the UI thread through the host activity, logs an "AddTo Stocks" event when
 * companyId is set, and marks the icon checked with tag_save 0. On failure it only reattaches
 * homeView as the click listener.
 */
package com.et.market.views.itemviews

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.et.market.R
import com.et.market.interfaces.OnQuerySuccessListener
import com.et.market.models.TechnicalSignalsObject

class HomeTechnicalSignalViewOnClickOnSuccessClosure1x1(private val homeView: HomeTechnicalSignalView, private val mutualFundSchemeObject: TechnicalSignalsObject.TechSignalRes) : OnQuerySuccessListener {

    override fun onQueryFailed(ivAdd: ImageView) {
        ivAdd.setOnClickListener(homeView)
    }

    override fun onQuerySuccess(result: Boolean, ivAdd: ImageView) {
        (homeView.mContext as AppCompatActivity).runOnUiThread {
            if (!TextUtils.isEmpty(mutualFundSchemeObject.companyId)) {
                // companyId is parsed with toLong, so it must be numeric text when present.
                homeView.setGoogleAnalyticsEvent("AddTo Stocks","Listing", homeView.getListingPath(), mutualFundSchemeObject.companyId.toLong())

            }
            ivAdd.setImageResource(R.drawable.button_checked_on)
            ivAdd.setTag(R.string.tag_save, 0)
            ivAdd.setOnClickListener(homeView)
        }
    }
}
