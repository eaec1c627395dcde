/*
 * Text view for Faustina SemiBold: the constructor hands the attributes to the superclass first,
 * then sets the typeface loaded from the assets folder.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FaustinaSemiBoldTextView extends AppCompatTextView {

    public FaustinaSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Faustina-SemiBold.ttf"));
    }
}
