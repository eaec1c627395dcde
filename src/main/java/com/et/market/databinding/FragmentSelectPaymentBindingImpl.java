/*
 * Implements the payment-mode selection binding. It maps the inflated views and the two included
 * card bindings, records each input change as a bit in mDirtyFlags, and on the next
 * executeBindings pass recomputes only the values whose bits are set. From the plan, the trial
 * flag and the selection flag it derives which card is selected, the amount each card shows, the
 * description texts with placeholders replaced, and whether the credit card descriptions are
 * visible. The included cards are then flushed in the same pass. A click on mboundView6 goes
 * through mCallback71 to _internalCallbackOnClick, which hands the plan and recurring flag to the
 * subscribe listener.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.BR;
import com.et.market.R;

public class FragmentSelectPaymentBindingImpl extends FragmentSelectPaymentBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total. The two card includes sit inside view 1 and land in slots 7
        // and 8, which is why the constructor casts bindings[7] and bindings[8].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_select_payment_cardview", "item_select_payment_cardview"},
            new int[] {7, 8},
            new int[] {com.et.market.R.layout.item_select_payment_cardview, com.et.market.R.layout.item_select_payment_cardview});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialCustomTextView mboundView2;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialCustomTextView mboundView3;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialCustomTextView mboundView4;
    @NonNull
    private final com.et.market.subscription.view.widget.ArialCustomTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * One click callback, created in the constructor and attached to mboundView6 only on a full
     * refresh.
     */
    private final android.view.View.OnClickListener mCallback71;

    public FragmentSelectPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills nine entries: slots 0 to 6 hold views, and
        // slots 7 and 8 hold the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the included bindings, which onFieldChange receives as id 0
        // (others card) and id 1 (credit card).
        super(bindingComponent, root, 2
            , (com.et.market.databinding.ItemSelectPaymentCardviewBinding) bindings[7]
            , (com.et.market.databinding.ItemSelectPaymentCardviewBinding) bindings[8]
            );
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.includeCcPaymentMode);
        setContainedBinding(this.includeOthersPaymentMode);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to find this view; the same is done for each
        // mapped view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so bind and DataBindingUtil lookups can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback71 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x100 is the full-refresh bit and every mask
                // in executeBindings includes it. Bits 0x1 and 0x2 flag the includes, 0x4 to 0x80
                // flag the six setters, and 0x200 and above are branch bits used only inside
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Children keep their own dirty flags, so they must be invalidated separately.
        includeCcPaymentMode.invalidateAll();
        includeOthersPaymentMode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child has unflushed changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCcPaymentMode.hasPendingBindings()) {
            return true;
        }
        if (includeOthersPaymentMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. Any
        // other id returns false, meaning the variable is not part of this layout. The three flag
        // ids unbox their argument, so passing null for them throws NullPointerException.
        boolean variableSet = true;
        if (129 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (126 == variableId) {
            setIsRecurring((boolean) variable);
        }
        else if (130 == variableId) {
            setIsTrial((boolean) variable);
        }
        else if (266 == variableId) {
            setSubscribeClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (270 == variableId) {
            setSubscriptionPlan((com.et.market.subscription.model.pojo.SubscriptionPlan) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((java.util.HashMap<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x4 feeds the 0x104 mask, which updates both cards' selection.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setIsRecurring(boolean IsRecurring) {
        this.mIsRecurring = IsRecurring;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask, because isRecurring is read only when the
            // click fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setIsTrial(boolean IsTrial) {
        this.mIsTrial = IsTrial;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public void setSubscribeClickListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener SubscribeClickListener) {
        this.mSubscribeClickListener = SubscribeClickListener;
        synchronized(this) {
            // Bit 0x20 is also in no mask, because the listener is read only at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    public void setSubscriptionPlan(@Nullable com.et.market.subscription.model.pojo.SubscriptionPlan SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            // Bit 0x40 is part of the 0x140 and 0x150 masks, so a new plan refreshes the prices,
            // replaced texts and credit card amount.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setMessageConfig(@Nullable java.util.HashMap<java.lang.String, java.lang.String> MessageConfig) {
        this.mMessageConfig = MessageConfig;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included cards observe LiveData against the same lifecycle as this
        // binding.
        includeCcPaymentMode.setLifecycleOwner(lifecycleOwner);
        includeOthersPaymentMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) from a child set a bit; a change to a single
        // child property returns false. Bits 0x1 and 0x2 appear in no mask, and children are
        // flushed by executeBindingsOn on every pass.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOthersPaymentMode((com.et.market.databinding.ItemSelectPaymentCardviewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCcPaymentMode((com.et.market.databinding.ItemSelectPaymentCardviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOthersPaymentMode(com.et.market.databinding.ItemSelectPaymentCardviewBinding IncludeOthersPaymentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCcPaymentMode(com.et.market.databinding.ItemSelectPaymentCardviewBinding IncludeCcPaymentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        boolean isSelectedOthersCC = false;
        boolean isTrial = mIsTrial;
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;
        java.lang.String trialEndDate = null;
        java.lang.String plan_page_creditcard_paymentmode_desc_2 = null;
        java.lang.String paymentAmount = null;
        java.lang.String plan_page_other_paymentmode_desc_1 = null;
        java.lang.String plan_page_creditcard_paymentmode_desc_3 = null;
        java.lang.String plan_page_creditcard_paymentmode_desc_1 = null;
        java.lang.String replaceTextDate = null;
        java.lang.String replaceTextAmount = null;
        java.lang.String planAmount = null;
        java.lang.String ccPaymentAmount = null;
        int trialDescVisibility = 0;

        if ((dirtyFlags & 0x104L) != 0) {

                // the other payment mode is selected whenever the credit card one is not
                isSelectedOthersCC = !isSelected;
        }
        // desc_1 and desc_3 depend on no input, so they are read only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

                plan_page_creditcard_paymentmode_desc_3 = com.et.market.subscription.common.SubscriptionConstant.plan_page_creditcard_paymentmode_desc_3;
                plan_page_creditcard_paymentmode_desc_1 = com.et.market.subscription.common.SubscriptionConstant.plan_page_creditcard_paymentmode_desc_1;
        }
        // Runs on a plan change (0x40) or a full refresh and reloads the plan texts, placeholder
        // tokens, price and trial end date. With a null plan, the price and date stay null.
        if ((dirtyFlags & 0x140L) != 0) {

                plan_page_creditcard_paymentmode_desc_2 = com.et.market.subscription.common.SubscriptionConstant.plan_page_creditcard_paymentmode_desc_2;
                plan_page_other_paymentmode_desc_1 = com.et.market.subscription.common.SubscriptionConstant.plan_page_other_paymentmode_desc_1;
                replaceTextDate = com.et.market.subscription.common.SubscriptionConstant.REPLECABLE_TEXT_DATE;
                replaceTextAmount = com.et.market.subscription.common.SubscriptionConstant.REPLECABLE_TEXT_AMOUNT;

                if (subscriptionPlan != null) {
                    paymentAmount = subscriptionPlan.getPrice();
                    trialEndDate = subscriptionPlan.getTrialEndDate();
                }
        }
        // Records the trial branch as 0x400 (trial) or 0x200 (not trial). Example: if only isTrial
        // changed to false, dirtyFlags is 0x10, the plan block above is skipped so paymentAmount
        // stays null, and 0x200 is set here.
        if ((dirtyFlags & 0x150L) != 0) {
                if(isTrial) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                if ((dirtyFlags & 0x110L) != 0) {
                    if(isTrial) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x110 means the trial flag changed or a full refresh is under way; 0 and 8 are
                // the View.VISIBLE and View.GONE values.
                if ((dirtyFlags & 0x110L) != 0) {

                        // the credit card descriptions are only shown for trial plans
                        trialDescVisibility = isTrial ? 0 : 8;
                }
        }

        // a non-trial plan needs its price even when only the trial flag changed
        planAmount = ((dirtyFlags & 0x200L) != 0 && subscriptionPlan != null) ? subscriptionPlan.getPrice() : paymentAmount;
        // Continuing the example, 0x200 made planAmount come straight from the plan even though
        // paymentAmount was null. A trial plan instead shows the fixed credit card amount string,
        // and planAmount is not used for this card.
        if ((dirtyFlags & 0x150L) != 0) {
                ccPaymentAmount = isTrial ? getRoot().getResources().getString(R.string.payment_mode_creditcard_amount) : planAmount;
        }

        if ((dirtyFlags & 0x104L) != 0) {

            // Both cards are set in the same step, so their selection state changes together.
            this.includeCcPaymentMode.setIsSelected(isSelected);
            this.includeOthersPaymentMode.setIsSelected(isSelectedOthersCC);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.includeCcPaymentMode.setPaymentAmount(ccPaymentAmount);
        }
        // Payment type labels, fixed descriptions and the click listener depend on no input, so
        // they are set only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            this.includeCcPaymentMode.setPaymentType(getRoot().getResources().getString(R.string.payment_mode_creditcard));
            this.includeOthersPaymentMode.setPaymentType(getRoot().getResources().getString(R.string.payment_mode_others));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, plan_page_creditcard_paymentmode_desc_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, plan_page_creditcard_paymentmode_desc_3);
            // 0x140 includes 0x100, so the block below always runs in the same pass, after this
            // one, and calls bindReplaceText on this same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, plan_page_other_paymentmode_desc_1);
            this.mboundView6.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.includeOthersPaymentMode.setPaymentAmount(planAmount);
            // mboundView3 gets desc_2 with two token/value pairs, the amount and the trial end
            // date. mboundView5 gets only the amount pair. The others card always shows planAmount
            // here.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.bindReplaceTexts(this.mboundView3, plan_page_creditcard_paymentmode_desc_2, replaceTextAmount, planAmount, replaceTextDate, trialEndDate);
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.bindReplaceText(this.mboundView5, plan_page_other_paymentmode_desc_1, replaceTextAmount, planAmount);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView2.setVisibility(trialDescVisibility);
            this.mboundView3.setVisibility(trialDescVisibility);
        }
        // trigger child bindings
        executeBindingsOn(includeCcPaymentMode);
        executeBindingsOn(includeOthersPaymentMode);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subscriptionPlan
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;
        // subscribeClickListener != null
        boolean subscribeClickListenerJavaLangObjectNull = false;
        // isRecurring
        boolean isRecurring = mIsRecurring;
        // subscribeClickListener
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscribeClickListener = mSubscribeClickListener;



        subscribeClickListenerJavaLangObjectNull = (subscribeClickListener) != (null);
        if (subscribeClickListenerJavaLangObjectNull) {






            subscribeClickListener.paymentNowClick(callbackArg_0, subscriptionPlan, isRecurring);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
