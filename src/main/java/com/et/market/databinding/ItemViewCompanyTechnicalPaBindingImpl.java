/*
 * Concrete binding for item_view_company_technical_pa. mapBindings sorts the root card, an inner
 * ConstraintLayout, the pa_* views and an included no-data layout into a 9-slot array. The
 * constructor passes those slots to the superclass, then links the included binding and schedules
 * a first bind. mDirtyFlags is guarded by synchronized(this): invalidateAll and the change
 * callback set bits, hasPendingBindings checks them and the child, and executeBindings clears them
 * before running the child's bindings. No variables are held, so a rebind does nothing beyond the
 * included layout.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewCompanyTechnicalPaBindingImpl extends ItemViewCompanyTechnicalPaBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The included no-data layout sits inside slot 1, and its binding goes to slot 2 of the 9
        // slots.
        includes = new IncludedLayouts(9);
        includes.setIncludes(1, new String[]{"layout_no_data_available"}, new int[]{2}, new int[]{R.layout.layout_no_data_available});
        // Ids fill slots 3 to 8. The root card (slot 0) and inner layout (slot 1) are found
        // without ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pa_headline, 3);
        viewsWithIds.put(R.id.pa_tooltip, 4);
        viewsWithIds.put(R.id.pa_period, 5);
        viewsWithIds.put(R.id.pa_charts_container, 6);
        viewsWithIds.put(R.id.pa_exclude_item_container, 7);
        viewsWithIds.put(R.id.content_group, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewCompanyTechnicalPaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private ItemViewCompanyTechnicalPaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for noDataAvailable. The slots
        // follow the superclass parameter order, so contentGroup comes first from slot 8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (com.et.fonts.MontserratMediumTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags on both unnamed views once mapBindings has used them to find the views.
        this.mboundView1.setTag(null);
        // Links the included binding so that its rebinds run through this binding.
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        // Turns the all-ones start value into 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier flag 0 is dropped, because a full rebind covers
                // it.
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
        // A pending bind in the included layout also counts, since executeBindings runs it.
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every call reports true regardless of the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false.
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
                    // Sets flag 0 on top of whatever is pending, so 0x2 becomes 0x3. Returning
                    // true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child binds means a change raised during that bind leaves new
            // bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings. This is the only binding work this layout
        // does.
        executeBindingsOn(noDataAvailable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataAvailable
        flag 1 (0x2L): null
    flag mapping end*/
}
