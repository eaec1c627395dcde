/*
 * Decides when to show an in-app rating pop-up, using a session count kept in shared preferences
 * and limits read from RootFeedManager. increaseSessionCount adds one per counted session and
 * resets the count after a remote reset flag or a 30-day gap. checkToShowRatingDialog compares the
 * count with the configured threshold and calls showRatingPopUp, which posts a delayed task on a
 * shared Handler. The runnable field holds that task so a later call or removeRatingDialogTimer
 * can cancel it. Skips from non-default sources and showRatingPopUpImmediate reset the count to
 * zero.
 */
package com.et.market.util

import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.et.market.ETMarketApplication
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.ReviewFragment
import com.ixbevan.services.Util

object AppRatingManager {

    private val TAG = AppRatingManager::class.java.simpleName
    /**
     * A Handler built with no argument binds to the Looper of the thread that first initialises
     * this object, and the delayed pop-up runs on that thread.
     */
    private val handler: Handler = Handler()
    /**
     * Holds the latest scheduled pop-up so removeRatingDialogTimer can cancel it. Each
     * showRatingPopUp call cancels the earlier post before replacing it.
     */
    private var runnable: Runnable? = null

    /**
     * Each of these codes differs from the default source 1, so passing one to ratingSkipped
     * resets the session count; showRatingPopUpImmediate passes LHS_FRAGMENT.
     */
    val BTN_BKG = 11
    val BTN_CLOSE = 12
    val PAUSE_STATE = 13
    val LOWER_RATING = 14
    val LHS_FRAGMENT=15
    /**
     * Set by showRatingPopUpImmediate and not cleared anywhere in this object, so once it is true
     * every later delayed pop-up becomes a skip instead of being shown.
     */
    var isLaunchFromLHS=false

    /**
     * The checks run in order and the first one that fails ends the call: already rated five
     * stars, pop-up disabled remotely, a tap target showing, or a lower rating recorded. Only then
     * is the count compared with the threshold.
     */
    fun checkToShowRatingDialog(mContext: AppCompatActivity) {
        if (Util.getBooleanDataFromSharedPref(
                "PREF_IS_RATING_WIDGET_FIVE_STAR_RATED_ON_PLAY_STORE",
                ETMarketApplication.getAppContext(),
                false
            )
        ) {
            return
        }
        if (!RootFeedManager.getInstance().isRatingPopEnabled()) {
            return
        }
        if (HomeScreenPopManager.showingTapTarget) {
            return
        }
        val sessionCount = Util.getIntPrefrences(
            ETMarketApplication.getAppContext(),
            "PREF_SESSION_COUNT", 0
        )

        if (Util.getBooleanDataFromSharedPref(
                "PREF_IS_RATING_BELOW_5_STAR",
                ETMarketApplication.getAppContext(),
                false
            )
        ) {
            return
        }
        // A session count of -1 disables the pop-up
        if (RootFeedManager.getInstance().getRatingPopSessionCount() == -1) {
            return
        }

        // With a threshold of 3, the pop-up is scheduled once PREF_SESSION_COUNT reaches 3, for
        // example after three increaseSessionCount calls starting from zero.
        if (sessionCount >= RootFeedManager.getInstance().getRatingPopSessionCount()?.toInt()!!) {
            Log.d(
                TAG,
                "checkToShowRatingDialog sessionCount $sessionCount"
            )
            Log.d(TAG, "checkToShowRatingDialog ratingSessionCount showing rating pop")
            showRatingPopUp(mContext)
        }
    }

    /**
     * Adds one to the stored count and stamps the time. A below-five rating blocks counting unless
     * reconsidering is enabled, in which case the remote reset flag can clear that rating and
     * counting starts again from zero.
     */
    fun increaseSessionCount() {
        var count: Int
        if (Util.getBooleanDataFromSharedPref(
                "PREF_IS_RATING_WIDGET_FIVE_STAR_RATED_ON_PLAY_STORE",
                ETMarketApplication.getAppContext(),
                false
            )
        ) {
            return
        }
        if (Util.getBooleanDataFromSharedPref(
                "PREF_IS_RATING_BELOW_5_STAR",
                ETMarketApplication.getAppContext(),
                false
            ) && !RootFeedManager.getInstance().isRatingReconsiderEnabled()
        ) {
            return
        }
        if (!RootFeedManager.getInstance().isRatingPopEnabled()) {
            resetSessionCount()
            return
        }
        if (Util.getBooleanDataFromSharedPref(
                "PREF_RESET_SESSION",
                ETMarketApplication.getAppContext(),
                false
            )
        ) {
            // The flag is consumed here, so the rating and the count are cleared once for each
            // time the flag is set.
            Util.addBooleanToSharedPref("PREF_RESET_SESSION", false, ETMarketApplication.getAppContext())
            Util.addBooleanToSharedPref("PREF_IS_RATING_BELOW_5_STAR", false, ETMarketApplication.getAppContext())
            resetSessionCount()
        }
        var timeStamp = Util.getlongPrefrences(
            ETMarketApplication.getAppContext(),
            "PREF_SESSION_COUNT_TS", System.currentTimeMillis()
        )
        var currentTime = System.currentTimeMillis()
        // Elapsed days since the last counted session
        var difference = (currentTime - timeStamp) / (24 * 60 * 60 * 1000)
        // The timestamp defaults to now, so a first run gives 0 days. A gap of 31 days gives 31
        // and resets the count to 0, and this call then stores 1.
        if (difference >= 30) {
            resetSessionCount()
        }
        // Checked again because only the reset branch above can clear this flag. If it is still
        // set, the 30-day reset may already have run, but nothing is counted or stamped.
        if (Util.getBooleanDataFromSharedPref(
                "PREF_IS_RATING_BELOW_5_STAR",
                ETMarketApplication.getAppContext(),
                false
            )
        ) {
            return
        }
        count = Util.getIntPrefrences(
            ETMarketApplication.getAppContext(),
            "PREF_SESSION_COUNT", 0
        )
        // The pre-increment stores the new value, and the log below shows that same new value.
        Util.writeToPrefrences(
            ETMarketApplication.getAppContext(),
            "PREF_SESSION_COUNT", ++count
        )
        Log.d(TAG, " current count $count")
        Util.writeLongToPrefrences(
            ETMarketApplication.getAppContext(),
            "PREF_SESSION_COUNT_TS", System.currentTimeMillis()
        )
    }


    // Every source other than the default one resets the session count
    fun ratingSkipped(source: Int=1): Unit {
        Log.d(TAG, "ratingSkipped: $source")
        if(source!=1)
            resetSessionCount()
    }

    fun removeRatingDialogTimer() {
        Log.d(TAG, "removeRatingDialogTimer ")
        if (runnable != null)
            handler.removeCallbacks(runnable!!)
    }

    fun resetSessionCount() {
        Util.writeToPrefrences(ETMarketApplication.getAppContext(), "PREF_SESSION_COUNT", 0)
    }

   fun showRatingPopUp(mContext: AppCompatActivity): Unit {
        Log.d(TAG, "showRatingPopUp: ")
        // Cancelling first keeps at most one pop-up pending, even when checkToShowRatingDialog
        // passes on several sessions.
        removeRatingDialogTimer()

       // The task keeps mContext until it runs. A configured delay of 2 gives 2 * 60 * 1000 =
       // 120000 ms.
       runnable = Runnable {
            // Visibility is checked when the delay ends, not when the task is scheduled. If the
            // app is left during the wait, the pop-up becomes a skip with source 1, which keeps
            // the count.
            if (ETMarketApplication.isApplicationVisible && !isLaunchFromLHS) {
                ReviewFragment.newInstance(mContext)
            } else {
                Log.d(
                    TAG,
                    "showRatingPopUp: app is in pause state"
                )
                ratingSkipped()
            }
        }
        // Delay is configured in minutes
        handler.postDelayed(runnable!!, RootFeedManager.getInstance().getRatingPopDelay().toLong() * 60 * 1000)
    }
    /**
     * Shows the review fragment at once, without the delay or any of the checks in
     * checkToShowRatingDialog, and resets the session count through ratingSkipped.
     */
    fun showRatingPopUpImmediate(mContext: AppCompatActivity){
        isLaunchFromLHS=true
        ratingSkipped(LHS_FRAGMENT)
        ReviewFragment.newInstance(mContext)
    }
}
