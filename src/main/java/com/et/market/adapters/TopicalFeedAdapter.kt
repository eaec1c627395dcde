/*
 * Feeds a RecyclerView with topical feed items. Each item's template string becomes an integer
 * view type, and that type becomes a holder with its own layout. getItemViewType and
 * onCreateViewHolder share one numbering, 1 to 10, with 0 for a null or unknown template, which
 * inflates an empty row. Binding goes through TopicalBaseViewHolder, which receives the item and
 * the shared navigationControl. Only podcast holders also get the player listener, and they get it
 * when created.
 */
package com.et.market.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.managers.Interfaces
import com.et.market.models.NavigationControl
import com.et.market.models.TopicalFeedItem
import com.et.market.views.viewHolder.EmptyViewHolder
import com.et.market.views.viewHolder.TopicalBaseViewHolder
import com.et.market.views.viewHolder.TopicalBriefViewHolder
import com.et.market.views.viewHolder.TopicalCaughtUpViewHolder
import com.et.market.views.viewHolder.TopicalExpertViewHolder
import com.et.market.views.viewHolder.TopicalHeaderItemHolder
import com.et.market.views.viewHolder.TopicalPodcastViewHolder
import com.et.market.views.viewHolder.TopicalSeparatorViewHolder
import com.et.market.views.viewHolder.TopicalSlideViewHolder
import com.et.market.views.viewHolder.TopicalTopItemViewHolder
import com.et.market.views.viewHolder.TopicalTopNewsViewHolder
import com.et.market.views.viewHolder.TopicalTopStockViewHolder

/**
 * The listener is held only so it can be given to podcast holders.
 */
class TopicalFeedAdapter(private val listener: Interfaces.HomePodcastItemViewListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both fields are set from outside after construction, and assigning them does not notify the
     * adapter, so callers refresh it themselves. A null list gives a count of zero.
     */
    var topicalFeedItem: ArrayList<TopicalFeedItem>? = null
    var navigationControl : NavigationControl ?= null

    override fun getItemCount(): Int {
        return topicalFeedItem?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must stay in step with the branches in onCreateViewHolder. A null list,
        // null item or unlisted template yields 0. For example, "TopicalBrief" gives 9, which
        // inflates item_view_topical_brief.
        val viewtype = when (topicalFeedItem?.get(position)?.template) {
            "TopicalHeaderItem" -> 1
            "TopicalTopItem" -> 2
            "TopicalTopStock" -> 3
            "TopicalTopNews" -> 4
            "TopicalPodcast" -> 5
            "TopicalExpertView" -> 6
            "TopicalCaughtUp" -> 7
            "TopicalSeparator" -> 8
            "TopicalBrief" -> 9
            "TopicalSlide" -> 10
            else -> 0
        }
        return viewtype
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? cast leaves any holder that is not a TopicalBaseViewHolder unbound. The item
        // passed may be null when the list is null.
        val topicalHolder = holder as? TopicalBaseViewHolder
        topicalHolder?.bindViewHolder(topicalFeedItem?.get(position), navigationControl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> TopicalHeaderItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_header_item, parent, false))
            2 -> TopicalTopItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_top_item, parent, false))
            3 -> TopicalTopStockViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_top_stocks, parent, false))
            4 -> TopicalTopNewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_top_news, parent, false))
            5 -> {
                // The podcast holder is the only one given the listener, and it is set once at
                // creation rather than on each bind.
                val podcastHolder = TopicalPodcastViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_podcast, parent, false))
                podcastHolder.setPlayerListener(listener)
                podcastHolder
            }
            6 -> TopicalExpertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_expert_view, parent, false))
            7 -> TopicalCaughtUpViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_caught_up, parent, false))
            8 -> TopicalSeparatorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_separator, parent, false))
            9 -> TopicalBriefViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_brief, parent, false))
            10 -> TopicalSlideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_slide, parent, false))
            else -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_empty, parent, false))
        }
    }
}
