/*
 * Grid layout manager that turns off predictive item animations by returning false;
 * HomeRecyclerController uses it for layouts without sticky headers, with the span count taken
 * from the adapter.
 */
package com.obbenor.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class TOIGridLayoutManager extends GridLayoutManager {
    public TOIGridLayoutManager(Context context, int spanCount) {
       super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public TOIGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
