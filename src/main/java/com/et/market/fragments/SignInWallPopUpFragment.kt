package com.et.market.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.et.market.R
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sign-in wall shown as a bottom sheet over a feature that needs a signed-in user (the type is a
 * SignInWallPopType key). Its button opens the login page with the call to action as the click
 * source, the same request code the inline walls use.
 */
class SignInWallPopUpFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.generic_finance_insight_sign_in_wall, container, false)
        val cta = arguments?.getString(KEY_CTA)
        view.findViewById<TextView>(R.id.sign_in_wall_title)?.text = getString(R.string.sign_in_wall_pop_up_title)
        view.findViewById<TextView>(R.id.sign_in_wall_sub_title)?.text = getString(R.string.sign_in_wall_pop_up_sub_title)
        view.findViewById<TextView>(R.id.generic_unlock_btn)?.setOnClickListener {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            intent.putExtra("login_page_click_source", cta)
            requireActivity().startActivityForResult(intent, LOGIN_REQUEST_CODE)
            var label = "Clicks-$cta"
            val position = arguments?.getInt(KEY_POSITION, -1) ?: -1
            val source = arguments?.getString(KEY_SOURCE)
            if (position >= 0) label += "-$position"
            if (!source.isNullOrEmpty() && source != "none") label += "-$source"
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin Wall Popup", label,
                    arguments?.getString(KEY_COMPANY_NAME), null)
            dismissAllowingStateLoss()
        }
        return view
    }

    companion object {
        private const val TAG = "SignInWallPopUpFragment"
        private const val LOGIN_REQUEST_CODE = 9002
        private const val KEY_TYPE = "type"
        private const val KEY_CTA = "cta"
        private const val KEY_POSITION = "position"
        private const val KEY_SOURCE = "source"
        private const val KEY_COMPANY_NAME = "companyName"

        /** Builds the wall and shows it over the given activity. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(activity: AppCompatActivity, type: Int, cta: String?, position: Int = -1,
                        source: String? = "none", companyName: String? = ""): SignInWallPopUpFragment {
            val fragment = SignInWallPopUpFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putString(KEY_CTA, cta)
                putInt(KEY_POSITION, position)
                putString(KEY_SOURCE, source)
                putString(KEY_COMPANY_NAME, companyName)
            }
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
