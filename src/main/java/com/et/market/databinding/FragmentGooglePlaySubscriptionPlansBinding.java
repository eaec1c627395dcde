package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * Binding for the Google Play plans screen; the concrete subclass decides which of these variables
 * actually change the views.
 */
public abstract class FragmentGooglePlaySubscriptionPlansBinding extends ViewDataBinding {

    /**
     * Binding of the included error layout, driven by the fetch status and the error string and
     * retry handler set here.
     */
    public final SubsLayoutErrorBinding layoutError;
    public final ProgressBar progressbar;
    public final RecyclerView rvPricingNew;

    /**
     * These fields only hold values; setting them directly skips dirty tracking, so callers should
     * go through the setters.
     */
    protected String mBannerUrl;
    protected String mDimension;
    protected String mErrorString;
    /**
     * Expected values are 0, 1 and 2, which select the progress bar, the plan list or the error
     * layout; any other value hides all three.
     */
    protected int mFetchStatus;
    protected SubscriptionInterfaces.OrderNowGooglePlayClickListener mGooglePlayOrderNowClickListener;
    protected boolean mIsAdFreeUser;
    protected boolean mIsPrimeDealApplied;
    protected boolean mIsPrimeDealEnabled;
    protected HashMap<String, String> mMessageConfig;
    protected RetryHandler mRetryHandler;
    protected boolean mShowRestore;
    protected SubscriptionClickListener mSubscribeClickListener;
    /**
     * May be null or empty; the list is passed as given to the plan adapter on rebind.
     */
    protected List<SkuDetails> mSubscriptionPlans;
    protected String mTncUrl;

    /**
     * The local field count sets how many observed children the base class tracks; the
     * implementation passes one for the error layout.
     */
    protected FragmentGooglePlaySubscriptionPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         SubsLayoutErrorBinding layoutError, ProgressBar progressbar, RecyclerView rvPricingNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutError = layoutError;
        this.progressbar = progressbar;
        this.rvPricingNew = rvPricingNew;
    }

    /**
     * Several setters only store their value, so a getter can return a value that is not reflected
     * on screen.
     */
    public abstract void setBannerUrl(java.lang.String bannerUrl);

    public java.lang.String getBannerUrl() {
        return mBannerUrl;
    }

    public abstract void setDimension(java.lang.String dimension);

    public java.lang.String getDimension() {
        return mDimension;
    }

    public abstract void setErrorString(java.lang.String errorString);

    public java.lang.String getErrorString() {
        return mErrorString;
    }

    /**
     * Setting this schedules a rebind that recomputes visibility of the progress bar, list, error
     * layout and container.
     */
    public abstract void setFetchStatus(int fetchStatus);

    public int getFetchStatus() {
        return mFetchStatus;
    }

    public abstract void setGooglePlayOrderNowClickListener(com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener googlePlayOrderNowClickListener);

    public com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener getGooglePlayOrderNowClickListener() {
        return mGooglePlayOrderNowClickListener;
    }

    public abstract void setIsAdFreeUser(boolean isAdFreeUser);

    public boolean getIsAdFreeUser() {
        return mIsAdFreeUser;
    }

    public abstract void setIsPrimeDealApplied(boolean isPrimeDealApplied);

    public boolean getIsPrimeDealApplied() {
        return mIsPrimeDealApplied;
    }

    public abstract void setIsPrimeDealEnabled(boolean isPrimeDealEnabled);

    public boolean getIsPrimeDealEnabled() {
        return mIsPrimeDealEnabled;
    }

    public abstract void setMessageConfig(java.util.HashMap<java.lang.String, java.lang.String> messageConfig);

    public java.util.HashMap<java.lang.String, java.lang.String> getMessageConfig() {
        return mMessageConfig;
    }

    public abstract void setRetryHandler(RetryHandler retryHandler);

    public RetryHandler getRetryHandler() {
        return mRetryHandler;
    }

    public abstract void setShowRestore(boolean showRestore);

    public boolean getShowRestore() {
        return mShowRestore;
    }

    public abstract void setSubscribeClickListener(com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscribeClickListener);

    public com.et.market.subscription.view.fragment.listener.SubscriptionClickListener getSubscribeClickListener() {
        return mSubscribeClickListener;
    }

    /**
     * Setting this schedules a rebind that passes the list and the order-now listener to the
     * adapter.
     */
    public abstract void setSubscriptionPlans(List<SkuDetails> subscriptionPlans);

    public List<SkuDetails> getSubscriptionPlans() {
        return mSubscriptionPlans;
    }

    public abstract void setTncUrl(java.lang.String tncUrl);

    public java.lang.String getTncUrl() {
        return mTncUrl;
    }

    /**
     * Inflates the layout without a parent, using the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The binding of the inflated layout.
     */
    public static FragmentGooglePlaySubscriptionPlansBinding inflate(LayoutInflater inflater) {
        // Every overload resolves to the same layout resource, so the cast in bind only holds for
        // views inflated from it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the default DataBindingComponent.
     *
     * @param inflater       The LayoutInflater used to inflate the View.
     * @param container      The parent to which the View will be attached.
     * @param attachToParent Whether the inflated View should be attached to the parent.
     * @return The binding of the inflated layout.
     */
    public static FragmentGooglePlaySubscriptionPlansBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given bindingComponent.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param container        The parent to which the View will be attached.
     * @param attachToParent   Whether the inflated View should be attached to the parent.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding of the inflated layout.
     */
    @Deprecated
    public static FragmentGooglePlaySubscriptionPlansBinding inflate(LayoutInflater inflater, android.view.ViewGroup container,
                                                                     boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_google_play_subscription_plans, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given bindingComponent.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding of the inflated layout.
     */
    @Deprecated
    public static FragmentGooglePlaySubscriptionPlansBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_google_play_subscription_plans, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy using the default DataBindingComponent.
     *
     * @param view The hierarchy of views that was not inflated.
     * @return The binding of the view.
     */
    public static FragmentGooglePlaySubscriptionPlansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view hierarchy using the given bindingComponent.
     *
     * @param view             The hierarchy of views that was not inflated.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding of the view.
     */
    @Deprecated
    public static FragmentGooglePlaySubscriptionPlansBinding bind(View view, Object bindingComponent) {
        // The cast fails if the view was inflated from any other layout.
        return (FragmentGooglePlaySubscriptionPlansBinding) bind(bindingComponent, view, R.layout.fragment_google_play_subscription_plans);
    }
}
