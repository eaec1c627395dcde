/*
 * Groups the navigation actions for stock report screens, and each one works from the context of
 * the View passed in. The actions open login for a result, launch a subscription plan, show a PDF
 * fragment and show a search dialog. onClick does nothing, so callers must invoke these methods
 * directly. The company-search listener given to the constructor is handed to each search fragment
 * that is created. Three of the four actions also send an analytics event.
 */
package com.et.market.interfaces

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.et.market.activities.BaseActivity
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.GADimensions
import com.et.market.analytics.GaModel
import com.et.market.company.helper.Interfaces
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.StockReportPDFFragment
import com.et.market.fragments.StockReportSearchFragment
import com.et.market.helper.SubscriptionHelper

class StockReportClickListener(private val onCompanySearchListener: Interfaces.OnCompanySearchListener) : View.OnClickListener {
    override fun onClick(v: View?) {}

    /**
     * Requires the view's context to be a FragmentActivity because it is cast without a check. The
     * analytics event is sent only after the activity has started.
     */
    fun openLoginPage(view: View, gaObj: GaModel) {
        val intent = Intent(view.context, LoginActivity::class.java)
        intent.putExtra("IS_LOGIN_CALL_FROM_ET_PRIME", true)
        intent.putExtra("LABEL_LOGIN_POSITION", gaObj.gaLabel)
        // 9001 is the request code for the login result
        (view.context as FragmentActivity).startActivityForResult(
            intent,
            9001
        )
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaObj)
    }

    fun openPlanPage(view: View, gaLabel: String, gaCustomDimension: String) {

        // The dimension data is built from the given string, then passed with the label and two
        // fixed codes to SubscriptionHelper.
        val dimensionData = GADimensions.getStockReportsGADimension(gaCustomDimension)

        SubscriptionHelper.launchSubscription(view.context,"ETPR","ETPAY",gaLabel,dimensionData)
    }

    fun openStockReportPDFFragment(view: View, companyId: String) {
        val stockReportPDFFragment = StockReportPDFFragment()
        // companyId is appended directly to the configured base URL with no separator. Kotlin
        // templating turns a null base into the text "null".
        val pdfURL = "${RootFeedManager.getInstance().stockReportsPDFWebViewUrl}"+companyId
        val bundle = Bundle()
        bundle.putString("KEY_WEB_VIEW_LINK", pdfURL)
        stockReportPDFFragment?.arguments = bundle
        // The event is tracked before the context check, so it is sent even when no fragment is
        // shown.
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
            "Stock Report - Proposition Page", "View Sample Report", "Stock Reports Landing page", GADimensions.getStockReportsGADimension(
                "Stock Reports Landing page"))

        // Only a BaseActivity context switches fragments. Any other context leaves the screen
        // unchanged.
        if (view.context is BaseActivity)
            (view.context as BaseActivity).changeFragment(stockReportPDFFragment)
    }

    fun openStockReportSearch(view:View,gaLabel:String){
        val stockReportSearchFragment = StockReportSearchFragment()
        // The listener is set before show, so the fragment already holds it when it appears.
        stockReportSearchFragment.onCompanySearchListener = onCompanySearchListener
        var baseActivity = view.context

        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Search Stock Report",gaLabel,"",null)
        // A context that is not a BaseActivity still gets the event tracked, but no dialog is
        // shown.
        if(baseActivity is BaseActivity)
            stockReportSearchFragment.show(baseActivity.supportFragmentManager,"StockReportSearch")
    }

}
