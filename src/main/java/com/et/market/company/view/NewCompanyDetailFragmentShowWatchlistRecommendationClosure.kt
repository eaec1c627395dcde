/*
 * Decides whether to offer the overview model's company for the watchlist, using records kept
 * through DBAdapter for each companyId. When the existence query reports false,
 * DBAdapter.isScoreMet chooses between showing a recommendation snackbar and updating the record.
 * When it reports true, the record is removed. The snackbar action calls fragment.addToWatchlistDB
 * with watchListRecoSnackbar as the click source, the value
 * NewCompanyDetailFragmentAddToWatchlistDBClosure checks before logging acceptance and refreshing
 * the action bar icon. HomeScreenPopManager.isWatchlistRecoShownInSession is checked before
 * showing and set after showing, so once it is true later score hits skip the snackbar.
 */
package com.et.market.company.view

import android.text.TextUtils
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.model.OverviewModel
import com.et.market.database.DBAdapter
import com.et.market.database.DBWatchlistRecoModel
import com.et.market.interfaces.OnQueryListenerWithoutImageView
import com.et.market.interfaces.WatchlistRecoListener
import com.et.market.util.HomeScreenPopManager
import com.et.market.util.Utils

class NewCompanyDetailFragmentShowWatchlistRecommendationClosure(
    private val overviewModel: OverviewModel?,
    private val fragment: NewCompanyDetailFragment) : OnQueryListenerWithoutImageView {
    override fun onQuerySuccess(isExists: Boolean) {
        // Nothing happens when the model is null, or when its companyId is null or empty.
        overviewModel?.let { model ->
            model.companyId?.let { companyId ->
                if (!TextUtils.isEmpty(companyId)) {
                    // For isExists false, the company's score is checked. For true, its record is
                    // removed with DBWatchlistRecoModel(companyId, 0, 0).
                    if (!isExists) {
                        DBAdapter.getInstance()
                            .isScoreMet(
                                fragment.mContext,
                                companyId,
                                object : WatchlistRecoListener.OnQueryScore {
                                    override fun onScoreHit() {
                                        // Three conditions must all hold: the fragment is visible,
                                        // the network is connected, and no recommendation has been
                                        // shown this session. If any fails, or if
                                        // showCustomRecoSnackbar returns false, control falls
                                        // through to the record update below.
                                        if (fragment.isVisible && Utils.isConnected(fragment.mContext) && !HomeScreenPopManager.isWatchlistRecoShownInSession) {
                                            // The text names model.companyName, and 60000 is
                                            // passed through unchanged as the second argument. The
                                            // action adds the company using model.companyId,
                                            // model.companyShortName, model.companyType and
                                            // fragment.exchange, not the null-checked companyId
                                            // captured above.
                                            val isSnackbarShown = (fragment.mContext as BaseActivity)
                                                .showCustomRecoSnackbar(
                                                    fragment
                                                        .getString(
                                                            R.string.add_comp_to_watchlist,
                                                            model.companyName
                                                        ),
                                                    60000,
                                                    fragment.getString(R.string.watchlist),
                                                    { v ->
                                                        fragment.addToWatchlistDB(fragment.watchListRecoSnackbar, model.companyId, model.companyShortName, model.companyType, fragment.exchange)
                                                    })
                                            if (isSnackbarShown) {
                                                fragment.setGoogleAnalyticsEvent(
                                                    "Watchlist Reco",
                                                    "Show",
                                                    companyId
                                                )
                                                // Setting the flag makes the check above fail for
                                                // later score hits while it stays true.
                                                HomeScreenPopManager.isWatchlistRecoShownInSession = true
                                                DBAdapter.getInstance()
                                                    .removeWatchlistCount(
                                                        fragment.mContext, DBWatchlistRecoModel(
                                                            companyId,
                                                            0,
                                                            0
                                                        )
                                                    )
                                                // Returning here skips updateWatchlistCount, so a
                                                // shown snackbar removes the record instead of
                                                // updating it with (companyId, 0, 1).
                                                return
                                            }
                                        }
                                        DBAdapter.getInstance()
                                            .updateWatchlistCount(
                                                fragment.mContext, DBWatchlistRecoModel(
                                                    companyId,
                                                    0,
                                                    1
                                                )
                                            )
                                    }

                                    // A missed score gets the same update as a score hit where no
                                    // snackbar was shown.
                                    override fun onScoreMiss() {
                                        DBAdapter.getInstance()
                                            .updateWatchlistCount(
                                                fragment.mContext, DBWatchlistRecoModel(
                                                    companyId,
                                                    0,
                                                    1
                                                )
                                            )
                                    }
                                })
                    } else {
                        DBAdapter.getInstance()
                            .removeWatchlistCount(
                                fragment.mContext, DBWatchlistRecoModel(
                                    companyId,
                                    0,
                                    0
                                )
                            )
                    }
                }
            }
        }
    }

    override fun onQueryFailed() {
    }
}
