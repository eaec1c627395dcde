/*
 * Binds one subscription plan row to its card views. Each setter stores its value, ORs its own bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed, through the subscription binding
 * adapters. A click on the root card goes through mCallback32 to _internalCallbackOnClick, which
 * passes the view, the stored position and the adapter to the item selection listener. Position,
 * listener and adapter update no view and are read only at click time.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;

public class ItemSubsMonthlyWeeklyViewBindingImpl extends ItemSubsMonthlyWeeklyViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the plan container is looked up by resource id; it lands in slot 9 of the bindings
        // array, which the constructor hands to the parent as its LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_plans_container, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final MontserratRegularTextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback32;

    /**
     * Maps the inflated tree into a 10-slot array (indexes 0 to 9), and the private constructor
     * casts each slot to its view type.
     */
    public ItemSubsMonthlyWeeklyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSubsMonthlyWeeklyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[7]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        // Each view's tag is reset to null once the view is held in a field; mboundView0, 1, 6 and
        // 8 are kept here because no parent field covers them.
        this.discountedMonthlyPrice.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.et.fonts.MontserratRegularTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.planMonthlyPrice.setTag(null);
        this.planShortName.setTag(null);
        this.planTotalBill.setTag(null);
        this.subsPlanDot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Must run after the views and mCallback32 are assigned, since the first full pass reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than OR-ing it drops pending bits, but every mask in
                // executeBindings includes 0x100, so the full pass still covers them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to the setter's type, so a wrong type throws ClassCastException, and a
        // null for position or prime deal fails on unboxing because those setters take primitives.
        // Unknown ids return false.
        if (129 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (178 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (137 == variableId) {
            setItemSelectionListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (206 == variableId) {
            setRewardType((java.lang.String) variable);
        }
        else if (122 == variableId) {
            setIsPrimeDealApplied((java.lang.Boolean) variable);
        }
        else if (205 == variableId) {
            setRewardText((java.lang.String) variable);
        }
        else if (270 == variableId) {
            setSubscriptionPlan((com.et.market.subscription.model.pojo.SubscriptionPlan) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, OR its bit under the lock, notify its
     * id, then schedule a rebind. The bits are isSelected 0x1, position 0x2, listener 0x4,
     * rewardType 0x8, prime deal 0x10, rewardText 0x20, plan 0x40 and adapter 0x80.
     */
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x2, so a new position leaves every view unchanged; it is
     * read only when the card is clicked.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setItemSelectionListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener ItemSelectionListener) {
        this.mItemSelectionListener = ItemSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public void setRewardType(@Nullable java.lang.String RewardType) {
        this.mRewardType = RewardType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    public void setIsPrimeDealApplied(boolean IsPrimeDealApplied) {
        this.mIsPrimeDealApplied = IsPrimeDealApplied;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setRewardText(@Nullable java.lang.String RewardText) {
        this.mRewardText = RewardText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every plan-related mask, so a new plan refreshes the discount price, the
     * best-offer container, the trial days, the short name, the save percentage, the monthly price
     * and the billed total.
     */
    public void setSubscriptionPlan(@Nullable com.et.market.subscription.model.pojo.SubscriptionPlan SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // leaves fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        boolean subscriptionPlanIsBestOffer = false;
        java.lang.String rewardType = mRewardType;
        java.lang.String subscriptionPlanPriceDealAmount = null;
        java.lang.String subscriptionPlanShortName = null;
        boolean isSelectedGetValue = false;
        boolean isPrimeDealApplied = mIsPrimeDealApplied;
        java.lang.String rewardText = mRewardText;
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;
        int isBestOfferViewVISIBLEViewGONE = 0;
        java.lang.String subscriptionPlanPriceTotal = null;
        java.lang.String subscriptionPlanSavePercent = null;
        java.lang.String subscriptionPlanPriceTotalBilled = null;
        java.lang.String subscriptionPlanTrialPeriod = null;

        // 0x101 means isSelected changed or a full invalidation. A null Boolean leaves
        // isSelectedGetValue false, and the dot adapter gets false.
        if ((dirtyFlags & 0x101L) != 0) {
            if (isSelected != null) {
                // read isSelected.getValue()
                isSelectedGetValue = isSelected.booleanValue();
            }
        }
        // 0x178 covers every input of the plan-derived text: rewardType 0x8, prime deal 0x10,
        // rewardText 0x20, plan 0x40 and full invalidation 0x100.
        if ((dirtyFlags & 0x178L) != 0) {


            // Only a plan change or a full pass rereads trial period, best-offer flag and short
            // name. With a null plan they stay null and false, so the best-offer container becomes
            // GONE. A plan whose isBestOffer() is true gives View.VISIBLE.
            if ((dirtyFlags & 0x140L) != 0) {
                if (subscriptionPlan != null) {
                    // read subscriptionPlan.trialPeriod
                    subscriptionPlanTrialPeriod = subscriptionPlan.getTrialPeriod();
                    // read subscriptionPlan.isBestOffer()
                    subscriptionPlanIsBestOffer = subscriptionPlan.isBestOffer();
                    // read subscriptionPlan.shortName
                    subscriptionPlanShortName = subscriptionPlan.getShortName();
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(subscriptionPlanIsBestOffer) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read subscriptionPlanIsBestOffer ? View.VISIBLE : View.GONE
                isBestOfferViewVISIBLEViewGONE = ((subscriptionPlanIsBestOffer) ? (View.VISIBLE) : (View.GONE));
            }
            // savePercent is reread whenever any 0x178 bit is set, so a rewardText-only change
            // (0x20) still takes it from the current plan.
            if (subscriptionPlan != null) {
                // read subscriptionPlan.savePercent
                subscriptionPlanSavePercent = subscriptionPlan.getSavePercent();
            }
            // 0x150 means plan or prime deal; price and deal amount are reread only then.
            if ((dirtyFlags & 0x150L) != 0) {


                if (subscriptionPlan != null) {
                    // read subscriptionPlan.price
                    subscriptionPlanPriceTotal = subscriptionPlan.getPrice();
                    // read subscriptionPlan.dealAmount
                    subscriptionPlanPriceDealAmount = subscriptionPlan.getDealAmount();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x148L) != 0) {
                // api target 1

                TextViewBindingAdapter.setPlanMonthlyPriceDiscount(this.discountedMonthlyPrice, rewardType, subscriptionPlan);
        }
        // The click listener is attached only on a full invalidation, because mCallback32 never
        // changes after construction.
        if ((dirtyFlags & 0x100L) != 0) {
                // api target 1

                this.mboundView0.setOnClickListener(mCallback32);
        }
        // A rewardType-only change (0x8) skips this block, but the discount and save-percentage
        // updates still run because 0x8 is in both 0x148 and 0x178.
        if ((dirtyFlags & 0x140L) != 0) {
                // api target 1

                this.mboundView1.setVisibility(isBestOfferViewVISIBLEViewGONE);
                TextViewBindingAdapter.setSubscriptionTrialDaysInMonthlyPlan(this.mboundView6, subscriptionPlanTrialPeriod, subscriptionPlanShortName);
            TextViewBindingAdapter.setPlanShortNameForMonthlyView(this.planShortName, subscriptionPlanShortName);
        }
        if ((dirtyFlags & 0x178L) != 0) {
                // api target 1

                TextViewBindingAdapter.setPlanSavePercentage(this.mboundView8, subscriptionPlanSavePercent, rewardType, rewardText, isPrimeDealApplied);
        }
        // The monthly price gets the whole plan, while the billed amount gets the price and deal
        // amount read above; both also depend on prime deal.
        if ((dirtyFlags & 0x150L) != 0) {
                // api target 1

                TextViewBindingAdapter.setMonthlyWeeklyPrice(this.planMonthlyPrice, subscriptionPlan, isPrimeDealApplied);
                TextViewBindingAdapter.setPlanBilledAMount(this.planTotalBill, subscriptionPlanPriceTotal, subscriptionPlanPriceDealAmount, isPrimeDealApplied);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                // api target 1

                SubscriptionPlanBindingAdapter.setCheckBoxBgOnSelection(this.subsPlanDot, isSelectedGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemSelectionListener
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener itemSelectionListener = mItemSelectionListener;
        // position
        int index = mPosition;
        // adapter
        com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter adapter = mAdapter;
        // itemSelectionListener != null
        boolean itemSelectionListenerJavaLangObjectNull = false;



        itemSelectionListenerJavaLangObjectNull = (itemSelectionListener) != (null);
        if (itemSelectionListenerJavaLangObjectNull) {











            // The listener gets the clicked view, this row's position and the adapter as they
            // stand at click time, even if a rebind is still pending. With no listener set, the
            // click is ignored.
            itemSelectionListener.onPlanSelectionClick(callbackArg_0, index, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
