/*
 * Shows a plan-extension offer and lets the user apply or reject it. onViewCreated wires the
 * buttons and retry, then calls fetchExtensionData. If the user is logged in, that method loads
 * the offer through a fragment-scoped PrimePlanExtensionViewModel and routes the result to
 * showExtensionPlan or showErrorView. A logged-out user instead sees the login state and
 * LoginActivity, and an OK result for request 100 fetches again. Accepting calls the apply API,
 * handled by onOfferAppliedSuccess or showOfferAppliedErrorView, while cancelling opens the
 * cancellation page for the first plan of the activity-scoped MySubscriptionViewModel.
 * dataBinding.fetchStatus is the state the layout and onBackPressed both read.
 */
package com.et.market.subscription.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.databinding.FragmentPlanExtensionBinding
import com.et.market.seldelix.SeldeLixHelper
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.subscription.common.SubscriptionConstant
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.common.SubscriptionUrlConstant
import com.et.market.subscription.common.SubscriptionUtil
import com.et.market.subscription.model.feed.PrimePlanExtensionApplyFeed
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed
import com.et.market.subscription.view.databindingadapter.RetryHandler
import com.et.market.subscription.viewmodel.MySubscriptionViewModel
import com.et.market.subscription.viewmodel.PrimePlanExtensionViewModel
import com.et.market.viewmodel.BaseViewModel
import java.util.Date

class PrimePlanExtensionFragment : SubscriptionBaseFragment() {
    /**
     * Created lazily on first access, and onCreateView returns its root.
     */
    val dataBinding: FragmentPlanExtensionBinding by lazy { FragmentPlanExtensionBinding.inflate(layoutInflater) }
    /**
     * Assigned only in onCancelClick.
     */
    lateinit var subscriptionViewModel: MySubscriptionViewModel
    /**
     * Set at the end of onViewCreated from the "isFromDeepLinkIAM" argument. An empty value adds
     * nothing to labels or dimensions.
     */
    private var inAppGaLabel: String = ""
    /**
     * While true, a logged-out fetch launches LoginActivity once. The flag is cleared on launch,
     * set again by the login proceed button, and read by onBackPressed.
     */
    var forceLogin = true

    /**
     * Set only by showExtensionPlan for status 6700, and getCommonGaLabel checks isInitialized
     * before reading it.
     */
    lateinit var data: PrimePlanExtensionFeed
    /**
     * A retry reruns the whole fetch, including the login check.
     */
    private val retryHandler = RetryHandler { fetchExtensionData() }
    var isDeeplink = false

    private fun fetchExtensionData() {
        // When logged out, returns with fetchStatus 4 left by startLoginFlowIfRequired.
        if (startLoginFlowIfRequired()) return
        dataBinding.fetchStatus = 0
        val url = SubscriptionUrlConstant.getPlanExtensionAPI()
        // A fragment-scoped provider returns the same instance on every call, so retries and
        // onAcceptOffer share it.
        val viewModel = ViewModelProvider(this).get(PrimePlanExtensionViewModel::class.java)
        viewModel.fetch(url)
        viewModel.getLiveData(url).observe(viewLifecycleOwner, object : Observer<BaseViewModel.ViewModelDto<PrimePlanExtensionFeed>> {
            override fun onChanged(returnedData: BaseViewModel.ViewModelDto<PrimePlanExtensionFeed>?) {
                // Null results and statuses other than 667 or 668 leave the screen unchanged.
                if (returnedData != null) {
                    // 667: data loaded, 668: load failed
                    when (returnedData.status) {
                        667 -> showExtensionPlan(returnedData.data)
                        668 -> showErrorView()
                    }
                }
                Log.e("TAG","data")
            }
        })
    }

    val clickListener = View.OnClickListener {
        SubscriptionManager.finishSubscriptionActivity(activity, true,false, "")
    }

    private fun getCommonGaLabel(): String {
        // Example: trial true, planShortName "P1", recurring 1 and extendDurationInDays 30 give
        // "UserState_<status> | Trial_true | Current_P1 | CurrRec_1 | Extension_30". " | Cancel"
        // is appended when isDeeplink is false. Before data loads the label is "".
        return if (this::data.isInitialized) {
            var label = ("UserState_" + SubscriptionManager.getSubscriptionStatus(data.subscriptionStatus, data.trial)
                    + " | Trial_" + data.trial + " | Current_" + data.planShortName + " | CurrRec_" + data.recurring
                    + " | Extension_" + data.extendDurationInDays)
            if (inAppGaLabel.isNotEmpty()) {
                label += " | "+inAppGaLabel
            }
            if (!isDeeplink) {
                label += " | Cancel"
            }
            label
        } else {
            ""
        }
    }

    private fun onAcceptOffer() {
        setGAEvents("Initiate Extension")
        dataBinding.fetchStatus = 0
        // This local shadows the field name and is the same fragment-scoped instance used by
        // fetchExtensionData.
        val subscriptionViewModel: PrimePlanExtensionViewModel = ViewModelProvider(this).get(PrimePlanExtensionViewModel::class.java)
        val url = SubscriptionUrlConstant.getApplyPlanExtensionAPI()
        subscriptionViewModel.applyExtension(url).observe(viewLifecycleOwner, object : Observer<BaseViewModel.ViewModelDto<PrimePlanExtensionApplyFeed>> {
            override fun onChanged(returnedData: BaseViewModel.ViewModelDto<PrimePlanExtensionApplyFeed>?) {
                // A null result has a null status, which matches neither branch.
                when (returnedData?.status) {
                    667 -> onOfferAppliedSuccess(returnedData.data)
                    668 -> showOfferAppliedErrorView("API_HIT_FAIL")
                }
            }
        })
    }

    private fun onCancelClick() {
        setGAEvents("Extension Offer - Rejected")
        // Activity scope shares the subscription list with the activity. plan[0] requires at least
        // one plan, and the !! throws when detached.
        subscriptionViewModel = activity?.let {
            ViewModelProvider(it).get(MySubscriptionViewModel::class.java)
        }!!
        val plan = subscriptionViewModel.subscriptionPlan
        SubscriptionManager.launchSubscriptionCancellationPageFromExtension(activity, plan[0], "", "")
    }

    private fun onOfferAppliedSuccess(data: PrimePlanExtensionApplyFeed) {
        // "5600" means the extension was applied
        if ("5600" == data.status) {
            updateToolBarTitle(SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_SUCCCESS)
            setGAEventsForSuccessAndFailure("SUCCESS")
            // Reformats nextPaymentDate from the ISO-style input pattern to "dd MMM, yyyy" for
            // display.
            dataBinding.newExpiryDate = SubscriptionUtil.convertDateToChangedFormat(
                data.nextPaymentDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "dd MMM, yyyy"
            )
            dataBinding.fetchStatus = 5
            Log.e("TAG", "Offer Applied Successfully")
        } else {
            // Any other status string is passed on, so the failure label ends with "FAIL | " plus
            // that status.
            showOfferAppliedErrorView(data.status)
        }
    }

    private fun sendErrorGA() {
        // The GA label is a leading space plus the current Date's toString, and the second event
        // pairs the SSO email with the same timestamp.
        val gaData = " " + Date()
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Plan Extension", "Error", gaData, false, null)
        val labelString = SubscriptionManager.getSsoEmailId() + " | " + Date()
        SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions("Plan Extension", "Error", labelString, null, null)
    }

    private fun setGADimensionInAppMessaging() {
        // Stores the label as dimension 106, creating the shared map if none exists, so later
        // events in the same manager carry it.
        if (inAppGaLabel.isNotEmpty()) {
            // custom dimension 106 carries the in-app messaging label
            var map = SubscriptionManager.getInstance().getGaDimensions()
            if (map == null) {
                map = HashMap()
                map.put(106, inAppGaLabel)
                SubscriptionManager.getInstance().setGaDimensions(map)
            } else {
                map.put(106, inAppGaLabel)
                SubscriptionManager.getInstance().setGaDimensions(map);
            }
        }
    }

    private fun setGAEvents(action: String) {
        val labelString = getCommonGaLabel()
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Plan Extension", action, labelString, false, SubscriptionManager.getInstance().getGaDimensions())
    }

    private fun setGAEventsForSuccessAndFailure(action: String) {
        // Example labels: "<common> | SUCCESS" or "<common> | FAIL | API_HIT_FAIL".
        val labelString = getCommonGaLabel() + " | " + action
        // Must run before the next line reads the dimensions, so that dimension 106 is included.
        setGADimensionInAppMessaging()
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Plan Extension", "Activation - Status", labelString, false, SubscriptionManager.getInstance().getGaDimensions())
    }

    private fun showErrorView() {
        // When online the status becomes 3 and an error event is sent. When offline the status
        // becomes 2 with no event, and the retry handler can fetch again.
        if (SubscriptionUtil.isNetworkConnected(activity)) {
            dataBinding.upgradeErrorMsg = resources.getString(R.string.upgrade_plan_not_applicable)
            dataBinding.fetchStatus = 3
            sendErrorGA()
        } else {
            dataBinding.fetchStatus = 2
        }
    }

    private fun showOfferAppliedErrorView(errorCode: String) {
        updateToolBarTitle(SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_FAILURE)
        setGAEventsForSuccessAndFailure("FAIL | " + errorCode)
        // onBackPressed treats status 6, like 5, as final.
        dataBinding.fetchStatus = 6
    }

    /**
     * Returns true when logged out. LoginActivity is launched only while forceLogin is true, so a
     * retry while logged out does not relaunch it.
     */
    private fun startLoginFlowIfRequired(): Boolean {
        val isLoggedIn = SubscriptionManager.isUserLoggedIn()
        if (!isLoggedIn) {
            dataBinding.fetchStatus = 4
            title = SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_LOGIN
            if (forceLogin) {
                forceLogin = false
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("IS_UPGRADE_EXTENSION", true)
                startActivityForResult(intent, 100)
            }
        }
        return !isLoggedIn
    }

    /**
     * Updates both the title property and the toolbar through setToolBarTitle.
     */
    private fun updateToolBarTitle(title: String) {
        this.title = title
        setToolBarTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.fetchStatus = 0
        dataBinding.retryHandler = retryHandler
        dataBinding.isDeeplink = isDeeplink
        dataBinding.errorString = resources.getString(R.string.no_internet_connection)
        dataBinding.tvAcceptOffer.setOnClickListener { onAcceptOffer() }
        dataBinding.tvCancel.setOnClickListener { onCancelClick() }
        dataBinding.clickListener = clickListener
        // Sets forceLogin again so the tap always launches LoginActivity when the user is logged
        // out.
        dataBinding.layoutLogin.tvLoginProceed.setOnClickListener {
            forceLogin = true
            startLoginFlowIfRequired()
        }
        fetchExtensionData()
        // Read after the fetch is started. GA labels use it only when events fire.
        inAppGaLabel = arguments?.getString("isFromDeepLinkIAM") ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The initial title, which the login, success and failure paths later change.
        title = SubscriptionConstant.ACTIONBAR_TITLE_EXTENSION_MY_PLAN_PRIME
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return dataBinding.root
    }

    fun showExtensionPlan(data: PrimePlanExtensionFeed) {
        // Only statusCode 6700 stores the data and shows the offer, and any other code goes to
        // showErrorView.
        if (data.statusCode == 6700) {
            this.data = data
            setGAEvents("Visit to Plan Extension")
            dataBinding.extensionData = data
            dataBinding.fetchStatus = 1
        } else {
            showErrorView()
        }
    }

    override fun onBackPressed() {
        // 5: offer applied, 6: offer failed
        if (!forceLogin || dataBinding.fetchStatus == 5 || dataBinding.fetchStatus == 6) {
            SubscriptionManager.finishSubscriptionActivity(activity, true,false, "")
        } else {
            if (activity?.supportFragmentManager?.backStackEntryCount!! > 0) activity?.supportFragmentManager?.popBackStack()
            else activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches the login launch. Only RESULT_OK fetches again, and a cancelled
        // login leaves status 4 showing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && activity != null) fetchExtensionData()
    }
}
