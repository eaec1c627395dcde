/*
 * Implements the plan list container binding. Each of the four setters stores its value, sets one
 * dirty bit and requests a rebind. executeBindings then hands all four current values to
 * SubscriptionPlanBindingAdapter.setNativePlanList to fill planItemParent. Because that single
 * call takes every value, a change to any one variable rebuilds the list with all of them.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPrimeGooglePlayNativeAdapter;

import java.util.ArrayList;

public class ItemSubscriptionNativePlansParentBindingImpl extends ItemSubscriptionNativePlansParentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the only bound view is the root.
        sViewsWithIds = null;
    }

    public ItemSubscriptionNativePlansParentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot, holding the root LinearLayout that becomes planItemParent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionNativePlansParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.planItemParent.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits just above the four variable bits and falls inside mask 0x1f, so a
                // full invalidate forces setNativePlanList to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this binding lacks. A null Integer for checked position fails when
        // it is unboxed into setCheckedPosition.
        if (238 == variableId) {
            setSkuDetails((ArrayList<SkuDetails>) variable);
        }
        else if (268 == variableId) {
            setSubscriptionClickListener((SubscriptionClickListener) variable);
        }
        else if (4 == variableId) {
            setAdapter((SubscriptionPrimeGooglePlayNativeAdapter) variable);
        }
        else if (29 == variableId) {
            setCheckedPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkuDetails(ArrayList<SkuDetails> SkuDetails) {
        this.mSkuDetails = SkuDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionClickListener(SubscriptionClickListener SubscriptionClickListener) {
        this.mSubscriptionClickListener = SubscriptionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setAdapter(SubscriptionPrimeGooglePlayNativeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCheckedPosition(int CheckedPosition) {
        this.mCheckedPosition = CheckedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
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
            // Cleared under the lock, so a setter called during this pass queues its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        ArrayList<SkuDetails> skuDetails = mSkuDetails;
        SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
        SubscriptionPrimeGooglePlayNativeAdapter adapter = mAdapter;
        int checkedPosition = mCheckedPosition;

        // 0x1f covers bits 0x1 through 0x10. Example: setCheckedPosition(2) sets 0x8, and 0x8 &
        // 0x1f is nonzero, so the list is rebuilt with checked position 2 and the stored
        // SkuDetails, listener and adapter, any of which may still be null.
        if ((dirtyFlags & 0x1fL) != 0) {

            SubscriptionPlanBindingAdapter.setNativePlanList(this.planItemParent, subscriptionClickListener, skuDetails, checkedPosition, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
