/*
 * A Material text input field that shows its text in the Arial font loaded from the app's assets,
 * whichever constructor creates it.
 */
package com.et.market.subscription.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class ArialCustomTextInputEditText extends TextInputEditText {
    /**
     * This is the constructor used for XML inflation; the typeface replaces any font the
     * attributes set.
     */
    public ArialCustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFonts(context);
    }

    /**
     * Builds a new Typeface from the asset file for every instance; if the file is missing,
     * createFromAsset throws.
     */
    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Arial.ttf"));
    }

    /**
     * Delegates to the two-argument constructor with null attributes, so the font is applied only
     * once.
     */
    public ArialCustomTextInputEditText(Context context) {
        this(context, (AttributeSet)null);
    }

    public ArialCustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFonts(context);
    }
}
