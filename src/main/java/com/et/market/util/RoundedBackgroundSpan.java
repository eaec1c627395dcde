/*
 * Paints its span of text over a rounded rectangle in the amaranth colour, with white Montserrat
 * SemiBold text at 12 dp. getSize reports the width measured with the incoming paint, and draw
 * paints the background and then the text starting at x.
 */
package com.et.market.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import com.et.market.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Corner radius in pixels, used for both axes.
     */
    private static int CORNER_RADIUS = 8; // my corner radius
    private int backgroundColor=0;
    private int textColor=0;
    private Context mContext;

    public RoundedBackgroundSpan(Context context) {
        mContext = context;
        backgroundColor= context.getResources().getColor(R.color.amaranth); // my background
        textColor= context.getResources().getColor(R.color.color_white); // my text colour
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        // Measures only up to end - 1, so the background leaves out the span's last character; for
        // "NEW" it covers the width of "NE".
        return paint.measureText(text, start, end-1);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The rectangle extends 5 pixels below the line bottom.
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom+5);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        paint.setColor(textColor);
        // Colour, typeface and size are written onto the passed-in paint and not restored, and the
        // typeface is loaded from assets on every draw.
        paint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Montserrat-SemiBold.ttf"));
        paint.setTextSize(Utils.convertDpToPixel(12,mContext));
        canvas.drawText(text, start, end, x, y, paint);
    }
}
