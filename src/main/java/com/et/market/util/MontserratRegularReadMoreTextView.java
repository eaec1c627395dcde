/*
 * A ReadMoreTextView whose constructors each load Montserrat-Regular from the app's assets and
 * apply it as the typeface once the parent is built.
 */
package com.et.market.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MontserratRegularReadMoreTextView extends ReadMoreTextView {
	private void setFonts(Context context) {
		// A new Typeface is created from assets for every instance.
		Typeface tfMontserratRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
		setTypeface(tfMontserratRegular);
	}

	public MontserratRegularReadMoreTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFonts(context);
	}

	public MontserratRegularReadMoreTextView(Context context) {
		super(context);
		setFonts(context);
	}
}
