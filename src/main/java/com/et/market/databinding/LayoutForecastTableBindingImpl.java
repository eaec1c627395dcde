/*
 * Implements the forecast table binding, which has no variables. It locates nineteen views:
 * eighteen through the resource ids in sViewsWithIds and the root through its tag. These views are
 * handed to the parent constructor. Its binding pass only clears the dirty flags, because there is
 * no data to copy into the views.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class LayoutForecastTableBindingImpl extends LayoutForecastTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.year_dropdown, 1);
        sViewsWithIds.put(R.id.analyst_group, 2);
        sViewsWithIds.put(R.id.analyst_count, 3);
        sViewsWithIds.put(R.id.avg_estm_group, 4);
        sViewsWithIds.put(R.id.avg_estm_value, 5);
        sViewsWithIds.put(R.id.avg_group_sep, 6);
        sViewsWithIds.put(R.id.low_group, 7);
        sViewsWithIds.put(R.id.low_value, 8);
        sViewsWithIds.put(R.id.low_group_sep, 9);
        sViewsWithIds.put(R.id.high_group, 10);
        sViewsWithIds.put(R.id.high_value, 11);
        sViewsWithIds.put(R.id.high_group_sep, 12);
        sViewsWithIds.put(R.id.surprise_group, 13);
        sViewsWithIds.put(R.id.surprise_value, 14);
        sViewsWithIds.put(R.id.surprise_group_sep, 15);
        sViewsWithIds.put(R.id.actual_group, 16);
        sViewsWithIds.put(R.id.actual_value, 17);
        sViewsWithIds.put(R.id.actual_group_sep, 18);
    }
    private long mDirtyFlags = -1L;

    public LayoutForecastTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 19 slots: the root plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutForecastTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters run in alphabetical field order, so the slots are reordered
        // here. For example, actualGroup comes from slot 16 and priceContainer from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (com.et.fonts.MontserratMediumTextView) bindings[17]
            , (com.et.fonts.MontserratMediumTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.et.fonts.MontserratMediumTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.et.fonts.MontserratMediumTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.et.fonts.MontserratMediumTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.et.fonts.MontserratMediumTextView) bindings[14]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            );
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.priceContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so this method always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false once the pass
        // has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
