/*
 * Base class for topical feed rows: subclasses supply bindData, and bindViewHolder decides whether
 * to call it. Items with the podcast template bind every time. Other items bind only when the
 * view's isVisited tag is not already true; in that case the holder first stores a clone of the
 * navigation control.
 */
package com.et.market.views.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.models.NavigationControl
import com.et.market.models.TopicalFeedItem

abstract class TopicalBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var navigationControl: NavigationControl? = null
    abstract fun bindData(item: TopicalFeedItem?)
    fun bindViewHolder(item: TopicalFeedItem?, navigationControl: NavigationControl?) {
        if ("TopicalPodcast" == item?.template) {
            bindData(item)
        } else {
            if ((itemView.getTag(R.id.isVisited) as? Boolean) == true) {
                // discard on subsequent binding
            } else {
                itemView.setTag(R.id.isVisited, false)
                this.navigationControl = navigationControl?.clone() as NavigationControl
                bindData(item)
            }
        }
    }
}
