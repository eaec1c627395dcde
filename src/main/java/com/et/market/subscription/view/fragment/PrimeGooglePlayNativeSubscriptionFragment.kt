/*
 * Shows subscription plans sold through Google Play billing and starts purchases or purchase
 * restores from them. onViewCreated fetches the plan feed through an activity-scoped view model
 * and attaches the billing lifecycle object to this fragment's lifecycle. When the feed arrives
 * and billing is set up, the plan codes go to querySkuDetails. That result is filtered and
 * ordered, then queryPurchases runs, and its callbacks bind the plan list, enable restore and may
 * start a deep-linked purchase. Purchase, restore and post-login flows pass the same shared state
 * (purchase, subscriptionPlans, isBillingClientSetup, billingManger, mInstance) to
 * GooglePlayPurchaseManager or BillingPlayManager, while plan-feed and SKU failures switch the
 * binding to its error view with this fragment as retry handler.
 */
package com.et.market.subscription.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.et.market.BR
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.databinding.FragmentGooglePlaySubscriptionPlansBinding
import com.et.market.subscription.common.BillingPlayManager
import com.et.market.subscription.common.GooglePlayPurchaseManager
import com.et.market.subscription.common.SubscriptionConstant
import com.et.market.subscription.common.SubscriptionInterfaces
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.common.SubscriptionUrlConstant
import com.et.market.subscription.common.SubscriptionUtil
import com.et.market.subscription.common.billing.GooglePlayBillingClientLifecycle
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed
import com.et.market.subscription.model.pojo.SubscriptionPlan
import com.et.market.subscription.view.databindingadapter.RetryHandler
import com.et.market.subscription.viewmodel.SubscriptionDetailsViewModel
import com.et.market.subscription.viewmodel.UnifiedReceiptMappingViewModel
import com.et.market.util.Utils
import com.et.market.viewmodel.BaseViewModel

/**
 * Implements RetryHandler so the error view can call onRetry, and OnBillingUpdateListener so the
 * billing object registered in setSubscriptionBillingData reports setup, SKU, purchase and failure
 * results here.
 */
class PrimeGooglePlayNativeSubscriptionFragment : SubscriptionBaseFragment(), RetryHandler, SubscriptionInterfaces.OnBillingUpdateListener {
    /**
     * Plan codes from the feed, in feed order; they are sent to querySkuDetails and reused by
     * getUpdatedSkuList to order the SKUs.
     */
    private var planList: ArrayList<String>? = null
    /**
     * Set only by the billing setup callbacks; while it is false, a plan-feed result sets
     * shouldQuerySkuDetails instead of querying SKUs.
     */
    private var isBillingClientSetup = false
    var restoreMappingErrorCode: String? = null
    /**
     * Plan chosen by a logged-out user, kept so handleETPrimeFlow can buy it after login.
     */
    var subsPlan: SkuDetails? = null
    /**
     * Read from the fragment arguments in onCreate; when present, the matching SKU is bought as
     * soon as the plans are shown.
     */
    private var deeplinkProductId: String? = null
    /**
     * Latest known purchase. onItemPurchased sets it, onQueryPurchasesDone sets it only while it
     * is still null, and onNoPurchasedItemFound clears it; restore and invoice upload both read
     * it.
     */
    private var purchase: Purchase? = null
    private var subscriptionPlans: ArrayList<SubscriptionPlan>? = null
    var autoRenew: Boolean? = false
    /**
     * Inflated on first access, which is onCreateView, and then reused for the fragment's life.
     */
    private val subsBinding: FragmentGooglePlaySubscriptionPlansBinding by lazy {
        FragmentGooglePlaySubscriptionPlansBinding.inflate(layoutInflater)
    }
    /**
     * True only after onNoPurchasedItemFound and reset by the purchase callbacks; it lets restore
     * tell the user there is nothing to restore.
     */
    private var isNoItemPurchased = false
    private var shouldQuerySkuDetails = false
    /**
     * Self reference handed to the purchase managers; it stays null until onViewCreated runs.
     */
    private var mInstance: PrimeGooglePlayNativeSubscriptionFragment? = null
    /**
     * SKU details bound as the plan list, after getUpdatedSkuList has filtered and ordered them.
     */
    private var skuList: List<SkuDetails>? = null
    private var selectedPlanCode: String? = null
    private var billingManger: GooglePlayBillingClientLifecycle? = null
    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that asks for it; the cast needs the context to be an AppCompatActivity, so the fragment
     * must be attached on first read.
     */
    private val mappingViewModel: UnifiedReceiptMappingViewModel by lazy {
        val viewModelProvider = ViewModelProvider(context as AppCompatActivity)
        return@lazy viewModelProvider.get(UnifiedReceiptMappingViewModel::class.java)
    }
    /**
     * Same activity scope as mappingViewModel; it loads the plan feed observed in
     * getNSetSubscriptionData.
     */
    private val subscriptionDetailsViewModel: SubscriptionDetailsViewModel by lazy {
        val viewModelProvider = ViewModelProvider(context as AppCompatActivity)
        return@lazy viewModelProvider.get(SubscriptionDetailsViewModel::class.java)
    }

    /**
     * Bound into the layout as the handler for plan buttons and for the restore action.
     */
    private val orderNowGooglePlayClickListener =
            object : SubscriptionInterfaces.OrderNowGooglePlayClickListener {
                override fun orderNow(view: View, subscriptionPlan: SkuDetails) {
                    // A logged-out user is sent to login with the chosen SKU; the plan and
                    // auto-renew flag are stored first so that handleETPrimeFlow can continue the
                    // purchase after login.
                    if (!Utils.isUserLoggedIn()) {
                        log("PrimeGooglePlayNativeSubscriptionFragment :: OrderNowGooglePlayClickListener :: requestLogin ")
                        restoreMappingErrorCode = ""
                        autoRenew = true
                        subsPlan = subscriptionPlan
                        SubscriptionManager.requestLogin(
                            context,
                            subscriptionPlan.sku,
                                true, true, false, false, ""
                                , subscriptionPlan
                        )

                    } else {
                        // The purchase manager receives the chosen SKU together with all current
                        // billing state of this fragment.
                        selectedPlanCode = subscriptionPlan.sku
                        log("PrimeGooglePlayNativeSubscriptionFragment :: OrderNowGooglePlayClickListener :: puchasePlan ")
                        GooglePlayPurchaseManager.puchasePlan(
                            mInstance, subscriptionPlan, purchase, subscriptionPlans, isBillingClientSetup,
                            billingManger, context as Activity?
                        )
                    }
                }

                override fun onRestorePurchase() {
                    // Three outcomes: nothing purchased gives a message; a known purchase is
                    // mapped as a restore when logged in, or login is requested with its first
                    // SKU; while purchase is still null the tap does nothing.
                    if (isNoItemPurchased) {
                        SubscriptionUtil.showMessageSnackbar("You haven't made any purchase yet.", view)
                    } else if (purchase != null) {
                        if (Utils.isUserLoggedIn()) {
                            GooglePlayPurchaseManager.mapInvoice(mInstance, purchase, true, mappingViewModel)
                        } else {
                            SubscriptionManager.requestLogin(
                                    context,
                                    purchase?.skus?.get(0),
                                    true,
                                    true,
                                    true,
                                    false,
                                    "",
                            )
                        }

                    }
                }

            }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before setData starts the feed and billing work, so later callbacks hand a
        // non-null reference to the managers.
        mInstance = this
        setData()
        val dimensionsMap = SubscriptionManager.getInstance().gaDimensions
        AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix("etprime/plans/native", dimensionsMap, null)

    }

    private fun setSubscriptionBillingData() {
        // This fragment is registered for billing callbacks before the billing object is added as
        // a lifecycle observer; a newly added observer is brought up to the fragment's current
        // state, so its lifecycle handling starts here.
        billingManger = GooglePlayBillingClientLifecycle.getInstance()
        billingManger?.setBillingUpdateListener(this)
        lifecycle.addObserver(billingManger!!)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return subsBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Title is set on attach, before the view is built.
        title = SubscriptionConstant.ACTIONBAR_TITLE_SELECT_PLAN
    }


    companion object {


        /**
         * Argument key read by getExtraParams.
         */
        private const val ARG_DEEPLINK_PRODUCT_ID = "product_id"
    }

    private fun getNSetSubscriptionData() {
        val subscriptionPlanListAPI = SubscriptionUrlConstant.getSubscriptionPlanListAPI()
        val countryCode = SubscriptionManager.getCountryCode()

        // The view model is configured with the country code before the fetch; the LiveData for
        // the same URL is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        subscriptionDetailsViewModel.setData(countryCode, false)
        subscriptionDetailsViewModel.fetch(subscriptionPlanListAPI)
        subscriptionDetailsViewModel.getLiveData(subscriptionPlanListAPI).observe(viewLifecycleOwner, object :
                Observer<BaseViewModel.ViewModelDto<SubscriptionDetailsFeed?>?> {
            override fun onChanged(subscriptionDetailsFeedViewModelDto: BaseViewModel.ViewModelDto<SubscriptionDetailsFeed?>?) {
                // A null value keeps the observer in place and waits for the next value.
                if (subscriptionDetailsFeedViewModelDto == null) {
                    subsBinding.executePendingBindings()
                    return
                }
                when (subscriptionDetailsFeedViewModelDto.status) {
                    // The observer removes itself on both final statuses, so repeated onRetry
                    // calls, each of which adds a new observer, do not leave older ones reacting.
                    667 -> {
                        subscriptionDetailsViewModel.getLiveData(subscriptionPlanListAPI).removeObserver(this)
                        if (subscriptionDetailsFeedViewModelDto.data == null) {
                            log("PrimeGooglePlayNativeSubscriptionFragment :: getNSetSubscriptionData :: onChanged :: subscriptionDetailsFeedViewModelDto.data == null ")
                            subsBinding.setVariable(BR.fetchStatus, 2)
                            subsBinding.setVariable(BR.errorString, resources.getString(R.string.general_error_from_app))
                            subsBinding.setVariable(BR.retryHandler, this@PrimeGooglePlayNativeSubscriptionFragment)
                            subsBinding.executePendingBindings()
                            return
                        }

                        // The cast expects the feed's plan list to be a non-null ArrayList.
                        subscriptionPlans =
                                subscriptionDetailsFeedViewModelDto.data
                                        ?.subscriptionPlan as ArrayList<SubscriptionPlan>
                        log("PrimeGooglePlayNativeSubscriptionFragment :: getNSetSubscriptionData :: onChanged :: plan list size ::  " + subscriptionPlans?.size)
                        log("PrimeGooglePlayNativeSubscriptionFragment :: getNSetSubscriptionData :: isBillingClientSetup ------>" + isBillingClientSetup)
                        // billingManger is non-null here because isBillingClientSetup is set only
                        // in onBillingClientSetUpDone, the callback of the object assigned in
                        // setSubscriptionBillingData.
                        if (isBillingClientSetup) {
                            if (planList == null) {
                                planList = ArrayList()
                            }
                            // Cleared and refilled so a retried feed does not append codes twice;
                            // plans [M, Y] give planList [M, Y] on every result.
                            planList?.clear()
                            for (subscriptionPlan in subscriptionPlans!!) {
                                val planCode = subscriptionPlan.planCode
                                planList?.add(planCode)
                            }
                            log("PrimeGooglePlayNativeSubscriptionFragment :: getNSetSubscriptionData :: calling querySkuDetailsAsync ")
                            billingManger!!.querySkuDetails(planList)
                        } else {
                            // Without billing setup the SKU query is only flagged and the view
                            // stays in the loading state.
                            shouldQuerySkuDetails = true
                        }
                        subsBinding.setVariable(BR.googlePlayOrderNowClickListener, orderNowGooglePlayClickListener)
                        subsBinding.executePendingBindings()
                    }
                    // The other final status shows the error view with retry; any other status is
                    // ignored and the observer stays registered.
                    668 -> {
                        subscriptionDetailsViewModel.getLiveData(subscriptionPlanListAPI).removeObserver(this)
                        subsBinding.setVariable(BR.fetchStatus, 2)
                        subsBinding.setVariable(BR.retryHandler, this@PrimeGooglePlayNativeSubscriptionFragment)
                        subsBinding.setVariable(BR.errorString, resources.getString(R.string.general_error_from_app))
                        subsBinding.executePendingBindings()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Rebuilds skuList in planList order, keeping only entries whose sku matches a plan code.
     * Example: planList [B, A] with skuList [A, C, B] gives [B, A]; C is dropped. Both lists must
     * be non-null here.
     */
    private fun getUpdatedSkuList() {
        val upadatedSkuList = ArrayList<SkuDetails>()
        // A plan code with no matching SKU adds nothing, and a SKU listed twice is added twice.
        for (s: String? in planList!!) {
            for (skuDetails: SkuDetails in skuList!!) {
                if (skuDetails.sku == s) {
                    upadatedSkuList.add(skuDetails)

                }
            }
        }
        skuList = upadatedSkuList
    }

    /**
     * Shows the error view; offline, the no-internet message wins over errMsg, and with no
     * argument while online the previous error string stays.
     */
    private fun fetchListError(vararg errMsg: String?) {
        subsBinding.setVariable(BR.fetchStatus, 2)
        subsBinding.setVariable(BR.retryHandler, this@PrimeGooglePlayNativeSubscriptionFragment)

        if (context != null && !SubscriptionUtil.isNetworkConnected(context)) {
            subsBinding.setVariable(BR.errorString, SubscriptionManager.getInstance().messageConnfigMap[SubscriptionConstant.no_internet])
        } else if (errMsg.isNotEmpty()) {
            subsBinding.setVariable(BR.errorString, errMsg[0])
        }
        subsBinding.executePendingBindings()
    }

    private fun getExtraParams() {
        // Without arguments deeplinkProductId stays null and no purchase starts automatically.
        if (arguments != null) {
            deeplinkProductId = requireArguments().getString(ARG_DEEPLINK_PRODUCT_ID)
        }
    }

    private fun setData() {
        // fetchStatus is used as a view state: 0 while loading, 1 when plans are shown, 2 for
        // the error view with retry.
        subsBinding.setVariable(BR.fetchStatus, 0)
        // Message map bound for texts shown by the layout.
        subsBinding.setVariable(BR.messageConfig, SubscriptionManager.getInstance().messageConnfigMap)
        // The feed fetch starts before the billing object is attached; either can finish first,
        // which is why isBillingClientSetup and shouldQuerySkuDetails record the order.
        getNSetSubscriptionData()
        setSubscriptionBillingData()
    }


    override fun onRetry() {
        if (null != subscriptionDetailsViewModel) {
            // Returns to the loading state and starts a fresh feed fetch with a new observer.
            subsBinding.setVariable(BR.fetchStatus, 0)
            subsBinding.executePendingBindings()
            getNSetSubscriptionData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so deeplinkProductId is known before any plan callback checks
        // it.
        getExtraParams()
    }

    override fun onItemPurchased(list: List<Purchase>?) {
        hideProgressDialog()
        log("PrimeGooglePlayNativeSubscriptionFragment :: onItemPurchased ::")
        // Detached or empty results are ignored; otherwise the first purchase becomes the restore
        // target and its invoice is uploaded through BillingPlayManager with the mapping view
        // model.
        if (activity == null || list.isNullOrEmpty()) return
        isNoItemPurchased = false
        purchase = list[0]
        val purcase = purchase
        log("PrimeGooglePlayNativeSubscriptionFragment :: onItemPurchased :: latest purchase :: " + purcase!!.skus.get(0) + ":: call  BillingPlayManager -> uploadInvoice")
        BillingPlayManager.getInstance().uploadInvoice(mInstance, purchase, mappingViewModel)



    }

    override fun onItemPurchaseFailed(error: Throwable?) {
        hideProgressDialog()
        // The error must be non-null because its message is read.
        GooglePlayPurchaseManager.showSnackbar(subsBinding.root, error!!.message)
    }

    override fun onQueryPurchasesDone(purchaseList: List<Purchase>?) {
        hideProgressDialog()
        isNoItemPurchased = false
        // A purchase already set, for example by onItemPurchased, is kept; otherwise the first
        // queried purchase is used. purchaseList must be non-null because its size is read below.
        if (!purchaseList.isNullOrEmpty() && purchase == null) {
            this.purchase = purchaseList[0]
            log("PrimeGooglePlayNativeSubscriptionFragment :: onQueryPurchasesDone  latest purchase :: " + purchase?.originalJson)
        }
        log("PrimeGooglePlayNativeSubscriptionFragment :: onQueryPurchasesDone  purchaseList size :: " + purchaseList!!.size)
        subsBinding.setVariable(BR.showRestore, true)
        subsBinding.setVariable(BR.fetchStatus, 1)
        subsBinding.setVariable(BR.googlePlayOrderNowClickListener, orderNowGooglePlayClickListener)
        subsBinding.setVariable(BR.subscriptionPlans, skuList)
        subsBinding.executePendingBindings()
        // With a deep-link product id, the first SKU whose product id matches it, ignoring case, starts a
        // purchase as soon as the plans are shown; skuList must already be set by
        // onQuerySkuDetailsDone.
        if (!TextUtils.isEmpty(deeplinkProductId)) {
            for (skuDetail in skuList!!) {
                if (skuDetail.sku.equals(deeplinkProductId, ignoreCase = true)) {
                    log("onQueryPurchasesDone :: call purchasePlan ")
                    GooglePlayPurchaseManager.puchasePlan(
                        mInstance, skuDetail, purchase, subscriptionPlans, isBillingClientSetup,
                        billingManger, context as Activity?
                    )
                    break
                }
            }
        }
    }

    override fun onNoPurchasedItemFound() {
        hideProgressDialog()
        isNoItemPurchased = true
        // Clearing purchase makes restore show the nothing-purchased message and lets a deep-link
        // purchase start with no prior purchase.
        this.purchase = null
        subsBinding.setVariable(BR.showRestore, true)
        subsBinding.setVariable(BR.fetchStatus, 1)
        subsBinding.setVariable(BR.subscriptionPlans, skuList)
        subsBinding.setVariable(BR.googlePlayOrderNowClickListener, orderNowGooglePlayClickListener)
        subsBinding.executePendingBindings()
        // Same deep-link rule as onQueryPurchasesDone, again needing skuList set by
        // onQuerySkuDetailsDone.
        if (!TextUtils.isEmpty(deeplinkProductId)) {
            for (skuDetail in skuList!!) {
                if (skuDetail.sku.equals(deeplinkProductId, ignoreCase = true)) {
                    log("PrimeGooglePlayNativeSubscriptionFragment :: onNoPurchasedItemFound :: call purchasePlan ")
                    GooglePlayPurchaseManager.puchasePlan(
                        mInstance, skuDetail, purchase, subscriptionPlans, isBillingClientSetup,
                        billingManger, context as Activity?
                    )
                    break
                }
            }
        }
    }

    override fun onQuerySkuDetailsDone(skuDetailsList: List<SkuDetails>?) {
        // Clears the pending flag, filters the result against planList, then continues the chain
        // with queryPurchases, whose callbacks show the plans; skuDetailsList and billingManger
        // must be non-null.
        shouldQuerySkuDetails = false
        skuList = skuDetailsList
        getUpdatedSkuList()
        log("PrimeGooglePlayNativeSubscriptionFragment :: onQuerySkuDetailsDone  :: skuDetailsList size :: " + skuDetailsList!!.size + " :: calling billingManger.queryPurchases")
        billingManger!!.queryPurchases()
    }

    override fun onQuerySkuDetailsFailed(error: Throwable?) {
        // Ends in the error view with the general message and retry, after a snackbar with the
        // error's message, which must be non-null.
        fetchListError()
        shouldQuerySkuDetails = false
        subsBinding.setVariable(BR.fetchStatus, 1)
        hideProgressDialog()
        GooglePlayPurchaseManager.showSnackbar(subsBinding.root, error!!.message)
        subsBinding.setVariable(BR.fetchStatus, 2)
        subsBinding.setVariable(BR.errorString, resources.getString(R.string.general_error_from_app))
        subsBinding.setVariable(BR.retryHandler, this@PrimeGooglePlayNativeSubscriptionFragment)
        subsBinding.executePendingBindings()
        log("PrimeGooglePlayNativeSubscriptionFragment :: onQuerySkuDetailsFailed ")

    }

    override fun onBackPressed() {
        // The subscription activity is finished with a false flag before the base back handling
        // runs.
        SubscriptionManager.finishSubscriptionActivity(activity, false)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result returned to this fragment finishes the host activity, whatever the request or
        // result code.
        requireActivity().finish()
    }

    override fun onBillingClientSetUpDone() {
        log("PrimeGooglePlayNativeSubscriptionFragment :: onBillingClientSetUpDone  :: shouldQuerySkuDetails :: " + shouldQuerySkuDetails)
        // Records setup so the next plan-feed result queries SKU details directly.
        isBillingClientSetup = true
        if (shouldQuerySkuDetails) {
            shouldQuerySkuDetails = false
        }
    }

    override fun onBillingClientSetUpFailed() {
        isBillingClientSetup = false
        // Shows this message in the error view unless the device is offline.
        fetchListError("Connection to google services have been failed. Please login to play store.")
    }

    private fun log(message: String) {
    }

    /**
     * Exposes the binding to callers outside the fragment.
     */
    fun getBinding(): ViewDataBinding {
        return subsBinding
    }

    /**
     * Buys the given plan with the fragment's current billing state; handleETPrimeFlow calls it
     * with the plan stored before login.
     */
    fun purchasePlan(subscriptionPlan: SkuDetails?) {
        GooglePlayPurchaseManager.puchasePlan(
                mInstance, subscriptionPlan, purchase, subscriptionPlans, isBillingClientSetup, billingManger, context as Activity?
        )
    }

    /**
     * Maps the current purchase as a restore through the activity-scoped mapping view model.
     */
    fun uploadInvoiceForRestore() {
        GooglePlayPurchaseManager.mapInvoice(mInstance, purchase, true, mappingViewModel)

    }

    /**
     * Continues after login, checking subscription state first, then login state. Example: a
     * logged-in, unsubscribed user who tapped a plan (isPurchaseType false) gets
     * purchasePlan(subsPlan); with isPurchaseType true and isUserAlreadySub false the restore
     * invoice is uploaded; with isUserAlreadySub true the activity just finishes.
     */
    fun handleETPrimeFlow(isPurchaseType: Boolean, isUserAlreadySub: Boolean) {
        Log.d("gplay_subs", "inside SubscriptionActivity  for gplay ::  Logged in and not subscribed user")
        // A subscribed user gets the restore upload only for a purchase not already owned;
        // otherwise the activity finishes with the already-active message.
        if (SubscriptionManager.isUserSubscribed()) {
            Log.d("gplay_subs", "inside SubscriptionActivity  for gplay ::  subscribed user ")
            if (isPurchaseType && !isUserAlreadySub) {
                uploadInvoiceForRestore()
            } else {
                SubscriptionManager.finishSubscriptionActivity(activity, true, "Your ETPrime subscription is already active")
            }

        } else if (SubscriptionManager.isUserLoggedin()) {
            Log.d("gplay_subs", "inside SubscriptionActivity  for gplay ::  loggedin user ")
            if (isPurchaseType) {
                if (isUserAlreadySub) {
                    SubscriptionManager.finishSubscriptionActivity(activity, true)
                } else {
                    uploadInvoiceForRestore()
                }
            } else {
                purchasePlan(subsPlan)
            }
        } else {
            // Neither subscribed nor logged in: only a snackbar on main_coord_layout is shown.
            Log.d("gplay_subs", "inside SubscriptionActivity  for gplay ::  user ")
            SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", activity?.findViewById(R.id.main_coord_layout))
        }
    }

}
