/*
 * Lets a subclass supply a layout id and a bind method and get working RecyclerView holder
 * creation and binding. The holder wraps either a data-binding object or a plain inflated view,
 * chosen by isDataBindingEnabled(). Binding first reads the adapter position from the item view's
 * tag and hands it to setAdapterAndPosition. It then calls setViewData on every bind, or only on a
 * holder's first bind when isMultiTypedItem() is true.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;

public abstract class BaseRecyclerItemView extends BaseItemViewNew {


    public BaseRecyclerItemView(Context mContext) {
        super(mContext);
    }

    public BaseRecyclerItemView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Defaults to true, so subclasses get data binding unless they override
        // isDataBindingEnabled; the layout then must be a data-binding layout.
        if (isDataBindingEnabled()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
            return new ThisViewHolder(binding);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            return new ThisViewHolder(itemView);
        }
    }

    @Override
    public View onGetViewCalled(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object item, Boolean isLastView) {
        ThisViewHolder viewHolder = (ThisViewHolder) holder;
        // The position tag must already be on the item view, because it is unboxed to int and a
        // missing tag would throw.
        setAdapterAndPosition(adapter, ((int) holder.itemView.getTag(R.string.key_view_adapter_position)), item);
        // multi-typed items are bound only once per holder
        if (isMultiTypedItem()) {
            // The flag is kept on the holder, so after it is set, later binds through that same
            // holder skip setViewData.
            if (!viewHolder.isMultiItemHandled) {
                viewHolder.isMultiItemHandled = true;
                setViewData(item, viewHolder);
            }
        } else {
            setViewData(item, viewHolder);
        }
        return holder.itemView;
    }

    /**
     * Only one of binding or view is set, depending on the constructor used; the getter for the
     * other returns null.
     */
    public class ThisViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        private View view;
        private boolean isMultiItemHandled;

        public ThisViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ThisViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public View getView() {
            return view;
        }
    }


    @Override
    public boolean isAdItemView() {
        return false;
    }

    protected abstract void setViewData(Object item, ThisViewHolder holder);

    protected boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * Empty hook called before each bind; subclasses override it to keep the adapter and position.
     */
    protected void setAdapterAndPosition(RecyclerView.Adapter adapter, int position, Object item) {

    }

    protected abstract int getLayoutId();
}
