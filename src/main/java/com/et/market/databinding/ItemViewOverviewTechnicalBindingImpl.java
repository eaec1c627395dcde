/*
 * Concrete binding for the technical card. mapBindings fills twelve slots: 0 is the root CardView,
 * 1 its ConstraintLayout, 2 and 3 the view-more and no-data layouts included inside slot 1, and 4
 * to 11 the id-tagged views. Both included bindings are contained children and also the two local
 * fields, ids 0 and 1. Their whole-binding changes set bits 0x1 and 0x2 of mDirtyFlags, while 0x4
 * marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then on both children.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.et.market.BR;
import com.et.market.R;

public class ItemViewOverviewTechnicalBindingImpl extends ItemViewOverviewTechnicalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 12 equals the slot count passed to mapBindings. The two include names map in
        // order to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_overview_view_more", "layout_no_data_available"},
            new int[] {2, 3},
            new int[] {com.et.market.R.layout.layout_overview_view_more,
                com.et.market.R.layout.layout_no_data_available});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428467, 4); // headline
        // Each value is the array slot for that id. For example, tv_positive_movement at 5 becomes
        // the tvPositiveMovement constructor argument.
        sViewsWithIds.put(R.id.tv_positive_movement, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.tv_buy_signal, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.tv_pivot_value, 9);
        sViewsWithIds.put(R.id.tv_pivot_value_description, 10);
        sViewsWithIds.put(R.id.content_group, 11);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewOverviewTechnicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemViewOverviewTechnicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, numbered 0 for
        // noDataAvailable and 1 for layoutViewMore in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[4]
            , (com.et.market.databinding.LayoutOverviewViewMoreBinding) bindings[2]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[3]
            , (com.et.fonts.MontserratRegularTextView) bindings[7]
            , (com.et.fonts.MontserratBoldTextView) bindings[9]
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            );
        // Registers the child so its rebind requests go through this binding. noDataAvailable is
        // registered the same way a few steps below.
        setContainedBinding(this.layoutViewMore);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the general flag. Each child is invalidated as well, so a pending
                // check sees them too.
                mDirtyFlags = 0x4L;
        }
        layoutViewMore.invalidateAll();
        noDataAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the own flag, so a child with unbound changes still makes
        // this return true.
        if (layoutViewMore.hasPendingBindings()) {
            return true;
        }
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewMore.setLifecycleOwner(lifecycleOwner);
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the flag mapping at the bottom. An unknown id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
            case 1 :
                return onChangeLayoutViewMore((com.et.market.databinding.LayoutOverviewViewMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(LayoutNoDataAvailableBinding NoDataAvailable, int fieldId) {
        // A whole-binding change sets bit 0x1. Any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewMore(LayoutOverviewViewMoreBinding LayoutViewMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run keeps any bit set during their pass for the next
            // rebind. The view-more child runs before the no-data child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutViewMore);
        executeBindingsOn(noDataAvailable);
    }
    /**
     * Starts with all bits set and is narrowed to 0x4 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataAvailable
        flag 1 (0x2L): layoutViewMore
        flag 2 (0x4L): null
    flag mapping end*/
}
