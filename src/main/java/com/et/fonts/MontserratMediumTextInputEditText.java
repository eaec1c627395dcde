/*
 * Material TextInputEditText input field that loads Montserrat Medium from the assets folder and
 * sets it after the superclass constructor, so typed text and hint use that font.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MontserratMediumTextInputEditText extends TextInputEditText {

    public MontserratMediumTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf"));
    }
}
