/*
 * Wires the mutual-fund header layout to its two text views. The constructor maps a three-slot
 * array with the ConstraintLayout root at 0, passes slots 1 and 2 to the superclass, tags the root
 * and schedules a rebind. With no variables or observed fields, a rebind only clears the dirty
 * flag that hasPendingBindings checks.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public class ItemViewCompanyMfHeaderBindingImpl extends ItemViewCompanyMfHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Headline goes to slot 1 and the date view to slot 2; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.mf_data_on_date, 2);
    }

    /**
     * Kept here because the superclass declares no field for the root.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 marks the binding dirty from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemViewCompanyMfHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 3 covers slots 0 to 2; a larger index in sViewsWithIds would need a larger count
        // here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemViewCompanyMfHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        super(bindingComponent, view, 0
                , (MontserratExtraBoldTextView) bindings[1]
                , (MontserratMediumTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Called after all fields are assigned so the scheduled rebind never sees a partly built
        // binding.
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
        // No variables exist, so every id is accepted, ignored, and reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no values are bound to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }

}
