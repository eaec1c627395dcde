/*
 * Binds a card layout whose inner ConstraintLayout hosts two included layouts, a view-more footer
 * and a no-data placeholder, plus nine views found by id, and keeps the two child bindings in step
 * with this one. The constructor maps the inflated view tree into a 13-slot array, hands the slots
 * to the parent class, registers both includes as contained bindings and calls invalidateAll.
 * Dirty state lives in mDirtyFlags and is guarded by this object's lock. A child's change
 * notification sets one bit, invalidateAll sets the whole-layout bit, and executeBindings clears
 * the flags and then runs each child's pending bindings.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.BR;
import com.et.market.R;

public class ItemViewOverviewAboutUsBindingImpl extends ItemViewOverviewAboutUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root card, 1 the ConstraintLayout, 2 and 3 the includes, and 4
        // to 12 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The includes sit inside the view in slot 1. Each tag name is paired by position with its
        // slot and layout resource, so layout_no_data_available lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_overview_view_more", "layout_no_data_available"},
            new int[] {2, 3},
            new int[] {com.et.market.R.layout.layout_overview_view_more,
                com.et.market.R.layout.layout_no_data_available});
        // Maps each view id to its slot in the bindings array. A new id needs a free slot and a
        // larger count in both the IncludedLayouts size and the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headline, 4);
        sViewsWithIds.put(R.id.summary, 5);
        sViewsWithIds.put(R.id.listed_on_text, 6);
        sViewsWithIds.put(R.id.listed_on_value, 7);
        sViewsWithIds.put(R.id.annual_report_header, 8);
        sViewsWithIds.put(R.id.annual_report_text, 9);
        sViewsWithIds.put(R.id.download_pdf, 10);
        sViewsWithIds.put(R.id.annual_report_group, 11);
        sViewsWithIds.put(R.id.content_group, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewOverviewAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemViewOverviewAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each included binding. The
        // arguments follow the parent's parameter order, so each cast must pick the slot that
        // sViewsWithIds or sIncludes gave that view, for example annual_report_group from slot 11.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.et.fonts.MontserratMediumTextView) bindings[8]
            , (com.et.fonts.MontserratBoldTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.et.fonts.MontserratBoldTextView) bindings[10]
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            , (com.et.market.databinding.LayoutOverviewViewMoreBinding) bindings[2]
            , (com.et.fonts.MontserratMediumTextView) bindings[6]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[7]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[3]
            , (com.et.fonts.MontserratMediumTextView) bindings[5]
            );
        // Marks this binding as the container of the view-more include, so the include is linked
        // to this one.
        setContainedBinding(this.layoutViewMore);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the view's tag once mapBindings has used it to place the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noDataAvailable);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set from its initializer. This call narrows it to the
        // whole-layout bit 0x4, invalidates both children and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. Assigning it rather than OR-ing it drops any
                // pending child bits, which is fine because both children are invalidated on the
                // next lines.
                mDirtyFlags = 0x4L;
        }
        layoutViewMore.invalidateAll();
        noDataAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then each child, so a dirty include alone still
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewMore.setLifecycleOwner(lifecycleOwner);
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is noDataAvailable and field 1 is layoutViewMore, matching bits 0x1 and 0x2. Any
        // other field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
            case 1 :
                return onChangeLayoutViewMore((com.et.market.databinding.LayoutOverviewViewMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(com.et.market.databinding.LayoutNoDataAvailableBinding LayoutNoDataAvailable, int fieldId) {
        // Only a whole-object change from the include marks this binding dirty. A single-property
        // change returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewMore(com.et.market.databinding.LayoutOverviewViewMoreBinding LayoutViewMore, int fieldId) {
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
            // Flags are cleared before the children run, so a change reported while they run sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
       executeBindingsOn(layoutViewMore);
       executeBindingsOn(noDataAvailable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataAvailable
        flag 1 (0x2L): layoutViewMore
        flag 2 (0x4L): null
    flag mapping end*/
}
