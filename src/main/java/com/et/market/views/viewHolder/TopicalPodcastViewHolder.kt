/*
 * Binds one topical feed entry as a podcast card and turns taps on its container into pause or
 * load requests. The card shows the entry's section name and time, plus the first news item's
 * headline and duration. bindData stores that first TopicalNewsItem as a tag on the container, and
 * the click listener reads it back from there. The item's playerState (0 loading, 1 playing, 2
 * paused) picks both the icon and text shown and what a tap does. setPlayerListener must be called
 * before a paused item is tapped, because the lateinit listener is used in that branch.
 */
package com.et.market.views.viewHolder

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.et.market.R
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.managers.Interfaces
import com.et.market.models.TopicalFeedItem
import com.et.market.models.TopicalNewsItem
import com.et.market.util.Utils
import `in`.slike.player.v3.SlikePlayer3

class TopicalPodcastViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {
    private val TAG = "TopicalPodcastVH"
    lateinit var listener: Interfaces.HomePodcastItemViewListener

    init {
        // Fonts are applied once, when the holder is created, not on every bind.
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_podcast_section_name)))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_podcast_description)))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_podcast_time)))
    }

    private fun setUIForProgress() {
        // Replaces the duration text and clears any play or pause icon while media loads.
        itemView.findViewById<TextView>(R.id.tf_podcast_duration)?.text = "Loading..."
        itemView.findViewById<TextView>(R.id.tf_podcast_duration)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun setUIForPause() {
        // Only the icon changes, so the text bound earlier (for example the duration) stays
        // visible.
        itemView.findViewById<TextView>(R.id.tf_podcast_duration)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white, 0, 0, 0)
    }

    private fun setUIForPlay() {
        itemView.findViewById<TextView>(R.id.tf_podcast_duration)?.text = "Listening"
        itemView.findViewById<TextView>(R.id.tf_podcast_duration)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause_white, 0, 0, 0)
    }

    override fun bindData(item: TopicalFeedItem?) {
        itemView.findViewById<TextView>(R.id.tf_podcast_section_name)?.text = item?.sectionName
        itemView.findViewById<TextView>(R.id.tf_podcast_time)?.text = item?.time
        itemView.findViewById<TextView>(R.id.tf_podcast_description)?.text = item?.topicalNewsItem?.getOrNull(0)?.headline
        itemView.findViewById<TextView>(R.id.tf_podcast_duration)?.text = item?.topicalNewsItem?.getOrNull(0)?.duration
        // The click listener works only when this tag holds a TopicalNewsItem, so an entry with no
        // news items leaves taps doing nothing.
        itemView.findViewById<ConstraintLayout>(R.id.tf_podcast_container)?.setTag(R.id.podcast_item_data, item?.topicalNewsItem?.getOrNull(0))

        // Player state: 0 = loading, 1 = playing, 2 = paused
        when (item?.topicalNewsItem?.getOrNull(0)?.playerState) {
            // Any other value, including null, keeps the bound duration text and icon.
            0 -> {
                setUIForProgress()
            }
            1 -> {
                setUIForPlay()
            }
            2 -> {
                setUIForPause()
            }
        }

        // This runs after the when, so a match with the media now playing overrides the stored
        // state. For example, a stored 2 becomes 1 when getCurrentConfig().id equals this item's
        // audioId.
        if (SlikePlayer3.getInstance() != null) {
            if (SlikePlayer3.getInstance().isPlaying()) {
                val mediaItem = SlikePlayer3.getInstance().getCurrentConfig()
                if (mediaItem?.id == item?.topicalNewsItem?.getOrNull(0)?.audioId) {
                    setUIForPlay()
                    item?.topicalNewsItem?.getOrNull(0)?.playerState = 1
                }
            }
        }

        itemView.findViewById<ConstraintLayout>(R.id.tf_podcast_container).setOnClickListener { v ->

            if (v.getTag(R.id.podcast_item_data) is TopicalNewsItem) {
                // The last-click time lives as a tag on the view itself. It is seeded with 0L here
                // so that the cast below succeeds on the first tap.
                if (v.getTag(R.id.home_pod_item_last_click_time) == null)
                    v.setTag(R.id.home_pod_item_last_click_time, 0L)


                // Ignore taps that come within a second of the previous one
                val now = SystemClock.elapsedRealtime()
                val lastClickTime = v.getTag(R.id.home_pod_item_last_click_time) as Long
                // With the last accepted tap at 5000 ms, a tap at 5600 is ignored (600 < 1000),
                // but a tap at 6200 goes through.
                if (now - lastClickTime < 1000) {
                    Log.d(TAG, "onClick: I am here retuning clicks")

                    return@setOnClickListener
                }
                // Only accepted taps update the stored time, so ignored taps do not extend the
                // one-second window.
                v.setTag(R.id.home_pod_item_last_click_time, SystemClock.elapsedRealtime())

                val topicalPlayerItem = v.getTag(R.id.podcast_item_data) as TopicalNewsItem
                // Type "1" maps to Morning, "2" to Evening, and anything else, null included, to
                // Special. The label is used as the prefix of the analytics event label.
                val mediaType = if ("1" == topicalPlayerItem.type)
                    "Morning"
                else if ("2" == topicalPlayerItem.type)
                    "Evening"
                else
                    "Special"

                // States 0 and 1 take the same branch. The analytics event is only sent when
                // SlikePlayer3.getInstance() is non-null.
                if (topicalPlayerItem.playerState == 1 || topicalPlayerItem.playerState == 0) {
                    if (SlikePlayer3.getInstance() != null) {
                        // This branch changes neither the view nor playerState itself.
                        SlikePlayer3.getInstance().pause()
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("TopicalPodcast",
                                "Clicks Listening", "$mediaType/${topicalPlayerItem.headline}")
                    }
                } else if (topicalPlayerItem.playerState == 2) {
                    // The audio id is read from the item captured at bind time, not from the tag.
                    val id = item?.topicalNewsItem?.get(0)?.audioId
                    listener.loadMedia(id)
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("TopicalPodcast",
                            "Clicks Listen", "$mediaType/${topicalPlayerItem.headline}")
                }
            }
        }
    }

    /**
     * Must run before any tap on a paused item, or the lateinit listener is accessed
     * uninitialized.
     */
    fun setPlayerListener(listener: Interfaces.HomePodcastItemViewListener) {
        this.listener = listener
    }
}
