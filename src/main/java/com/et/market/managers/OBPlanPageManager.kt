/*
 * Decides when an onboarding subscription plan page should appear, using remote-config flags,
 * login state, subscription status and a start/next date pair in preferences. Each plan or PayU
 * page event from PlanOrPayUResultEventManager goes to addDays, which opens, shortens or restarts
 * a waiting window. shouldShowOBPlanPage shows the page on first launch, or once the current time
 * passes the stored next date. The class is a process-wide singleton, so each lazy remote-config
 * value is read once and kept.
 */
package com.et.market.managers

import android.content.Context
import android.util.Log
import com.et.market.helper.PrimeHelper
import com.et.market.util.RemoteConfigHelper
import com.et.market.util.Utils
import com.ixbevan.services.Util
import io.reactivex.disposables.Disposable
import java.util.Date

class OBPlanPageManager private constructor() {

    private val TAG = OBPlanPageManager::class.java.simpleName

    /**
     * Waiting days after a blocked article, defaulting to 10 when the value is empty or missing; a
     * non-numeric value makes parseInt throw on first read.
     */
    private val DIFF_DAYS_P2: Int by lazy {
        val diffValue = RemoteConfigHelper.getStringValue("plans_onboarding_show_days_1")
        if (diffValue != null && diffValue.isNotEmpty()) {
            Integer.parseInt(diffValue)
        } else {
            10
        }
    }

    /**
     * Waiting days after the plan page, defaulting to 5.
     */
    private val DIFF_DAYS_P1: Int by lazy {
        val diffValue = RemoteConfigHelper.getStringValue("plans_onboarding_show_days_2")

        if (diffValue != null && diffValue.isNotEmpty()) {
            Integer.parseInt(diffValue)
        } else {
            5
        }
    }

    /**
     * Waiting days after the PayU page, defaulting to 3.
     */
    private val DIFF_DAYS_P0: Int by lazy {
        val diffValue = RemoteConfigHelper.getStringValue("plans_onboarding_show_days_3")

        if (diffValue != null && diffValue.isNotEmpty()) {
            Integer.parseInt(diffValue)
        } else {
            3
        }
    }

    private val obConfig: Boolean by lazy {
        val obConfigValueFromFR = RemoteConfigHelper.getStringValue("onboarding_subscription_type")
        // Only the exact string "1" enables the feature, and a null value compares as false.
        obConfigValueFromFR.equals("1")
    }

    private val loginType: String? by lazy {
        RemoteConfigHelper.getStringValue("onboarding_with_subscription_login_dependency")
    }

    private var subscribe: Disposable? = null

    private fun checkLoginTypeDependency(): Boolean {

        // "3" passes for everyone, "1" only for logged-in users and "2" only for logged-out users;
        // null or any other value disables the page.
        when (loginType) {
            "3" -> return true
            "1" -> return Utils.isUserLoggedIn()
            "2" -> return !Utils.isUserLoggedIn()
        }

        return false

    }

    private fun addDays(context: Context, type: Int) {
        val nextDate = Util.getlongPrefrences(context, "PREFERENCE_OB_PLAN_FUTURE_DATE", -1)
        val startDate = Util.getlongPrefrences(context, "PREFERENCE_OB_PLAN_START_DATE", -1)

        val date = Date()
        // type 0: PayU page, 1: plan page, anything else: blocked article
        var diffHour: Long = DIFF_DAYS_P2 * 24L * 60 * 60 * 1000
        when (type) {
            0 -> diffHour = DIFF_DAYS_P0 * 24L * 60 * 60 * 1000
            1 -> diffHour = DIFF_DAYS_P1 * 24L * 60 * 60 * 1000
        }
        val newDate = date.time + diffHour

        // A start of -1 means no window is open, either on first use or after reset, so a new
        // window starts now.
        if (startDate == -1L) {
            Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_START_DATE", date.time)
            Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_FUTURE_DATE", newDate)
            Log.d(TAG, "addDays: type = $type Next Date  = ${Date(newDate)}")

        } else {
            val startDateObj = Date(startDate)
            val endDate = Date(nextDate)
            //        If the current date is not beyond end date check if start date plus the interval
            //          is earlier than the current next date if yes then update otherwise do nothing.
            if (startDateObj.before(date) && date.before(endDate)) {
                // The window only shortens: with the start at day 0, the next date at day 10 and a
                // 3-day PayU event, the next date moves to day 3, while a later 10-day event
                // leaves it unchanged.
                if ((startDate + diffHour) < nextDate) {
                    Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_FUTURE_DATE", (startDate + diffHour))
                    Log.d(TAG, "addDays: type = $type Next Date  = ${Date(startDate + diffHour)}")
                }
                //            Check if current date is greater than the end date if yes then update start date with current date and update future date
            } else if (date.after(endDate)) {
                Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_FUTURE_DATE", date.time + diffHour)
                Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_START_DATE", date.time)
                Log.d(TAG, "addDays: type = $type Next Date  = ${Date(date.time + diffHour)}")
            }
        }
    }

    fun isOnBoardingPlanPageEnabled(): Boolean {
        // All three conditions must hold, so subscribed users never see the page.
        return obConfig && checkLoginTypeDependency() && !PrimeHelper.getInstance().isUserSubscribed()
    }

    fun observePlanOrPayUPageOpened(activity: Context) {
        subscribe =
                PlanOrPayUResultEventManager.observeOnPlanOrPayUPageReturnedEvent()
                        .subscribe { type ->
                            if (type != null) {
                                // Each non-null type extends or restarts the window until dispose
                                // ends the subscription.
                                addDays(activity, type)

                            }

                        }
    }

    fun shouldShowOBPlanPage(context: Context): Boolean {
        Log.d(TAG, "==============================================================")
        Log.d(TAG, "shouldShowOBPlanPage: [is Feature enabled ? ] ${isOnBoardingPlanPageEnabled()}")
        Log.d(TAG, "shouldShowOBPlanPage: [ DIFF_DAYS_P0 (Pay U)]  = $DIFF_DAYS_P0")
        Log.d(TAG, "shouldShowOBPlanPage: [ DIFF_DAYS_P1 (Plan Page)]  = $DIFF_DAYS_P1")
        Log.d(TAG, "shouldShowOBPlanPage: [ DIFF_DAYS_P2 (Blocked Article]  = $DIFF_DAYS_P2")

        Log.d(TAG, "==============================================================")
        val startDateLong = Util.getlongPrefrences(context, "PREFERENCE_OB_PLAN_START_DATE", -1)
        val nextDateLong = Util.getlongPrefrences(context, "PREFERENCE_OB_PLAN_FUTURE_DATE", -1)

        // Defaults to true when unset, and while it is true the stored dates are not checked.
        var isFirstLaunch = Util.getBooleanDataFromSharedPref("PREFERENCE_KEY_OB_PLAN_PAGE_FIRST_LAUNCH", context, true)
        val date = Date()

        Log.d(TAG, "==============================================================")
        Log.d(TAG, "shouldShowOBPlanPage:  [is First Launch]  $isFirstLaunch")
        Log.d(TAG, "shouldShowOBPlanPage:  [startDate] ${if (startDateLong == -1L) startDateLong else Date(startDateLong)}")
        Log.d(TAG, "shouldShowOBPlanPage:  [currentDate] $date")
        Log.d(TAG, "shouldShowOBPlanPage:  [futureDate] ${if (nextDateLong == -1L) nextDateLong else Date(nextDateLong)}")

        // When it is not the first launch, the page shows only if a next date is stored and now is
        // strictly after it. After reset, the page stays hidden until addDays writes new dates.
        val result = isOnBoardingPlanPageEnabled() && (isFirstLaunch || (
                nextDateLong != -1L && date.after(Date(nextDateLong))))
        Log.d(TAG, "shouldShowOBPlanPage:  [RESULT] $result")
        Log.d(TAG, "==============================================================")
        return result
    }

    fun reset(context: Context) {
        Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_START_DATE", -1)
        Util.writeLongToPrefrences(context, "PREFERENCE_OB_PLAN_FUTURE_DATE", -1)
    }

    fun dispose() {
        subscribe?.dispose()
    }

    companion object {
        private var oBPlanPageManager: OBPlanPageManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): OBPlanPageManager {

            // Because getInstance is synchronized, concurrent first calls still create a single
            // instance.
            if (oBPlanPageManager == null) {
                oBPlanPageManager = OBPlanPageManager()
            }

            return oBPlanPageManager!!
        }
    }
}
