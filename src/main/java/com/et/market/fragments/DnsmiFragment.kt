/*
 * Shows a consent checkbox with a submit button and stores the chosen value, "1" or "0", in
 * DnsmiHelper preferences and in the Colombia and DMP libraries. onViewCreated binds the view,
 * then setViewData fills in text and listeners and calls getNSetConsentValue, which sets the
 * checkbox from the stored value or, for logged-in users, from the server value fetched through
 * DnsMyInfoViewModel. The checkbox listener keeps consentValue in step. Submitting passes through
 * onSubmitClick, which asks for confirmation before a "0" choice. Logged-in users save to the
 * server before setDnsmiConsentToServer writes locally and refreshes prefValue.
 */
package com.et.market.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.databinding.FragmentDnsmiBinding
import com.et.market.feed.RootFeedManager
import com.et.market.helper.DnsmiHelper
import com.et.market.util.Utils
import com.et.market.viewmodel.DnsMyInfoViewModel
import com.ixvevel.colombia.android.service.Colombia
import com.ixvevel.colombia.dmp.android.Utils as DmpUtils

class DnsmiFragment : BaseFragmentETMarket(), View.OnClickListener {

    private var dnsmiBinding: FragmentDnsmiBinding? = null
    private lateinit var lifeCycleOwner: LifecycleOwner

    /**
     * Follows the checkbox: "1" when checked, "0" otherwise; it starts at "0", so submitting
     * without touching the box sends "0".
     */
    private var consentValue: String = "0"
    /**
     * Copy of the stored preference, compared against "1" and "0" to decide whether a confirmation
     * dialog is needed.
     */
    private var prefValue = "0"

    /**
     * Scoped to the host activity, so its LiveData is shared with anything else using that
     * activity's store; the cast fails if context is not an AppCompatActivity.
     */
    private val viewModel: DnsMyInfoViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(DnsMyInfoViewModel::class.java)
    }


    private fun getNSetConsentValue() {
        prefValue = DnsmiHelper.getInstance().dnsmiCcpaValueFromPref.toString()

        // Logged-out users see only the stored value, with an empty value showing as unchecked.
        if (!Utils.isUserLoggedIn()) {

            if(TextUtils.isEmpty(prefValue)){
                dnsmiBinding?.dnsmiCcpaCheckboxCheckedValue = false
            }
            else{
                dnsmiBinding?.dnsmiCcpaCheckboxCheckedValue = prefValue == "1"
            }
        } else {
            viewModel.getDnsmiCCPAConsentValueFromServer()
            viewModel.dnsmiLiveData.observe(lifeCycleOwner, Observer {
                viewModel.dnsmiSaveLiveData.removeObservers(lifeCycleOwner)
                // Example: stored "1" and server "0" leaves the box checked and resubmits "1"
                // quietly; any other pair lets the server value decide the box.
                if( prefValue != it && prefValue == "1"){
                    dnsmiBinding?.dnsmiCcpaCheckboxCheckedValue = true
                    onSubmitClick("1", false)
                }
                else {
                    dnsmiBinding?.dnsmiCcpaCheckboxCheckedValue = it=="1"
                }
            })
        }
        Log.d("dnsmi_ccpa", "set previousConsentValue ::  $prefValue")
    }


    /**
     * Logged in and choosing "0" with a stored "1" or "0" opens the dialog and returns, leaving
     * the save to the dialog's Yes button. Otherwise a logged-in choice is saved to the server
     * first, and a local write follows only on a "success" status. Logged-out choices follow the
     * same dialog rule but only write locally.
     */
    private fun onSubmitClick(consentValue: String, shouldShowSnackBar: Boolean) {
        if (Utils.isUserLoggedIn()) {
            if ((prefValue == "1" || prefValue == "0") && consentValue == "0") {
                showDnsmiConsentDialog(consentValue, shouldShowSnackBar)
                return
            }
            viewModel.saveDnsmiConsentValueToServer(consentValue)
            viewModel.dnsmiSaveLiveData.observe(lifeCycleOwner, Observer {
                // Observers come off at the first result, so later saves through the shared
                // LiveData do not run this callback again.
                viewModel.dnsmiSaveLiveData.removeObservers(lifeCycleOwner)
                if (it != null && "success" == it.status) {
                    Log.d("dnsmi_ccpa", "logged in :: onSubmitClick :: consentValue :: $consentValue")
                    Log.d("dnsmi_ccpa", "logged in :: onSubmitClick :: prefValue :: $prefValue")

                    if(prefValue == "1" && consentValue == "0"){
                        showDnsmiConsentDialog(consentValue, shouldShowSnackBar)
                    }else if(prefValue == "0" && consentValue == "0"){
                        showDnsmiConsentDialog(consentValue, shouldShowSnackBar)
                    }else{
                        setDnsmiConsentToServer(consentValue, shouldShowSnackBar)
                    }


                } else if(shouldShowSnackBar){
                    // A failed save writes nothing locally, and the message shows only when
                    // shouldShowSnackBar is true.
                    val msgText = resources!!.getString(R.string.someting_went_wrong)
                    showSnackbarAfterSubmit(msgText)
                }
            })
        } else {
            Log.d("dnsmi_ccpa", "not logged in :: onSubmitClick :: $consentValue")

            if(prefValue == "1" && consentValue == "0"){
                showDnsmiConsentDialog(consentValue, shouldShowSnackBar)
            }else if(prefValue == "0" && consentValue == "0"){
                showDnsmiConsentDialog(consentValue, shouldShowSnackBar)
            }else{
                setDnsmiConsentToServer(consentValue, shouldShowSnackBar)
            }
        }
    }

    /**
     * Makes no view-model call: it writes the preference and enables the Colombia and DMP flags
     * only for "1".
     */
    private fun setDnsmiConsentToServer(consentValue: String, shouldShowSnackBar: Boolean) {
        DnsmiHelper.getInstance().setDnsmiCcpaValueToPref(consentValue)
        Colombia.setDsmi(consentValue == "1")
        DmpUtils.setDsmi(context, consentValue == "1")
        if (shouldShowSnackBar) {
            val msgText = resources!!.getString(R.string.thank_you_for_input)
            showSnackbarAfterSubmit(msgText)
        }

        // Refreshed last, so the next dialog check compares against the value just written.
        prefValue = DnsmiHelper.getInstance().dnsmiCcpaValueFromPref.toString()
    }

    private fun setViewData() {

        dnsmiBinding?.dnsmiCcpaText = RootFeedManager.getInstance().dnsmiText
        dnsmiBinding?.dnsmiCcpaCheckboxText = RootFeedManager.getInstance().dnsmiCheckboxText
        dnsmiBinding?.clickListener = this

        // Only the checkbox updates consentValue; nothing is saved until submit.
        dnsmiBinding?.checkboxDnsmi?.setOnCheckedChangeListener { buttonView, isChecked ->
            dnsmiBinding?.dnsmiCcpaCheckboxCheckedValue = isChecked
            consentValue = if (isChecked) "1" else "0"
        }
        // Runs after the listener is attached, once text and click handling are bound.
        getNSetConsentValue()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Yes or No. Yes saves consentValue
     * the same way a submit would, through the server first when logged in. No resets the checkbox
     * to the stored value.
     */
    private fun showDnsmiConsentDialog(consentValue: String, shouldShowSnackBar: Boolean) {
        val dialog = Dialog(mContext)
        dialog.setContentView(R.layout.dialog_dnsmi_consent)
        dialog.setCancelable(false)
        val btnAccptYes = dialog.findViewById<View>(R.id.btn_accept_yes) as TextView
        val btnAccptNo = dialog.findViewById<View>(R.id.btn_accept_no) as TextView
        btnAccptYes.setOnClickListener {
            if (Utils.isUserLoggedIn()) {
                viewModel.saveDnsmiConsentValueToServer(consentValue)
                viewModel.dnsmiSaveLiveData.observe(lifeCycleOwner, Observer {
                    viewModel.dnsmiSaveLiveData.removeObservers(lifeCycleOwner)
                    if (it != null && "success" == it.status) {
                        setDnsmiConsentToServer(consentValue, shouldShowSnackBar)
                    } else if (shouldShowSnackBar) {
                        showSnackbarAfterSubmit(resources!!.getString(R.string.someting_went_wrong))
                    }
                })
            } else {
                setDnsmiConsentToServer(consentValue, shouldShowSnackBar)
            }
            // Closes at once; a server result arrives later through the observer.
            dialog.dismiss()
        }
        btnAccptNo.setOnClickListener {
            dnsmiBinding?.dnsmiCcpaCheckboxCheckedValue = prefValue == "1"
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showSnackbarAfterSubmit(msgText: String) {
        (mContext as BaseActivity).showSnackBar(msgText)
    }

    override fun onClick(v: View?) {
        // Only the submit button acts; it always asks for a snackbar.
        if (v != null && v.id == R.id.submit_dnsmi) {
            onSubmitClick(consentValue, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dnsmi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dnsmiBinding = FragmentDnsmiBinding.bind(view)
        // Set before setViewData, because the observers in getNSetConsentValue and onSubmitClick
        // use this owner.
        lifeCycleOwner = viewLifecycleOwner
        setViewData()
    }

    override fun setActionBar() {
        super.setActionBar()
        // The title comes from string resources, and the toolbar shows a back button with no logo.
        val actionbarTitle = resources!!.getString(R.string.action_dnsmi)
        (mContext as BaseActivity).setToolbarBackButtonEnabled(true)
        (mContext as BaseActivity).setToolbarLogo(false)
        (mContext as BaseActivity).setToolbarTitle(actionbarTitle)
    }
}
