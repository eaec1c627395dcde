/*
 * Shows coach-mark overlays that highlight a toolbar view (the notification bell or the watchlist
 * entry) on top of an activity. Callers go through checkToShowTapTarget. It declines while any
 * other home-screen popup, drawer, player or snackbar is up, and while that target's
 * shared-preference flag is false. showTapTarget then raises the shared showingTapTarget flag,
 * logs an analytics "Show" event and displays the overlay. Dismissing the overlay lowers that flag
 * and clears the preference, so each coach mark appears until it has been dismissed once.
 */
package com.et.market.util

import android.app.Activity
import android.view.View
import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.fragments.PodcastPlayerFragment
import com.et.market.managers.GoogleAnalyticsManager
import com.ixbevan.services.Util
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

object TapTargetManager : TapTargetView.Listener() {

    /**
     * These are the target ids accepted by checkToShowTapTarget. Any other value matches no branch
     * there or in showTapTarget, so nothing is shown.
     */
    const val targetNotification = 1
    const val targetWatchList = 2

    /**
     * Assumes the caller has already checked the guards. The target picks the title, text,
     * preference key and analytics label, and both branches use the same styling.
     */
    private fun showTapTarget(target: Int, activity: Activity?, view: View, action: TapAction) {
        when (target) {
            targetNotification -> {
                // This is raised before the overlay appears, so a concurrent checkToShowTapTarget
                // call is refused until onTargetDismissed lowers it again.
                HomeScreenPopManager.showingTapTarget = true

                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                    "Coach Marks Display",
                    "Show",
                    "Bell Icon"
                )
                // Colors are resource ids passed to the library builder. targetRadius(36) sets the
                // size of the clear circle around view, and cancelable(true) lets a tap outside
                // the target dismiss the overlay.
                TapTargetView.showFor(
                    activity,
                    TapTarget.forView(view, "Notification Hub", "Never Miss an Update.The latest news & the biggest updates all at one place.")
                        .outerCircleColor(R.color.coach_mark_blue)
                        .outerCircleAlpha(1.0f)
                        .targetCircleColor(R.color.coach_mark_blue_dark)
                        .titleTextSize(20)
                        .titleTypeface(Utils.getHindGunturBold(activity))
                        .descriptionTextSize(16)
                        .descriptionTextAlpha(1.0f)
                        .textColor(R.color.coach_mark_white)
                        .textTypeface(Utils.getHindGunturMedium(activity))
                        .drawShadow(false)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(36),
                    object : TapTargetView.Listener() {
                        // Logs the click before running the caller's action, then passes control
                        // back to the library's default listener handling.
                        override fun onTargetClick(view: TapTargetView?) {
                            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                                "Coach Marks Display",
                                "Click",
                                "Bell Icon"
                            )
                            action.performAction()
                            super.onTargetClick(view)
                        }

                        // Clearing the preference is what makes this one-shot.
                        // checkToShowTapTarget requires it to be true, so the bell coach mark
                        // stays hidden after any dismissal, whether the user caused it or not.
                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            HomeScreenPopManager.showingTapTarget = false
                            Util.addBooleanToSharedPref(
                                "PREFERENCE_COACH_NOTIFICATION",
                                false,
                                ETMarketApplication.getAppContext()
                            )
                            super.onTargetDismissed(view, userInitiated)
                        }
                    }
                )
            }

            targetWatchList -> {
                HomeScreenPopManager.showingTapTarget = true
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                    "Coach Marks Display",
                    "Show",
                    "Watchlist"
                )
                TapTargetView.showFor(
                    activity,
                    TapTarget.forView(view, "Watchlist", "Monitor your favourite stocks & get the latest news related to your Watchlist.")
                        .outerCircleColor(R.color.coach_mark_blue)
                        .outerCircleAlpha(1.0f)
                        .targetCircleColor(R.color.coach_mark_blue_dark)
                        .titleTextSize(20)
                        .titleTypeface(Utils.getHindGunturBold(activity))
                        .descriptionTextSize(16)
                        .descriptionTextAlpha(1.0f)
                        .textColor(R.color.coach_mark_white)
                        .textTypeface(Utils.getHindGunturMedium(activity))
                        .drawShadow(false)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(36),
                    object : TapTargetView.Listener() {
                        // Unlike the bell branch, this runs the caller's action before the click
                        // is logged.
                        override fun onTargetClick(view: TapTargetView?) {
                            action.performAction()
                            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                                "Coach Marks Display",
                                "Click",
                                "Watchlist"
                            )
                            super.onTargetClick(view)
                        }

                        // Same teardown as the bell branch but with the watchlist key, so the two
                        // coach marks are tracked independently.
                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            HomeScreenPopManager.showingTapTarget = false
                            Util.addBooleanToSharedPref(
                                "PREFERENCE_COACH_WATCHLIST",
                                false,
                                ETMarketApplication.getAppContext()
                            )
                            super.onTargetDismissed(view, userInitiated)
                        }
                    }
                )
            }
        }
    }

    /**
     * This is the entry point. It shows the coach mark only when no drawer, other tap target,
     * rating prompt, podcast player or snackbar is on screen and that target's preference is still
     * true. Otherwise it returns silently and nothing is queued for later.
     */
    fun checkToShowTapTarget(target: Int, activity: Activity?, menuItem: View, tapAction: TapAction) {
        if (!HomeScreenPopManager.showingLeftFragmentNew && !HomeScreenPopManager.showingTapTarget &&
            !HomeScreenPopManager.showingRatingPopUp && !PodcastPlayerFragment.isShowingPlayer && !HomeScreenPopManager.showingSnackbar
        ) {
            // Each target reads only its own key. For example, targetWatchList with
            // PREFERENCE_COACH_WATCHLIST false shows nothing even if the bell's key is true.
            if (target == targetNotification &&
                Util.getBooleanDataFromSharedPref(
                    "PREFERENCE_COACH_NOTIFICATION",
                    ETMarketApplication.getAppContext()
                )
            ) {
                showTapTarget(target, activity, menuItem, tapAction)
            } else if (target == targetWatchList &&
                Util.getBooleanDataFromSharedPref(
                    "PREFERENCE_COACH_WATCHLIST",
                    ETMarketApplication.getAppContext()
                )
            ) {
                showTapTarget(target, activity, menuItem, tapAction)
            }
        }
    }
}
