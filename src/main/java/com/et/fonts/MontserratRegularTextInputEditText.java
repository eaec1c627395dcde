/*
 * Material TextInputEditText field whose constructor, after the superclass reads the XML
 * attributes, replaces the typeface with Montserrat Regular loaded from the app's assets.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class MontserratRegularTextInputEditText extends TextInputEditText {

    public MontserratRegularTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf"));
    }
}
