/*
 * Reverses the add state after a successful watchlist removal. It logs the removal with the
 * numeric mCompanyId, records that no stock was added, and returns the menu item to the add icon
 * with map value 1. Unlike the add handler it does not switch to the UI thread, and it ignores the
 * ImageView argument.
 */
package com.et.market.company.view

import android.view.MenuItem
import android.widget.ImageView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.interfaces.OnQuerySuccessListener
import com.et.market.managers.CompanyPageVisitManager

class NewCompanyDetailFragmentHandleNotLoggedInScenarioOnSuccessClosure1x2(private val fragment: NewCompanyDetailFragment, private val item: MenuItem): OnQuerySuccessListener {
    override fun onQuerySuccess(successful: Boolean, imageView: ImageView?) {
        fragment.setGoogleAnalyticsEvent(
            "RemoveFrom Stocks",
            "Detail",
            "NA",
            fragment.mCompanyId!!.toLong()
        )
        CompanyPageVisitManager.setNoOfStockAddedToWatchlist(false)
        AnalyticsTracker.getInstance().trackStockAddedToWatchlistSessionData()
        item.setIcon(R.drawable.ic_add_watchlist_cta)
        fragment.menuActionMap[item] = 1
    }

    override fun onQueryFailed(imageView: ImageView?) {
    }
}
