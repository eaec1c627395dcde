/*
 * Binds one subscription plan row in the free-trial layout. The plan object fills the name, the
 * trial text, the save percent and the best-offer strip; the price is rendered together with the
 * deal flag and the reward type; and the selection flag styles the checkbox. Setters store values
 * and set one dirty bit each, and executeBindings takes a snapshot of the bits and runs only the
 * blocks whose mask overlaps them, with bit 0x100 meaning full refresh. Position, listener and
 * adapter drive no view: they are read only when the card is clicked, and the click goes to the
 * listener with the current position and adapter.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

/**
 * Implements the click callback interface so that the single card click handler created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class ItemSubsFreeTrialNewBindingImpl extends ItemSubsFreeTrialNewBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // sub_plans_container is found by id into slot 8, the last of the nine slots.
        sViewsWithIds.put(R.id.sub_plans_container, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemSubsFreeTrialNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a nine-entry array; slots 3, 6, 4, 8 and 2 go to the base class
        // fields in that order, and slots 0, 1, 5 and 7 go to the private views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSubsFreeTrialNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.et.fonts.MontserratMediumTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.et.fonts.MontserratRegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.planShortName.setTag(null);
        this.pricePlan.setTag(null);
        this.savePercentTv.setTag(null);
        this.subsPlanDot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit only; every mask in
                // executeBindings includes 0x100, and the click listener is set only when this bit
                // is present.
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
        // Unknown ids return false; a null value for id 178 or 122 throws on unboxing because
        // those setters take primitives, while the other ids accept null.
        if (129 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (178 == variableId) {
            setPosition((int) variable);
        }
        else if (137 == variableId) {
            setItemSelectionListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (206 == variableId) {
            setRewardType((java.lang.String) variable);
        }
        else if (122 == variableId) {
            setIsPrimeDealApplied((boolean) variable);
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

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // No mask in executeBindings includes 0x2, 0x4 or 0x80, so this setter and the listener
        // and adapter setters change no view; their values matter only to the next click.
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setItemSelectionListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener ItemSelectionListener) {
        this.mItemSelectionListener = ItemSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setRewardType(@Nullable java.lang.String RewardType) {
        this.mRewardType = RewardType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setIsPrimeDealApplied(boolean IsPrimeDealApplied) {
        this.mIsPrimeDealApplied = IsPrimeDealApplied;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setRewardText(@Nullable java.lang.String RewardText) {
        this.mRewardText = RewardText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionPlan(@Nullable com.et.market.subscription.model.pojo.SubscriptionPlan SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets setters called during the pass
            // queue another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String rewardType = mRewardType;
        boolean isPrimeDealApplied = mIsPrimeDealApplied;
        java.lang.String rewardText = mRewardText;
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;

        java.lang.String subscriptionPlanPlanName = null;
        java.lang.String subscriptionPlanSavePercent = null;
        java.lang.String subscriptionPlanTrialPeriod = null;
        boolean isSelectedGetValue = false;
        boolean subscriptionPlanIsBestOffer = false;
        int isViewVisibleIsSubscriptionPlanIsBestOfferViewVisibleGone = 0;
        java.lang.String subscriptionPlanPrice = null;

        // 0x101 is isSelected or full refresh; safeUnbox turns a null isSelected into false, so an
        // unset selection shows as unselected.
        if ((dirtyFlags & 0x101L) != 0) {

            // read safeUnbox(isSelected)
            isSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // 0x140 is subscriptionPlan or full refresh; with a null plan all four values keep their
        // defaults, so the strings stay null and bestOffer stays false.
        if ((dirtyFlags & 0x140L) != 0) {

                if (subscriptionPlan != null) {
                    // read subscriptionPlan.shortName
                    subscriptionPlanPlanName = subscriptionPlan.getShortName();
                    // read subscriptionPlan.savePercent
                    subscriptionPlanSavePercent = subscriptionPlan.getSavePercent();
                    // read subscriptionPlan.trialPeriod
                    subscriptionPlanTrialPeriod = subscriptionPlan.getTrialPeriod();
                    // read subscriptionPlan.bestOffer
                    subscriptionPlanIsBestOffer = subscriptionPlan.isBestOffer();
                }
                if (subscriptionPlanIsBestOffer) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read subscriptionPlan.bestOffer ? View.VISIBLE : View.GONE
                isViewVisibleIsSubscriptionPlanIsBestOfferViewVisibleGone = ((subscriptionPlanIsBestOffer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x158 adds isPrimeDealApplied (0x10) and rewardType (0x8) to the plan and refresh bits,
        // because the price adapter uses them too. For example, after only setRewardType the flags
        // are 0x8: the 0x140 block is skipped, but 0x8 & 0x158 is nonzero, so the price is still
        // read here.
        if ((dirtyFlags & 0x158L) != 0) {

                if (subscriptionPlan != null) {
                    // read subscriptionPlan.price
                    subscriptionPlanPrice = subscriptionPlan.getPrice();
                }
        }
        // Only the full-refresh bit sets the click listener, so it is attached in the first pass
        // and after each invalidateAll, but not on ordinary setter changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The best-offer strip is VISIBLE only for a non-null plan whose isBestOffer is true;
            // a null plan or false gives GONE, so the strip takes no space.
            this.mboundView1.setVisibility(isViewVisibleIsSubscriptionPlanIsBestOfferViewVisibleGone);
            // The trial text is built from both the trial period and the short name, either of
            // which may be null here.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setTextSubscriptionTrialDays(this.mboundView5, subscriptionPlanTrialPeriod, subscriptionPlanPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planShortName, subscriptionPlanPlanName);
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setSavePercentPlans(this.savePercentTv, subscriptionPlanSavePercent);
        }
        // 0x178 is the only mask that includes rewardText (0x20), so a reward text change reaches
        // just this adapter. The adapter gets the whole plan and also savePercentTv. Because it
        // runs after the 0x140 block, it sees that view after setSavePercentPlans whenever both
        // blocks run.
        if ((dirtyFlags & 0x178L) != 0) {

            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setSavePercentNew(this.mboundView7, subscriptionPlan, this.savePercentTv, rewardText, isPrimeDealApplied, rewardType);
        }
        if ((dirtyFlags & 0x158L) != 0) {

            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setRoundedPlanPriceWithDealCodeNew(this.pricePlan, subscriptionPlanPrice, isPrimeDealApplied, rewardType);
        }
        // Runs last and uses the unboxed value computed in the 0x101 block above.
        if ((dirtyFlags & 0x101L) != 0) {

            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setCheckBoxBgOnSelection(this.subsPlanDot, isSelectedGetValue);
        }
    }
    /**
     * Called by mCallback3 on a card click; sourceId is not consulted because this binding has one
     * callback. The listener, position and adapter are read from the fields at click time, so the
     * values set most recently are used even if no rebind has run yet.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemSelectionListener
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener itemSelectionListener = mItemSelectionListener;
        // position
        int position = mPosition;
        // adapter
        com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter adapter = mAdapter;
        // itemSelectionListener != null
        boolean itemSelectionListenerJavaLangObjectNull = false;



        // With no listener set, the click is dropped without effect.
        itemSelectionListenerJavaLangObjectNull = (itemSelectionListener) != (null);
        if (itemSelectionListenerJavaLangObjectNull) {
            // Forwards the clicked view, the row position and the adapter; position is 0 if
            // setPosition was never called.
            itemSelectionListener.onPlanSelectionClick(callbackArg_0, position, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): position
        flag 2 (0x4L): itemSelectionListener
        flag 3 (0x8L): rewardType
        flag 4 (0x10L): isPrimeDealApplied
        flag 5 (0x20L): rewardText
        flag 6 (0x40L): subscriptionPlan
        flag 7 (0x80L): adapter
        flag 8 (0x100L): null
        flag 9 (0x200L): subscriptionPlan.bestOffer ? View.VISIBLE : View.GONE
        flag 10 (0x400L): subscriptionPlan.bestOffer ? View.VISIBLE : View.GONE
    flag mapping end*/
}
