package app.parallax.view

import android.content.Context
import android.widget.FrameLayout
import app.visibility.VisibilityTracker
import com.ixvevel.colombia.android.commons.CommonUtil
import com.ixvevel.colombia.android.service.NativeItem

/** Base view for one parallax ad item. Subclasses render a [NativeItem] and translate it on scroll. */
abstract class ParallaxItemView(
    context: Context,
    val visibilityChecker: VisibilityTracker.VisibilityChecker,
    val translateListener: TranslateListener
) : FrameLayout(context) {

    /**
     * These values come straight from CommonUtil and are fixed for the life of the view.
     */
    val screenWidth: Int = CommonUtil.getScreenWidth()
    val screenHeight: Int = CommonUtil.getScreenHeight()

    var clickListener: OnClickListener? = null
        private set
    var startOffset: Int = 0
        private set
    var maxOffset: Int = 0
    var travelDistance: Int = 0

    /** Bind an ad item to this view. */
    abstract fun bind(item: NativeItem)

    /** Apply translation based on the current viewport scroll position. */
    abstract fun applyTranslation(scrollY: Int)

    abstract fun clearBitmaps()

    /** The max offset is only taken when it lies beyond the start offset. */
    fun updateOffsets(start: Int, max: Int) {
        startOffset = start
        // A max at or below start is ignored and the previous maxOffset kept. For example, start
        // 100 with max 80 sets startOffset to 100 but leaves maxOffset unchanged.
        if (max > start) maxOffset = max
    }

    abstract fun recycle()

    /** Rebuilds image content after a size change (no-op by default for non-image views). */
    open fun rebuildBitmap() {}

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The listener is kept so subclasses that consume touches themselves can still invoke it.
        this.clickListener = listener
    }

    /** Asked to update the item's translation. */
    interface TranslateListener {
        fun doTranslate(): Boolean
    }
}
