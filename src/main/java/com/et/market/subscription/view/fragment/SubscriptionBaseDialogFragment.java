/*
 * Gives dialog subclasses two helpers for their window. setDialogProperties stores the window and
 * sets a slide-up animation, a transparent background, the gravity and no title bar.
 * setDialogLayoutParams then copies the current attributes with a new width and height.
 * setDialogProperties must run first, because the second helper reads the stored window.
 */
package com.et.market.subscription.view.fragment;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.et.market.R;

public class SubscriptionBaseDialogFragment extends DialogFragment {

    private Window window;

    protected void setDialogProperties(Dialog dialog, int gravity) {
        window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.anim.slide_up;
        window.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
        window.setGravity(gravity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setDialogLayoutParams(int width, int height) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }
}
