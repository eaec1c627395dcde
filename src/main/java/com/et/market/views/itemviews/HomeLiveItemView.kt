/*
 * Renders a home-screen card with a live audio button and a live TV button, driven by a
 * NewsItemNew bound to it. onCreateHolder and onGetViewCalled inflate the layout and attach a
 * ThisViewHolder to the item view under the home_live_tv key. setData reads that holder back,
 * fills the title, stores the item and its audioId as tags on the two buttons, and restyles the
 * audio button from playerState. onClick reads those tags back: the audio button either pauses the
 * shared SlikePlayer3 or asks the listener given by setListener to load the audio, while the TV
 * button opens VideoViewActivity. Both buttons ignore a second click within one second, keeping
 * the time of the last accepted click in a tag on the button itself.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.VideoViewActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.managers.Interfaces
import com.et.market.models.BusinessObjectNew
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

import `in`.slike.player.v3.SlikePlayer3

import java.util.HashMap

/**
 * One instance serves as the click listener for both buttons of every row it binds, and onClick
 * tells the buttons apart by view id.
 */
class HomeLiveItemView : BaseItemViewNew, View.OnClickListener {
    private val mLayoutId: Int
    private val TAG: String
    /**
     * Set only through setListener. onClick dereferences it with !! when the audio button of an
     * item in playerState 2 is pressed, so it must be set before such a click.
     */
    private var mCallback: Interfaces.HomePodcastItemViewListener? = null

    /**
     * Both constructors fix the same layout and log tag, so the way the view is built does not
     * change what it inflates.
     */
    constructor(context: Context?) : super(context) {
        mLayoutId = R.layout.home_live_item_view
        TAG = "HomeLiveItemView"
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mLayoutId = R.layout.home_live_item_view
        TAG = "HomeLiveItemView"
    }

    /**
     * The ThisViewHolder is kept as a tag on the same itemView, under the home_live_tv key, so
     * binding code can fetch the child views from the tag instead of from the returned holder.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder =
            getViewHolder(mLayoutId, parent) as CustomViewHolder
        val thisViewHolder: ThisViewHolder = ThisViewHolder(holder.itemView)
        holder.itemView.setTag(R.id.home_live_tv, thisViewHolder)
        return holder
    }

    override fun onGetViewCalled(
        convertView: View?,
        parent: ViewGroup?,
        obj: Any?,
        isLastItem: Boolean?
    ): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = getNewView(mLayoutId, parent)
        }

        // If the view carries no ThisViewHolder under that key, the as? cast yields null and
        // setData draws nothing for this row.
        val holder = convertView?.getTag(R.id.home_live_tv) as? ThisViewHolder

        super.getPopulatedView(convertView, parent, obj as? BusinessObjectNew)

        setData(obj as? BusinessObjectNew, holder)

        return convertView!!
    }


    private fun setData(bon: BusinessObjectNew?, holder: ThisViewHolder?) {

        // The cast comes before the null checks. A BusinessObjectNew that is not a NewsItemNew
        // ends binding early, leaving the row's previous content in place.
        val nin: NewsItemNew ?= bon as? NewsItemNew

        if (bon == null)
            return

        if (holder == null)
            return

        if (nin == null)
            return

        holder.now_playing_title.text = nin.title

        // This audioId is what the TV button later reads back and sends to VideoViewActivity as
        // the video id.
        holder.home_live_tv_cont.setTag(R.id.home_live_tv_cont, nin.audioId)// audio id
        holder.home_live_tv_cont.setOnClickListener(this)


        // The whole item is stored, not just an id, because onClick needs its type, hl,
        // playerState and audioId.
        holder.home_live_audio_cont.setTag(R.id.home_live_audio_cont, nin)

        holder.home_live_audio_cont.setOnClickListener(this)


        // Any playerState other than 0, 1 or 2 skips all three branches, so a recycled row keeps
        // whatever audio styling it had before.
        if (nin.playerState == 1) {
            setUIForPlay(holder)
        }  else if (nin.playerState == 2) {
            setUIForPause(holder)
        } else if (nin.playerState == 0) {
            setUIForProgress(holder)
        }


    }

    /**
     * This is the idle look: the ear-phone icon with "Play Audio", and the spinner hidden.
     */
    private fun setUIForPause(holder: ThisViewHolder) {
        holder.home_live_audio_cont.background = ContextCompat.getDrawable(mContext!!, R.drawable.listen_rounded_bkg)
        holder.home_live_audio.text = "Play Audio"
        holder.home_live_audio.setTextColor(getResources().getColor(R.color.tab_unselected_color))
        holder.home_live_audio.visibility = VISIBLE
        holder.home_live_audio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ear_phone, 0, 0, 0)
        holder.progressBar.visibility = GONE
    }

    /**
     * Unlike the other two states, this one does not touch the label's visibility, and it swaps in
     * the pause icon on a highlighted background.
     */
    private fun setUIForPlay(holder: ThisViewHolder) {
        holder.home_live_audio_cont.background = ContextCompat.getDrawable(mContext!!, R.drawable.listening_rounded_bkg)
        holder.home_live_audio.text = "Playing..."
        holder.home_live_audio.setTextColor(getResources().getColor(R.color.white))
        holder.home_live_audio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white_icon, 0, 0, 0)
        holder.progressBar.visibility = GONE
    }

    /**
     * Clearing the compound drawable leaves the progress bar as the only busy indicator beside
     * "Loading...".
     */
    private fun setUIForProgress(holder : ThisViewHolder) {
        holder.home_live_audio_cont.background = ContextCompat.getDrawable(mContext!!, R.drawable.listen_rounded_bkg)
        holder.home_live_audio.text = "Loading..."
        holder.home_live_audio.setTextColor(getResources().getColor(R.color.tab_unselected_color))
        holder.home_live_audio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.progressBar.visibility = VISIBLE
    }
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.home_live_audio_cont -> {
                if (v.getTag(R.id.home_live_audio_cont) != null && v.getTag(R.id.home_live_audio_cont) is NewsItemNew) {

                    // The first click finds no tag and seeds it with 0L, so the check below
                    // compares against zero and passes unless the device booted less than a second
                    // ago.
                    var lastClickTime = v.getTag(R.id.last_click_time)
                    if (lastClickTime == null) {
                        v.setTag(R.id.last_click_time,0L)
                    }
                    // Example: if a click is accepted at 5000 ms elapsed, a click at 5600 ms gives
                    // 600 < 1000 and is dropped, while one at 6100 ms is accepted and becomes the
                    // new reference.
                    if (SystemClock.elapsedRealtime() - (v.getTag(R.id.last_click_time)as Long) < 1000) {
                        Log.d(TAG, "onClick: I am here retuning clicks")
                        return
                    }
                    v.setTag(R.id.last_click_time, SystemClock.elapsedRealtime())

                    val nin: NewsItemNew = v.getTag(R.id.home_live_audio_cont) as NewsItemNew
                    var type = ""

                    // Maps the item's type code to an analytics label: "1" is Morning, "2" is
                    // Evening and "4" is Live Radio. Any other value, null included, becomes
                    // Special.
                    if ("1" == nin.type) type = "Morning" else if ("2" == nin.type) type =
                        "Evening" else if ("4" == nin.type) type = "Live Radio" else type =
                        "Special"

                    val params: MutableMap<String, String> = HashMap<String, String>()

                    // The raw type code goes into the params, while the event label joins the
                    // mapped name with hl. For type "2" the label is "Evening/" followed by
                    // nin.hl.
                    val  b = nin.type
                    params.put("template_detail", b)

                    // playerState 1 (playing) and 0 (loading) both route to SlikePlayer3.getInstance().pause().
                    // Only state 2 (paused) asks the listener to load the audio.
                    if (nin.playerState == 1 || nin.playerState == 0) {
                        // Pausing talks to the player singleton directly and never goes through
                        // mCallback. The analytics event is sent only when an instance exists.
                        if (null != SlikePlayer3.getInstance()) {
                            SlikePlayer3.getInstance().pause()
                            AnalyticsTracker.getInstance()
                                .trackEventsForGaAndSeldeLix(
                                    "Multimedia Widget",
                                    "Clicks Listening", "$type/${nin.hl}", null, params
                                );
                        }
                    }
                    else if (nin.playerState == 2) {
                        // The listener is given only the audioId. The item's playerState is not
                        // changed here, so the row's look updates only when it is bound again.
                        mCallback!!.loadMedia(nin.audioId);
                        AnalyticsTracker.getInstance()
                            .trackEventsForGaAndSeldeLix(
                                "Multimedia Widget",
                                "Clicks Listen", "$type/${nin.hl}", null, params
                            );
                    }
                }
            }
            R.id.home_live_tv_cont -> {
                var lastClickTime = v.getTag(R.id.last_click_time)
                if (lastClickTime == null) {
                    v.setTag(R.id.last_click_time,0L)
                }
                if (SystemClock.elapsedRealtime() - (v.getTag(R.id.last_click_time)as Long) < 1000) {
                    Log.d(TAG, "onClick: I am here retuning clicks")
                    return
                }
                v.setTag(R.id.last_click_time, SystemClock.elapsedRealtime())
                // A tag that is not a String throws here. A null tag is skipped by the empty
                // check below.
                val videoId = v.getTag(R.id.home_live_tv_cont) as String?
                if (!TextUtils.isEmpty(videoId)) {
                    AnalyticsTracker.getInstance()
                        .trackEventsForGaAndSeldeLix("Multimedia Widget", "Click", "livetv", null, null)
                    // Extras mark the launch as live TV with the LiveTv page template and pass on
                    // the base view's mNavigationControl.
                    val playVideo = Intent(mContext, VideoViewActivity::class.java)
                    playVideo.putExtra("SlikeIDVideo", videoId)
                    playVideo.putExtra("SlikePageTemplate", "LiveTv")
                    playVideo.putExtra("navigationIntent", mNavigationControl)
                    playVideo.putExtra("IsLiveTV", true)
                    mContext!!.startActivity(playVideo)
                }
            }

        }
    }


    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setListener(mCallback: Interfaces.HomePodcastItemViewListener?) {
        this.mCallback = mCallback
    }

    /**
     * Declared inner so that the font calls can use the outer view's mContext. The passed view
     * must be non-null, because view!! throws otherwise.
     */
    private inner class ThisViewHolder(view: View?) : BaseViewHolder() {
        var now_playing: TextView
        var live_tv: TextView
        var home_live_audio: TextView
        var home_live_tv: TextView
        var progressBar: ProgressBar
        var home_live_tv_cont: RelativeLayout
        var home_live_audio_cont: RelativeLayout
        var now_playing_title: TextView

        init {
            now_playing = view!!.findViewById(R.id.now_playing)
            live_tv = view.findViewById(R.id.live_tv)
            home_live_audio = view.findViewById(R.id.home_live_audio)
            home_live_tv = view.findViewById(R.id.home_live_tv)
            progressBar = view.findViewById(R.id.progress)

            home_live_tv_cont = view.findViewById(R.id.home_live_tv_cont)
            home_live_audio_cont = view.findViewById(R.id.home_live_audio_cont)

            now_playing_title = view.findViewById(R.id.now_playing_title)

            // Fonts are applied once, when the holder is created, so binding later does not reset
            // them.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, now_playing)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, live_tv)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_live_tv)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, home_live_audio)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, now_playing)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, now_playing_title)
        }
    }
}
