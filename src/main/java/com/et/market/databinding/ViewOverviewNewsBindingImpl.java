/*
 * Wires the overview news row's views into the base binding without binding any values.
 * mapBindings finds five views by id and puts the root in slot 0. executeBindings only clears the
 * single invalidate bit, so the views keep whatever content callers set on them.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public class ViewOverviewNewsBindingImpl extends ViewOverviewNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5, which the private constructor casts to the types the superclass
        // expects.
        sViewsWithIds.put(R.id.recosSignal, 1);
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.dateTime, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
    }

    public ViewOverviewNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOverviewNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MontserratMediumTextView) bindings[3]
            , (View) bindings[5]
            , (FaustinaSemiBoldTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MontserratSemiBoldTextView) bindings[1]
            , (MontserratMediumTextView) bindings[4]
            );
        // Only the root carries a tag to clear; the other views were found by id.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings.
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



    /**
     * No observable fields exist, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from or written to the views; clearing the bits under the lock is the
        // whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
