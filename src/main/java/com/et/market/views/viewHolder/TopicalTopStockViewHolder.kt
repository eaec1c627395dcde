/*
 * Shows a topical-feed item as a card with a header and a horizontally scrolling list of stock
 * entries. bindData sets the section name and the optional time, and writes the item's template
 * into navigationControl.currentSection. It then calls bindStockItems, which gives a new
 * TopicalStockItemAdapter the same navigationControl and the item's news list.
 */
package com.et.market.views.viewHolder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.adapters.TopicalStockItemAdapter
import com.et.market.models.TopicalFeedItem
import com.et.market.models.TopicalNewsItem
import com.et.market.util.Utils
import java.util.ArrayList

class TopicalTopStockViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {

    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById(R.id.tf_top_stocks_section_name))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById(R.id.tf_top_stocks_updated_text))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById(R.id.tf_top_stocks_time))
    }

    /**
     * A new adapter and layout manager are created on every bind, and the list is passed through
     * as given, even if it is null.
     */
    private fun bindStockItems(list: ArrayList<TopicalNewsItem>?, context: Context?) {
        val adapter = TopicalStockItemAdapter()
        // The adapter gets the same navigationControl reference, whose currentSection bindData has
        // already set before calling here.
        adapter.navigationControl = navigationControl
        adapter.topicalNewsItems = list
        itemView.findViewById<RecyclerView>(R.id.tf_top_stocks_recycler_view)?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.tf_top_stocks_recycler_view)?.adapter = adapter
    }

    override fun bindData(item: TopicalFeedItem?) {
        val topStocksSectionName = itemView.findViewById<TextView>(R.id.tf_top_stocks_section_name)
        topStocksSectionName.text = item?.sectionName
        // A null item or an empty time hides both views, and the else branch makes them visible
        // again for a recycled holder.
        if (TextUtils.isEmpty(item?.time)) {
            itemView.findViewById<TextView>(R.id.tf_top_stocks_time).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tf_top_stocks_updated_text).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tf_top_stocks_time).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_top_stocks_updated_text).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_top_stocks_time).text = item?.time
        }
        // No row number is appended here, unlike the news holder, and a null item sets
        // currentSection to null.
        navigationControl?.currentSection = item?.template
        bindStockItems(item?.topicalNewsItem, itemView.context)
    }
}
