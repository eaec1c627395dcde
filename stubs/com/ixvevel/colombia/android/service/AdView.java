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

    public View headlineView, imageView, bodyView, attributionTextView, advertiserView, iconView, priceView;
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

    public void setHeadlineView(View v) { headlineView = v; }
    public View getHeadlineView() { return headlineView; }
    public void setImageView(View v) { imageView = v; }
    public View getImageView() { return imageView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getBodyView() { return bodyView; }
    public void setAttributionTextView(View v) { attributionTextView = v; }
    public View getAttributionTextView() { return attributionTextView; }
    public void setAdvertiserView(View v) { advertiserView = v; }
    public View getAdvertiserView() { return advertiserView; }
    public void setIconView(View v) { iconView = v; }
    public View getIconView() { return iconView; }
    public void setPriceView(View v) { priceView = v; }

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
