/*
 * A text view that draws its text in the Arial font loaded from the app's assets, whichever
 * constructor creates it.
 */
package com.et.market.subscription.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ArialCustomTextView extends AppCompatTextView {
    /**
     * This is the constructor used for XML inflation; the font is set after the superclass has
     * applied the attributes.
     */
    public ArialCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFonts(context);
    }

    /**
     * Loads a new Typeface from assets for each view; if the file is missing, createFromAsset
     * throws.
     */
    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Arial.ttf"));
    }

    /**
     * Passes null attributes to the two-argument constructor, which sets the font.
     */
    public ArialCustomTextView(Context context) {
        this(context, (AttributeSet)null);
    }

    public ArialCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFonts(context);
    }
}
