/*
 * Concrete binding for the key-metrics card. It looks up the card's views once and hands them to
 * the parent's fields, and a binding pass updates nothing. With no variables and no observed
 * fields, the dirty mask only records that invalidateAll was called, and each pass just clears it.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewOverviewKeyMetricsBindingImpl extends ItemViewOverviewKeyMetricsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views found by id fill slots 1 to 26 and the root card takes slot 0, which is why the
        // constructor asks mapBindings for 27 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428467, 1);
        sViewsWithIds.put(R.id.tooltip, 2);
        sViewsWithIds.put(R.id.pe_ratio_text, 3);
        sViewsWithIds.put(R.id.eps_text, 4);
        sViewsWithIds.put(R.id.dividend_yield_text, 5);
        sViewsWithIds.put(R.id.pe_ratio_value, 6);
        sViewsWithIds.put(R.id.eps_value, 7);
        sViewsWithIds.put(R.id.dividend_yield_value, 8);
        sViewsWithIds.put(R.id.mCap_text, 9);
        sViewsWithIds.put(R.id.mCap_rank_text, 10);
        sViewsWithIds.put(R.id.mCap_sales_text, 11);
        sViewsWithIds.put(R.id.mCap_Value, 12);
        sViewsWithIds.put(R.id.mCap_rank_value, 13);
        sViewsWithIds.put(R.id.mCap_sales_value, 14);
        sViewsWithIds.put(R.id.fifty_two_week_high_text, 15);
        sViewsWithIds.put(R.id.fifty_two_week_low_text, 16);
        sViewsWithIds.put(R.id.pb_ratio_text, 17);
        sViewsWithIds.put(R.id.fifty_two_week_high_value, 18);
        sViewsWithIds.put(R.id.fifty_two_week_low_value, 19);
        sViewsWithIds.put(R.id.pb_ratio_value, 20);
        sViewsWithIds.put(R.id.beta_text, 21);
        sViewsWithIds.put(R.id.book_text, 22);
        sViewsWithIds.put(R.id.face_text, 23);
        sViewsWithIds.put(R.id.beta_value, 24);
        sViewsWithIds.put(R.id.book_value, 25);
        sViewsWithIds.put(R.id.face_value, 26);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Any nonzero value means a pass is pending. invalidateAll replaces the starting all-ones
     * value with 0x1 during construction.
     */
    private long mDirtyFlags = -1L;

    public ItemViewOverviewKeyMetricsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemViewOverviewKeyMetricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the parent constructor's
        // parameter order, not slot order; for example, betaText comes from slot 21 and betaValue
        // from slot 24, so editing either side means re-checking every position.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[21]
            , (com.et.fonts.MontserratMediumTextView) bindings[24]
            , (com.et.fonts.MontserratRegularTextView) bindings[22]
            , (com.et.fonts.MontserratMediumTextView) bindings[25]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (com.et.fonts.MontserratMediumTextView) bindings[8]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (com.et.fonts.MontserratMediumTextView) bindings[7]
            , (com.et.fonts.MontserratRegularTextView) bindings[23]
            , (com.et.fonts.MontserratMediumTextView) bindings[26]
            , (com.et.fonts.MontserratRegularTextView) bindings[15]
            , (com.et.fonts.MontserratMediumTextView) bindings[18]
            , (com.et.fonts.MontserratRegularTextView) bindings[16]
            , (com.et.fonts.MontserratMediumTextView) bindings[19]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            , (com.et.fonts.MontserratMediumTextView) bindings[13]
            , (com.et.fonts.MontserratRegularTextView) bindings[11]
            , (com.et.fonts.MontserratMediumTextView) bindings[14]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (com.et.fonts.MontserratMediumTextView) bindings[12]
            , (com.et.fonts.MontserratRegularTextView) bindings[17]
            , (com.et.fonts.MontserratMediumTextView) bindings[20]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (com.et.fonts.MontserratMediumTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root card's tag; setRootTag then ties the root view to this binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass that only clears the mask when it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass even though executeBindings has no views to update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included layouts, so only this binding's own mask counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id exists, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass. hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
