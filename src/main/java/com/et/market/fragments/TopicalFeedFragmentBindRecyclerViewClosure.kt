/*
 * Scroll listener that sends a minimize broadcast with argument 4 whenever a vertical scroll step
 * exceeds 15 pixels downward.
 */
package com.et.market.fragments

import androidx.recyclerview.widget.RecyclerView
import com.et.market.util.Utils

class TopicalFeedFragmentBindRecyclerViewClosure : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        if (dy > 15)
            Utils.sendMinimizeBroadcast(4)
    }
}
