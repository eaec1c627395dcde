/*
 * Linear smooth scroller that snaps the target item's top to the list's start when scrolling
 * vertically, instead of the nearest edge.
 */
package com.et.market.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopicalFeedFragmentFindAdapterPositionOnPostExecuteSmoothScrollerClosure : LinearSmoothScroller {
    constructor(context: Context?) : super(context) {}

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
