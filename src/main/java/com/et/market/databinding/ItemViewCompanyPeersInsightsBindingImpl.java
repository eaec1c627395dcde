/*
 * Wires the peers-insights layout to its headline and items container. The constructor maps three
 * slots, with the ConstraintLayout root at 0 and the two named views at 1 and 2. It passes the
 * named views to the superclass, tags the root and schedules a rebind, which only clears the dirty
 * flag, since there are no variables.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public class ItemViewCompanyPeersInsightsBindingImpl extends ItemViewCompanyPeersInsightsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // headline takes slot 1 and items_container slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.items_container, 2);
    }

    /**
     * Held here because the superclass keeps no reference to the root.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts dirty, with all bits set.
     */
    private long mDirtyFlags = -1L;

    public ItemViewCompanyPeersInsightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 3 matches the highest slot (2) plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemViewCompanyPeersInsightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        super(bindingComponent, view, 0
                , (MontserratExtraBoldTextView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read, before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Last, so the first rebind follows full field setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored, with true returned.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no values are bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this is always false.
        return false;
    }

}
