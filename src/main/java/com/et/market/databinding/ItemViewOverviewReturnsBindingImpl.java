/*
 * Concrete binding for the returns card, which has no included layouts, no variables and no
 * observed fields. mapBindings fills a fourteen-slot array: slot 0 is the root CardView and slots
 * 1 to 13 are the id-tagged views. The constructor passes these to the parent in the parent's
 * alphabetical order. The dirty flag is a single bit that invalidateAll sets and executeBindings
 * clears, with nothing to bind in between.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ItemViewOverviewReturnsBindingImpl extends ItemViewOverviewReturnsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot for that id. For example, five_years_text goes to slot 10,
        // which the constructor passes as fiveYearsText.
        sViewsWithIds.put(R.id.returns_headline, 1);
        sViewsWithIds.put(R.id.one_day_text, 2);
        sViewsWithIds.put(R.id.one_month_text, 3);
        sViewsWithIds.put(R.id.three_months_text, 4);
        sViewsWithIds.put(R.id.one_day_value, 5);
        sViewsWithIds.put(R.id.one_month_value, 6);
        sViewsWithIds.put(R.id.three_months_value, 7);
        sViewsWithIds.put(R.id.one_year_text, 8);
        sViewsWithIds.put(R.id.three_years_text, 9);
        sViewsWithIds.put(R.id.five_years_text, 10);
        sViewsWithIds.put(R.id.one_year_value, 11);
        sViewsWithIds.put(R.id.three_years_value, 12);
        sViewsWithIds.put(R.id.five_years_value, 13);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemViewOverviewReturnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemViewOverviewReturnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            , (com.et.fonts.MontserratMediumTextView) bindings[13]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (com.et.fonts.MontserratMediumTextView) bindings[5]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (com.et.fonts.MontserratMediumTextView) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[8]
            , (com.et.fonts.MontserratMediumTextView) bindings[11]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (com.et.fonts.MontserratMediumTextView) bindings[7]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (com.et.fonts.MontserratMediumTextView) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag the layout put on the root so the tag is free. setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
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
        // Only this binding's own flag is checked, because there are no child bindings.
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
    /**
     * Every bit is set until the constructor runs invalidateAll, which resets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
