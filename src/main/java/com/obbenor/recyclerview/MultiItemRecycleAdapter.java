/*
 * Flattens the caller's row list into displayed rows on every query: a row holding a List becomes
 * one row per element, and other rows stay as they are. Counts, view types and binds all go
 * through that flattened list. getItemViewType remembers each delegate under its view type so that
 * onCreateViewHolder, which RecyclerView calls later with only the type, can find it. The drag
 * state set by the list view is passed to every bind.
 */
package com.obbenor.recyclerview;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.stickyheaders.api.StickyItemSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter over a list of {@link AdapterParams}: each row's item view creates and binds
 * its holder. Item views of one class share a view type; a multi-typed item view gets its own.
 * The list is the caller's own: after changing it, the caller tells the adapter through one of the
 * notify methods. A row whose data object is a List stands for one row per element, each bound by
 * the same item view with the same column count.
 * It is a {@link SectionedAdapter} (the first commit takes the two, like AdapterParams and Item2, as one
 * class): the prime themed row casts the list's adapter to it.
 */
public class MultiItemRecycleAdapter extends SectionedAdapter implements StickyItemSource {

    /**
     * Held by reference. Null means no rows and a span of 1.
     */
    private List<? extends AdapterParams> adapterParams;
    /**
     * Filled only by getItemViewType. onCreateViewHolder relies on RecyclerView asking for a
     * position's type before creating its holder.
     */
    private final SparseArray<ItemViewDelegate> delegates = new SparseArray<>();
    private boolean scrolling = false;

    public void setAdapterParams(List<? extends AdapterParams> adapterParams) {
        this.adapterParams = adapterParams;
        notifyDataSetChanged();
    }

    public void setItems(List<? extends AdapterParams> adapterParams) {
        setAdapterParams(adapterParams);
    }

    @Override
    public List<?> getItems() {
        // Returns null here, not an empty list. getItemCount checks the field first, so it never
        // calls size on this.
        if (adapterParams == null) return null;
        List<AdapterParams> rows = new ArrayList<>();
        for (AdapterParams param : adapterParams) {
            if (param != null && param.getDataObject() instanceof List) {
                for (Object element : (List<?>) param.getDataObject()) {
                    // Each element gets a fresh AdapterParams that shares the parent's item view
                    // and column count. The load-more flag is not carried over, and changes to
                    // these copies are lost on the next call.
                    AdapterParams row = new AdapterParams(element, param.getItemView());
                    row.setNumOfColumns(param.getNumOfColumns());
                    rows.add(row);
                }
            } else {
                // A row whose data is not a List is kept as the same object, so setDataObject on
                // it shows up at the next bind.
                rows.add(param);
            }
        }
        return rows;
    }

    private AdapterParams rowAt(int position) {
        // Positions count expanded elements. For example, rows [A, a List of 3, B] put the
        // elements at 1 to 3 and B at 4.
        return (AdapterParams) getItems().get(position);
    }

    /**
     * The grid span: the largest column count of any row, so a row of n columns takes span/n.
     */
    public int getSpanCount() {
        int span = 1;
        if (adapterParams == null) return span;
        // Reads the caller's rows, not the flattened ones. An expanded List row gives all its
        // elements the same column count, so the result is the same. For example, counts 1, 2 and
        // 3 give span 3.
        for (AdapterParams param : adapterParams) {
            if (param != null && param.getNumOfColumns() > span) span = param.getNumOfColumns();
        }
        return span;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    private int viewTypeOf(ItemViewDelegate delegate) {
        if (delegate.isMultiTypedItem()) {
            // Adding the identity hash gives each instance of a multi-typed class its own type, so
            // two such delegates of one class create their holders separately.
            return delegate.getClass().hashCode() + System.identityHashCode(delegate);
        }
        // All instances of a class share this type, so the delegate stored last for it creates the
        // holders for all of them.
        return delegate.getClass().hashCode();
    }

    @Override
    public int getItemCount() {
        return adapterParams == null ? 0 : getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemViewDelegate delegate = rowAt(position).getItemView();
        int type = viewTypeOf(delegate);
        // Overwrites any delegate stored earlier under the same type.
        delegates.put(type, delegate);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterParams param = rowAt(position);
        // The scrolling flag is true only while the user drags, as set by MultiItemRecycleView.
        param.getItemView().onBindViewHolder(holder, this, param.getDataObject(), scrolling);
    }

    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * Rows from start to end, both included, were added to the list.
     */
    public void notifyItemsInserted(int start, int end) {
        // Turns the inclusive end into a count: start 5 and end 7 give 3 rows, and start equal to
        // end inserts one.
        notifyItemRangeInserted(start, end - start + 1);
    }

    public void notifyItemsChanged(int start, int count) {
        // Unlike notifyItemsInserted, the second argument here is already a count.
        notifyItemRangeChanged(start, count);
    }
}
