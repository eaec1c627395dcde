/*
 * Binds the bottom section of the native subscription layout. A click on continueWithTv goes
 * through mCallback17 into _internalCallbackOnClick. That method reads the current listener and
 * plan at click time and calls orderNow. Setters set bits in mDirtyFlags under the object lock and
 * request a rebind, and executeBindings takes and clears those bits. The bits for the plan and the
 * listener select no view update, because both values are read only when a click happens. A new
 * listener or plan therefore applies from the next click without any view being rebound.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSubscriptionNativeBottomBindingImpl extends ItemSubscriptionNativeBottomBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by its id. The constructor reads three slots by index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemSubscriptionNativeBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionNativeBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is continueWithTv and slot 0 is its container. Slot 2 is kept privately as
        // mboundView2.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.continueWithTv.setTag(null);
        this.continueWithTvContainer.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // mCallback17 is created with source id 1 before this call, so the full-refresh pass has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x8, the full-refresh bit that both
                // masks in executeBindings include.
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
        // The ids 270, 163 and 24 match the ones the setters pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException.
        if (270 == variableId) {
            setSubscriptionPlan((com.android.billingclient.api.SkuDetails) variable);
        }
        else if (163 == variableId) {
            setOrderNowClickListener((com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener) variable);
        }
        else if (24 == variableId) {
            setCancellationRefundText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionPlan(@Nullable com.android.billingclient.api.SkuDetails SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            // No mask in executeBindings includes 0x1 or 0x2. This bit only makes
            // hasPendingBindings return true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setOrderNowClickListener(@Nullable com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener OrderNowClickListener) {
        this.mOrderNowClickListener = OrderNowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setCancellationRefundText(@Nullable java.lang.String CancellationRefundText) {
        this.mCancellationRefundText = CancellationRefundText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cancellationRefundText = mCancellationRefundText;

        // The click listener is attached only on a full refresh. It reads its inputs at click
        // time, so it never needs to be attached again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.continueWithTv.setOnClickListener(mCallback17);
        }
        // The mask 0xc matches a cancellationRefundText change (0x4) or a full refresh (0x8). For
        // example, flags of 0x4 give 0x4 & 0xc = 0x4, so the text is set.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cancellationRefundText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // subscriptionPlan
        com.android.billingclient.api.SkuDetails subscriptionPlan = mSubscriptionPlan;
        // orderNowClickListener != null
        boolean orderNowClickListenerJavaLangObjectNull = false;
        // orderNowClickListener
        com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowClickListener = mOrderNowClickListener;



        // Both fields are read when the click happens, so the latest values from the setters are
        // used. sourceId is not checked because this binding has one callback.
        orderNowClickListenerJavaLangObjectNull = (orderNowClickListener) != (null);
        if (orderNowClickListenerJavaLangObjectNull) {



            // The clicked view and the current plan are passed, and the plan may be null. When the
            // listener is null, the click does nothing.
            orderNowClickListener.orderNow(callbackArg_0, subscriptionPlan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionPlan
        flag 1 (0x2L): orderNowClickListener
        flag 2 (0x4L): cancellationRefundText
        flag 3 (0x8L): null
    flag mapping end*/
}
