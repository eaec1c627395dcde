/*
 * Finds the 18 identified views of the buy/sell signal layout and its ConstraintLayout root. Their
 * slots come from the static id table. The private constructor then passes them to the superclass
 * in that class's parameter order. Nothing is bound from data: a dirty flag guarded by the
 * object's lock only records whether a rebind is pending, and executeBindings resets it.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ItemViewBuySellSignalBindingImpl extends ItemViewBuySellSignalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the puts, from 1 to 18. With root slot 0 this gives the count
        // of 19 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signal_name_header, 1);
        sViewsWithIds.put(R.id.signal_tooltip, 2);
        sViewsWithIds.put(R.id.signal_icon, 3);
        sViewsWithIds.put(R.id.buy_sell_signal_headline, 4);
        sViewsWithIds.put(R.id.appeared_on_text, 5);
        sViewsWithIds.put(R.id.appeared_on_value, 6);
        sViewsWithIds.put(R.id.region_text, 7);
        sViewsWithIds.put(R.id.region_value, 8);
        sViewsWithIds.put(R.id.pre_close_price_text, 9);
        sViewsWithIds.put(R.id.pre_close_price_val, 10);
        sViewsWithIds.put(R.id.ltp_text, 11);
        sViewsWithIds.put(R.id.ltp_value, 12);
        sViewsWithIds.put(R.id.last_signal_text, 13);
        sViewsWithIds.put(R.id.last_signal_value, 14);
        sViewsWithIds.put(R.id.last_signal_gain_loss, 15);
        sViewsWithIds.put(R.id.average_return_text, 16);
        sViewsWithIds.put(R.id.ltp_group, 17);
        sViewsWithIds.put(R.id.appeared_on_group, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemViewBuySellSignalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must cover the highest slot plus one, so an id added above with slot 19 needs
        // this raised to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemViewBuySellSignalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example
        // appearedOnGroup comes first but reads bindings[18], and signalTooltip comes last and
        // reads bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (com.et.fonts.MontserratBoldTextView) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[16]
            , (com.et.fonts.MontserratMediumTextView) bindings[4]
            , (com.et.fonts.MontserratMediumTextView) bindings[15]
            , (com.et.fonts.MontserratRegularTextView) bindings[13]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.et.fonts.MontserratRegularTextView) bindings[11]
            , (com.et.fonts.MontserratBoldTextView) bindings[12]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (com.et.fonts.MontserratBoldTextView) bindings[10]
            , (com.et.fonts.MontserratRegularTextView) bindings[7]
            , (com.et.fonts.MontserratBoldTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag so setRootTag can record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit and schedules a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // true from construction until the first executeBindings runs.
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
    protected void executeBindings() {
        synchronized(this) {
            // No variables are declared, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
