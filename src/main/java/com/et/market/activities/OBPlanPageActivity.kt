/*
 * Shows an onboarding plan screen that greets the reader, offers a subscription call to action and
 * records that the screen has been shown. onCreate fills the heading and button text from
 * RootFeedManager and clears a first-launch preference flag. onContinueClick handles both the
 * continue and skip taps, sends the same analytics event for each, and then closes the screen.
 */
package com.et.market.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.GADimensions
import com.et.market.databinding.ActivityObPlanPageBinding
import com.et.market.feed.RootFeedManager
import com.et.market.helper.PrimeHelper
import com.et.market.helper.SubscriptionHelper
import com.et.market.managers.OBPlanPageManager
import com.et.market.sso.TILSDKSSOManager
import com.et.market.sso.User
import com.ixbevan.services.Util

class OBPlanPageActivity : BaseActivity() {

    /**
     * Click handler for both buttons. The tapped button's own text becomes the analytics action,
     * so the view must be a TextView. Every tap ends in finish(), even one from another view id.
     */
    fun onContinueClick(view: View) {
        val subscriptionGaDimension =
            SubscriptionHelper.getSubscriptionGaDimension(GADimensions.getETProductContentType(null, false), "onBoardingPlanPage")
        if (view.id == R.id.button_continue_reading) {
            // Starts the subscription flow before tracking and finishing, using the GA dimension
            // built above.
            SubscriptionHelper.launchSubscription(this,
                                                  "ETPR", "ETPAY", "onBoardingPlanPage", subscriptionGaDimension)
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Prime Subscription Onboarding", (view as TextView).text.toString(), "", subscriptionGaDimension)
        } else if (view.id == R.id.skip_obplanpage) {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Prime Subscription Onboarding", (view as TextView).text.toString(), "", subscriptionGaDimension)
        }
        finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityObPlanPageBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        // Expired subscribers see the expiry-specific CTA text; everyone else sees the default
        // one.
        binding.buttonContinueReading.setText(if (PrimeHelper.getInstance().isUserExpired()) RootFeedManager.getInstance().getObCtaExp() else RootFeedManager.getInstance().getObCta())
        val userDetails: User? = TILSDKSSOManager.getInstance().getCurrentUserDetails()
        // The first name is read but the greeting always uses "Reader"
        userDetails?.firstName
        val msg = RootFeedManager.getInstance().getObPlanPageHeading()
        // The heading is appended after formatting, so its text is shown as is.
        binding.headingTv.text = String.format("Hi %s,\n", "Reader") + msg
        Util.addBooleanToSharedPref("PREFERENCE_KEY_OB_PLAN_PAGE_FIRST_LAUNCH", false, this)
        AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix("PrimeSubscriptionOnboarding", null, null)
        OBPlanPageManager.getInstance().reset(this)
    }
}
