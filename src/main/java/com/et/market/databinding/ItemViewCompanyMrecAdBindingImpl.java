/*
 * Wires the MREC ad layout to its two LinearLayouts. The constructor maps a two-slot array, with
 * the root in slot 0 becoming adView and slot 1 becoming adContainer. It then tags the root and
 * schedules a rebind, which only clears the dirty flag, since no variables are declared.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewCompanyMrecAdBindingImpl extends ItemViewCompanyMrecAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only ad_container needs an id entry; the root takes slot 0 without one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
    }

    /**
     * All bits set, so the binding is dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemViewCompanyMrecAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 2 covers the root at 0 and ad_container at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemViewCompanyMrecAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // Slot 1 comes first because the superclass takes adContainer before adView.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // adView is the root here, so this clears the root's tag before setRootTag records the
        // binding.
        this.adView.setTag(null);
        setRootTag(view);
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
        // Every variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the binding clean; no view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

}
