/*
 * A Material text input field that shows its text in the Montserrat Regular font loaded from the
 * app's assets, whichever constructor creates it.
 */
package com.et.market.subscription.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MontserratRegularTextInputEditText extends TextInputEditText {
    /**
     * This is the constructor used for XML inflation; the font replaces whatever the attributes
     * selected.
     */
    public MontserratRegularTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFonts(context);
    }

    /**
     * Creates a fresh Typeface from the asset file for each field; if the file is missing,
     * createFromAsset throws.
     */
    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf"));
    }

    /**
     * Delegates to the two-argument constructor with null attributes, so the font is set in one
     * place.
     */
    public MontserratRegularTextInputEditText(Context context) {
        this(context, (AttributeSet)null);
    }

    public MontserratRegularTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFonts(context);
    }
}
