package com.et.market.custom.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.library.controls.CrossFadeImageView;

/**
 * The app's image view for list rows and pages: a CrossFadeImageView (URL binding with a cross
 * fade) that layouts and item views declare and cast to by this name.
 */
public class CustomImageView extends CrossFadeImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the URL, showing the picture with the given scale type. */
    public void bindImage(String url, ImageView.ScaleType scaleType) {
        setScaleType(scaleType);
        bindImage(url);
    }
}
