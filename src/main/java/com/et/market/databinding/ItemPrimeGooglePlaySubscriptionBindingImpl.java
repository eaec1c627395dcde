/*
 * Binds a Google Play subscription card: one text view shows the plan's price, another shows the
 * duration, and a click on the card calls the order-now listener with the current plan. Setters
 * mark bits in mDirtyFlags and request a rebind. executeBindings clears the bits under the lock
 * and refreshes only the text views whose inputs changed. Bit 0x8 is the full-refresh bit raised
 * by invalidateAll, and it is also the bit that attaches the card's click handler.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.common.SubscriptionInterfaces;

public class ItemPrimeGooglePlaySubscriptionBindingImpl extends ItemPrimeGooglePlaySubscriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null value here means every bound view is located by its binding tag, and none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialCustomTextView mboundView1;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialCustomTextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    private long mDirtyFlags = -1L;

    public ItemPrimeGooglePlaySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, one per bound view: the card at 0 and the two text views at 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPrimeGooglePlaySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Maps each id a setter passes to notifyPropertyChanged back to that setter; unknown ids
     * return false and leave the state untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (270 == variableId) {
            setSubscriptionPlan((com.android.billingclient.api.SkuDetails) variable);
        }
        else if (163 == variableId) {
            setOrderNowClickListener((SubscriptionInterfaces.OrderNowGooglePlayClickListener) variable);
        }
        else if (66 == variableId) {
            setDuration((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionPlan(@Nullable SkuDetails SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings. The listener is read when the card is clicked,
     * so replacing it needs no view work.
     */
    @Override
    public void setOrderNowClickListener(@Nullable SubscriptionInterfaces.OrderNowGooglePlayClickListener OrderNowClickListener) {
        this.mOrderNowClickListener = OrderNowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads both fields once per click. Without a listener nothing happens, but a null plan is
     * still handed to orderNow.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subscriptionPlan
        SkuDetails subscriptionPlan = mSubscriptionPlan;
        // orderNowClickListener
        SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowClickListener = mOrderNowClickListener;
        // orderNowClickListener != null
        boolean orderNowClickListenerJavaLangObjectNull = false;



        orderNowClickListenerJavaLangObjectNull = (orderNowClickListener) != (null);
        if (orderNowClickListenerJavaLangObjectNull) {




            orderNowClickListener.orderNow(callbackArg_0, subscriptionPlan);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String subscriptionPlanText = null;
        com.android.billingclient.api.SkuDetails subscriptionPlan = mSubscriptionPlan;
        java.lang.String duration = mDuration;

        // The price is looked up only when the plan changed or on a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            if (subscriptionPlan != null) {
                // The plan's price (SkuDetails.getPrice) is shown as the plan text.
                subscriptionPlanText = subscriptionPlan.getPrice();
            }
        }
        // The card's click handler is set only on the 0x8 full refresh, because mCallback16 never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subscriptionPlanText);
        }
        // Example: setDuration alone sets 0x4. Since 0x4 & 0x9 is 0, the price view is left alone;
        // since 0x4 & 0xc is 4, only the duration view updates.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, duration);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subscriptionPlan
        flag 1 (0x2L): orderNowClickListener
        flag 2 (0x4L): duration
        flag 3 (0x8L): null
    flag mapping end*/
}
