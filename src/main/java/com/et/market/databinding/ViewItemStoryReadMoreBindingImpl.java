/*
 * Shows the root LinearLayout when itemSize is positive and hides it otherwise. setItemSize stores
 * the value, marks flag 0x1 and requests a rebind. executeBindings turns the pending flags into
 * one setVisibility call on the container.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ViewItemStoryReadMoreBindingImpl extends ViewItemStoryReadMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is found by id into slot 1;
        // the root LinearLayout fills slot 0.
        sViewsWithIds.put(R.id.read_more_recycler_view, 1);
    }

    public ViewItemStoryReadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryReadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.readMoreStoryContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 falls inside the 0x3 mask, so the first pass applies visibility from
                // the default itemSize of 0, which hides the container.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (138 == variableId) {
            // The (int) cast unboxes an Integer, so a value of any other class throws
            // ClassCastException.
            setItemSize((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSize(int ItemSize) {
        this.mItemSize = ItemSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSize = mItemSize;
        boolean itemSizeInt0 = false;
        int itemSizeInt0MboundViewAndroidViewVISIBLEViewGONE = 0;

        // Positive sizes show the container, while zero and negatives hide it: itemSize 5 gives
        // View.VISIBLE, and itemSize 0 or -1 gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read itemSize > 0
                itemSizeInt0 = (itemSize) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSizeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemSize > 0 ? View.VISIBLE : View.GONE
                itemSizeInt0MboundViewAndroidViewVISIBLEViewGONE = ((itemSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE removes the container from layout, so a read-more section with no items takes no
        // space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.readMoreStoryContainer.setVisibility(itemSizeInt0MboundViewAndroidViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSize
        flag 1 (0x2L): null
        flag 2 (0x4L): itemSize > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): itemSize > 0 ? View.VISIBLE : View.GONE
        flag mapping end*/
}
