package com.obbenor.stickyheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh layout for lists holding horizontal rows: a gesture that moves more sideways
 * than down is left to the child, so a horizontal list inside can scroll without starting a refresh.
 */
public class CustSwipeToRefreshHRV extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Once set, the rest of the gesture goes to the child; each ACTION_DOWN resets it.
     */
    private boolean horizontalDrag;

    public CustSwipeToRefreshHRV(Context context) {
        this(context, null);
    }

    public CustSwipeToRefreshHRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Inside a vertical list the height is not given: the layout is then as high as its list (the
     * child that is not the refresh circle, an ImageView), so the horizontal row shows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View list = null;
        // The first child that is not an ImageView is taken as the list.
        for (int i = 0; i < getChildCount() && list == null; i++) {
            if (!(getChildAt(i) instanceof ImageView)) {
                list = getChildAt(i);
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && list != null) {
            // Width is exact, less the horizontal padding; height is unspecified, so the list
            // reports its full content height.
            list.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A list 200 high with padding 8 at top and bottom makes the layout exactly 216 high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(list.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) return false;
                float dx = Math.abs(event.getX() - startX);
                float dy = Math.abs(event.getY() - startY);
                // Beyond the touch slop and more sideways than down: with a slop of 16, dx 20 and
                // dy 5 leave the drag to the child.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
