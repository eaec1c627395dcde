/*
 * Text view with the HindVadodara Regular asset font, applied once in the constructor after the
 * superclass has handled the attribute set passed in from XML.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HindVadodraTextView extends AppCompatTextView {

    public HindVadodraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Regular.ttf"));
    }
}
