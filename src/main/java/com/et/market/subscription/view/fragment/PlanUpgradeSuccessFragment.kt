/*
 * Shows the outcome of a plan upgrade. onCreate reads a status code and an expiry date from the
 * fragment arguments, and onCreateView fetches the activity-scoped PrimePlanUpgradeViewModel.
 * onViewCreated then binds either the success or the failure state and sends an "Upgrade"
 * analytics event whose label includes the view model's gaLabel. That order matters: both lateinit
 * strings and upgradeViewModel must be set before onViewCreated reads them. The button and a back
 * press on success both finish through SubscriptionManager, while a back press on failure only
 * finishes the activity.
 */
package com.et.market.subscription.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.et.market.analytics.AnalyticsTracker
import com.et.market.databinding.FragmentUpgradeStatusBinding
import com.et.market.subscription.common.SubscriptionConstant
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.viewmodel.PrimePlanUpgradeViewModel

class PlanUpgradeSuccessFragment : SubscriptionBaseFragment() {
    /**
     * Inflated lazily from the fragment's layoutInflater on first access, so onCreateView and
     * every later binding write share one instance.
     */
    val dataBinding by lazy { FragmentUpgradeStatusBinding.inflate(layoutInflater) }
    private lateinit var upgradeViewModel: PrimePlanUpgradeViewModel
    /**
     * Both lateinit strings are set only by getExtraParams in onCreate, and reading them earlier
     * throws.
     */
    lateinit var expiryDate: String
    lateinit var statusCode: String
    val clickListener = View.OnClickListener {
        SubscriptionManager.finishSubscriptionActivity(activity, true,false, "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        title = SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_SUCCCESS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtraParams()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The provider is keyed to the host activity, so this returns the activity's model
        // instance, and gaLabel comes from it. The !! throws if the fragment is detached.
        upgradeViewModel = activity?.let {
            ViewModelProvider(it).get(PrimePlanUpgradeViewModel::class.java)
        }!!
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "S101" marks a successful upgrade
        if ("S101".equals(statusCode, ignoreCase = true)) {
            // Only the success branch sets the expiry date and click listener, so the failure
            // layout gets neither.
            dataBinding.isUpgradeSuccess = true
            dataBinding.newExpiryDate = expiryDate
            dataBinding.clickListener = clickListener
            dataBinding.isForExtension = false
            setGALabelForSuccessFail(true)
        } else {
            setGALabelForSuccessFail(false)
            // Replaces the title set in onAttach.
            title = SubscriptionConstant.ACTIONBAR_TITLE_UPGRADE_FAILURE
            dataBinding.isUpgradeSuccess = false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if ("S101".equals(statusCode, ignoreCase = true)) {
            SubscriptionManager.finishSubscriptionActivity(activity, true,false, "")
        } else {
            activity?.finish()
        }
    }

    private fun getExtraParams() {
        // The !! throws if arguments are missing or either key is absent, so both extras are
        // required.
        statusCode = arguments?.getString("ETPAY_SUBS_STATUSCODE")!!
        expiryDate = arguments?.getString("ETPAY_SUBS_UPGRADE_EXPIRY")!!
    }

    private fun setGALabelForSuccessFail(isSuccess: Boolean) {
        val action = if (isSuccess) "Success" else "Failure"
        // For example, a gaLabel of "Annual" gives the label "User_NA | Annual".
        val labelString = "User_NA | " + upgradeViewModel.gaLabel
        // Both branches send the same event and differ only in passing the shared GA dimensions or
        // null.
        if(SubscriptionManager.getInstance().getGaDimensions() != null) {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Upgrade",
                action,
                labelString,
                false, SubscriptionManager.getInstance().getGaDimensions())

        }else
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Upgrade", action, labelString, false, null)
    }
}
