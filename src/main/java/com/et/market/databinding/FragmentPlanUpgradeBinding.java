/*
 * Declares the abstract binding for the fragment_plan_upgrade layout. It holds four included
 * sub-layout bindings as public fields and seven bindable variables in protected fields. The
 * getters only return those fields; the setters are abstract, so change tracking belongs to a
 * subclass. Static inflate and bind factories create an instance from a LayoutInflater or from an
 * existing view, using DataBindingUtil's default component unless one is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public abstract class FragmentPlanUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorSubsBinding layoutError;

  @NonNull
  public final FragmentUpgradeExtensionLoginBinding layoutLogin;

  @NonNull
  public final LayoutProgressSubsBinding layoutProgress;

  @NonNull
  public final LayoutUpgradeExtensionErrorBinding layoutUpgradeError;

  /**
   * These fields are written by subclass setters and read back by the getters below. Each one is
   * null until set, except mFetchStatus, which starts at 0.
   */
  protected View.OnClickListener mClickListener;

  protected String mErrorString;

  protected int mFetchStatus;

  protected Boolean mIsFromDeepLink;

  protected PrimePlanUpgradeFeed mPlanUpgradeFeed;

  protected RetryHandler mRetryHandler;

  protected String mUpgradeErrorMsg;

  /**
   * Receives the included bindings already mapped from the view tree; _localFieldCount tells
   * ViewDataBinding how many observed local fields to track.
   */
  protected FragmentPlanUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorSubsBinding layoutError, FragmentUpgradeExtensionLoginBinding layoutLogin,
      LayoutProgressSubsBinding layoutProgress, LayoutUpgradeExtensionErrorBinding layoutUpgradeError
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.layoutLogin = layoutLogin;
    this.layoutProgress = layoutProgress;
    this.layoutUpgradeError = layoutUpgradeError;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentPlanUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by the DataBindingUtil class.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The cast depends on the layout resource producing a binding of this type; any other type
    // throws ClassCastException.
    return (FragmentPlanUpgradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_upgrade, null, false, component);
  }

  @NonNull
  public static FragmentPlanUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root view is added to the given parent.
    return (FragmentPlanUpgradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlanUpgradeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_plan_upgrade);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public String getErrorString() {
    return mErrorString;
  }

  public abstract void setErrorString(@Nullable String errorString);

  /**
   * Because this is a plain int, it reads 0 before any status has been set.
   */
  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setFetchStatus(int fetchStatus);

  /**
   * Returns a Boolean that may be null, so callers needing a boolean must handle null.
   */
  @Nullable
  public Boolean getIsFromDeepLink() {
    return mIsFromDeepLink;
  }

  public abstract void setIsFromDeepLink(@Nullable Boolean isFromDeepLink);

  @Nullable
  public PrimePlanUpgradeFeed getPlanUpgradeFeed() {
    return mPlanUpgradeFeed;
  }

  public abstract void setPlanUpgradeFeed(@Nullable PrimePlanUpgradeFeed planUpgradeFeed);

  @Nullable
  public RetryHandler getRetryHandler() {
    return mRetryHandler;
  }

  public abstract void setRetryHandler(@Nullable RetryHandler retryHandler);

  @Nullable
  public String getUpgradeErrorMsg() {
    return mUpgradeErrorMsg;
  }

  public abstract void setUpgradeErrorMsg(@Nullable String upgradeErrorMsg);
}
