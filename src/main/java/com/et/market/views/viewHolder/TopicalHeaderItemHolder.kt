/*
 * Binds the topical feed's header row: the item's time, section name and headline go into the
 * date, title and headline fields, and the back icon forwards to the hosting activity's back
 * handling.
 */
package com.et.market.views.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

class TopicalHeaderItemHolder(itemView: View) : TopicalBaseViewHolder(itemView) {
    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_date))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, itemView.findViewById<TextView>(R.id.tf_title))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_REGULAR, itemView.findViewById<TextView>(R.id.tf_headline))
    }

    override fun bindData(item: TopicalFeedItem?) {
        itemView.findViewById<TextView>(R.id.tf_date)?.text = item?.time
        itemView.findViewById<TextView>(R.id.tf_title)?.text = item?.sectionName
        itemView.findViewById<TextView>(R.id.tf_headline)?.text = item?.headline
        // The back click does nothing unless the view's context is a BaseActivity, because the as?
        // cast yields null otherwise; the listener is set again on every bind.
        itemView.findViewById<ImageView>(R.id.tf_back).setOnClickListener {
            (itemView.context as? BaseActivity)?.onBackPressed()
        }
    }

}
