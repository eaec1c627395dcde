/*
 * Binds one podcast news item to a home-screen card and switches the card between playing, paused
 * and loading looks based on the item's playerState. onCreateHolder attaches a ThisViewHolder to
 * the inflated view as a tag, and onGetViewCalled reads it back into mViewHolder before
 * setViewData and the setUIFor methods change the views through it. Data moves from binding to
 * clicks through view tags: the item sits on the card, its duration on the timer, and the last tap
 * time on the card. Taps either pause the shared SlikePlayer3 instance or ask the listener to load
 * the audio, and "view all" opens PodcastFragment.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.fragments.BaseFragment
import com.et.market.fragments.PodcastFragment
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.managers.Interfaces
import com.et.market.models.BusinessObjectNew
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

import `in`.slike.player.v3.SlikePlayer3

class HomeMmPodItemView(context: Context?) : BaseItemViewNew(context) {
    /**
     * Used only when a paused item is tapped; setListener must have been called by then, or the
     * non-null assertion throws.
     */
    private var mCallback: Interfaces.HomePodcastItemViewListener? = null
    /**
     * Holds the holder of the most recently bound view, so every setUIFor call changes that view
     * and no other.
     */
    private var mViewHolder: ThisViewHolder? = null
    private val TAG = "HomeMmPodItemView"
    /**
     * Assigned once in the init block at the end of the class.
     */
    private val mLayoutId: Int
    /**
     * Paused look. It restores the timer text from the tag that setViewData stores, so setViewData
     * must have run on this holder first, and a missing or non-String duration makes the cast
     * throw.
     */
    private fun setUIForPause() {
        mViewHolder!!.home_pod_item_container.background = ContextCompat.getDrawable(mContext, R.drawable.listen_rounded_bkg)
        mViewHolder!!.home_pod_item_activity.text = "Listen"
        mViewHolder!!.home_pod_item_activity.setTextColor(resources.getColor(R.color.tab_unselected_color))
        mViewHolder!!.home_pod_item_timer.visibility = View.VISIBLE
        mViewHolder!!.home_pod_item_timer.text = mViewHolder!!.home_pod_item_timer.getTag(R.id.home_pod_item_timer) as String
        mViewHolder!!.home_pod_item_activity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ear_phone, 0, R.drawable.shape_circle_blue_2dp, 0)
        mViewHolder!!.progressBar.visibility = View.GONE
    }

    /**
     * Playing look: the white pause icon replaces the earphone icon, and both the timer and the
     * spinner are hidden.
     */
    private fun setUIForPlay() {
        mViewHolder!!.home_pod_item_container.background = ContextCompat.getDrawable(mContext, R.drawable.listening_rounded_bkg)
        mViewHolder!!.home_pod_item_activity.text = "Listening..."
        mViewHolder!!.home_pod_item_activity.setTextColor(resources.getColor(R.color.white))
        mViewHolder!!.home_pod_item_activity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white_icon, 0, 0, 0)
        mViewHolder!!.home_pod_item_timer.visibility = View.GONE
        mViewHolder!!.progressBar.visibility = View.GONE
    }

    /**
     * Loading look: it clears all compound drawables and shows only the spinner, with the timer
     * hidden.
     */
    private fun setUIForProgress() {
        mViewHolder!!.home_pod_item_container.background = ContextCompat.getDrawable(mContext, R.drawable.listen_rounded_bkg)
        mViewHolder!!.home_pod_item_activity.text = "Loading..."
        mViewHolder!!.home_pod_item_activity.setTextColor(resources.getColor(R.color.tab_unselected_color))
        mViewHolder!!.home_pod_item_activity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mViewHolder!!.home_pod_item_timer.visibility = View.GONE
        mViewHolder!!.progressBar.visibility = View.VISIBLE
    }

    /**
     * Empty text fields are set to INVISIBLE instead of GONE, so the card keeps its layout size.
     * The parameter b is not read.
     */
    private fun setViewData(bon: BusinessObjectNew, b: Boolean?) {
        val nin = bon as NewsItemNew
        if (!TextUtils.isEmpty(nin.title)) {
            mViewHolder!!.home_pod_item_tod.visibility = View.VISIBLE
            // Type "1" gets the sunrise icon and "2" the moon icon. Any other type leaves the
            // drawable unchanged.
            if (nin.type == "1") {
                mViewHolder!!.home_pod_item_tod.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sunrise_small, 0)
            } else if (nin.type == "2") {
                mViewHolder!!.home_pod_item_tod.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_moon_small, 0)
            }
            mViewHolder!!.home_pod_item_tod.text = nin.title
        } else {
            mViewHolder!!.home_pod_item_tod.visibility = View.INVISIBLE
        }
        if (!TextUtils.isEmpty(nin.hl)) {
            mViewHolder!!.home_pod_item_nheader.visibility = View.VISIBLE
            mViewHolder!!.home_pod_item_nheader.text = nin.hl
        } else {
            mViewHolder!!.home_pod_item_nheader.visibility = View.INVISIBLE
        }
        if (!TextUtils.isEmpty(nin.da) && !TextUtils.isEmpty(nin.ms)) {
            mViewHolder!!.home_pod_item_hrs.visibility = View.VISIBLE
            // The four strings are passed to Utils.parseTimeToHrsAgo in this order, together with
            // ms and da.
            val SS = arrayOf(mContext.getString(R.string.hrs_ago), mContext.getString(R.string.hr_ago), mContext.getString(R.string.mins_ago),
                    mContext.getString(R.string.min_ago))
            mViewHolder!!.home_pod_item_hrs.text = Utils.parseTimeToHrsAgo(nin.ms, nin.da, SS)
        } else {
            mViewHolder!!.home_pod_item_hrs.visibility = View.INVISIBLE
        }
        // These tags carry the duration to setUIForPause and the whole item to onClick.
        mViewHolder!!.home_pod_item_timer.setTag(R.id.home_pod_item_timer, nin.duration)
        mViewHolder!!.home_pod_item_cv.setTag(R.id.home_pod_item_cv, bon)
        // 1 means playing, 2 paused and 0 loading. Any other value leaves whichever look the view
        // last had.
        if (nin.playerState == 1) {
            setUIForPlay()
        } else if (nin.playerState == 2) {
            setUIForPause()
        } else if (nin.playerState == 0) {
            setUIForProgress()
        }
    }

    /**
     * Tapping the card is handled only when its tag holds a NewsItemNew, and taps are rate-limited
     * by the time stored in a tag.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.home_pod_item_cv -> {
                if (v.getTag(R.id.home_pod_item_cv) != null && v.getTag(R.id.home_pod_item_cv) is NewsItemNew) {
                    // On the first tap the time tag starts at 0L, so the one-second check passes
                    // whenever elapsedRealtime is at least 1000.
                    if (v.getTag(R.id.home_pod_item_last_click_time) == null) {
                        v.setTag(R.id.home_pod_item_last_click_time, 0L)
                    }
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - (v.getTag(R.id.home_pod_item_last_click_time) as Long) < 1000) {
                        Log.d(TAG, "onClick: I am here retuning clicks")
                        return
                    }
                    // The time is recorded only after a tap is accepted. With an accepted tap at
                    // 5000 ms, a tap at 5600 ms gives 600 < 1000 and is dropped, while a tap at
                    // 6200 ms gives 1200 and is handled.
                    v.setTag(R.id.home_pod_item_last_click_time, SystemClock.elapsedRealtime())
                    val nin = v.getTag(R.id.home_pod_item_cv) as NewsItemNew
                    // This label only feeds the analytics event text, as "Morning/<headline>".
                    // Types other than "1" and "2" become "Special".
                    val timeOfDay = if (nin.type == "1") {
                        "Morning"
                    } else if (nin.type == "2") {
                        "Evening"
                    } else {
                        "Special"
                    }
                    // States 1 (playing) and 0 (loading) both go to the player call, so a tap
                    // while loading is handled like a tap while playing; nothing happens if
                    // SlikePlayer3.getInstance() returns null.
                    if (nin.playerState == 1 || nin.playerState == 0) {
                        if (SlikePlayer3.getInstance() != null) {
                            SlikePlayer3.getInstance().pause()
                            setGoogleAnalyticsEvent("Multimedia Widget", "Clicks Listening", "$timeOfDay/${nin.hl}")
                        }
                    } else if (nin.playerState == 2) {
                        // A paused item asks the listener to load its audioId. The view's own look
                        // is not changed here.
                        mCallback!!.loadMedia(nin.audioId)
                        setGoogleAnalyticsEvent("Multimedia Widget", "Clicks Listen", "$timeOfDay/${nin.hl}")
                    }
                }
            }
            R.id.home_pod_item_view_all -> {
                // Analytics records "parentSection/currentSection". The new fragment then gets the
                // same navigation control, and mContext must be a BaseActivity or the cast throws.
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Multimedia Widget", "Clicks See More", "${mNavigationControl?.parentSection}/${mNavigationControl.currentSection}")
                val fragment: BaseFragment = PodcastFragment()
                fragment.navigationControl = mNavigationControl
                (mContext as BaseActivity).changeFragment(fragment)
            }
        }
    }

    /**
     * The base CustomViewHolder is returned to the RecyclerView. The richer ThisViewHolder is
     * stored as a tag on its itemView so that onGetViewCalled can find it.
     */
    override fun onCreateHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        val c = getViewHolder(mLayoutId, group) as BaseItemViewNew.CustomViewHolder
        val holder = ThisViewHolder(c.itemView)
        c.itemView.setTag(R.id.home_mm_pod_item_view, holder)
        return c
    }

    /**
     * A null view gets a fresh one from getNewView, and a recycled view is reused. In both cases
     * the holder must already sit on the home_mm_pod_item_view tag, or the cast throws.
     */
    override fun onGetViewCalled(bView: View?, parent: ViewGroup?, entity: Any?, b: Boolean?): View? {
        var bView = bView
        if (bView == null) {
            Log.d(TAG, "onGetViewCalled: I am here setting the view")
            bView = super.getNewView(mLayoutId, parent)
        } else {
            Log.d(TAG, "onGetViewCalled: view was already set")
        }
        mViewHolder = bView?.getTag(R.id.home_mm_pod_item_view) as ThisViewHolder
        val bon = entity as BusinessObjectNew
        // The base class populates the view before the click listener and this class's data are
        // applied.
        super.getPopulatedView(bView, parent, bon)
        bView!!.setOnClickListener(this)
        // The adapter position stored on the root view is copied to the container.
        mViewHolder!!.home_pod_item_container.setTag(R.id.position, bView.getTag(R.string.key_view_adapter_position))
        setViewData(bon, b)
        return bView
    }

    /**
     * Looks up every child view once, applies the fonts, and registers the outer item view as
     * click listener for the card and the "view all" text, so both taps reach onClick.
     */
    private inner class ThisViewHolder(itemLayoutView: View) : BaseViewHolder() {
        var home_pod_item_cv: CardView
        var home_pod_item_tod: TextView
        var home_pod_item_nheader: TextView
        var home_pod_item_hrs: TextView
        var home_pod_item_activity: TextView
        var progressBar: ProgressBar
        var home_pod_item_timer: TextView
        var home_pod_item_container: RelativeLayout
        var podcast_logo: ImageView
        var home_pod_item_view_all: TextView

        init {
            home_pod_item_cv = itemLayoutView.findViewById<View>(R.id.home_pod_item_cv) as CardView
            // Card taps are told apart by the id home_pod_item_cv in onClick.
            home_pod_item_cv.setOnClickListener(this@HomeMmPodItemView)
            home_pod_item_tod = itemLayoutView.findViewById<View>(R.id.home_pod_item_tod) as TextView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(home_pod_item_tod))
            home_pod_item_nheader = itemLayoutView.findViewById<View>(R.id.home_pod_item_nheader) as TextView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(home_pod_item_nheader))
            home_pod_item_hrs = itemLayoutView.findViewById<View>(R.id.home_pod_item_hrs) as TextView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, *arrayOf(home_pod_item_hrs))
            home_pod_item_activity = itemLayoutView.findViewById<View>(R.id.home_pod_item_activity) as TextView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, *arrayOf(home_pod_item_activity))
            progressBar = itemLayoutView.findViewById<View>(R.id.progress) as ProgressBar
            home_pod_item_timer = itemLayoutView.findViewById<View>(R.id.home_pod_item_timer) as TextView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, *arrayOf(home_pod_item_timer))
            home_pod_item_container = itemLayoutView.findViewById<View>(R.id.home_pod_item_container) as RelativeLayout
            podcast_logo = itemLayoutView.findViewById<View>(R.id.podcast_logo) as ImageView
            home_pod_item_view_all = itemLayoutView.findViewById<View>(R.id.home_pod_item_view_all) as TextView
            // "View all" taps reach onClick with id home_pod_item_view_all.
            home_pod_item_view_all.setOnClickListener(this@HomeMmPodItemView)
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off loading on a tap of a paused item,
     * because the tap then throws.
     */
    fun setListener(mCallback: Interfaces.HomePodcastItemViewListener?) {
        this.mCallback = mCallback
    }

    /**
     * The layout id is fixed here, and both onCreateHolder and onGetViewCalled read it when
     * inflating.
     */
    init {
        mLayoutId = R.layout.home_mm_pod_iv
    }
}
