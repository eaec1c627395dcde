/*
 * Text view that sets Montserrat Medium from the assets folder after the superclass constructor.
 * Unlike its sibling views, setFonts does nothing when the context or its AssetManager is null and
 * keeps the default typeface when loading returns null.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MontserratMediumTextView extends AppCompatTextView {

    public MontserratMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        if (context != null && context.getAssets() != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
            if (typeface != null) {
                this.setTypeface(typeface);
            }
        }
    }
}
