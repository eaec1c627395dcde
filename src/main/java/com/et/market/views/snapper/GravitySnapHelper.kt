/*
 * Decides which child a scroll settles on and moves it so its gravity edge lands on the list's
 * matching edge. A scroll listener reports each new settled position once scrolling goes idle.
 * Both the snap search and the distance math measure through one CoordinateHelper chosen from the
 * gravity, against OrientationHelper objects cached per layout manager. attachToRecyclerView has
 * to run before a scroller can be built, because the scroller takes its context from the stored
 * RecyclerView.
 */
package com.et.market.views.snapper

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.et.market.interfaces.CoordinateHelper
import com.et.market.interfaces.OnSnapListener
import kotlin.math.abs
import kotlin.math.max

/**
 * Snaps a list so that the edge named by the gravity (start, centre or end) of the nearest item
 * lines up with the same edge of the list, and tells the listener the position it settled on.
 * When snapLastItem is false, a list scrolled to its last item is left where it is.
 * millisecondsPerInch sets the speed of the snap scroll.
 */
class GravitySnapHelper(
    gravity: SnapGravity,
    private val snapLastItem: Boolean,
    private val millisecondsPerInch: Float
) : LinearSnapHelper() {

    /**
     * The helper is fixed at construction, so the base (list edge) and target (child edge)
     * coordinates always use the same gravity and can be subtracted from each other.
     */
    private val coordinateHelper: CoordinateHelper = when (gravity) {
        SnapGravity.CENTER -> CenterCoordinateHelper()
        SnapGravity.START -> StartCoordinateHelper()
        SnapGravity.END -> EndCoordinateHelper()
    }
    private var recyclerView: RecyclerView? = null
    private var onSnapListener: OnSnapListener? = null
    /**
     * Starts at NO_POSITION, so the first real settle is always reported; after that, settling
     * again on the same position stays silent.
     */
    private var lastSnappedPosition = RecyclerView.NO_POSITION
    /**
     * Both helpers are built lazily and replaced when a different layout manager is passed in.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state counts, so the listener hears about a position once a fling and
            // its snap scroll have both stopped.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            // A null snap view, for example a list at its end with snapLastItem false, reports
            // nothing.
            val snapView = findSnapView(layoutManager) ?: return
            val position = recyclerView.getChildAdapterPosition(snapView)
            if (position != RecyclerView.NO_POSITION && position != lastSnappedPosition) {
                lastSnappedPosition = position
                onSnapListener?.snapped(position)
            }
        }
    }

    fun setOnSnapListener(listener: OnSnapListener?) {
        onSnapListener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The listener is removed from the old view before it is added to the new one, so
        // re-attaching never stacks listeners, and attaching null only detaches.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * out[0] is the x distance and out[1] is the y distance; an axis the layout manager cannot
     * scroll stays 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToBase(targetView, horizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToBase(targetView, verticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = when {
            // Vertical is checked first, so a layout manager that scrolls both ways is searched
            // along its vertical axis only.
            layoutManager.canScrollVertically() -> verticalHelper(layoutManager)
            layoutManager.canScrollHorizontally() -> horizontalHelper(layoutManager)
            else -> return null
        }
        // The check applies only to LinearLayoutManager and its subclasses. With 10 items and
        // position 9 completely visible, 9 == 10 - 1, so there is no snap.
        if (!snapLastItem && layoutManager is LinearLayoutManager &&
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        ) {
            return null
        }
        val base = coordinateHelper.getBaseCoordinate(helper)
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        // Each attached child is compared by absolute distance to the base. The strict < keeps the
        // earlier child on a tie, and no children gives null.
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(coordinateHelper.getTargetCoordinate(child, helper) - base)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // No scroller is built when the layout manager gives no scroll vectors or the helper is
        // not attached.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        val context = recyclerView?.context ?: return null
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distances = calculateDistanceToFinalSnap(layoutManager, targetView)
                // The time comes from the larger axis distance. For distances (120, -40) it is the
                // deceleration time for 120 px, and a zero distance gives no update.
                val time = calculateTimeForDeceleration(max(abs(distances[0]), abs(distances[1])))
                if (time > 0) {
                    action.update(distances[0], distances[1], time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per inch divided by dots per inch gives milliseconds per pixel, for
                // example 100 / 400 = 0.25 ms per pixel.
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
    }

    /**
     * The result is positive when the child's edge lies past the base, so scrolling by it pulls
     * that edge back onto the base.
     */
    private fun distanceToBase(targetView: View, helper: OrientationHelper): Int {
        return coordinateHelper.getTargetCoordinate(targetView, helper) - coordinateHelper.getBaseCoordinate(helper)
    }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = verticalHelper
        // The helper is compared by identity, so a swapped layout manager gets a fresh helper
        // instead of one that measures the old one.
        if (helper == null || helper.layoutManager !== layoutManager) {
            return OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
        }
        return helper
    }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val helper = horizontalHelper
        if (helper == null || helper.layoutManager !== layoutManager) {
            return OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
        }
        return helper
    }
}
