/*
 * Text view that loads Montserrat SemiBold from the assets folder and applies it in the
 * constructor after the superclass has handled the XML attributes.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MontserratSemiBoldTextView extends AppCompatTextView {

    public MontserratSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-SemiBold.ttf"));
    }
}
