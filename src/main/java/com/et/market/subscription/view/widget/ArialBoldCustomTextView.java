/*
 * A text view that draws its text in the Arial Bold font loaded from the app's assets, whichever
 * constructor creates it.
 */
package com.et.market.subscription.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ArialBoldCustomTextView extends AppCompatTextView {
    /**
     * This is the constructor used for XML inflation; the font is applied after the superclass has
     * read the attributes.
     */
    public ArialBoldCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFonts(context);
    }

    /**
     * Creates a new Typeface from the asset file for each view; if the file is missing,
     * createFromAsset throws.
     */
    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Arial-Bold.ttf"));
    }

    /**
     * Delegates to the two-argument constructor, so the font is set once there.
     */
    public ArialBoldCustomTextView(Context context) {
        this(context, (AttributeSet)null);
    }

    public ArialBoldCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFonts(context);
    }
}
