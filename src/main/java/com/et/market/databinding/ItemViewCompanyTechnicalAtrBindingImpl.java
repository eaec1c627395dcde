/*
 * Binds the card layout holding the atr_* headline, tooltip, three text views and three value
 * views, plus an included no-data layout, to typed fields. The constructor has mapBindings walk
 * the inflated tree into a 12-slot array, hands the slots to the superclass, links the included
 * binding and marks everything dirty. mDirtyFlags is guarded by synchronized(this) and records
 * pending work. invalidateAll and change callbacks set its bits, hasPendingBindings reads them and
 * the child's state, and executeBindings clears them and then runs the child's bindings. No layout
 * variables are held, so each rebind only forwards to the included layout.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewCompanyTechnicalAtrBindingImpl extends ItemViewCompanyTechnicalAtrBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The include sits inside the view at slot 1, and its binding lands in slot 2 of a table
        // sized to the same 12 slots that mapBindings fills.
        includes = new IncludedLayouts(12);
        includes.setIncludes(1, new String[]{"layout_no_data_available"}, new int[]{2}, new int[]{R.layout.layout_no_data_available});
        // Each id gives its view a fixed slot, so slots 3 to 11 are filled by id. Slots 0 and 1
        // are found without an id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.atr_headline, 3);
        viewsWithIds.put(R.id.atr_tooltip, 4);
        viewsWithIds.put(R.id.atr_five_days_text, 5);
        viewsWithIds.put(R.id.atr_fourteen_days_text, 6);
        viewsWithIds.put(R.id.atr_twenty_eight_days_text, 7);
        viewsWithIds.put(R.id.atr_five_days_value, 8);
        viewsWithIds.put(R.id.atr_fourteen_days_value, 9);
        viewsWithIds.put(R.id.atr_twenty_eight_days_value, 10);
        viewsWithIds.put(R.id.content_group, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewCompanyTechnicalAtrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private ItemViewCompanyTechnicalAtrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, local field 0, which the flag mapping
        // ties to noDataAvailable. The slots are then cast in the superclass parameter order, not
        // in slot order.
        super(bindingComponent, root, 1
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[5]
            , (com.et.fonts.MontserratMediumTextView) bindings[8]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[6]
            , (com.et.fonts.MontserratMediumTextView) bindings[9]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[7]
            , (com.et.fonts.MontserratMediumTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags on the root card and the inner layout after mapBindings has used them to
        // find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links noDataAvailable to this binding. That is why invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each forward to it.
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and drops any earlier bits. With no variables, this flag just
                // means a full rebind is due.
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
        // Pending work in the included layout counts as pending here, because its bindings run
        // from this class's executeBindings.
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored. Every call reports true whatever the id or
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes the same lifecycle owner as this binding.
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(com.et.market.databinding.LayoutNoDataAvailableBinding NoDataAvailable, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 0, so 0x2 after invalidateAll becomes 0x3. Returning true tells
                    // the caller that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child binds. A change that arrives
            // during that bind sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noDataAvailable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataAvailable
        flag 1 (0x2L): null
    flag mapping end*/
}
