/*
 * Shared flags for which home-screen pop-ups are showing or were shown.
 */
package com.et.market.util

object HomeScreenPopManager {

    var showingTapTarget = false
    var showingLeftFragmentNew=false
    var showingSnackbar = false
    var showingRatingPopUp = false

    var isWatchlistRecoShownInSession = false
}
