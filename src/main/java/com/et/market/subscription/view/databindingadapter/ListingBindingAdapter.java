/*
 * Configures a RecyclerView from layout attributes in one call: layout manager, nested-scrolling
 * flag, an optional item decoration and the adapter.
 */
package com.et.market.subscription.view.databindingadapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListingBindingAdapter {
    @BindingAdapter({"adapter", "itemDecoration", "layoutMngr", "nestedScrollingEnabled"})
    public static void bindListAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, RecyclerView.ItemDecoration itemDecoration, LinearLayoutManager layoutMngr, boolean nestedScrollingEnabled) {
        recyclerView.setLayoutManager(layoutMngr);
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);

        // A null decoration is skipped; a non-null one is added on each call, next to any
        // decorations added before.
        if (itemDecoration != null)
            recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);
    }
}
