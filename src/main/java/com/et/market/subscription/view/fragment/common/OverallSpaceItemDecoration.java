/*
 * Adds spacing around each RecyclerView item: equal left and right margins, and vertical space
 * that is doubled at the outer edge of the list. With verticalSpaceHeight 8, the first item gets
 * top 16 and bottom 8, middle items get 8 and 8, and the last item gets top 8 and bottom 16.
 */
package com.et.market.subscription.view.fragment.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverallSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private final int leftRightMargin;

    public OverallSpaceItemDecoration(int verticalSpaceHeight, int rightLeftMargin) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.leftRightMargin=rightLeftMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.right = outRect.left= leftRightMargin;

        // With a single item, position 0 takes this branch, so that item gets no doubled bottom
        // space.
        if(parent.getChildAdapterPosition(view)==0){ //first item
            outRect.bottom=verticalSpaceHeight;
            outRect.top=verticalSpaceHeight*2;
        } else if(parent.getChildAdapterPosition(view)==parent.getAdapter().getItemCount()-1){ //last item
            outRect.bottom=verticalSpaceHeight*2;
            outRect.top=verticalSpaceHeight;
        }else {
           outRect.top= outRect.bottom=verticalSpaceHeight;
        }
    }
}
