/*
 * Runs after watchlist settings are saved. It builds a dashboard model for one company, writes it
 * through DBAdapter.updateDashboard, and on a successful write records analytics. clickSrc decides
 * two things: how the model is built, by comparison with fragment.watchListSelected, and whether
 * the recommendation branch runs, by comparison with fragment.watchListRecoSnackbar. A failed save
 * or a failed dashboard update does nothing.
 */
package com.et.market.company.view

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.database.DBAdapter
import com.et.market.interfaces.OnQueryListenerWithoutImageView
import com.et.market.interfaces.OnSaveSettingsListener
import com.et.market.managers.CompanyPageVisitManager

class NewCompanyDetailFragmentAddToWatchlistDBClosure(
    private val clickSrc: Int,
    private val fragment: NewCompanyDetailFragment,
    private val companyId: String?,
    private val exchangeType: String?,
    private val companyName: String?,
    private val companyType: String?,
) : OnSaveSettingsListener {
    override fun onSuccess(message: String) {
        val dbDashboardModel = if (clickSrc == fragment.watchListSelected) {
            fragment.getDashboardData(companyId!!, "11", exchangeType)
        } else {
            // getDbDashboardModel takes no arguments, so this company's id, name, type and
            // exchange are written onto the fragment before it is called. They remain on the
            // fragment afterwards.
            fragment.mCompanyId = companyId
            fragment.mCompanyName = companyName
            fragment.mCompanyType = companyType
            fragment.exchange = exchangeType
            fragment.getDbDashboardModel()
        }

        DBAdapter.getInstance()
            .updateDashboard(fragment.mContext, dbDashboardModel, object : OnQueryListenerWithoutImageView {
                override fun onQuerySuccess(isExists: Boolean) {
                    (fragment.mContext as AppCompatActivity).runOnUiThread {
                        if (clickSrc == fragment.watchListRecoSnackbar) {
                            fragment.setGoogleAnalyticsEvent(
                                "Watchlist Reco",
                                "OK",
                                companyId
                            )
                            // Passing true refreshes the action bar icon only when the add came
                            // from the recommendation snackbar.
                            fragment.updateActionBarIcon(true)
                        }
                    }
                    // The empty check guards the conversion below, and companyId must also parse
                    // as a Long because toLong is applied to it.
                    if (!TextUtils.isEmpty(companyId)) {
                        fragment.setGoogleAnalyticsEvent(
                            "AddTo Stocks",
                            "Detail",
                            "NA",
                            companyId!!.toLong()
                        )
                        CompanyPageVisitManager.setNoOfStockAddedToWatchlist(true)

                        AnalyticsTracker.getInstance().trackStockAddedToWatchlistSessionData()
                    }
                }

                override fun onQueryFailed() {}
            })
    }

    override fun onFail() {}
}
