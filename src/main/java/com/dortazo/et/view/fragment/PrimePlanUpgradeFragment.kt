/*
 * Shows a Prime plan upgrade offer and lets the user accept it, which starts payment, or reject
 * it, which opens the cancellation page, with an analytics event at each step. Once the view
 * exists, fetchData either starts login or asks the activity-scoped upgrade view model to fetch
 * the offer feed, observing LiveData looked up by the same URL. A feed with at least one offered
 * plan is bound to the layout, and its first plan's code is what the upgrade post sends. A
 * successful post opens the pay web view with the returned URL and trans code. The integer
 * binding.fetchStatus selects which layout state is shown.
 */
package com.dortazo.et.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.databinding.FragmentPlanUpgradeBinding
import com.et.market.seldelix.SeldeLixHelper
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.subscription.common.SubscriptionConstant
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.common.SubscriptionUrlConstant
import com.et.market.subscription.common.SubscriptionUtil
import com.et.market.subscription.model.feed.PrimePlanUpgradeApplyFeed
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed
import com.et.market.subscription.view.databindingadapter.RetryHandler
import com.et.market.subscription.view.fragment.SubscriptionBaseFragment
import com.et.market.subscription.viewmodel.MySubscriptionViewModel
import com.et.market.subscription.viewmodel.PrimePlanUpgradeViewModel
import com.et.market.viewmodel.BaseViewModel
import java.util.Date
import java.util.HashMap

class PrimePlanUpgradeFragment : SubscriptionBaseFragment() {
    fun isFromDeepLink(): Boolean {
        return isFromDeepLink
    }

    fun setFromDeepLink(isFromDeepLink: Boolean) {
        this.isFromDeepLink = isFromDeepLink
    }

    /**
     * These accessors wrap lateinit fields, so a getter called before its setter, or before
     * onViewCreated or a loaded feed has run, throws UninitializedPropertyAccessException.
     */
    fun getPrimePlanUpgradeFeed(): PrimePlanUpgradeFeed {
        return primePlanUpgradeFeed
    }

    fun setPrimePlanUpgradeFeed(feed: PrimePlanUpgradeFeed) {
        primePlanUpgradeFeed = feed
    }

    fun getSubscriptionViewModel(): MySubscriptionViewModel {
        return subscriptionViewModel
    }

    fun setSubscriptionViewModel(subscriptionViewModel: MySubscriptionViewModel) {
        this.subscriptionViewModel = subscriptionViewModel
    }

    fun getUpgradeViewModel(): PrimePlanUpgradeViewModel {
        return upgradeViewModel
    }

    fun setUpgradeViewModel(upgradeViewModel: PrimePlanUpgradeViewModel) {
        this.upgradeViewModel = upgradeViewModel
    }

    fun setNewPlanCode(newPlanCode: String?) {
        this.newPlanCode = newPlanCode
    }

    fun setForceLogin(forceLogin: Boolean) {
        this.forceLogin = forceLogin
    }

    companion object {
        /**
         * Request code given to startActivityForResult for LoginActivity and matched again in
         * onActivityResult.
         */
        private val REQUEST_LOGIN = 100
    }

    /**
     * Lazy, so the binding is inflated once per fragment instance and the same root is returned by
     * onCreateView whenever the view is created.
     */
    val binding: FragmentPlanUpgradeBinding by lazy {
        FragmentPlanUpgradeBinding.inflate(layoutInflater)
    }

    /* Instance members*/
    private lateinit var upgradeViewModel: PrimePlanUpgradeViewModel
    private lateinit var subscriptionViewModel: MySubscriptionViewModel
    private var isFromDeepLink: Boolean = false
    /**
     * Empty unless the isFromDeepLinkIAM argument is given. When set, it is appended to every GA
     * label and written under dimension 106 before payment.
     */
    private var deepLinkIamFlag: String = ""
    private lateinit var primePlanUpgradeFeed: PrimePlanUpgradeFeed
    /**
     * Set from the first offered plan when the feed loads, then sent in the upgrade post body.
     */
    private var newPlanCode: String? = null
    private var surveyId = ""
    private var queryParameters = ""
    /**
     * Starts true, so the first fetch without a login opens LoginActivity automatically.
     * startLoginFlowIfRequired clears it, so later fetches only show the login state until the
     * proceed tap sets it back; while it is false, back finishes the subscription activity.
     */
    private var forceLogin = true

    /**
     * Bound to the layout, so a retry reruns fetchData, which checks login again before
     * refetching.
     */
    private val retryHandler = RetryHandler {
        // Retry call
        retryFetchData()
    }
    private val clickListener = View.OnClickListener { v -> onUpgradeButtonClick(v) }

    private fun onUpgradeButtonClick(v: View) {
        // Only the cancel text view counts as rejecting the offer; any other view this listener is
        // bound to starts the upgrade payment.
        if (v.id == R.id.tv_upgrade_cancel) {
            trackOfferRejected()
            openCancellationPage()
        } else {
            trackInitiatePayment()
            postPlanUpgrade()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope shares this view model with the activity's other fragments;
        // openCancellationPage reads its subscriptionPlan list.
        val subscriptionViewModel =
            ViewModelProvider(
                activity!!
            ).get(MySubscriptionViewModel::class.java)
        setSubscriptionViewModel(subscriptionViewModel)

        // Called here and not in onCreate because the LiveData observers use viewLifecycleOwner,
        // which exists only once the view is created.
        fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before onViewCreated runs fetchData, so queryParameters already decides the first
        // request URL; a missing key becomes an empty string.
        getExtraParams()
    }

    private fun getExtraParams() {
        surveyId = arguments?.getString("SURVEY_ID") ?: ""
        deepLinkIamFlag = arguments?.getString("isFromDeepLinkIAM") ?: ""
        queryParameters = arguments?.getString("PARAM_QUERY_PARAMETERS") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login triggers a refetch; a cancelled login leaves the login state and
        // its proceed button on screen.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK && activity != null) {
            fetchData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // startLoginFlowIfRequired may later replace this title with the login title.
        title = SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_MY_PLAN_PRIME
    }

    override fun onBackPressed() {
        if (!forceLogin) {
            SubscriptionManager.finishSubscriptionActivity(activity, true, false, "")
        } else {
            // With forceLogin true, back pops this fragment when the back stack has entries and
            // otherwise finishes the activity.
            val count = activity?.supportFragmentManager?.backStackEntryCount

            if (count!! > 0) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        }
    }

    private fun fetchData() {
        // When login is needed, only the proceed button is wired and no feed request is made.
        if (startLoginFlowIfRequired()) {
            binding.layoutLogin.tvLoginProceed.setOnClickListener { v -> onLoginProceedClick(v) }
        } else {
            // loading
            binding.fetchStatus = 0

            binding.setRetryHandler(retryHandler)
            binding.errorString = resources.getString(R.string.no_internet_connection)

            // Activity-scoped, so the same upgrade view model, including its gaLabel, survives
            // retries and fragment re-creation.
            val model = ViewModelProvider(activity!!).get(PrimePlanUpgradeViewModel::class.java)
            setUpgradeViewModel(model)
            val urlPlanUpgradeAPI: String
            // A non-empty PARAM_QUERY_PARAMETERS argument selects the query-parameter variant of
            // the upgrade URL; an empty one selects the plain URL.
            if (!TextUtils.isEmpty(queryParameters)) {
                urlPlanUpgradeAPI =
                    SubscriptionUrlConstant.getPlanUpgradesAPIWithQueryParams(queryParameters)
            } else {
                urlPlanUpgradeAPI = SubscriptionUrlConstant.getPlanUpgradesAPI()
            }

            upgradeViewModel.fetch(urlPlanUpgradeAPI)
            upgradeViewModel.getLiveData(urlPlanUpgradeAPI).observe(
                viewLifecycleOwner, { dto ->
                    onPlanFeedLoaded(dto)
                })
        }
    }

    private fun onLoginProceedClick(v: View) {
        setForceLogin(true)
        startLoginFlowIfRequired()
    }

    private fun onPlanFeedLoaded(dto: BaseViewModel.ViewModelDto<*>?) {
        // 667: data available, 668: error
        if (dto!!.status == 667) {
            // The cast relies on this URL's LiveData carrying a PrimePlanUpgradeFeed.
            val planFeed = dto.data as PrimePlanUpgradeFeed
            val upgradePlanDetails = planFeed.offeredPlansDetail
            // A null or empty offer list is handled like a failed request: showErrorView shows
            // either not-applicable or no-internet.
            if (upgradePlanDetails != null && upgradePlanDetails.isNotEmpty()) {
                // Stored before trackUpgradeVisit because getCommonGaLabel reads
                // primePlanUpgradeFeed and its first offered plan.
                setPrimePlanUpgradeFeed(planFeed)
                trackUpgradeVisit()
                binding.planUpgradeFeed = planFeed
                setNewPlanCode(planFeed.offeredPlansDetail.elementAt(0).planCode)
                // loaded
                binding.fetchStatus = 1
                binding.isFromDeepLink = isFromDeepLink
                // The click listener reaches the layout only after a feed has loaded, so accept
                // and reject always have a stored feed and plan code.
                binding.clickListener = clickListener
            } else {
                showErrorView()
            }
        } else if (dto.status == 668) {
            showErrorView()
        }
    }

    /**
     * Builds a pipe-separated label from the stored feed and its first offered plan. For example,
     * with old plan A, new plan B and amount 999 the label is "User_<status> | Trial_<trial> |
     * Old_A | New_B | Amt_999 | Rec_<recurring>". It then gets " | <flag>" when deepLinkIamFlag is
     * set and " | Cancel" when the screen was not opened from a deep link.
     */
    private fun getCommonGaLabel(): String {
        val upgradePlanDetail =
            primePlanUpgradeFeed.offeredPlansDetail.elementAt(0)

        val gaLabel = StringBuilder()
        gaLabel.append(
            "User_" + SubscriptionManager.getSubscriptionStatus(
                primePlanUpgradeFeed.subscriptionStatus,
                primePlanUpgradeFeed.trial
            ) + " | "
        )
        gaLabel.append("Trial_" + primePlanUpgradeFeed.trial + " | ")
        gaLabel.append("Old_" + primePlanUpgradeFeed.currentPlanShortName + " | ")
        gaLabel.append("New_" + upgradePlanDetail.planShortName + " | ")
        gaLabel.append("Amt_" + upgradePlanDetail.totalAmountPayable + " | ")
        gaLabel.append("Rec_" + primePlanUpgradeFeed.recurring)
        if (deepLinkIamFlag.isNotEmpty()) {
            gaLabel.append(" | $deepLinkIamFlag")
        }
        if (!isFromDeepLink) {
            gaLabel.append(" | Cancel")
        }
        // Saved on the view model as well, so it always holds the label of the most recent visit,
        // reject or payment event.
        getUpgradeViewModel().gaLabel = gaLabel.toString()
        return gaLabel.toString()
    }

    private fun openCancellationPage() {
        val subscriptionPlans =
            getSubscriptionViewModel().subscriptionPlan
        // Passes the first plan from the shared subscription view model together with surveyId
        // from the arguments.
        SubscriptionManager.launchSecondLevelSubscriptionCancellationPage(
            activity,
            subscriptionPlans[0],
            surveyId, ""
        )
    }

    private fun postPlanUpgrade() {
        // The dialog stays up until onPlanUpgradeApplied sees a success or error status.
        showProgressDialog()
        val urlUpgradePlanPostAPI = SubscriptionUrlConstant.postPlanUpgradesAPI()
        getUpgradeViewModel().planUpgradePostApi(
            urlUpgradePlanPostAPI,
            SubscriptionManager.getPostBodyPlanUpgradesAPI(newPlanCode)
        )

        // The post result is observed under its own URL key, separate from the fetch stream. An
        // earlier tap's observer is removed first, so each result is handled once; fetch has
        // already replaced any earlier result with INIT.
        getUpgradeViewModel().getLiveData(urlUpgradePlanPostAPI).removeObservers(viewLifecycleOwner)
        getUpgradeViewModel().getLiveData(urlUpgradePlanPostAPI).observe(
            viewLifecycleOwner,
            { dto -> onPlanUpgradeApplied(dto) }
        )
    }

    private fun onPlanUpgradeApplied(dto: BaseViewModel.ViewModelDto<*>?) {
        // 667: data available, 668: error
        if (dto!!.status == 667) {
            val planUpgradeApplyFeed = dto.data as PrimePlanUpgradeApplyFeed
            hideProgressDialog()
            // All three checks must pass: no error code, plus a non-empty payment URL and trans
            // code. Any other success payload shows the error view.
            if (TextUtils.isEmpty(planUpgradeApplyFeed.errorCode) &&
                !TextUtils.isEmpty(planUpgradeApplyFeed.planChangePaymentUrl) &&
                !TextUtils.isEmpty(planUpgradeApplyFeed.transCode)
            ) {
                // Set before the pay web view opens, so the in-app messaging flag is already in
                // gaDimensions for the events that follow.
                setGADimensionInAppMessaging()
                SubscriptionManager.openETPayWebViewFragmentWithTranscode(
                    activity,
                    "Upgrade", planUpgradeApplyFeed.planChangePaymentUrl,
                    planUpgradeApplyFeed.transCode
                )
            } else {
                showErrorView()
            }
        } else if (dto.status == 668) {
            // Any status other than these two leaves the progress dialog showing.
            hideProgressDialog()
            showErrorView()
        }
    }

    private fun retryFetchData() {
        fetchData()
    }

    /*Google Analytics Report
    * */
    private fun trackOfferRejected() {
        val upgradeGALabel = getCommonGaLabel()
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Upgrade", "Upgrade Offer Rejected", upgradeGALabel, false, SubscriptionManager.getInstance().gaDimensions)
    }

    private fun setGADimensionInAppMessaging() {
        if (deepLinkIamFlag.isNotEmpty()) {
            // Whether or not a map already exists, key 106 ends up holding the flag and the map is
            // stored back on the SubscriptionManager instance.
            var gaDimensionMap: MutableMap<Int, String>? = null
            gaDimensionMap = SubscriptionManager.getInstance().gaDimensions
            // 106: in-app messaging segment dimension
            if (null == gaDimensionMap) {
                gaDimensionMap = HashMap()
                gaDimensionMap[106] = deepLinkIamFlag
                SubscriptionManager.getInstance().gaDimensions = gaDimensionMap
            } else {
                gaDimensionMap[106] = deepLinkIamFlag
                SubscriptionManager.getInstance().gaDimensions = gaDimensionMap
            }
        }
    }

    private fun showErrorView() {
        val isNetworkConnected = SubscriptionUtil.isNetworkConnected(
            activity
        )
        // When online, this shows the not-applicable message, sets the error state and reports it.
        // When offline, it shows the no-internet state, using the errorString that fetchData
        // bound, and reports nothing.
        if (isNetworkConnected) {
            binding.upgradeErrorMsg = resources.getString(R.string.upgrade_plan_not_applicable)
            // error
            binding.fetchStatus = 3
            reportError()
        } else {
            // no internet
            binding.fetchStatus = 2
        }
    }

    /**
     * Returns true whenever the user is logged out, whether or not LoginActivity was launched. The
     * launch happens only while forceLogin is true, and the flag is cleared first, so a repeated
     * fetch does not relaunch login.
     */
    private fun startLoginFlowIfRequired(): Boolean {
        if (!SubscriptionManager.isUserLoggedIn()) {
            // login required
            binding.fetchStatus = 4
            title = SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_LOGIN
            if (forceLogin) {
                forceLogin = false

                //when user is upgrading his/her plan and if login is required, we need to open the login activity
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("IS_UPGRADE_EXTENSION", true)
                startActivityForResult(intent, REQUEST_LOGIN)
            }
            return true
        }
        return false
    }

    private fun reportError() {
        // The error label sent to the GA manager is a space followed by the current time; the
        // SeldeLix label puts the SSO email id before the time.
        val visitorInfo = " " + Date(System.currentTimeMillis())
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Upgrade", "Error", visitorInfo, false, null)
        val label = SubscriptionManager.getSsoEmailId() + " | " + Date(System.currentTimeMillis())
        SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions("Upgrade", "Error", label, null, null)
    }

    /*Google Analytics Report
     * */
    private fun trackUpgradeVisit() {
        // Runs only from onPlanFeedLoaded after the feed is stored, which getCommonGaLabel needs.
        val gaLabel = getCommonGaLabel()
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Upgrade", "Visit to Upgrade", gaLabel, false, SubscriptionManager.getInstance().gaDimensions)
    }

    /*Google Analytics Report
     * */
    private fun trackInitiatePayment() {
        // Fires before postPlanUpgrade, so the label names the same first offered plan whose code
        // is posted.
        val gaLabel = getCommonGaLabel()
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Upgrade", "Initiate Upgrade Payment", gaLabel, false, SubscriptionManager.getInstance().gaDimensions)
    }
}
