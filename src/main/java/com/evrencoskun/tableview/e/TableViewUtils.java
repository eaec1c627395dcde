package com.evrencoskun.tableview.e;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Resize the Width of the View.
 */
public class TableViewUtils {

    /**
     * Modify the view Width.
     *
     * @param view : The related view.
     * @param newWidth : new Width.
     */
    public static void setWidth(View view, int newWidth) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).width = newWidth;
        // The view is re-measured at once with EXACTLY specs so its measured width matches the new
        // width before the next layout pass; the height keeps its last measured value.
        view.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        // Schedules a layout pass so the parent positions the view at its new size.
        view.requestLayout();
    }
}
