/*
 * Extends ScrollView only to forward each scroll change to one optional listener, after the
 * platform's own handling has run.
 */
package com.et.market.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    /**
     * A listener that will report back scroll events.
     */
    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int x2, int y2);
    }

    /**
     * Holds at most one listener; setting another replaces it, and setting null stops forwarding.
     */
    private ScrollViewListener scrollViewListener = null;

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int x2, int y2) {
        // The arguments follow View.onScrollChanged: the new horizontal and vertical offsets
        // first, then the old ones.
        super.onScrollChanged(x, y, x2, y2);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, x2, y2);
        }
    }

    /**
     * @param scrollViewListener
     *            Callback for listener events.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
