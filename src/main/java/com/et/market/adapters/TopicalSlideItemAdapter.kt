/*
 * A RecyclerView adapter that shows topical news as slides, each with an image, a headline and a
 * caption taken from the item at the same position in topicalNewsItem. Each holder gets its fonts
 * once when created, and onBindViewHolder then fills the views with data for the current position.
 */
package com.et.market.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.custom.control.CustomImageView
import com.et.market.models.TopicalNewsItem
import com.et.market.util.Utils

class TopicalSlideItemAdapter: RecyclerView.Adapter<TopicalSlideItemAdapter.TopicalSlideItem>() {
    /**
     * When this list is null, getItemCount returns 0, so nothing is bound.
     */
    var topicalNewsItem:ArrayList<TopicalNewsItem>? = null
    var onItemClick: View.OnClickListener? = null

    inner class TopicalSlideItem(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        /**
         * Fonts are set once per holder instead of on every bind, because RecyclerView reuses
         * holders across positions.
         */
        init {
            Utils.setFont(convertView.context, Utils.Fonts.HINDGUNTUR_MEDIUM,
                *listOf(convertView.findViewById<TextView>(R.id.tf_slide_item_caption)).toTypedArray())
            Utils.setFont(convertView.context, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                *listOf(convertView.findViewById<TextView>(R.id.tf_slide_item_headline)).toTypedArray())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicalSlideItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_slide_item, parent, false)
        // onItemClick is read when the view is created, so it must be set before the adapter
        // creates its rows; views that already exist keep the old listener.
        view.setOnClickListener(onItemClick)
        return TopicalSlideItem(view)
    }

    override fun getItemCount(): Int {
        return topicalNewsItem?.size ?: 0
    }

    /**
     * Each view is looked up by id and skipped through ?. if the layout lacks it; if a field of
     * the item is null, the text is set to null.
     */
    override fun onBindViewHolder(holder: TopicalSlideItem, position: Int) {
        holder.itemView.findViewById<CustomImageView>(R.id.tf_slide_item_image)?.apply {
            bindImage(topicalNewsItem?.get(position)?.image)
        }

        holder.itemView.findViewById<TextView>(R.id.tf_slide_item_headline)?.apply {
            text = topicalNewsItem?.get(position)?.headline
        }

        holder.itemView.findViewById<TextView>(R.id.tf_slide_item_caption)?.apply {
            text = topicalNewsItem?.get(position)?.caption
        }
    }
}
