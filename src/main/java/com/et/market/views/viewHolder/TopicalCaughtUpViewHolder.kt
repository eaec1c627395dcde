/*
 * Shows the caught-up marker in the topical feed, setting the section name's font once at
 * construction and the item's section name on each bind, with no click handling.
 */
package com.et.market.views.viewHolder

import android.view.View
import android.widget.TextView
import com.et.market.R
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

class TopicalCaughtUpViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {
    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, itemView.findViewById<TextView>(R.id.tf_caught_up_section_name))
    }

    override fun bindData(item: TopicalFeedItem?) {
        itemView.findViewById<TextView>(R.id.tf_caught_up_section_name)?.text = item?.sectionName
    }

}
