package com.obbenor.recyclerview;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.stickyheaders.api.StickyItemSource;

import java.util.List;

/**
 * Multi-type adapter over a list of {@link AdapterParams}: each row's item view creates and binds
 * its holder. Item views of one class share a view type; a multi-typed item view gets its own.
 * The list is the caller's own: after changing it, the caller tells the adapter through one of the
 * notify methods.
 */
public class MultiItemRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyItemSource {

    private List<? extends AdapterParams> adapterParams;
    private final SparseArray<ItemViewDelegate> delegates = new SparseArray<>();
    private boolean scrolling = false;

    public void setAdapterParams(List<? extends AdapterParams> adapterParams) {
        this.adapterParams = adapterParams;
        notifyDataSetChanged();
    }

    public void setItems(List<? extends AdapterParams> adapterParams) {
        setAdapterParams(adapterParams);
    }

    public void m(List<? extends AdapterParams> adapterParams) {
        setAdapterParams(adapterParams);
    }

    @Override
    public List<?> getItems() {
        return adapterParams;
    }

    /**
     * The grid span: the largest column count of any row, so a row of n columns takes span/n.
     */
    public int getSpanCount() {
        int span = 1;
        if (adapterParams == null) return span;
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
            return delegate.getClass().hashCode() + System.identityHashCode(delegate);
        }
        return delegate.getClass().hashCode();
    }

    /**
     * A row whose data is a List stands for one row per element, all bound by its item view (as
     * {@link ItemFlattener} flattens a List payload). Returns the row holding position, and in
     * data[0] the object that position binds.
     */
    private AdapterParams rowAt(int position, Object[] data) {
        for (AdapterParams param : adapterParams) {
            int rows = param.getDataObject() instanceof List ? ((List<?>) param.getDataObject()).size() : 1;
            if (position < rows) {
                data[0] = param.getDataObject() instanceof List ? ((List<?>) param.getDataObject()).get(position) : param.getDataObject();
                return param;
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (adapterParams != null) {
            for (AdapterParams param : adapterParams) {
                count += param.getDataObject() instanceof List ? ((List<?>) param.getDataObject()).size() : 1;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ItemViewDelegate delegate = rowAt(position, new Object[1]).getItemView();
        int type = viewTypeOf(delegate);
        delegates.put(type, delegate);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] data = new Object[1];
        rowAt(position, data).getItemView().onBindViewHolder(holder, this, data[0], scrolling);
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

    public void h() {
        notifyDataSetChanged();
    }

    /**
     * Rows from start to end, both included, were added to the list.
     */
    public void notifyItemsInserted(int start, int end) {
        notifyItemRangeInserted(start, end - start + 1);
    }

    public void k(int start, int end) {
        notifyItemsInserted(start, end);
    }

    public void notifyItemsChanged(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    /**
     * A row was added to the list at position.
     */
    public void j(int position) {
        notifyItemInserted(position);
    }
}
