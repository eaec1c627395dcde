/*
 * A Switch that, before each layout request, uses reflection to set the platform Switch's private
 * mOnLayout and mOffLayout fields to null so their cached text layouts are not reused.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Switch;

import java.lang.reflect.Field;

public class SwitchView extends Switch {
    private final static String TAG = "TAG";

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * hacky solution to reset layouting code in Switch
     */
    @Override
    public void requestLayout() {
        try {

            Field field = Switch.class.getDeclaredField("mOnLayout");
            field.setAccessible(true);
            field.set(this, null);

            field = Switch.class.getDeclaredField("mOffLayout");
            field.setAccessible(true);
            field.set(this, null);

        } catch (Exception ex) {
            // If a field is missing or inaccessible, the error is logged and any field not yet
            // cleared keeps its value; the layout request below still runs.
            Log.e(TAG, ex.getMessage(), ex);
        }

        super.requestLayout();
    }
}
