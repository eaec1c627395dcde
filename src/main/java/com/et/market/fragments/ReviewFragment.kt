/*
 * Shows a rating dialog that asks for a star rating, switches its layout by rating band, and then
 * either sends five-star users to the Play Store or posts lower ratings with their feedback text
 * to a rating URL. newInstance opens it through a back-stack fragment transaction. It is guarded
 * by the shared HomeScreenPopManager.showingRatingPopUp flag, which is set before show and cleared
 * in onDismiss. The rating listener sets MODE through the setUIFor methods, and onClick and
 * gaLabel read MODE to pick the action and the analytics label. Each way out (back key, close
 * button, submit, store) ends in dismissAllowingStateLoss and reports to AppRatingManager how the
 * dialog ended.
 */
package com.et.market.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.feed.RootFeedManager
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.models.AppRatingAPIResponse
import com.et.market.models.AppRatingParams
import com.et.market.retrofit.ApiClient
import com.et.market.util.AppRatingManager
import com.et.market.util.HomeScreenPopManager
import com.et.market.util.Utils
import com.ixbevan.services.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewFragment : DialogFragment(), View.OnClickListener {
    /**
     * Screen states held in MODE; MODE_SENDING_FEEDBACK is set only by postData, and onClick
     * matches no branch in that state.
     */
    private val MODE_SHOW_STARS = 1
    private val MODE_FIVE_STAR = 2
    private val MODE_THREE_FOUR_STAR = 3
    private val MODE_ONE_TWO_STAR = 4
    private val MODE_SENDING_FEEDBACK = 5
    /**
     * Stays -1 until setDefaultUIForStar runs at the end of onViewCreated.
     */
    private var MODE = -1
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resizes the dialog window for the soft keyboard, so the feedback box can stay on screen
        // while typing.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.fragment_review, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clearing the shared flag lets newInstance show the popup again later.
        HomeScreenPopManager.showingRatingPopUp = false//set the flag to false after showing the popup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be cancelled by back or by an outside tap, so it ends only through the
        // key listener set in onResume, the close button or the review button.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        requireView().findViewById<Button>(R.id.review_btn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.close_button).setOnClickListener(this)
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_BOLD, requireView().findViewById<TextView>(R.id.reviewD_headline))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, requireView().findViewById<TextView>(R.id.help_us_tv))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_MEDIUM, requireView().findViewById<TextView>(R.id.review_btn))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, requireView().findViewById<TextView>(R.id.reviewD_feedback))
        // Reacts to every rating change and redraws the layout only when the rating moves into a
        // different band.
        requireView().findViewById<RatingBar>(R.id.rating).onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                // This call still holds the old value, so a rating of 0 is forced up to 1 and
                // still falls through to the below-3 branch, giving the one-two star layout.
                if (rating < 1) ratingBar.rating = 1f
                // The MODE checks skip the redraw inside a band; for example, moving from 3 to 4
                // stars keeps MODE_THREE_FOUR_STAR and changes nothing.
                if (MODE != MODE_FIVE_STAR && rating == 5f) {
                    setUIForFiveStar()
                } else if (MODE != MODE_THREE_FOUR_STAR && (rating == 3f || rating == 4f)) {
                    setUIForThreeFourStar()
                } else if (MODE != MODE_ONE_TWO_STAR && rating < 3) {
                    setUIForOneFourStar()
                }
            }
        }
        // Starts in MODE_SHOW_STARS, with the feedback box, help text and button all hidden.
        setDefaultUIForStar()
    }

    // openMode:1 default mode where user is asked for rating
    //openMode:2 whenever user gives 5 star rating on app
    //openMode:3 whenever user gives 3-4 star rating on app
    //openMode:4 whenever user gives 1-2 star rating on app
    private fun setDefaultUIForStar() {
        MODE = MODE_SHOW_STARS
        requireView().findViewById<TextView>(R.id.sub_title).setText(R.string.tap_a_star_to_rate_us)
        requireView().findViewById<TextView>(R.id.sub_title).setTextColor(ContextCompat.getColor(requireContext(), R.color.review_frag_color_grey))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, requireView().findViewById<TextView>(R.id.sub_title))
        requireView().findViewById<EditText>(R.id.reviewD_feedback).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.help_us_tv).visibility = View.GONE
        requireView().findViewById<Button>(R.id.review_btn).visibility = View.GONE
    }

    /**
     * Used for a 5-star rating: it hides the feedback box, shows the help text and turns the
     * button into the Play Store link that onClick acts on.
     */
    private fun setUIForFiveStar() {
        MODE =MODE_FIVE_STAR
        requireView().findViewById<TextView>(R.id.sub_title).setText(R.string.awesome_glad_to_hear)
        requireView().findViewById<TextView>(R.id.sub_title).setTextColor(ContextCompat.getColor(requireContext(), R.color.review_frag_color_black))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, requireView().findViewById<TextView>(R.id.sub_title))
        requireView().findViewById<EditText>(R.id.reviewD_feedback).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.help_us_tv).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.help_us_tv).setText(R.string.help_us_make_et_markets_even_more_awesome)
        requireView().findViewById<Button>(R.id.review_btn).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.review_btn).setText(R.string.rate_us_on_the_play_store)
    }

    /**
     * Used for ratings below 3. It sets MODE_ONE_TWO_STAR and shows the feedback box with the
     * what-went-wrong hint and a submit button.
     */
    private fun setUIForOneFourStar() {
        MODE = MODE_ONE_TWO_STAR
        requireView().findViewById<TextView>(R.id.sub_title).setText(R.string.oh_no_we_are_sorry_to_hear_that)
        requireView().findViewById<TextView>(R.id.sub_title).setTextColor(ContextCompat.getColor(requireContext(), R.color.review_frag_color_black))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, requireView().findViewById<TextView>(R.id.sub_title))
        requireView().findViewById<EditText>(R.id.reviewD_feedback).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.reviewD_feedback).setHint(R.string.let_us_know_what_went_wrong)
        requireView().findViewById<TextView>(R.id.help_us_tv).visibility = View.GONE
        requireView().findViewById<Button>(R.id.review_btn).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.review_btn).setText(R.string.submit_feedback)
    }

    /**
     * Same layout as the below-3 case, but with a positive subtitle and hint, and
     * MODE_THREE_FOUR_STAR, so onClick also routes it to postData.
     */
    private fun setUIForThreeFourStar() {
        MODE = MODE_THREE_FOUR_STAR
        requireView().findViewById<TextView>(R.id.sub_title).setText(R.string.thank_you_we_appreciate_your_feedback)
        requireView().findViewById<TextView>(R.id.sub_title).setTextColor(ContextCompat.getColor(requireContext(), R.color.review_frag_color_black))
        Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, requireView().findViewById<TextView>(R.id.sub_title))
        requireView().findViewById<EditText>(R.id.reviewD_feedback).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.reviewD_feedback).setHint(R.string.tell_us_what_you_like_about_the_app)
        requireView().findViewById<TextView>(R.id.help_us_tv).visibility = View.GONE
        requireView().findViewById<Button>(R.id.review_btn).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.review_btn).setText(R.string.submit_feedback)
    }

    ////////////END OF UI controls
    override fun onStart() {
        super.onStart()
        // Runs after super.onStart on every start and sets full width with content height, since
        // the layout XML alone does not size the dialog window.
        val dialogWindow = requireDialog().window!!
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()

        // Handle Backpress
        requireDialog().setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A back press sends both ACTION_DOWN and ACTION_UP, so acting only on DOWN logs
                // the event and dismisses once.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("InApp Rating", "Back",
                            gaLabel)
                    AppRatingManager.ratingSkipped(AppRatingManager.BTN_BKG)
                    dismissAllowingStateLoss()
                }
                // Consumes both back events so that no default handling follows.
                return@setOnKeyListener true
            } else {
                // Other keys pass through to the dialog's normal handling.
                return@setOnKeyListener false
            }
        }
    }

    ///////////////ACTION METHODS
    override fun onClick(v: View?) {
        // Tells the two click targets apart by comparing the clicked view's id with each view's
        // id.
        if (v?.id == requireView().findViewById<Button>(R.id.review_btn).id) {

            //user pressed rating button instead of action
            if (MODE == MODE_FIVE_STAR) {
                // The store path writes its own preference and resets the session count instead of
                // calling ratingSkipped.
                sendUserToPlayStore()
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("InApp Rating", "Play Store Initiated",
                        gaLabel)
            } else if (MODE == MODE_ONE_TWO_STAR || MODE == MODE_THREE_FOUR_STAR) {
                // In MODE_SHOW_STARS the button is hidden, and after postData sets
                // MODE_SENDING_FEEDBACK no branch matches, so a second tap does nothing.
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("InApp Rating", "Submit Feedback", gaLabel)
                postData()
            }
        } else if (v?.id == requireView().findViewById<ImageView>(R.id.close_button).id) {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("InApp Rating", "Close",
                    gaLabel)
            //user pressed close button instead of cancelling the popup
            AppRatingManager.ratingSkipped(AppRatingManager.BTN_CLOSE)
            // Reports the close button to AppRatingManager before the dialog goes away.
            dismissAllowingStateLoss()
        }
    }

    private fun postData() {
        // Changing MODE first blocks onClick from calling postData again while the dialog is
        // closing.
        MODE = MODE_SENDING_FEEDBACK
        requireView().findViewById<Button>(R.id.review_btn).setText(R.string.sending_feedback)
        Toast.makeText(context, "Thanks for your feedback.", Toast.LENGTH_SHORT).show()
        // Records in shared preferences that a rating below five was submitted.
        Util.addBooleanToSharedPref("PREF_IS_RATING_BELOW_5_STAR", true, ETMarketApplication.getAppContext())
        // The float rating is cut to an integer string; for example, 4.0 becomes "4".
        val rating = requireView().findViewById<RatingBar>(R.id.rating).rating.toInt().toString()
        val feedBackText = requireView().findViewById<EditText>(R.id.reviewD_feedback).text.toString()
        val id = Util.getDeviceId(context)
        val appRatingParams: AppRatingParams = AppRatingParams(rating,
                feedBackText, id)
        val biUrL: String = RootFeedManager.getInstance().getAppRatingUrl()
        val apiInterface = ApiClient.getClient()
        // The request runs asynchronously and the dialog closes right after it is queued. The
        // reply is only logged, and a failure leads to no action.
        apiInterface.postAppRating(appRatingParams, biUrL).enqueue(object : Callback<AppRatingAPIResponse> {
            override fun onResponse(call: Call<AppRatingAPIResponse>, response: Response<AppRatingAPIResponse>) {
                Log.d("ReviewFragment", response.body().toString())
            }

            override fun onFailure(call: Call<AppRatingAPIResponse>, t: Throwable) {}
        })
        // Reports this ending as LOWER_RATING, whatever the network result.
        AppRatingManager.ratingSkipped(AppRatingManager.LOWER_RATING)
        dismissAllowingStateLoss()
    }

    /**
     * Marks the user as sent to the store and resets AppRatingManager's session count. It then
     * opens the store listing for this app's package, in the store app if one exists, or otherwise
     * in a browser.
     */
    private fun sendUserToPlayStore() {
        //track file to check if user has rated or not
        Util.addBooleanToSharedPref("PREF_IS_RATING_WIDGET_FIVE_STAR_RATED_ON_PLAY_STORE", true, ETMarketApplication.getAppContext())
        AppRatingManager.resetSessionCount()
        dismissAllowingStateLoss()
        //forward person to the play store
        val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // On Lollipop and later these flags open the store in its own task, kept out of history,
        // instead of on top of this app's stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        // If no app handles the market URI, it falls back to the web listing over HTTP.
        try {
            (requireActivity() as BaseActivity).startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            (requireActivity() as BaseActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().packageName)))
        }
    }

    /**
     * Builds the analytics label from MODE and the current rating; for example, "Step 1/Star 0"
     * before any tap, and "Step 2/Star 4" after choosing 4 stars.
     */
    private val gaLabel: String
        private get() {
            val label: String = if (MODE == MODE_SHOW_STARS) "Step 1" else "Step 2"
            return "$label/Star " + requireView().findViewById<RatingBar>(R.id.rating).rating.toInt()
        }

    companion object {
        @JvmStatic
        fun newInstance(mContext: AppCompatActivity) {
            // Returns at once while a rating popup is already showing, so two dialogs never stack.
            if (HomeScreenPopManager.showingRatingPopUp) return
            val t = mContext.getSupportFragmentManager().beginTransaction()

            // Create and show the dialog.
            t.addToBackStack(null)
            // The new fragment is shown through a transaction added to the back stack, under the
            // tag REVIEW_FRAGMENT.
            val newFragment = ReviewFragment()
            try {
                // The flag is set before show, so any later call returns early until onDismiss
                // clears it.
                HomeScreenPopManager.showingRatingPopUp = true //set the flag to true because popup is showing
                // Add the fragment to the activity, pushing this transaction
                // on to the back stack.
                newFragment.show(t, "REVIEW_FRAGMENT")
            } catch (ise: IllegalStateException) {
                // An IllegalStateException from show, for example when the activity's state is
                // already saved, is only printed here.
                ise.printStackTrace()
            }
        }
    }
}
