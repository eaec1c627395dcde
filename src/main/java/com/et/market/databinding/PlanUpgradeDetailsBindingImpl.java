/*
 * Fills a seven-view plan upgrade card from six bindable values: the current plan's name, price,
 * duration, duration unit and expiry, plus an UpgradedPlansDetail for the new plan. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and writes only the affected views through TextViewBindingAdapter. Bit
 * 0x40 is the full-refresh bit that invalidateAll sets, and it is part of every mask, so the first
 * pass writes every view.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.subscription.model.feed.UpgradedPlansDetail;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class PlanUpgradeDetailsBindingImpl extends PlanUpgradeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView2;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView4;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView5;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView6;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView7;
    /**
     * Starts as -1L, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings, even for bits that no setter uses.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.et.fonts.MontserratSemiBoldTextView mboundView1;
    @NonNull
    private final com.et.fonts.MontserratSemiBoldTextView mboundView3;
    public PlanUpgradeDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // The 8 is the size of the view array that the private constructor reads, slots 0 to 7. No
        // included layouts and no id-only views are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlanUpgradeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView, which the parent receives as upgradeCardView; slots 1 to 7
        // are the text views the adapters write to. The leading 0 is the count of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView1 = (com.et.fonts.MontserratSemiBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratSemiBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.et.fonts.MontserratRegularTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.et.fonts.MontserratRegularTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.et.fonts.MontserratRegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.upgradeCardView.setTag(null);
        setRootTag(root);
        // Replaces the -1L with the single full-refresh bit and queues the first bind; without
        // this call no rebind would be requested until some setter ran.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter. A value of the wrong type fails the cast with
        // ClassCastException, while null passes through. Unknown ids return false, so the caller
        // learns that this layout has no such variable.
        if (42 == variableId) {
            setCurrentPlanExpiry((String) variable);
        } else if (43 == variableId) {
            setCurrentPlanName((String) variable);
        } else if (41 == variableId) {
            setCurrentPlanDurationUnit((String) variable);
        } else if (292 == variableId) {
            setUpgradeDetails((UpgradedPlansDetail) variable);
        } else if (44 == variableId) {
            setCurrentPlanPrice((Double) variable);
        } else if (40 == variableId) {
            setCurrentPlanDuration((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentPlanExpiry(@Nullable String CurrentPlanExpiry) {
        this.mCurrentPlanExpiry = CurrentPlanExpiry;
        synchronized (this) {
            // Bit 0x1 appears only in mask 0x41, so an expiry change rewrites only view 5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setCurrentPlanName(@Nullable String CurrentPlanName) {
        this.mCurrentPlanName = CurrentPlanName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setCurrentPlanDurationUnit(@Nullable String CurrentPlanDurationUnit) {
        this.mCurrentPlanDurationUnit = CurrentPlanDurationUnit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setUpgradeDetails(@Nullable UpgradedPlansDetail UpgradeDetails) {
        this.mUpgradeDetails = UpgradeDetails;
        synchronized (this) {
            // Bit 0x8 matches masks 0x4a and 0x48 but not 0x74 or 0x41. New details therefore
            // rewrite views 1, 2, 3, 6 and 7 and leave the current-plan views 4 and 5 untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setCurrentPlanPrice(@Nullable Double CurrentPlanPrice) {
        this.mCurrentPlanPrice = CurrentPlanPrice;
        synchronized (this) {
            // Price shares mask 0x74 with duration (0x20) and unit (0x4), so a change to any one
            // of them rewrites view 4 with all three current values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setCurrentPlanDuration(@Nullable Integer CurrentPlanDuration) {
        this.mCurrentPlanDuration = CurrentPlanDuration;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter running meanwhile sets
            // fresh bits and queues another rebind instead of being lost. The fields themselves
            // are read after the lock is released.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentPlanExpiry = mCurrentPlanExpiry;
        java.lang.String currentPlanName = mCurrentPlanName;
        java.lang.String currentPlanDurationUnit = mCurrentPlanDurationUnit;
        int newPlanDuration = 0;
        com.et.market.subscription.model.feed.UpgradedPlansDetail upgradeDetails = mUpgradeDetails;
        java.lang.Double currentPlanPrice = mCurrentPlanPrice;
        java.lang.Integer currentPlanDuration = mCurrentPlanDuration;
        java.lang.String upgradeDetailsNewExpiryDate = null;
        // These defaults (0, 0.0 and null) reach the adapters whenever upgradeDetails is null,
        // because the getters are then skipped.
        double upgradeDetailsTotalAmountPayable = 0.0;
        double upgradeDetailsExtraPeriodMonth = 0.0;
        java.lang.String upgradeDetailsPlanDurationUnit = null;
        double upgradeDetailsMonthEffectivePrice = 0.0;
        java.lang.String upgradeDetailsPlanShortName = null;

        // 0x4a is 0x40 | 0x8 | 0x2, so the short name is read only when the details, the current
        // plan name or a full refresh changed. Example: after setCurrentPlanName alone, dirtyFlags
        // is 0x2; both 0x4a checks pass and both 0x48 checks fail.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (upgradeDetails != null) {
                upgradeDetailsPlanShortName = upgradeDetails.getPlanShortName();
            }
        }
        // 0x48 is 0x40 | 0x8, so the remaining detail getters run only for new details or a full
        // refresh.
        if ((dirtyFlags & 0x48L) != 0) {
            if (upgradeDetails != null) {
                upgradeDetailsTotalAmountPayable = upgradeDetails.getTotalAmountPayable();
                newPlanDuration = upgradeDetails.getPlanDuration();
                upgradeDetailsNewExpiryDate = ((java.lang.String) (upgradeDetails.getNewExpiryDate()));
                upgradeDetailsExtraPeriodMonth = upgradeDetails.getExtraPeriodMonth();
                upgradeDetailsPlanDurationUnit = upgradeDetails.getPlanDurationUnit();
                upgradeDetailsMonthEffectivePrice = upgradeDetails.getMonthEffectivePrice();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // View 1 combines the current plan name with the new plan's short name, which is why
            // it depends on two setter bits.
            TextViewBindingAdapter.setUpgradeFromToDetails(this.mboundView1, currentPlanName, upgradeDetailsPlanShortName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setUpgradeExtraDaysAndPrice(this.mboundView2, upgradeDetailsExtraPeriodMonth, upgradeDetailsMonthEffectivePrice);
            TextViewBindingAdapter.setUpgradePayableAmount(this.mboundView3, upgradeDetailsTotalAmountPayable);
            TextViewBindingAdapter.setUpgradeNewPlan(this.mboundView6, newPlanDuration, upgradeDetailsPlanDurationUnit);
            TextViewBindingAdapter.setUpgradeNewExpiry(this.mboundView7, upgradeDetailsNewExpiryDate);
        }
        // 0x74 is 0x40 | 0x20 | 0x10 | 0x4. Price, duration and unit are always passed together,
        // and each may be null.
        if ((dirtyFlags & 0x74L) != 0) {
            TextViewBindingAdapter.setUpgradeCurrentPlan(this.mboundView4, currentPlanPrice, currentPlanDuration, currentPlanDurationUnit);
        }
        // 0x41 is 0x40 | 0x1: the expiry view is written on an expiry change or a full refresh.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setUpgradeCurrentPlanExpiry(this.mboundView5, currentPlanExpiry);
        }
    }
    /* flag mapping
        flag 0 (0x1L): currentPlanExpiry
        flag 1 (0x2L): currentPlanName
        flag 2 (0x4L): currentPlanDurationUnit
        flag 3 (0x8L): upgradeDetails
        flag 4 (0x10L): currentPlanPrice
        flag 5 (0x20L): currentPlanDuration
        flag 6 (0x40L): null
    flag mapping end*/
}
