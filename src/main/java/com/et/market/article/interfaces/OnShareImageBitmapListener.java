package com.et.market.article.interfaces;

import android.graphics.Bitmap;

//This interface is used to supply the lead image bitmap for sharing
public interface OnShareImageBitmapListener {
    /**
     * May be called when sharing starts, to attach the article's lead image.
     */
    Bitmap getLeadImageBitmap();
}
