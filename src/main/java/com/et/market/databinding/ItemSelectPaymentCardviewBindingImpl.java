/*
 * Binds a payment-option card to three values: a selection flag that styles the checkbox, a
 * payment type shown as text, and a payment amount shown through a rounding price adapter. Each
 * setter stores its value, sets one dirty bit under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The 0x8 bit stands for a full refresh and is part of every guard, so invalidateAll, called at
 * the end of construction, makes the first pass update all three views.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class ItemSelectPaymentCardviewBindingImpl extends ItemSelectPaymentCardviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id rather than by binding tag; sub_plans_container lands
        // in slot 4 of the five-slot array built in the constructor.
        sViewsWithIds.put(R.id.sub_plans_container, 4);
    }
    // views
    @NonNull
    private final com.et.market.subscription.view.widget.ArialBoldCustomTextView mboundView2;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialBoldCustomTextView mboundView3;

    public ItemSelectPaymentCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, slots 0 to 4, which the private constructor then
        // splits between the base class fields and the two local text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectPaymentCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The tags are cleared once the views are mapped; the root gets its own tag through
        // setRootTag.
        this.cardviewSubscriptionItem.setTag(null);
        this.checkboxSubsPaymentmode.setTag(null);
        this.mboundView2 = (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-refresh
                // bit alone; that is enough because every guard in executeBindings tests 0x8.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes, so a null or non-Boolean value for id 129 throws instead of being
        // ignored; ids this binding does not handle return false.
        if (129 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (167 == variableId) {
            setPaymentAmount((java.lang.String) variable);
        }
        else if (171 == variableId) {
            setPaymentType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id sent to observers is the same one setVariable routes to this setter.
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setPaymentAmount(@Nullable java.lang.String PaymentAmount) {
        this.mPaymentAmount = PaymentAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setPaymentType(@Nullable java.lang.String PaymentType) {
        this.mPaymentType = PaymentType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsSelected = mIsSelected;
        java.lang.String PaymentAmount = mPaymentAmount;
        java.lang.String PaymentType = mPaymentType;

        // 0x9 is isSelected (0x1) plus full refresh (0x8); for example, after setIsSelected alone
        // the flags are 0x1, so this block runs and the two text blocks, with masks 0xc and 0xa,
        // are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setCheckBoxBgOnSelection(this.checkboxSubsPaymentmode, IsSelected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, PaymentType);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setRoundedPlanPrice(this.mboundView3, PaymentAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): paymentAmount
        flag 2 (0x4L): paymentType
        flag 3 (0x8L): null
    flag mapping end*/
}
