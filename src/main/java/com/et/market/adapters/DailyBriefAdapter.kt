/*
 * Feeds a RecyclerView of daily brief stories with MREC ad slots mixed in, and picks the holder
 * type from each item's template. Callers set dailyBriefItems, navigationControl, mCallback and
 * recyclerView through the public fields. The list's current height sizes each new story and ad
 * row, and mCallback is handed to story holders when they are created.
 */
package com.et.market.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.managers.Interfaces
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.views.viewHolder.BriefMercAdViewHolder
import com.et.market.views.viewHolder.DailyBriefViewHolder
import com.et.market.views.viewHolder.EmptyViewHolder

class DailyBriefAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var recyclerView: RecyclerView? = null;
    val DAILY_BRIEF_VIEW = 1;
    val MREC_AD_VIEW = 2;

    var dailyBriefItems: ArrayList<NewsItemNew>? = null;
    var navigationControl: NavigationControl? = null;
    var mCallback: Interfaces.OnBriefItemClickListener? = null;

    override fun getItemCount(): Int {
        return dailyBriefItems?.size ?: 0;
    }

    override fun getItemViewType(position: Int): Int {
        // The match ignores case, so "MREC" or "Mrec" also picks the ad layout. A null list entry
        // or null template falls through to the story type.
        if ("mrec".equals(dailyBriefItems?.get(position)?.template, true)) {
            return MREC_AD_VIEW;
        }
        return DAILY_BRIEF_VIEW;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type, such as EmptyViewHolder, receive no data.
        when (holder) {
            is BriefMercAdViewHolder -> {
                holder.bindViewHolder(dailyBriefItems?.get(position));
            }
            is DailyBriefViewHolder -> {
                holder.bindViewHolder(dailyBriefItems?.get(position), navigationControl);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (DAILY_BRIEF_VIEW == viewType) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_item_home_vertical_story, parent, false)
            // Each item takes 80% of the list's height
            val height = recyclerView?.height ?: 0;
            val layoutParams = view.layoutParams
            layoutParams.height = (height * 0.8).toInt()
            view.layoutParams = layoutParams
            val viewHolder = DailyBriefViewHolder(view);
            // Copied once at creation, so reassigning mCallback later does not reach holders that
            // already exist.
            viewHolder.mCallback = mCallback;
            return viewHolder;
        } else if (MREC_AD_VIEW == viewType) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_item_brief_merc_ad, parent, false)
            val height = recyclerView?.height ?: 0;
            val layoutParams = view.layoutParams
            layoutParams.height = (height * 0.8).toInt()
            view.layoutParams = layoutParams
            return BriefMercAdViewHolder(view);
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_view_empty, parent, false)
            val viewHolder = EmptyViewHolder(view);
            return viewHolder;
        }
    }
}
