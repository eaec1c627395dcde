package com.et.market.custom.control;

import android.content.Context;
import android.util.AttributeSet;

import com.library.controls.CrossFadeImageView;

/**
 * The app's network image view: the library's cross-fading image view (bindImage loads a URL and
 * fades it in), under the name the app's layouts and bindings use.
 */
public class CustomImageView extends CrossFadeImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
