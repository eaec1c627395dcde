/*
 * Callback that delivers a downloaded bitmap with the id it was requested for.
 */
package com.et.market.framework;

import android.graphics.Bitmap;

public interface OnImageLoaderListener {
    void updateImage(Bitmap bimage, String sid);
}
