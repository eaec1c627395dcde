/*
 * Gestures are split between a ScaleGestureDetector, which is fed every touch event and handles
 * pinches, and onTouchEvent's own one-finger drag handling. Both edit mMatrix, call fixTranslation
 * and then push the matrix with setImageMatrix. The view starts in its normal scale type; the
 * first gesture switches to MATRIX from the matrix the platform had computed, and a release back
 * at 1x restores FIT_CENTER. mScale tracks zoom relative to that starting fit, apart from the
 * matrix's own scale values.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.et.market.custom.control.CustomImageView;

/**
 * Full-screen image that can be pinched to zoom (1x to 4x) and dragged while zoomed; the image
 * is kept inside the view's bounds.
 */
public class TouchImageView extends CustomImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    /**
     * A buffer reused for the matrix's nine values, so a move event makes no new array.
     */
    private final float[] mValues = new float[9];
    private final PointF mLast = new PointF();
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The zoom is clamped, and the factor actually applied is derived from it. For
                // example, with mScale at 3.5 and a detector factor of 1.5, the target 5.25 is
                // clamped to 4, so the factor becomes 4 / 3.5, about 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                startMatrixMode();
                // Scaling about the pinch focus keeps the point between the fingers still on
                // screen.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    private void startMatrixMode() {
        // The platform's current matrix is copied before switching to MATRIX, so the image keeps
        // its fitted place and does not jump.
        if (getScaleType() != ScaleType.MATRIX) {
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    public float getCurrentZoom() {
        return mScale;
    }

    public void resetZoom() {
        mScale = 1f;
        // Both the zoom and the matrix return to their start, and FIT_CENTER lets the platform
        // place the image again.
        mMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLast.set(curr);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the image only when zoomed in and no pinch is running; otherwise a
                // pinch's moving fingers would also pan it.
                if (mScale > MIN_SCALE && !mScaleDetector.isInProgress()) {
                    startMatrixMode();
                    mMatrix.postTranslate(curr.x - mLast.x, curr.y - mLast.y);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                // mLast follows every move, even one that does not pan, so the next drag step is
                // measured from the latest point.
                mLast.set(curr);
                break;
            case MotionEvent.ACTION_UP:
                // A pinch ending back at 1x leaves MATRIX mode, so the platform fits the image
                // again.
                if (mScale <= MIN_SCALE && getScaleType() == ScaleType.MATRIX) {
                    resetZoom();
                }
                performClick();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        mMatrix.getValues(mValues);
        float scaleX = mValues[Matrix.MSCALE_X];
        float scaleY = mValues[Matrix.MSCALE_Y];
        // The drawn size is the drawable's intrinsic size times the matrix scale, which includes
        // the starting fit scale.
        float imgW = d.getIntrinsicWidth() * scaleX;
        float imgH = d.getIntrinsicHeight() * scaleY;
        float transX = mValues[Matrix.MTRANS_X];
        float transY = mValues[Matrix.MTRANS_Y];
        float dx = fix(transX, getWidth(), imgW) - transX;
        float dy = fix(transY, getHeight(), imgH) - transY;
        if (dx != 0 || dy != 0) {
            mMatrix.postTranslate(dx, dy);
        }
    }

    private static float fix(float trans, float viewSize, float contentSize) {
        // Content smaller than the view is centred on that axis. For example, a 540 px image in a
        // 1080 px view gets a translation of 270.
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f;
        }
        // Larger content may move only between view minus content and zero, so no gap opens at an
        // edge. For example, 2160 px content in a 1080 px view allows -1080 to 0, and a
        // translation of 100 becomes 0.
        float min = viewSize - contentSize;
        if (trans < min) return min;
        if (trans > 0) return 0;
        return trans;
    }
}
