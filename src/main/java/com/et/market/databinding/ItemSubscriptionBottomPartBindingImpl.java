/*
 * Binds the bottom part of a subscription item: six text views take their text from a selected
 * plan, a prime-deal flag and a verified deal code, and two clickable containers pass taps on to a
 * subscription click listener. Each setter stores its value, sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * groups of views they touch. The click handler reads the stored listener, plan and fragment at
 * tap time, so changing those needs no rebind to take effect.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click-callback listener so that taps on both containers come back through
 * _internalCallbackOnClick, tagged with a source id.
 */
public class ItemSubscriptionBottomPartBindingImpl extends ItemSubscriptionBottomPartBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x20 alone before any binding runs. The bits are 0x1 listener, 0x2 fragment, 0x4 deal flag,
     * 0x8 deal code, 0x10 plan and 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.et.fonts.MontserratMediumTextView mboundView3;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView4;
    @NonNull
    private final com.et.fonts.MontserratMediumTextView mboundView7;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback21 carries source id 1 for the continue container and mCallback22 carries id 2 for
     * the subscribe container. Both are attached only when the full-refresh bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemSubscriptionBottomPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves nine binding slots. The private constructor reads all of indices 0 through 8,
        // and slots 1, 2, 5 and 6 go to the superclass's named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBottomPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.et.fonts.MontserratBoldTextView) bindings[6]
            );
        // Clears the tag on each bound view so that the marker used to find it during mapping does
        // not stay on the view.
        this.continueWithTv.setTag(null);
        this.continueWithTvContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratMediumTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.et.fonts.MontserratMediumTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.et.fonts.MontserratRegularTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.subscribeAmountContainer.setTag(null);
        this.subscribeAmountTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // The callbacks are built after the views are assigned and before invalidateAll, so the
        // first binding pass has them ready to attach.
        mCallback22 = new com.et.market.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit instead of ORing it in. Because
                // 0x20 falls inside both masks in executeBindings, the next pass redraws all the
                // text and reattaches both click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a setter or invalidateAll has run since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each variable id to its typed setter, and each id matches the one that setter
        // passes to notifyPropertyChanged. An unknown id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (268 == variableId) {
            setSubscriptionClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (87 == variableId) {
            setFragment((com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment) variable);
        }
        else if (122 == variableId) {
            setIsPrimeDealApplied((java.lang.Boolean) variable);
        }
        else if (299 == variableId) {
            setVerifyDealCodeObj((com.et.market.subscription.model.pojo.VerifyDealCode) variable);
        }
        else if (216 == variableId) {
            setSelectedPlan((com.et.market.subscription.model.pojo.SubscriptionPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionClickListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener SubscriptionClickListener) {
        this.mSubscriptionClickListener = SubscriptionClickListener;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so a new listener changes no view and
            // is only picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Like the listener, the fragment (bit 0x2) is read only at click time and never
            // redraws anything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIsPrimeDealApplied(boolean IsPrimeDealApplied) {
        this.mIsPrimeDealApplied = IsPrimeDealApplied;
        synchronized(this) {
            // This bit 0x4 and the bits 0x8 and 0x10 set below all fall inside the 0x3c mask, so
            // each of these three setters makes the next pass recompute all six text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setVerifyDealCodeObj(@Nullable com.et.market.subscription.model.pojo.VerifyDealCode VerifyDealCodeObj) {
        this.mVerifyDealCodeObj = VerifyDealCodeObj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    @Override
    public void setSelectedPlan(@Nullable com.et.market.subscription.model.pojo.SubscriptionPlan SelectedPlan) {
        this.mSelectedPlan = SelectedPlan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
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
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsPrimeDealApplied = false;
        com.et.market.subscription.model.pojo.VerifyDealCode VerifyDealCodeObj = null;
        com.et.market.subscription.model.pojo.SubscriptionPlan SelectedPlan = null;

        // Reads the fields outside the lock, and all six adapter calls receive the same three
        // values.
        IsPrimeDealApplied = mIsPrimeDealApplied;
        VerifyDealCodeObj = mVerifyDealCodeObj;
        SelectedPlan = mSelectedPlan;

        // 0x3c is 0x4 | 0x8 | 0x10 | 0x20. For example, a setSelectedPlan call leaves 0x10, and
        // 0x10 & 0x3c is nonzero, so every text view is redrawn. A lone setFragment leaves 0x2,
        // which skips this block.
        if ((dirtyFlags & 0x3cL) != 0) {
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setContinueWithAmount(this.continueWithTv, SelectedPlan, IsPrimeDealApplied, VerifyDealCodeObj);
            // The two sub-heading adapters also receive their container view
            // (continueWithTvContainer or subscribeAmountContainer), which the other four calls do
            // not.
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setContinueWithAmountSubHeading(this.mboundView3, SelectedPlan, IsPrimeDealApplied, VerifyDealCodeObj, this.continueWithTvContainer);
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setCreditCardMandatoryText(this.mboundView4, SelectedPlan, IsPrimeDealApplied, VerifyDealCodeObj);
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setSubscribeForAmountSubHeading(this.mboundView7, SelectedPlan, IsPrimeDealApplied, VerifyDealCodeObj, this.subscribeAmountContainer);
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setCancelSubsMessage(this.mboundView8, SelectedPlan, IsPrimeDealApplied, VerifyDealCodeObj);
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setSubscribeForAmount(this.subscribeAmountTv, SelectedPlan, IsPrimeDealApplied, VerifyDealCodeObj);
        }
        // Among these methods only invalidateAll sets 0x20, so listeners are attached on the first
        // pass and after a full invalidation, not after ordinary setter changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.continueWithTvContainer.setOnClickListener(mCallback21);
            this.subscribeAmountContainer.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback21 on the continue container and id 2 from mCallback22
        // on the subscribe container; any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.et.market.subscription.model.pojo.SubscriptionPlan selectedPlan = mSelectedPlan;
                // subscriptionClickListener != null
                boolean subscriptionClickListenerJavaLangObjectNull = false;
                com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
                com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment fragment = mFragment;

                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {
                    // The continue path passes true and continueWithTv, while case 2 passes false
                    // and subscribeAmountTv. When no listener is set, the click is ignored.
                    subscriptionClickListener.orderNow(callbackArg_0, true, selectedPlan, continueWithTv, fragment);
                }
                break;
            }
            case 2: {
                com.et.market.subscription.model.pojo.SubscriptionPlan selectedPlan = mSelectedPlan;
                // subscriptionClickListener != null
                boolean subscriptionClickListenerJavaLangObjectNull = false;
                com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
                com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment fragment = mFragment;

                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {
                    subscriptionClickListener.orderNow(callbackArg_0, false, selectedPlan, subscribeAmountTv, fragment);
                }
                break;
            }
        }
    }
}
