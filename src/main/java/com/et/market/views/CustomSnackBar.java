package com.et.market.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A bottom bar that shows a layout of the caller's own (a banner with its own buttons) with the
 * Snackbar's show, dismiss and swipe behaviour. It stays until dismissed unless a duration is set.
 */
public class CustomSnackBar extends BaseTransientBottomBar<CustomSnackBar> {

    public CustomSnackBar(@NonNull ViewGroup parent, @NonNull View content,
                          @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        setDuration(LENGTH_INDEFINITE);
    }

    /** Dismisses with the given event (an action or a close button), as callbacks will report. */
    @Override
    public void dispatchDismiss(int event) {
        super.dispatchDismiss(event);
    }

    /** Shown and dismissed callbacks typed for this bar. */
    public static class Callback extends BaseTransientBottomBar.BaseCallback<CustomSnackBar> {
        @Override
        public void onShown(CustomSnackBar transientBottomBar) {
        }

        @Override
        public void onDismissed(CustomSnackBar transientBottomBar, int event) {
        }
    }
}
