/*
 * Binds the technical pivot-level card. The constructor maps the inflated tree into a 22-slot
 * array, passes slots 2 to 21 to the abstract parent's fields, and keeps the root card and inner
 * ConstraintLayout for itself. No view here depends on data, so the only live work is following
 * the included no-data layout, whose binding in slot 2 is the one observed local field. Dirty bit
 * 0x1 records a change reported by that binding and 0x2 a full invalidation; executeBindings
 * clears both and lets the included binding run its own pass.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class ItemViewCompanyTechnicalPlBindingImpl extends ItemViewCompanyTechnicalPlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots cover the root card (0), the ConstraintLayout (1), the included binding
        // (2) and the nineteen id-mapped views (3 to 21), so the count equals the largest index
        // used plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 contains an include of layout_no_data_available, and its binding is
        // stored in slot 2, which the constructor casts to LayoutNoDataAvailableBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_data_available"},
            new int[] {2},
            new int[] {R.layout.layout_no_data_available});
        // Each number is the slot the constructor later reads from bindings for that view id, so
        // ids and slots must stay paired.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pl_headline, 3);
        sViewsWithIds.put(R.id.pl_tooltip, 4);
        sViewsWithIds.put(R.id.classic_text, 5);
        sViewsWithIds.put(R.id.pivot_text, 6);
        sViewsWithIds.put(R.id.pivot_value, 7);
        sViewsWithIds.put(R.id.r1_text, 8);
        sViewsWithIds.put(R.id.r2_text, 9);
        sViewsWithIds.put(R.id.r3_text, 10);
        sViewsWithIds.put(R.id.r1_value, 11);
        sViewsWithIds.put(R.id.r2_value, 12);
        sViewsWithIds.put(R.id.r3_value, 13);
        sViewsWithIds.put(R.id.s1_text, 14);
        sViewsWithIds.put(R.id.s2_text, 15);
        sViewsWithIds.put(R.id.s3_text, 16);
        sViewsWithIds.put(R.id.s1_value, 17);
        sViewsWithIds.put(R.id.s2_value, 18);
        sViewsWithIds.put(R.id.s3_value, 19);
        sViewsWithIds.put(R.id.s_values_barrier, 20);
        sViewsWithIds.put(R.id.content_group, 21);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewCompanyTechnicalPlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemViewCompanyTechnicalPlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed field, which onFieldChange knows as local
        // id 0. The casts follow the parent constructor's parameter order. Reordering them can
        // wire the wrong view to a field, and a cast fails only where the types differ.
        super(bindingComponent, root, 1
            , (com.et.fonts.MontserratMediumTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[2]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[6]
            , (com.et.fonts.MontserratBoldTextView) bindings[7]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.et.fonts.MontserratRegularTextView) bindings[8]
            , (com.et.fonts.MontserratMediumTextView) bindings[11]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (com.et.fonts.MontserratMediumTextView) bindings[12]
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            , (com.et.fonts.MontserratMediumTextView) bindings[13]
            , (com.et.fonts.MontserratRegularTextView) bindings[14]
            , (com.et.fonts.MontserratMediumTextView) bindings[17]
            , (com.et.fonts.MontserratRegularTextView) bindings[15]
            , (com.et.fonts.MontserratMediumTextView) bindings[18]
            , (com.et.fonts.MontserratRegularTextView) bindings[16]
            , (com.et.fonts.MontserratMediumTextView) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange and it is
        // rebound along with this one.
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind already covers the 0x1 change
                // bit. The included binding is invalidated too, since executeBindings only
                // delegates to it.
                mDirtyFlags = 0x2L;
        }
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
        // Work can be pending only in the included binding, so it is asked even when this
        // binding's own flags are zero.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(com.et.market.databinding.LayoutNoDataAvailableBinding ViewNoDataAvailable, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and returns true, which asks for
        // a rebind. Any other field id is dropped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before delegating, so a change that arrives during the pass sets a
            // fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noDataAvailable);
    }
}
