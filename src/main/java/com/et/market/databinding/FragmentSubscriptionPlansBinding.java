/*
 * Declares the binding for the subscription plans layout. It holds the error include, the progress
 * bar and the pricing RecyclerView as final fields, plus variable fields with getters whose
 * setters a subclass implements. All of the static inflate and bind methods go to
 * R.layout.fragment_subscription_plans, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

public abstract class FragmentSubscriptionPlansBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views that the subclass resolves.
   */
  public final SubsLayoutErrorBinding layoutError;

  public final ProgressBar progressbar;

  public final RecyclerView rvPricingNew;

  /**
   * Variable fields are protected so the implementing subclass can write them in its setters. Each
   * getter returns the last stored value, with no rebind involved.
   */
  protected String mErrorString;

  protected int mFetchStatus;

  protected boolean mIsPrimeDealApplied;

  protected RetryHandler mRetryHandler;

  protected SubscriptionClickListener mSubscribeClickListener;

  protected PrimeETPaySubscriptionFragment mSubscriptionFragment;

  protected SubscriptionDetailsFeed mSubscriptionPlans;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentSubscriptionPlansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubsLayoutErrorBinding layoutError, ProgressBar progressbar,
      RecyclerView rvPricingNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.progressbar = progressbar;
    this.rvPricingNew = rvPricingNew;
  }

  public abstract void setErrorString(String errorString);

  public String getErrorString() {
    return mErrorString;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setIsPrimeDealApplied(boolean isPrimeDealApplied);

  public boolean getIsPrimeDealApplied() {
    return mIsPrimeDealApplied;
  }

  public abstract void setRetryHandler(RetryHandler retryHandler);

  public RetryHandler getRetryHandler() {
    return mRetryHandler;
  }

  public abstract void setSubscribeClickListener(
      SubscriptionClickListener subscribeClickListener);

  public SubscriptionClickListener getSubscribeClickListener() {
    return mSubscribeClickListener;
  }

  public abstract void setSubscriptionFragment(
      PrimeETPaySubscriptionFragment subscriptionFragment);

  public PrimeETPaySubscriptionFragment getSubscriptionFragment() {
    return mSubscriptionFragment;
  }

  public abstract void setSubscriptionPlans(
      SubscriptionDetailsFeed subscriptionPlans);

  public SubscriptionDetailsFeed getSubscriptionPlans() {
    return mSubscriptionPlans;
  }

  public static FragmentSubscriptionPlansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component returned by DataBindingUtil.getDefaultComponent(), matching the bind overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionPlansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and the result is cast to this type.
    return (FragmentSubscriptionPlansBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_plans, root, attachToRoot, component);
  }

  public static FragmentSubscriptionPlansBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionPlansBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return (FragmentSubscriptionPlansBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_plans, null, false, component);
  }

  public static FragmentSubscriptionPlansBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionPlansBinding bind(View view,
      Object component) {
    // Binds a view that was already inflated from this layout and returns the result cast to this
    // type.
    return (FragmentSubscriptionPlansBinding)bind(component, view, R.layout.fragment_subscription_plans);
  }
}
