/*
 * Counterpart of the add callback, for removing a stock. On success, regardless of result, it logs
 * "RemoveFrom Stocks" when companyId is set and resets the icon to the add image with tag_save 1.
 * It runs on the calling thread with no switch to the UI thread; on failure it only reattaches
 * homeView as the click listener.
 */
package com.et.market.views.itemviews

import android.text.TextUtils
import android.widget.ImageView
import com.et.market.R
import com.et.market.interfaces.OnQuerySuccessListener
import com.et.market.models.TechnicalSignalsObject

class HomeTechnicalSignalViewOnClickOnSuccessClosure1x2(private val mutualFundSchemeObject: TechnicalSignalsObject.TechSignalRes, private val homeView: HomeTechnicalSignalView) : OnQuerySuccessListener {

    override fun onQueryFailed(ivAdd: ImageView) {
        ivAdd.setOnClickListener(homeView)

    }

    override fun onQuerySuccess(result: Boolean, ivAdd: ImageView) {
        if (!TextUtils.isEmpty(mutualFundSchemeObject.companyId)) {
            homeView.setGoogleAnalyticsEvent("RemoveFrom Stocks","Listing", homeView.getListingPath(), mutualFundSchemeObject.companyId.toLong())

        }
        ivAdd.setImageResource(R.drawable.add_to_my_stuff)
        ivAdd.setTag(R.string.tag_save, 1)
        ivAdd.setOnClickListener(homeView)
    }
}
