package com.ixvevel.colombia.android.service;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Colombia SDK's video area of a native video ad (ad server not part of this
 * build).
 */
public class ColombiaVideoView extends FrameLayout {

    public ColombiaVideoView(Context context) {
        super(context);
    }

    public ColombiaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
