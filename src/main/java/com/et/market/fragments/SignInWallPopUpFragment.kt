/*
 * newInstance shows at most one sign-in pop-up. It refuses when one with TAG is already present or
 * the activity's state is saved, then packs its arguments into a Bundle. onCreate unpacks them
 * into fields, and onCreateView picks the title from the wall type and the message from the
 * company name. The login button logs an analytics event and starts LoginActivity for result with
 * LOGIN_REQUEST_CODE on the host activity, then closes the pop-up. gaLabel builds the same label
 * for the event and the login source extra.
 */
package com.et.market.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.et.market.R
import com.et.market.activities.LoginActivity
import com.et.market.company.helper.SignInWallPopType
import com.et.market.managers.GoogleAnalyticsManager

/**
 * The pop-up over a sign-in wall (market stats, a company's ratios or performance, screeners, briefs):
 * it says what signing in unlocks and opens the sign-in screen, whose result (request 9002) the host
 * screen reloads on. Only one is shown at a time.
 */
class SignInWallPopUpFragment : DialogFragment() {

    /**
     * These defaults hold when there are no arguments; titleFor sends any unmatched type to the
     * market-stats title.
     */
    private var popType: Int = 0
    private var cta: String? = null
    private var position: Int = -1
    private var source: String? = null
    private var companyName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog's title bar; the layout supplies its own title.
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.let {
            popType = it.getInt(ARG_POP_TYPE)
            cta = it.getString(ARG_CTA)
            // -1 is read as "no position", and gaLabel then leaves it out.
            position = it.getInt(ARG_POSITION, -1)
            source = it.getString(ARG_SOURCE)
            companyName = it.getString(ARG_COMPANY_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_sign_in_wall, container, false)
        view.findViewById<TextView>(R.id.tv_sign_in_wall_title).text = getString(titleFor(popType))
        view.findViewById<TextView>(R.id.tv_sign_in_wall_message).text =
            if (companyName.isNullOrEmpty()) getString(R.string.sign_in_wall_message)
            else getString(R.string.sign_in_wall_message_company, companyName)
        view.findViewById<View>(R.id.btn_sign_in_wall_login).setOnClickListener {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Signin", "Clicks", gaLabel())
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("login_page_click_source", gaLabel())
            // The activity, not this dialog, starts the login, so the result arrives in the
            // activity under 9002; the dialog closes right after and could not receive it.
            activity?.startActivityForResult(intent, LOGIN_REQUEST_CODE)
            // Closing with state loss allowed avoids an exception when the state has already been
            // saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.iv_sign_in_wall_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    /** The sign-in source: the wall's CTA, its position in a list when it has one, and where it was shown. */
    private fun gaLabel(): String {
        // Example: cta "ratios", position 2 and source "company" give "ratios_2_company"; with
        // position -1 and source "none" it is just "ratios". A null cta starts from an empty
        // label.
        val label = StringBuilder(cta ?: "")
        if (position >= 0) label.append('_').append(position)
        if (!source.isNullOrEmpty() && source != "none") label.append('_').append(source)
        return label.toString()
    }

    companion object {
        const val TAG = "SignInWallPopUpFragment"
        const val LOGIN_REQUEST_CODE = 9002
        private const val ARG_POP_TYPE = "pop_type"
        private const val ARG_CTA = "cta"
        private const val ARG_POSITION = "position"
        private const val ARG_SOURCE = "source"
        private const val ARG_COMPANY_NAME = "company_name"

        /**
         * Maps a wall type to its title string; every type not listed here, including unknown
         * ones, gets the market-stats title.
         */
        fun titleFor(popType: Int): Int = when (popType) {
            SignInWallPopType.STOCK_PERFORMANCE.key -> R.string.sign_in_wall_title_performance
            SignInWallPopType.RATIO_PERFORMANCE.key -> R.string.sign_in_wall_title_ratios
            SignInWallPopType.STOCK_SCREENER.key -> R.string.sign_in_wall_title_screener
            SignInWallPopType.BREIFS.key -> R.string.sign_in_wall_title_briefs
            else -> R.string.sign_in_wall_title_market_stats
        }

        /** Shows the pop-up for the given wall unless one is already showing. */
        @JvmStatic
        fun newInstance(activity: AppCompatActivity, popType: Int, cta: String?, position: Int = -1,
                        source: String? = "none", companyName: String? = "") {
            val fragmentManager = activity.supportFragmentManager
            // Showing after the state is saved would throw, and a second pop-up is blocked by
            // finding the first under TAG.
            if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved) return
            val fragment = SignInWallPopUpFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_POP_TYPE, popType)
                putString(ARG_CTA, cta)
                putInt(ARG_POSITION, position)
                putString(ARG_SOURCE, source)
                putString(ARG_COMPANY_NAME, companyName)
            }
            fragment.show(fragmentManager, TAG)
        }
    }
}
