/*
 * Shows the item's image inside a matrix-scaled ImageView that is screen-width wide and
 * travel-distance tall, panned vertically as the page scrolls. bind must run first because it
 * stores the item and creates the ImageView; a size change then calls rebuildBitmap, which copies
 * the item image, scales it to cover the allotted rect, crops it around the focus point and asks
 * the translate listener to reposition. Scroll listeners on both the ImageView and this view
 * forward scroll changes to the translate listener, and applyTranslation pans the image matrix by
 * baseOffset minus scrollY.
 */
package app.parallax.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.visibility.VisibilityTracker
import com.ixvevel.colombia.android.internal.Log
import com.ixvevel.colombia.android.service.ColombiaUtil
import com.ixvevel.colombia.android.service.NativeItem
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Image variant: clips a focus-point crop from the source bitmap and pans it by scroll offset. */
class ParallaxImageView(
    context: Context,
    visibilityChecker: VisibilityTracker.VisibilityChecker,
    translateListener: ParallaxItemView.TranslateListener
) : ParallaxItemView(context, visibilityChecker, translateListener) {

    private val scrollListener: ViewTreeObserver.OnScrollChangedListener = TranslateScrollListener(translateListener)

    private lateinit var item: NativeItem
    private var originalBitmap: Bitmap? = null
    private var scaledBitmap: Bitmap? = null
    private var scale: Float = 0f
    /**
     * Focus point as a fraction of the bitmap's width and height; 0.5 centres the crop on the
     * image.
     */
    private var focusX: Float = 0.5f
    private var focusY: Float = 0.5f
    private var inverted: Boolean = false
    private var baseOffset: Int = 0
    private lateinit var pImage: ImageView

    private fun setupImageView() {
        pImage = ImageView(context)
        pImage.scaleType = ImageView.ScaleType.MATRIX
        // A max offset of zero or less means none was set, so the lane defaults to one screen
        // height; with startOffset 0 the travel distance is then screenHeight.
        if (maxOffset <= 0) maxOffset = screenHeight
        travelDistance = maxOffset - startOffset
        pImage.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        val lp = LayoutParams(screenWidth, travelDistance)
        addView(pImage, lp)
        visibilityChecker.checkPartialVisibility(rootView, pImage)
        this.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun bind(item: NativeItem) {
        this.item = item
        setupImageView()
    }

    override fun recycle() {
        if (item.image != null) {
            item.image.recycle()
            item.image = null
        }
        clearBitmaps()
    }

    override fun applyTranslation(scrollY: Int) {
        val matrix = pImage.imageMatrix
        // setScale replaces the whole matrix, so each call starts from no translation instead of
        // adding to the last one; scale stays 1 because the bitmap is already scaled.
        matrix.setScale(1f, 1f)
        val values = FloatArray(9)
        matrix.getValues(values)
        if (inverted) {
            matrix.postTranslate(baseOffset.toFloat(), -scrollY.toFloat())
        } else {
            matrix.postTranslate(0f, baseOffset - scrollY.toFloat())
        }
        pImage.imageMatrix = matrix
        val bmp = scaledBitmap
        // Only redraw when a live scaled bitmap is showing.
        if (bmp != null && !bmp.isRecycled) pImage.invalidate()
    }

    override fun clearBitmaps() {
        originalBitmap?.recycle(); originalBitmap = null
        scaledBitmap?.recycle(); scaledBitmap = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildBitmap()
    }

    override fun rebuildBitmap() {
        try {
            // Offline items are decoded from the file path taken from the image URI string.
            if (item.isOffline) item.image = BitmapFactory.decodeFile(ColombiaUtil.getImageUri(item).toString())
            // The copy is mutable and separate from item.image, which recycle frees on its own.
            if (item.image != null) originalBitmap = item.image.copy(item.image.config, true)
            val bmp = originalBitmap
            // If onSizeChanged fires before bind, reading the lateinit item throws and the catch
            // below logs it.
            if (bmp == null || bmp.isRecycled) return
            scale = computeScale(bmp)
            val m = Matrix().apply { postScale(scale, scale) }
            val cropW = (((width - paddingLeft - paddingRight).toFloat()) / scale).roundToInt()
            val cropH = (travelDistance.toFloat() / scale).roundToInt()
            val fx = (bmp.width * focusX - cropW / 2).toInt()
            val fy = (bmp.height * focusY - cropH / 2).toInt()
            // Clamps the crop so it stays inside the bitmap: a 1000x1000 image covering 1080x1600
            // gets scale 1.6, a crop of 675x1000 and fx = 500 - 337 = 163, which lies within
            // 0..325.
            val x = max(min(fx, bmp.width - cropW), 0)
            val y = max(min(fy, bmp.height - cropH), 0)
            // Scaling the crop by the same factor yields a bitmap about the size of the allotted
            // rect.
            scaledBitmap = Bitmap.createBitmap(bmp, x, y, cropW, cropH, m, true)
            pImage.setImageBitmap(scaledBitmap)
            // Repositions at once so the new bitmap matches the current scroll.
            translateListener.doTranslate()
        } catch (t: Throwable) {
            Log.internal("ImageParallaxItemView", "initOnSizeChanged", t)
        }
    }

    /** Scale that makes the bitmap cover the allotted rect in both directions. */
    private fun computeScale(toDraw: Bitmap): Float {
        // Takes the larger of the two axis ratios: for a 1080x1600 rect and a 1000x1000 bitmap,
        // 1.6 beats 1.08, so the height fills and the width overflows.
        val allotedRectWidth = width - paddingLeft - paddingRight
        val allotedRectHeight = travelDistance
        val bitmapHeight = toDraw.height.toFloat()
        val bitmapWidth = toDraw.width.toFloat()
        var s = allotedRectHeight.toFloat() / bitmapHeight
        val sw = allotedRectWidth.toFloat() / bitmapWidth
        if (s < sw) s = sw
        return s
    }

    /** Forwards scroll events so the image view can pan along the parallax lane. */
    private class TranslateScrollListener(private val translateListener: TranslateListener) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() { translateListener.doTranslate() }
    }
}
