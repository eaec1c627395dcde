/*
 * Wires a mutual-fund item card to its views. The first constructor maps the inflated tree into a
 * 14-slot array and passes each slot to the superclass as a typed view field. It then tags the
 * root and schedules a first rebind. The layout declares no variables and no observable fields, so
 * the only state is the dirty flag: invalidateAll sets it, the base class later runs
 * executeBindings to clear it, and hasPendingBindings reports whether it is still set.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public class ItemViewCompanyMfBindingImpl extends ItemViewCompanyMfBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each key is a view id and each value is the index that view takes in the bindings array.
        // Index 0 is left for the root card, so the entries run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429036, 1);
        sViewsWithIds.put(2131429042, 2);
        sViewsWithIds.put(2131429053, 3);
        sViewsWithIds.put(R.id.mf_amount_invested, 4);
        sViewsWithIds.put(R.id.mf_aum, 5);
        sViewsWithIds.put(R.id.mf_percentage_change, 6);
        sViewsWithIds.put(R.id.mf_amount_invested_text, 7);
        sViewsWithIds.put(R.id.mf_aum_text, 8);
        sViewsWithIds.put(R.id.mf_percentage_change_text, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.mf_start_sip_contanier, 11);
        sViewsWithIds.put(R.id.mf_start_sip_divider, 12);
        sViewsWithIds.put(R.id.mf_start_sip_text, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty before any call. invalidateAll
     * narrows it to 1 and executeBindings to 0; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemViewCompanyMfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 14 must cover the highest index in sViewsWithIds (13) plus the root at 0, or
        // the casts in the private constructor would read past the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ItemViewCompanyMfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order; for example, slot
        // 10 goes first as the barrier and the root card in slot 0 becomes mfItemContainer. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, view, 0
                , (Barrier) bindings[10]
                , (MontserratBoldTextView) bindings[4]
                , (MontserratMediumTextView) bindings[7]
                , (MontserratBoldTextView) bindings[5]
                , (MontserratMediumTextView) bindings[8]
                , (CardView) bindings[0]
                , (MontserratBoldTextView) bindings[1]
                , (MontserratBoldTextView) bindings[6]
                , (MontserratMediumTextView) bindings[9]
                , (MontserratSemiBoldTextView) bindings[2]
                , (LinearLayout) bindings[11]
                , (View) bindings[12]
                , (MontserratBoldTextView) bindings[13]
                , (MontserratRegularTextView) bindings[3]
        );
        // Clears the root's tag, which mapBindings has already read, before setRootTag records
        // this binding on the root view.
        this.mfItemContainer.setTag(null);
        setRootTag(view);
        // Comes last so the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with hasPendingBindings and executeBindings so reads and writes
        // of the flag stay consistent.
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
        // The layout has no variables, so any id is accepted and ignored, and the result is true
        // every time.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so the pass only marks the binding clean;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

}
