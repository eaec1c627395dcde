package com.ixvevel.colombia.android.service;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Colombia SDK's carousel of ad items (ad server not part of this build).
 */
public class ColombiaCarouselAdView extends FrameLayout {

    public ItemResponse response;

    public ColombiaCarouselAdView(Context context) {
        super(context);
    }

    public ColombiaCarouselAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdResponse(ItemResponse response) {
        this.response = response;
    }

    /** Registers the carousel for the first paid item of the response. */
    public void commit() {
        if (response != null && !response.getPaidItems().isEmpty()) {
            CmManager.getInstance().addView(response.getPaidItems().get(0).getUID(), this);
        }
    }
}
