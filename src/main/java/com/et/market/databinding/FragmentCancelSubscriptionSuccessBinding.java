/*
 * Gives typed access to the views and bindable values of the fragment_cancel_subscription_success
 * layout. The static bind and inflate methods build an instance through ViewDataBinding, and the
 * public final fields expose four text views. The protected fields hold values pushed in by the
 * abstract setters. A concrete subclass supplies those setters and decides which of them refresh
 * the views; the getters here only read the fields back. Callers inflate or bind first, then call
 * setters, and the views change on the next binding pass rather than at once.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;

import java.util.HashMap;

public abstract class FragmentCancelSubscriptionSuccessBinding extends ViewDataBinding {
    /**
     * View references are set once in the constructor and never reassigned; the annotations
     * promise they are non-null for any instance built through bind or inflate.
     */
    @NonNull
    public final MontserratRegularTextView backToPrime;

    @NonNull
    public final MontserratRegularTextView confirmation;

    @NonNull
    public final MontserratMediumTextView email;

    @NonNull
    public final MontserratBoldTextView paymentMsg;

    /**
     * Bindable values are null or zero until a setter runs; subclasses write them and the getters
     * below return whatever was last stored.
     */
    protected View.OnClickListener mClickListener;

    protected SubscriptionCancellationListener mContinueReadingListener;

    protected String mEMail;

    protected String mErrorString;

    protected String mExpirePlan;

    protected String mExpiryDate;

    protected Boolean mIsInTrialPeriod;

    protected HashMap<String, String> mMessageConfig;

    protected String mRefundAmount;

    protected RetryHandler mRetryHandler;

    /**
     * Primitive, so it reads as 0 before setStatus is called, rather than null like the other
     * values.
     */
    protected int mStatus;

    /**
     * Receives the views already located in the inflated hierarchy and stores them;
     * _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected FragmentCancelSubscriptionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       MontserratRegularTextView backToPrime, MontserratRegularTextView confirmation, MontserratMediumTextView email,
                                                       MontserratBoldTextView paymentMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToPrime = backToPrime;
        this.confirmation = confirmation;
        this.email = email;
        this.paymentMsg = paymentMsg;
    }

    /**
     * Uses the app-wide default component, so any binding adapters registered on it apply.
     */
    public static FragmentCancelSubscriptionSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentCancelSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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

    @Nullable
    public String getErrorString() {
        return mErrorString;
    }

    @Nullable
    public String getExpirePlan() {
        return mExpirePlan;
    }

    @Nullable
    public String getExpiryDate() {
        return mExpiryDate;
    }

    @Nullable
    public Boolean getIsInTrialPeriod() {
        return mIsInTrialPeriod;
    }

    @Nullable
    public HashMap<String, String> getMessageConfig() {
        return mMessageConfig;
    }

    @Nullable
    public String getRefundAmount() {
        return mRefundAmount;
    }

    @Nullable
    public RetryHandler getRetryHandler() {
        return mRetryHandler;
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id; a view inflated from another
     * layout fails in that bind call or in the cast.
     */
    @Deprecated
    @NonNull
    public static FragmentCancelSubscriptionSuccessBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        return (FragmentCancelSubscriptionSuccessBinding) bind(component, view, R.layout.fragment_cancel_subscription_success);
    }

    /**
     * Same as the shorter overload but takes an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentCancelSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCancelSubscriptionSuccessBinding>inflateInternal(inflater, R.layout.fragment_cancel_subscription_success, root, attachToRoot, component);
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Implemented by the subclass, which decides whether the new value marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setContinueReadingListener(@Nullable SubscriptionCancellationListener ContinueReadingListener);

    public abstract void setEMail(@Nullable String EMail);

    public abstract void setErrorString(@Nullable String ErrorString);

    public abstract void setExpirePlan(@Nullable String ExpirePlan);

    public abstract void setExpiryDate(@Nullable String ExpiryDate);

    public abstract void setIsInTrialPeriod(@Nullable Boolean IsInTrialPeriod);

    public abstract void setMessageConfig(@Nullable HashMap<String, String> MessageConfig);

    public abstract void setRefundAmount(@Nullable String RefundAmount);

    public abstract void setRetryHandler(@Nullable RetryHandler RetryHandler);

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentCancelSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCancelSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<FragmentCancelSubscriptionSuccessBinding>inflateInternal(inflater, R.layout.fragment_cancel_subscription_success, null, false, component);
    }

    /**
     * Takes a plain int, so unlike the boxed setters it cannot receive null.
     */
    public abstract void setStatus(int Status);
}
