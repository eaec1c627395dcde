/*
 * Declares the variables of the trial-exhaust layout as protected fields with getters: plan,
 * recurring and ad-free flags, first name, email, description text, message map and click
 * listener. Their setters are left abstract for the implementing binding. Static inflate and bind
 * factories create a binding for layout fragment_trial_exhaust or attach one to an existing view.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

import java.util.HashMap;

public abstract class FragmentTrialExhaustBinding extends ViewDataBinding {

    /**
     * These fields are written only by the subclass setters. Each getter returns the last stored
     * value, which is null or false until a setter runs.
     */
    protected boolean mAdFree;
    protected String mDescriptionMsg;
    protected String mEmailid;
    protected String mFirstName;
    protected boolean mIsRecurring;
    protected HashMap<String, String> mMessageConfig;
    protected SubscriptionClickListener mSubscribeClickListener;
    protected SubscriptionPlan mSubscriptionPlan;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementing
     * binding passes 0.
     */
    protected FragmentTrialExhaustBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Whether a change schedules a rebind is decided by the implementation; getters only read the
     * field.
     */
    public abstract void setAdFree(boolean AdFree);
    public boolean getAdFree() {
        return mAdFree;
    }
    public abstract void setDescriptionMsg(String DescriptionMsg);
    public String getDescriptionMsg() {
        return mDescriptionMsg;
    }
    public abstract void setEmailid(String Emailid);
    public String getEmailid() {
        return mEmailid;
    }
    public abstract void setFirstName(String FirstName);
    public String getFirstName() {
        return mFirstName;
    }
    public abstract void setIsRecurring(boolean IsRecurring);
    public boolean getIsRecurring() {
        return mIsRecurring;
    }
    public abstract void setMessageConfig(HashMap<String, String> MessageConfig);
    public HashMap<String, String> getMessageConfig() {
        return mMessageConfig;
    }
    public abstract void setSubscribeClickListener(SubscriptionClickListener SubscribeClickListener);
    public SubscriptionClickListener getSubscribeClickListener() {
        return mSubscribeClickListener;
    }
    public abstract void setSubscriptionPlan(SubscriptionPlan SubscriptionPlan);
    public SubscriptionPlan getSubscriptionPlan() {
        return mSubscriptionPlan;
    }

    @Deprecated
    public static FragmentTrialExhaustBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_trial_exhaust under root, attaching it only when attachToRoot is true,
        // and returns the binding mapped to the inflated view.
        return ViewDataBinding.<FragmentTrialExhaustBinding>inflateInternal(inflater, R.layout.fragment_trial_exhaust, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentTrialExhaustBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the returned view is left unattached.
        return ViewDataBinding.<FragmentTrialExhaustBinding>inflateInternal(inflater, R.layout.fragment_trial_exhaust, null, false, component);
    }
    /**
     * The non-deprecated overloads use the default component from DataBindingUtil.getDefaultComponent() and delegate to the
     * deprecated ones that take an explicit component.
     */
    public static FragmentTrialExhaustBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrialExhaustBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrialExhaustBinding bind(View view, Object component) {
        // Binds a view that has already been inflated, matched by layout id, instead of inflating
        // a new one.
        return (FragmentTrialExhaustBinding)bind(component, view, R.layout.fragment_trial_exhaust);
    }
    public static FragmentTrialExhaustBinding bind(View view) {
        // Same as the two-argument bind, but uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
