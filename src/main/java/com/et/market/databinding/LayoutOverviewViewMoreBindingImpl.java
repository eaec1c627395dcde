/*
 * Concrete binding for the view-more layout: it locates the label by id and uses the root
 * ConstraintLayout itself as viewAll, then schedules a first pass. No variables or observed fields
 * exist, so each pass just clears the dirty flag.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public class LayoutOverviewViewMoreBindingImpl extends LayoutOverviewViewMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label needs an id lookup; slot 0 is the root, giving the two slots requested
        // below.
        sViewsWithIds.put(R.id.tv_view_all, 1);
    }

    public LayoutOverviewViewMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOverviewViewMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MontserratBoldTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The root doubles as viewAll, so its mapping tag is cleared through that field rather
        // than a separate root field.
        this.viewAll.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
