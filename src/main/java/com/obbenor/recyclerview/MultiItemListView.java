package com.obbenor.recyclerview;

import android.content.Context;

/**
 * The list view ({@link MultiItemRecycleView}) under the name the paged list screens use.
 */
public class MultiItemListView extends MultiItemRecycleView {

    public MultiItemListView(Context context) {
        super(context);
    }

    /**
     * true inflates the layout whose refresh container lets sideways drags reach horizontal rows.
     */
    public MultiItemListView(Context context, boolean hasCustSwipeToRefreshHRV) {
        super(context, hasCustSwipeToRefreshHRV);
    }
}
