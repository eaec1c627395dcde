/*
 * Binds the deal-code-applied layout: it shows the message text and shows or removes one extra
 * line depending on the verification object. Only the message and the verification object affect
 * views; their setters set bits 0x10 and 0x8. The listener, close-callback and dialog setters just
 * store fields that nothing in this class reads. executeBindings takes the flags under a lock. It
 * sets the message text when 0x10 or the initial 0x20 is present, and recomputes mboundView2's
 * visibility from MessageUtil.recurringStatusOnly when 0x8 or 0x20 is present.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.subscription.common.MessageUtil;

public class ItemPrimeDealCodeAppliedBindingImpl extends ItemPrimeDealCodeAppliedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three slots are only cast and passed to the superclass; executeBindings sets
        // nothing on them.
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_tick, 4);
        sViewsWithIds.put(R.id.deal_code_applied, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final com.et.fonts.MontserratRegularTextView mboundView2;

    public ItemPrimeDealCodeAppliedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot array of 6, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPrimeDealCodeAppliedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.et.fonts.MontserratExtraBoldTextView) bindings[5]
                , (com.et.fonts.MontserratRegularTextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.dealCodeAppliedMsg.setTag(null);
        this.llParentDealApplied.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass with 0x20, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Accepts five ids. Any other id, such as one that only the deal-entry binding handles,
        // returns false with no change.
        boolean variableSet = true;
        if (268 == variableId) {
            setSubscriptionClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        } else if (49 == variableId) {
            setDealDialogClosed((com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed) variable);
        } else if (50 == variableId) {
            setDealDialogInstance((android.app.Dialog) variable);
        } else if (299 == variableId) {
            setVerifyDealCodeObj((com.et.market.subscription.model.pojo.VerifyDealCode) variable);
        } else if (48 == variableId) {
            setDealCodeAppliedMessage((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores without setting a dirty bit or requesting a rebind, since executeBindings reads none
     * of these four fields; the same holds for the next two setters.
     */
    public void setSubscriptionClickListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener SubscriptionClickListener) {
        this.mSubscriptionClickListener = SubscriptionClickListener;
    }

    public void setDealDialogClosed(@Nullable com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed DealDialogClosed) {
        this.mDealDialogClosed = DealDialogClosed;
    }

    public void setDealDialogInstance(@Nullable android.app.Dialog DealDialogInstance) {
        this.mDealDialogInstance = DealDialogInstance;
    }

    /**
     * Bit 0x8 matches mask 0x28, which re-evaluates mboundView2's visibility.
     */
    public void setVerifyDealCodeObj(@Nullable com.et.market.subscription.model.pojo.VerifyDealCode VerifyDealCodeObj) {
        this.mVerifyDealCodeObj = VerifyDealCodeObj;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    /**
     * Bit 0x10 matches mask 0x30 and resets the message text only.
     */
    public void setDealCodeAppliedMessage(@Nullable java.lang.String DealCodeAppliedMessage) {
        this.mDealCodeAppliedMessage = DealCodeAppliedMessage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called mid-pass sets its bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.subscription.model.pojo.VerifyDealCode verifyDealCodeObj = mVerifyDealCodeObj;
        java.lang.String dealCodeAppliedMessage = mDealCodeAppliedMessage;
        // Defaults for when their flag is absent. Each is used only under the same mask that
        // assigns it, so a default never reaches a view.
        boolean recurringStatusOnlyVerifyDealCodeObj = false;
        java.lang.String dealCodeAppliedMessage2 = null;

        long dirtyFlagsForView0x30 = dirtyFlags & 0x30L;
        long dirtyFlagsForView0x28 = dirtyFlags & 0x28L;
        if ((dirtyFlags & 0x30L) != 0) {
            dealCodeAppliedMessage2 = dealCodeAppliedMessage;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Example: a pass with only 0x10 set skips this call, because 0x10 & 0x28 is 0, and
            // only sets the message text.
            recurringStatusOnlyVerifyDealCodeObj = MessageUtil.recurringStatusOnly(verifyDealCodeObj);
        }
        if ((dirtyFlagsForView0x28) != 0) {
            // True shows the line. False uses GONE, so the line takes no space in the layout.
            mboundView2.setVisibility(((recurringStatusOnlyVerifyDealCodeObj) ? android.view.View.VISIBLE : android.view.View.GONE));
        }

        if (dirtyFlagsForView0x30 != 0) {
            TextViewBindingAdapter.setText(this.dealCodeAppliedMsg, dealCodeAppliedMessage2);
        }

    }

    /* flag mapping
        flag 3 (0x8L): verifyDealCodeObj
        flag 4 (0x10L): dealCodeAppliedMessage
        flag 5 (0x20L): null
    flag mapping end*/
}
