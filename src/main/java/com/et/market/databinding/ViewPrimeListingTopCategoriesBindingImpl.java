/*
 * Wires the top categories layout to its binding by finding five views through mapBindings and
 * passing four of them to the base class fields. It binds no variables: setVariable stores
 * nothing, and executeBindings only clears the dirty bits, so the views keep whatever state
 * callers give them.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.et.market.R;
import com.google.android.material.tabs.TabLayout;

public class ViewPrimeListingTopCategoriesBindingImpl extends ViewPrimeListingTopCategoriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from the constructor order: pager 1, tab layout 2, divider 3, shadow
        // 4, with slot 0 the root.
        sViewsWithIds.put(R.id.pagerTopCategories, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.shadow, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ViewPrimeListingTopCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPrimeListingTopCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to fit the base constructor: divider from slot 3, pager from
        // 1, shadow from 4 and tab layout from 2.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ViewPager2) bindings[1]
            , (View) bindings[4]
            , (TabLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, so hasPendingBindings reports true until executeBindings
                // runs once.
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
        // There are no variables to match, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views, so the pass only clears the pending bit.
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
