/*
 * A DrawerLayout whose only change is in touch interception. Any Throwable from the parent's
 * interception check is caught and printed, and that event is then not intercepted, so it goes on
 * to the child views. The three constructors pass straight through to DrawerLayout.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {


    public CustomDrawerLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldInterceptTouchEvent = false;
        try {
            shouldInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            // swallow errors from the underlying drawer and don't intercept
            e.printStackTrace();
        }
        return shouldInterceptTouchEvent;
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
