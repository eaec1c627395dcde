package com.et.market.views;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A bottom bar (snackbar behaviour: slides in, times out, swipes away) that shows a layout of the
 * caller's own instead of a text and an action.
 */
public class CustomSnackBar extends BaseTransientBottomBar<CustomSnackBar> {

    /**
     * Empty subclass so callers can name a callback type already bound to CustomSnackBar.
     */
    public static class Callback extends BaseTransientBottomBar.BaseCallback<CustomSnackBar> {
    }

    public CustomSnackBar(ViewGroup parent, View content,
                          com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    /**
     * Dismisses with the given reason (a BaseCallback DISMISS_EVENT_*), which the callbacks get.
     */
    @Override
    public void dispatchDismiss(int event) {
        // Only opens the call to other classes; the work is the base class's.
        super.dispatchDismiss(event);
    }
}
