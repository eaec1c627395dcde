/*
 * Renders the free-trial-over layout from the variables declared in FragmentTrialExhaustBinding.
 * Setters mark dirty bits and request rebinds, and executeBindings fills a fixed title, a sentence
 * with the email and first name appended, a description whose amount and plan placeholders are
 * replaced from the plan, and a price label on mboundView4. A click on mboundView4 goes through
 * the OnClickListener callback to _internalCallbackOnClick, which passes the current plan and
 * recurring flag to the subscription click listener. The ad-free flag and the message map are only
 * stored.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.FaustinaBoldTextView;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.common.SubscriptionConstant;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.widget.ArialCustomTextView;

import java.util.HashMap;

public class FragmentTrialExhaustBindingImpl extends FragmentTrialExhaustBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id; all five views are bound by
        // index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ScrollView mboundView0;
    private final FaustinaBoldTextView mboundView1;
    private final ArialCustomTextView mboundView2;
    private final ArialCustomTextView mboundView3;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback60;

    public FragmentTrialExhaustBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: the root scroll view and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTrialExhaustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, so onFieldChange
        // never schedules a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FaustinaBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ArialCustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ArialCustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the full-bind bit included in every mask of executeBindings. It is
                // also the only bit that sets the fixed title and attaches the click listener.
                mDirtyFlags = 256L;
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
        // Dispatches by numeric id and returns false for an unknown id. The Boolean casts unbox,
        // so a null isRecurring or adFree throws NullPointerException. The HashMap cast is
        // unchecked, so a map with other key or value types passes here.
        if (126 == variableId) {
            setIsRecurring((Boolean) variable);
        }
        else if (3 == variableId) {
            setAdFree((Boolean) variable);
        }
        else if (53 == variableId) {
            setDescriptionMsg((String) variable);
        }
        else if (266 == variableId) {
            setSubscribeClickListener((SubscriptionClickListener) variable);
        }
        else if (270 == variableId) {
            setSubscriptionPlan((SubscriptionPlan) variable);
        }
        else if (71 == variableId) {
            setEmailid((String) variable);
        }
        else if (85 == variableId) {
            setFirstName((String) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((HashMap<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests. The value still takes effect because
     * the click handler reads mIsRecurring at click time.
     */
    public void setIsRecurring(boolean IsRecurring) {
        this.mIsRecurring = IsRecurring;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setAdFree(boolean AdFree) {
        // Only stores the value: no dirty bit, no notification and no rebind, and executeBindings
        // does not read it.
        this.mAdFree = AdFree;
    }
    public void setDescriptionMsg(String DescriptionMsg) {
        this.mDescriptionMsg = DescriptionMsg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setSubscribeClickListener(SubscriptionClickListener SubscribeClickListener) {
        // Bit 0x8 is also tested by no binding mask; the click handler picks up the new listener
        // on the next click.
        this.mSubscribeClickListener = SubscribeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    public void setSubscriptionPlan(SubscriptionPlan SubscriptionPlan) {
        // Bit 0x10 is in masks 0x110 and 0x114, so a new plan refreshes both the description and
        // the price text.
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setEmailid(String Emailid) {
        // Bit 0x20, like firstName's 0x40, is only in mask 0x160, so a new email rebinds
        // mboundView2 and nothing else.
        this.mEmailid = Emailid;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setFirstName(String FirstName) {
        this.mFirstName = FirstName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setMessageConfig(HashMap<String, String> MessageConfig) {
        // Only stores the map, like setAdFree.
        this.mMessageConfig = MessageConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Setters that run during this pass set their
        // bits again and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // descriptionMsg
        java.lang.String descriptionMsg = mDescriptionMsg;
        // subscriptionPlan
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;
        // emailid
        java.lang.String emailid = mEmailid;
        // subscription.dealAmount
        java.lang.String subscriptionDealAmount = null;
        // firstName
        java.lang.String firstName = mFirstName;
        // subscription.shortName
        java.lang.String subscriptionShortName = null;
        // SubscriptionConstant.REPLECABLE_TEXT_AMOUNT
        java.lang.String replaceTextAmount = null;
        // subscription.price
        java.lang.String subscriptionPrice = null;
        // SubscriptionConstant.REPLECABLE_TEXT_PLAN
        java.lang.String replaceTextPlan = null;
        // SubscriptionConstant.PAY
        java.lang.String payText = null;

        // Mask 0x110 means the plan bit or the full bit is set.
        if ((dirtyFlags & 0x110L) != 0) {
                payText = SubscriptionConstant.PAY;
        }
        // Mask 0x114 adds descriptionMsg (0x4). For example, after only setDescriptionMsg,
        // dirtyFlags is 0x4: this block and the mboundView3 binding run, and the price label
        // (0x110) and mboundView2 (0x160) are skipped. With a null plan, price, deal amount and
        // short name stay null.
        if ((dirtyFlags & 0x114L) != 0) {
                replaceTextAmount = SubscriptionConstant.REPLECABLE_TEXT_AMOUNT;
                replaceTextPlan = SubscriptionConstant.REPLECABLE_TEXT_PLAN;

                if (subscriptionPlan != null) {
                    // read subscriptionPlan.price
                    subscriptionPrice = subscriptionPlan.getPrice();
                    // read subscriptionPlan.dealAmount
                    subscriptionDealAmount = subscriptionPlan.getDealAmount();
                    // read subscriptionPlan.shortName
                    subscriptionShortName = subscriptionPlan.getShortName();
                }
        }
        // Runs only on a full bind. It sets the fixed title and attaches the click listener, which
        // then stays in place for the life of the binding.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "Free Trial Over");
            this.mboundView4.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // A change to either the name or the email rebinds this line with both current values.
            TextViewBindingAdapter.bindAppendText(this.mboundView2, "you have already used your free trial using emailid", emailid, firstName);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // Gives the adapter the description, the amount and plan placeholder constants, and
            // the plan's price, deal amount and short name to substitute.
            TextViewBindingAdapter.bindReplaceTextsForAmount(this.mboundView3, descriptionMsg, replaceTextAmount, subscriptionPrice, subscriptionDealAmount, replaceTextPlan, subscriptionShortName);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Uses the same price values as the description, but under the narrower plan-only
            // mask.
            TextViewBindingAdapter.bindReplacePrice(this.mboundView4, payText, subscriptionPrice, subscriptionDealAmount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subscriptionPlan
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;
        // subscribeClickListener
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscribeClickListener = mSubscribeClickListener;
        // isRecurring
        boolean isRecurring = mIsRecurring;
        // subscribeClickListener != null
        boolean subscribeClickListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. Fields are read at click time, so the latest
        // plan and recurring flag are used even if no rebind has happened.
        subscribeClickListenerJavaLangObjectNull = (subscribeClickListener) != (null);
        if (subscribeClickListenerJavaLangObjectNull) {
            subscribeClickListener.paymentNowClickFromTrialExhaust(callbackArg_0, subscriptionPlan, isRecurring);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRecurring
        flag 2 (0x4L): descriptionMsg
        flag 3 (0x8L): subscribeClickListener
        flag 4 (0x10L): subscriptionPlan
        flag 5 (0x20L): emailid
        flag 6 (0x40L): firstName
        flag 8 (0x100L): null
    flag mapping end*/
}
