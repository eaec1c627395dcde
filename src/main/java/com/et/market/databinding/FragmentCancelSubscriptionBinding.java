/*
 * Declares the binding API for the fragment_cancel_subscription layout. It holds final fields for
 * the cancel container, the title and description texts, the benefits RecyclerView and two nested
 * bindings for the error and progress layouts. It also holds thirteen variables covering the
 * cancellation feed, two listeners, a retry handler, plan and date strings, the refund amount,
 * trial state, a message map and a fetch status. Each variable has a getter here and an abstract
 * setter that the implementing binding must supply to store the value and schedule a rebind.
 * Inflation and binding use the same default-component delegation as the other bindings.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;

import java.util.HashMap;

public abstract class FragmentCancelSubscriptionBinding extends ViewDataBinding {
  public final FrameLayout cancelContainer;

  public final MontserratRegularTextView cancelDescription;

  public final MontserratBoldTextView cancelTitle;

  /**
   * A nested binding for the included error layout; its views are reached through this object, not
   * through fields here.
   */
  public final LayoutErrorSubsBinding layoutError;

  /**
   * A nested binding for the included progress layout, reached the same way as layoutError.
   */
  public final LayoutProgressSubsBinding layoutProgress;

  public final RecyclerView rvPrimeBenefits;

  protected View.OnClickListener mCancelClickListener;

  protected CancelReasonSubscriptionFeed mCancelSubscriptionFeed;

  protected SubscriptionCancellationListener mContinueReadingListener;

  protected String mEMail;

  protected String mErrorString;

  protected String mExpirePlan;

  protected String mExpiryDate;

  /**
   * A primitive int, so it reads 0 until set, unlike the reference variables, which start as null.
   */
  protected int mFetchStatus;

  /**
   * A boxed Boolean, so it can be null as well as false; any code that unboxes it must handle
   * null.
   */
  protected Boolean mIsInTrialPeriod;

  /**
   * A plain HashMap has no change callbacks, so editing its entries alone cannot mark the binding
   * dirty; the setter must be called again.
   */
  protected HashMap<String, String> mMessageConfig;

  protected String mRefundAmount;

  protected RetryHandler mRetryHandler;

  protected String mTrialDate;

  protected FragmentCancelSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cancelContainer, MontserratRegularTextView cancelDescription,
      MontserratBoldTextView cancelTitle, LayoutErrorSubsBinding layoutError,
      LayoutProgressSubsBinding layoutProgress, RecyclerView rvPrimeBenefits) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelContainer = cancelContainer;
    this.cancelDescription = cancelDescription;
    this.cancelTitle = cancelTitle;
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
    this.rvPrimeBenefits = rvPrimeBenefits;
  }

  public static FragmentCancelSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public View.OnClickListener getCancelClickListener() {
    return mCancelClickListener;
  }

  public CancelReasonSubscriptionFeed getCancelSubscriptionFeed() {
    return mCancelSubscriptionFeed;
  }

  public SubscriptionCancellationListener getContinueReadingListener() {
    return mContinueReadingListener;
  }

  public String getEMail() {
    return mEMail;
  }

  public String getErrorString() {
    return mErrorString;
  }

  public String getExpirePlan() {
    return mExpirePlan;
  }

  public String getExpiryDate() {
    return mExpiryDate;
  }

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public Boolean getIsInTrialPeriod() {
    return mIsInTrialPeriod;
  }

  public HashMap<String, String> getMessageConfig() {
    return mMessageConfig;
  }

  public String getRefundAmount() {
    return mRefundAmount;
  }

  public RetryHandler getRetryHandler() {
    return mRetryHandler;
  }

  public String getTrialDate() {
    return mTrialDate;
  }

  @Deprecated
  public static FragmentCancelSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCancelSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription, root, attachToRoot, component);
  }

  public static FragmentCancelSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract setters leave storage, dirty flags and change notification to the implementing
   * binding; the getters above only read the stored fields.
   */
  public abstract void setCancelClickListener(View.OnClickListener cancelClickListener);

  public abstract void setCancelSubscriptionFeed(
      CancelReasonSubscriptionFeed cancelSubscriptionFeed);

  @Deprecated
  public static FragmentCancelSubscriptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the layout parameters of the layout's root element are not applied and the
    // view is left unattached.
    return (FragmentCancelSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel_subscription, null, false, component);
  }

  public abstract void setContinueReadingListener(
      SubscriptionCancellationListener continueReadingListener);

  public abstract void setEMail(String EMail);

  public abstract void setErrorString(String errorString);

  @Deprecated
  public static FragmentCancelSubscriptionBinding bind(View view,
      Object component) {
    // Casting assumes the view was inflated from fragment_cancel_subscription; a view from another
    // layout would resolve to a different binding type.
    return (FragmentCancelSubscriptionBinding)bind(component, view, R.layout.fragment_cancel_subscription);
  }

  public abstract void setExpirePlan(String expirePlan);

  public abstract void setExpiryDate(String expiryDate);

  public abstract void setFetchStatus(int fetchStatus);

  public abstract void setIsInTrialPeriod(Boolean isInTrialPeriod);

  public abstract void setMessageConfig(HashMap<String, String> messageConfig);

  public abstract void setRefundAmount(String refundAmount);

  public static FragmentCancelSubscriptionBinding bind(View view) {
    // Uses the default component, matching the inflate overloads above, so views bound here and
    // inflated there behave the same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setRetryHandler(RetryHandler retryHandler);

  public abstract void setTrialDate(String trialDate);
}
