/*
 * Text view that applies the HindVadodara Bold asset font after the superclass constructor; it can
 * be created only with both a Context and an AttributeSet.
 */
package com.et.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HindVadodraBoldTextView extends AppCompatTextView {

    public HindVadodraBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFonts(context);
    }

    private void setFonts(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Bold.ttf"));
    }
}
