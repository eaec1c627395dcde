/*
 * Declares the binding for the fragment_cancel_subscription_subs layout: the variables the layout
 * can take, held in protected fields with getters and abstract setters, and four views it exposes
 * by id. A concrete subclass implements the setters and pushes values into the views. The static
 * inflate and bind methods create a binding for that layout or attach one to an existing view,
 * using the default binding component when none is passed.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;

import java.util.HashMap;

public abstract class FragmentCancelSubscriptionSubsBinding extends ViewDataBinding {
    /**
     * Variable values, written by the subclass setters and read by the getters below; all start
     * null except mStatus, which starts at 0.
     */
    protected Boolean mIsInTrialPeriod;
    protected String mRefundAmount;
    protected String mExpiryDate;
    protected RetryHandler mRetryHandler;
    protected String mErrorString;
    protected View.OnClickListener mClickListener;
    protected SubscriptionCancellationListener mContinueReadingListener;
    protected String mEMail;
    protected int mStatus;
    protected HashMap<String, String> mMessageConfig;
    /**
     * Views from the layout, assigned once in the constructor and never replaced.
     */
    public final MontserratSemiBoldTextView membershipDeactivated;
    public final FaustinaBoldTextView paymentMsg;
    public final ImageView paymentSuccessfulIv;
    public final MontserratRegularTextView planEmailSent;

    /**
     * The local field count goes straight to the base class as the number of observable fields the
     * subclass watches.
     */
    protected FragmentCancelSubscriptionSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MontserratSemiBoldTextView membershipDeactivated, FaustinaBoldTextView paymentMsg,
        ImageView paymentSuccessfulIv, MontserratRegularTextView planEmailSent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.membershipDeactivated = membershipDeactivated;
        this.paymentMsg = paymentMsg;
        this.paymentSuccessfulIv = paymentSuccessfulIv;
        this.planEmailSent = planEmailSent;
    }
    /**
     * Each subclass setter decides whether a change schedules a rebind; the getters only return
     * the stored value.
     */
    public abstract void setIsInTrialPeriod(@Nullable Boolean isInTrialPeriod);

    public abstract void setRefundAmount(@Nullable String refundAmount);

    public abstract void setExpiryDate(@Nullable String expiryDate);

    public abstract void setRetryHandler(@Nullable RetryHandler retryHandler);

    public abstract void setErrorString(@Nullable String errorString);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setContinueReadingListener(@Nullable SubscriptionCancellationListener continueReadingListener);

    public abstract void setEMail(@Nullable String eMail);

    public abstract void setStatus(int status);

    public abstract void setMessageConfig(@Nullable HashMap<String, String> messageConfig);

    @Nullable
    public Boolean getIsInTrialPeriod() {
        return mIsInTrialPeriod;
    }

    @Nullable
    public String getRefundAmount() {
        return mRefundAmount;
    }

    @Nullable
    public String getExpiryDate() {
        return mExpiryDate;
    }

    @Nullable
    public RetryHandler getRetryHandler() {
        return mRetryHandler;
    }

    @Nullable
    public String getErrorString() {
        return mErrorString;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public SubscriptionCancellationListener getContinueReadingListener() {
        return mContinueReadingListener;
    }

    @Nullable
    public String getEMail() {
        return mEMail;
    }

    /**
     * A primitive, so it reads 0 until a status is set.
     */
    public int getStatus() {
        return mStatus;
    }

    @Nullable
    public HashMap<String, String> getMessageConfig() {
        return mMessageConfig;
    }

    /**
     * Uses the default component, so a component set through DataBindingUtil applies here as well.
     */
    @NonNull
    public static FragmentCancelSubscriptionSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so no parent layout parameters are applied.
     */
    @NonNull
    public static FragmentCancelSubscriptionSubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCancelSubscriptionSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCancelSubscriptionSubsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription_subs, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCancelSubscriptionSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCancelSubscriptionSubsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription_subs, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout; the cast in the overload below assumes the
     * view came from fragment_cancel_subscription_subs.
     */
    public static FragmentCancelSubscriptionSubsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCancelSubscriptionSubsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCancelSubscriptionSubsBinding)bind(bindingComponent, view, R.layout.fragment_cancel_subscription_subs);
    }

}
