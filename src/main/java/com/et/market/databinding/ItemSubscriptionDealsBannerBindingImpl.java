/*
 * Implements the deals banner binding: the banner image is loaded from a URL plus a dimension, and
 * taps on the terms text are passed with the terms URL to the selection listener. Setters store a
 * value, set a dirty bit, notify the property id and request a rebind. executeBindings consumes
 * those bits and reruns only the image adapter or the listener attachment that they affect. The
 * listener and terms URL are read at tap time, so changing them never reloads the image.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSubscriptionDealsBannerBindingImpl extends ItemSubscriptionDealsBannerBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 0x1 listener, 0x2 dimension, 0x4 terms URL, 0x8 banner URL and 0x10 full
     * refresh. The constructor's invalidateAll turns the initial all-ones value into 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemSubscriptionDealsBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three binding slots: the root layout at 0, the image at 1 and the terms view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionDealsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tnc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // mCallback5, the only click callback, is built with source id 1. This full invalidation
        // makes the first pass attach it to tnc.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Maps each variable id to its setter, matching the id that setter notifies; ids not
        // listed return false.
        if (137 == variableId) {
            setItemSelectionListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (56 == variableId) {
            setDimension((java.lang.String) variable);
        }
        else if (285 == variableId) {
            setTncUrl((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setBannerUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSelectionListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener ItemSelectionListener) {
        this.mItemSelectionListener = ItemSelectionListener;
        synchronized(this) {
            // Neither bit 0x1 nor bit 0x4 (terms URL, below) is in either mask in executeBindings,
            // so these setters trigger a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setDimension(@Nullable java.lang.String Dimension) {
        this.mDimension = Dimension;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTncUrl(@Nullable java.lang.String TncUrl) {
        this.mTncUrl = TncUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    @Override
    public void setBannerUrl(@Nullable java.lang.String BannerUrl) {
        this.mBannerUrl = BannerUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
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
            // Clearing under the lock keeps the bit of a setter that runs meanwhile for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dimension = null;
        java.lang.String BannerUrl = null;

        dimension = mDimension;
        BannerUrl = mBannerUrl;
        // 0x1a is 0x2 | 0x8 | 0x10, so a new dimension, a new banner URL or a full refresh reloads
        // the image. For example, setTncUrl alone leaves 0x4 and skips this call.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setPrimeDealImage(this.mboundView1, BannerUrl, dimension);
        }
        // Attaches the click listener only on a full refresh, which the constructor ensures for
        // the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tnc.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback5 is the only callback. The terms URL is null
        // if it was never set, and a null listener makes the tap do nothing.
        java.lang.String tncUrl = mTncUrl;
        // itemSelectionListener != null
        boolean itemSelectionListenerJavaLangObjectNull = false;
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener itemSelectionListener = mItemSelectionListener;

        itemSelectionListenerJavaLangObjectNull = (itemSelectionListener) != (null);
        if (itemSelectionListenerJavaLangObjectNull) {
            itemSelectionListener.termsAndConditionPlanPage(callbackArg_0, tncUrl);
        }
    }
}
