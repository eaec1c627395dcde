/*
 * Draws a horizontal divider under every child view currently attached to a RecyclerView. The
 * drawable comes either from the theme's listDivider attribute, tinted with the app's divider
 * colour, or from a resource id passed in untinted; onDrawOver positions it for each child.
 */
package com.et.market.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;

/**
 * Item decoration that draws a divider below each cell of a RecyclerView.
 * The system list divider is used by default; a custom drawable can be given instead.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    public RecyclerViewDivider(Context context) {
        // The TypedArray is read and then recycled. If the theme defines no listDivider, the
        // drawable is null and setColorFilter throws.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        // SRC_ATOP keeps the drawable's shape and alpha but replaces its colour with
        // divider_color.
        mDivider.setColorFilter(ContextCompat.getColor(context,R.color.divider_color), PorterDuff.Mode.SRC_ATOP);
        styledAttributes.recycle();
    }

    public RecyclerViewDivider(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    /**
     * Runs after the children are drawn, so dividers paint over them, spanning the parent's width
     * inside its left and right padding. For a child whose bottom is 300, with a bottom margin of
     * 8 and a 2-pixel divider, the bounds run from 308 to 310.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached children are visited, so dividers move with the views as they scroll.
        for (int position = 0; position < childCount; position++) {
            View child = parent.getChildAt(position);
            RecyclerView.LayoutParams mParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + mParams.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
