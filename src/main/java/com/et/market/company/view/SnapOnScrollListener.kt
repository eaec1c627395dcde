/*
 * Each horizontal scroll step reports a swipe direction, and the snapped row is checked either on
 * every step (NOTIFY_ON_SCROLL) or only when scrolling comes to rest
 * (NOTIFY_ON_SCROLL_STATE_IDLE). Both paths go through one check that compares against the last
 * reported position, so the listener hears each new position once. Behavior and the listener can
 * be swapped at any time, since both are plain vars.
 */
package com.et.market.company.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the row a list settles on (the one the snap helper would snap to) to an
 * OnSnapPositionChangeListener, either while scrolling or once scrolling stops, and tells it
 * the horizontal swipe direction.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starts at NO_POSITION, so the first snap view found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx > 0) {
            // A positive dx (content moving toward later items) reports onSwipeLeft, a negative
            // one onSwipeRight, and zero neither.
            onSnapPositionChangeListener?.onSwipeLeft()
        } else if (dx < 0) {
            onSnapPositionChangeListener?.onSwipeRight()
        }
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or nothing to snap to, such as an empty list, nothing is reported
        // and snapPosition keeps its old value.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position)
        }
    }
}
