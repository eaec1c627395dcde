/*
 * RecyclerView decoration that gives every item the same side margins and vertical spacing,
 * doubled at the outer edges of the first and last items.
 */
package com.et.market.subscription.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SubscriptionItemDecorator  extends RecyclerView.ItemDecoration {
    private final int verticalSpaceHeight;
    private final int leftRightMargin;

    public SubscriptionItemDecorator(int verticalSpaceHeight, int leftRightMargin) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.leftRightMargin = leftRightMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        outRect.left = leftRightMargin;
        outRect.right = leftRightMargin;

        // Example with verticalSpaceHeight 8: the first item gets top 16 and bottom 8, middle
        // items get 8 and 8, and the last item gets top 8 and bottom 16, so adjacent items sit 16
        // apart. A single item matches only the first case.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = verticalSpaceHeight;
            outRect.top = verticalSpaceHeight * 2;
        } else if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.bottom = verticalSpaceHeight * 2;
            outRect.top = verticalSpaceHeight;
        } else{
            outRect.bottom = verticalSpaceHeight;
            outRect.top = verticalSpaceHeight;
        }
    }
}
