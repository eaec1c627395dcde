// Stand-in for IndicatorStayLayout of the warkiz seek bar library (not served by any registry): a
// vertical layout whose IndicatorSeekBar children keep their value indicator shown at all times.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {

    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof IndicatorSeekBar) {
            ((IndicatorSeekBar) child).setIndicatorStayAlways(true);
        }
    }
}
