/*
 * Fills the plan upgrade bottom bar from eight variables and sends taps on its two buttons to one
 * shared listener. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose inputs changed. Bit 0x100 means a full refresh, and only that bit attaches the click
 * callbacks. The callbacks read mClickListener at tap time, so a listener set later works without
 * reattaching anything.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class PlanUpgradeBottomViewBindingImpl extends PlanUpgradeBottomViewBinding implements OnClickListener.Listener  {
    /**
     * Bits 0x1 to 0x80 are the eight variables in setter order, and 0x100 is the full-refresh bit
     * set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views need ids without bindings, so mapBindings gets no extra lookup table.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id, 2 for cancel and 1 for continue, which
     * _internalCallbackOnClick receives.
     */
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback26;
    public PlanUpgradeBottomViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has four slots: root at 0, recurring text at 1, continue at 2 and
        // cancel at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlanUpgradeBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MontserratRegularTextView) bindings[3]
            , (MontserratBoldTextView) bindings[2]
            , (MontserratRegularTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpgradeCancel.setTag(null);
        this.tvUpgradeContinue.setTag(null);
        this.upgradeRecurringText.setTag(null);
        // Both callbacks are assigned before invalidateAll, so they exist by the time the first
        // full bind attaches them.
        setRootTag(root);
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, which is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (116 == variableId) {
            setIsFromDeepLink((Boolean) variable);
        }
        else if (11 == variableId) {
            setAutoRenewPlanName((String) variable);
        }
        else if (166 == variableId) {
            setPayableAmount((Double) variable);
        }
        else if (294 == variableId) {
            setUpgradePrice((String) variable);
        }
        else if (12 == variableId) {
            setAutoRenewPrice((Double) variable);
        }
        else if (10 == variableId) {
            setAutoRenewDate((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (126 == variableId) {
            setIsRecurring((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromDeepLink(@Nullable Boolean IsFromDeepLink) {
        this.mIsFromDeepLink = IsFromDeepLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for this property id hear of the change before the rebind is scheduled, and
        // every setter below repeats this pattern.
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setAutoRenewPlanName(@Nullable String AutoRenewPlanName) {
        this.mAutoRenewPlanName = AutoRenewPlanName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPayableAmount(@Nullable Double PayableAmount) {
        this.mPayableAmount = PayableAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setUpgradePrice(@Nullable String UpgradePrice) {
        this.mUpgradePrice = UpgradePrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }
    @Override
    public void setAutoRenewPrice(@Nullable Double AutoRenewPrice) {
        this.mAutoRenewPrice = AutoRenewPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setAutoRenewDate(@Nullable String AutoRenewDate) {
        this.mAutoRenewDate = AutoRenewDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only the field matters here. No mask in executeBindings includes 0x40, and the attached
        // callbacks read this field on each tap.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsRecurring(@Nullable Boolean IsRecurring) {
        this.mIsRecurring = IsRecurring;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(126);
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
            // Clearing under the lock means a setter racing with this pass sets its bit again and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromDeepLink = mIsFromDeepLink;
        java.lang.String autoRenewPlanName = mAutoRenewPlanName;
        java.lang.Double payableAmount = mPayableAmount;
        java.lang.String upgradePrice = mUpgradePrice;
        java.lang.Double autoRenewPrice = mAutoRenewPrice;
        java.lang.String autoRenewDate = mAutoRenewDate;
        java.lang.Boolean isRecurring = mIsRecurring;
        int upgradeCancelVisibility = 0;
        boolean isFromDeepLink1 = false;

        if ((dirtyFlags & 0x101L) != 0) {
                // safeUnbox turns null into false, so an unset isFromDeepLink leaves the cancel
                // view visible.
                isFromDeepLink1 = ViewDataBinding.safeUnbox(isFromDeepLink);
            if ((dirtyFlags & 0x101L) != 0) {
                if (isFromDeepLink1) {
                                dirtyFlags |= 0x400L;
                }
                else {
                                dirtyFlags |= 0x200L;
                }
            }
                // Example: isFromDeepLink set to TRUE gives GONE and hides cancel, while FALSE or
                // null gives VISIBLE.
                upgradeCancelVisibility = isFromDeepLink1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Listeners attach only on a full refresh, because the callbacks never change and look up
        // the current listener themselves.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvUpgradeCancel.setOnClickListener(mCallback27);
            this.tvUpgradeContinue.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.tvUpgradeCancel.setVisibility(upgradeCancelVisibility);
        }
        // Mask 0x108 is the upgradePrice bit 0x8 or a full refresh; only the continue button's
        // label depends on it.
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setUpgradePlanCTA(this.tvUpgradeContinue, upgradePrice);
        }
        // Mask 0x1b6 joins the bits of autoRenewPlanName (0x2), payableAmount (0x4),
        // autoRenewPrice (0x10), autoRenewDate (0x20) and isRecurring (0x80) with 0x100. The
        // recurring text is built from all five, so a change to any one rewrites it using the
        // current values of the rest.
        if ((dirtyFlags & 0x1b6L) != 0) {
            TextViewBindingAdapter.setUpgradePlanAUtoRenewDetails(this.upgradeRecurringText, autoRenewPrice, autoRenewDate, autoRenewPlanName, isRecurring, payableAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the cancel (2) and continue (1) views forward to the same listener
        switch(sourceId) {
            case 2:
            case 1: {
                // The field is read into a local once, so the null check and the call use the same
                // listener. With no listener set, the tap is ignored.
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // The tapped view is passed through, so the listener can tell cancel from
                    // continue by the view.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
