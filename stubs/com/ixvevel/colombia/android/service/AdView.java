package com.ixvevel.colombia.android.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.action.ItemActionManager;

/**
 * Stand-in for the Colombia SDK's native ad container (ad server not part of this build): it
 * keeps the views the app names for each part of the ad, and on commit sends clicks on it to the
 * item's click handling and records its impression once it is on screen.
 */
public class AdView extends FrameLayout {

    public View headlineView, imageView, bodyView, attributionTextView, advertiserView, iconView, priceView, titleView,
            brandView, callToActionView, colombiaView;
    public Item item;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Each setter keeps the view and gives it back, so callers can fill it in one go. */
    public View setHeadlineView(View v) { headlineView = v; return v; }
    public View getHeadlineView() { return headlineView; }
    public View setImageView(View v) { imageView = v; return v; }
    public View getImageView() { return imageView; }
    public View setBodyView(View v) { bodyView = v; return v; }
    public View getBodyView() { return bodyView; }
    public View setAttributionTextView(View v) { attributionTextView = v; return v; }
    public View getAttributionTextView() { return attributionTextView; }
    public View setAdvertiserView(View v) { advertiserView = v; return v; }
    public View getAdvertiserView() { return advertiserView; }
    public View setIconView(View v) { iconView = v; return v; }
    public View getIconView() { return iconView; }
    public View setPriceView(View v) { priceView = v; return v; }
    public View setTitleView(View v) { titleView = v; return v; }
    public View setBrandView(View v) { brandView = v; return v; }
    public View setCallToActionView(View v) { callToActionView = v; return v; }
    public View setColombiaView(View v) { colombiaView = v; return v; }

    public void commitItem(final Item item) {
        this.item = item;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemActionManager.getInstance().handleClick(item, true);
            }
        });
        CmManager.getInstance().addView(item.getUID(), this);
        if (CmManager.getInstance().isVisible(this)) {
            ItemActionManager.getInstance().recordImpression(item);
        }
    }
}
