/*
 * Shows a feed entry's sectionName as the text of a separator row, with its font set once when the
 * holder is created.
 */
package com.et.market.views.viewHolder

import android.view.View
import android.widget.TextView
import com.et.market.R
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

class TopicalSeparatorViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {
    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_REGULAR, *arrayOf(itemView.findViewById<TextView>(R.id.tf_caught_up_more)))
    }

    override fun bindData(item: TopicalFeedItem?) {
        // A null item or a null sectionName leaves the text empty.
        itemView.findViewById<TextView>(R.id.tf_caught_up_more)?.text = item?.sectionName
    }
}
