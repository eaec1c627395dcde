package com.ixvevel.colombia.android.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Colombia SDK's native video ad container (ad server not part of this build).
 */
public class ColombiaNativeVideoAdView extends AdView {

    public ColombiaVideoView videoView;
    public View descriptionView;

    public ColombiaNativeVideoAdView(Context context) {
        super(context);
    }

    public ColombiaNativeVideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoView(ColombiaVideoView videoView) { this.videoView = videoView; }
    public View setDescriptionView(View v) { descriptionView = v; return v; }

    public void setItem(Item item) {
        this.item = item;
    }

    public void commit() {
        if (item != null) {
            commitItem(item);
        }
    }
}
