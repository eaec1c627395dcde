/*
 * Callback asking for text-to-speech of a news item, with its icon view.
 */
package com.et.market.interfaces;

import android.widget.ImageView;

import com.et.market.models.NewsItemNew;

public interface OnTTSSpeakListener {
    void onSpeak(ImageView v, NewsItemNew itemNew);
}
