/*
 * Text view that sets Montserrat Regular from the assets folder. It offers two constructors, one
 * for XML inflation with attributes and one taking only a Context for building the view in code;
 * both end by calling setFonts.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MontserratRegularTextView extends AppCompatTextView {

    public MontserratRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }


    public MontserratRegularTextView(Context context) {
        super(context);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf"));
    }
}
