/*
 * A text span that applies one Typeface both when drawing and when measuring, so text width and
 * glyph shape stay consistent. Typefaces loaded by asset name are kept in a static cache of up to
 * 12 entries shared by every instance. Repeated names therefore skip a reload from assets.
 */
package com.et.market.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

public class TypefaceSpan extends MetricAffectingSpan {
    private Typeface mTypeface;
    private static LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>(12);

    public TypefaceSpan(Context context, String typefaceName) {
        super();
        mTypeface = sTypefaceCache.get(typefaceName);

        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), typefaceName);

            // Cache the loaded Typeface
            sTypefaceCache.put(typefaceName, mTypeface);
        }
    }

    public TypefaceSpan(Context context, Typeface mTypeface) {
        super();
        this.mTypeface = mTypeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
        // Subpixel positioning is OR-ed onto the existing flags rather than replacing them, so
        // other paint flags survive.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
