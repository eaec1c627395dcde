package com.et.market.custom.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.et.market.managers.FeedManager;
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

    /** Shows the picture with the given scale type. */
    public void bindImage(String url, ScaleType scaleType) {
        // The scale type is set before the bind so that it is already in place when the picture
        // arrives.
        setScaleType(scaleType);
        bindImage(url);
    }

    /** The listener hears of the picture once it is shown, as FeedManager's image loads report it. */
    public void bindImage(String url, final FeedManager.OnImageLoadedListener listener) {
        // A null listener is passed on as null, so no callback is created. Otherwise the bitmap
        // reported by the base class is handed to the listener unchanged.
        bindImage(url, listener == null ? null : new ImageLoadingCompeletedListener() {
            @Override
            public void onImageLoadingCompeleted(Bitmap bitmap) {
                listener.onImageLoaded(bitmap);
            }
        });
    }
}
