/*
 * Handles a successful watchlist add for the fragment's current company. On the UI thread it logs
 * the add and updates the added-stock tracking when mCompanyId is set, then marks the menu item as
 * already added.
 */
package com.et.market.company.view

import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.interfaces.OnQueryListenerWithoutImageView
import com.et.market.managers.CompanyPageVisitManager

class NewCompanyDetailFragmentHandleNotLoggedInScenarioOnSuccessClosure1x1(private val fragment: NewCompanyDetailFragment, private val item: MenuItem): OnQueryListenerWithoutImageView {
    override fun onQuerySuccess(isExists: Boolean) {
        (fragment.mContext as AppCompatActivity).runOnUiThread {
            if (!TextUtils.isEmpty(fragment.mCompanyId)) {
                fragment.setGoogleAnalyticsEvent(
                    "AddTo Stocks",
                    "Detail",
                    "NA",
                    fragment.mCompanyId!!.toLong()
                )
                CompanyPageVisitManager.setNoOfStockAddedToWatchlist(true)
                AnalyticsTracker.getInstance().trackStockAddedToWatchlistSessionData()
            }
            // The icon and map entry change even when mCompanyId is empty; value 0 in
            // menuActionMap marks the item as already in the watchlist.
            item.setIcon(R.drawable.ic_add_watchlist_already_added)
            fragment.menuActionMap[item] = 0
        }
    }

    override fun onQueryFailed() {
    }
}
