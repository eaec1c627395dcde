/*
 * Frame layout that resizes its measured box to match a set width-to-height ratio. onMeasure first
 * lets FrameLayout measure normally, then shrinks or grows one side according to resizeMode and
 * measures again with exact sizes. After each measure with a positive ratio, an inner notifier
 * posts one listener callback to the view's message queue. That callback carries the target ratio,
 * the view's pre-adjust ratio, and whether the size was changed. A ratio of zero or less disables
 * all of this.
 */
package in.slike.player.v3core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    private int resizeMode = 0;
    private float aspectRatio;
    private final AspectRatioNotifier notifier = new AspectRatioNotifier();
    private OnAspectRatioListener aspectRatioListener;

    public int getResizeMode() {
        return resizeMode;
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The default aspectRatio of 0 lands here, so the layout keeps FrameLayout's own size and
        // no listener call is scheduled.
        if (this.aspectRatio <= 0f) {
            return;
        }

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        final float viewAspectRatio = (float) measuredWidth / (float) measuredHeight;
        // A positive difference means the content is wider than the view. For example, a ratio of
        // 16/9 ≈ 1.778 in a 1000x1000 view gives 1.778/1 - 1 = 0.778.
        final float aspectDif = (aspectRatio / viewAspectRatio) - 1f;
        // A mismatch within 1% counts as a match, so the view keeps its size and the listener gets
        // false.
        if (Math.abs(aspectDif) <= 0.01f) {
            notifier.schedule(aspectRatio, viewAspectRatio, false);
            return;
        }

        // Mode 1 always sets height from width, and mode 2 always sets width from height. Any
        // other value leaves both sides unchanged but still reports true and measures again.
        switch (resizeMode) {
            case 0: {
                // Mode 0 shrinks the side that is too long to fit inside the measured box. In the
                // 16/9 example inside a 1000x1000 view, the height becomes (int)(1000/1.778) =
                // 562.
                if (aspectDif > 0f)
                    measuredHeight = (int) (measuredWidth / aspectRatio);
                else
                    measuredWidth = (int) (measuredHeight * aspectRatio);
                break;
            }
            case 1: {
                measuredHeight = (int) (measuredWidth / aspectRatio);
                break;
            }
            case 2: {
                measuredWidth = (int) (measuredHeight * aspectRatio);
                break;
            }
            case 4: {
                // Mode 4 grows the short side instead of shrinking the long one. With the same
                // 16/9 example inside a 1000x1000 view, the width becomes (int)(1000*1.778) =
                // 1777.
                if (aspectDif > 0f)
                    measuredWidth = (int) (measuredHeight * aspectRatio);
                else
                    measuredHeight = (int) (measuredWidth / aspectRatio);
                break;
            }

        }
        notifier.schedule(aspectRatio, viewAspectRatio, true);
        // A second super call with EXACTLY specs is needed so FrameLayout lays out its children at
        // the adjusted size, not the first-pass one.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float newAspectRatio) {
        if (this.aspectRatio != newAspectRatio) {
            this.aspectRatio = newAspectRatio;
            requestLayout();
        }
    }

    public void setAspectRatioListener(OnAspectRatioListener listener) {
        this.aspectRatioListener = listener;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }

    }

    /**
     * Merges all schedule calls made before the posted run executes into one listener call. The
     * values from the last call win.
     */
    private final class AspectRatioNotifier implements Runnable {
        private boolean pending;
        private float aspectRatio;
        private float contentAspectRatio;
        private boolean force;

        public void schedule(float aspectRatio, float contentAspectRatio, boolean force) {
            this.aspectRatio = aspectRatio;
            this.contentAspectRatio = contentAspectRatio;
            this.force = force;
            // pending stops a second post while one is queued, and run clears it so the next
            // measure can post again.
            if (!this.pending) {
                this.pending = true;
                post(this);
            }
        }

        public void run() {
            this.pending = false;
            // With no listener set, the queued callback is consumed and dropped.
            if (aspectRatioListener == null) {
                return;
            }
            aspectRatioListener.onAspectRatioChanged(this.aspectRatio, this.contentAspectRatio, this.force);
        }
    }

    public interface OnAspectRatioListener {
        void onAspectRatioChanged(float ratio, float ratioAspect, boolean actual);
    }
}
