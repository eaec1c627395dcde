/*
 * Shows or hides an inner LinearLayout according to itemSize. setItemSize stores the value, sets
 * flag 0x1 and schedules a rebind. executeBindings later takes and clears the flags, picks
 * View.VISIBLE when itemSize is above zero and View.GONE otherwise, and applies the result to
 * mboundView1. invalidateAll sets 0x2, which the 0x3 mask also covers, so the first pass sets the
 * visibility even if itemSize was never assigned.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;

public class ViewItemStoryMoreFromPartnerBindingImpl extends ViewItemStoryMoreFromPartnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, at slot 2; the two LinearLayouts fill slots 0
        // and 1.
        sViewsWithIds.put(R.id.more_partners_recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ViewItemStoryMoreFromPartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the outer layout, the inner layout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryMoreFromPartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the whole-layout bit 0x2; the next pass then recomputes
                // visibility from the current mItemSize.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 138: itemSize
        if (138 == variableId) {
            // Unboxing a null here throws NullPointerException, and a non-Integer value throws
            // ClassCastException.
            setItemSize((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSize(int ItemSize) {
        this.mItemSize = ItemSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that itemSize changed;
        // requestRebind schedules executeBindings rather than running it at once.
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
            // Copying and clearing under the lock means a setItemSize arriving after this point
            // sets its bit again and triggers a later pass, so no update is lost.
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so if a newer value arrives, its own pass applies it.
        int itemSize = mItemSize;
        int itemSizeGreaterThanZeroViewVISIBLEViewGONE = 0;
        boolean itemSizeGreaterThanZero = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read itemSize > 0
                    itemSizeGreaterThanZero = (itemSize) > (0);

                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSizeGreaterThanZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read itemSize > 0 ? View.VISIBLE : View.GONE
                    itemSizeGreaterThanZeroViewVISIBLEViewGONE = ((itemSizeGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when itemSize or the whole-layout bit changed, so a rebind with neither
            // bit set leaves the view untouched.
            this.mboundView1.setVisibility(itemSizeGreaterThanZeroViewVISIBLEViewGONE);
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
