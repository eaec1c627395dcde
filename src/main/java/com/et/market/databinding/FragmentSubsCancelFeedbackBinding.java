/*
 * Declares the views and bindable values of the subscription-cancel feedback layout, and the
 * static ways to obtain a binding for it. The constructor receives views that have already been
 * found, including nested bindings for the progress and error includes, and keeps them in final
 * fields. Thirteen protected values are bindable. Their setters are abstract, so storing and
 * rebinding is done by the concrete subclass, while the getters here only read the fields. inflate
 * creates the layout together with its binding, and bind attaches a binding to a view already
 * inflated from this layout.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;
import com.et.market.subscription.view.widget.ArialBoldCustomTextView;
import com.et.market.subscription.view.widget.ArialCustomTextInputEditText;

/**
 * Binding for fragment_subs_cancel_feedback: the cancellation reasons, the suggestion box and the
 * proceed button, with the progress, error and cancelled-subscription includes.
 */
public abstract class FragmentSubsCancelFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancelContainer;

  @NonNull
  public final ArialBoldCustomTextView cancelTitle;

  @NonNull
  public final LinearLayout cancellationReasonsContainer;

  /**
   * The typed text is not a bindable value, so it has to be read from the view itself.
   */
  @NonNull
  public final ArialCustomTextInputEditText etSuggestions;

  /**
   * This is the nested binding of the error include, not a View; its root view is reached through
   * getRoot().
   */
  @NonNull
  public final LayoutErrorSubsBinding layoutError;

  /**
   * This is the nested binding of the progress include; its views and root are reached through it,
   * as with layoutError.
   */
  @NonNull
  public final LayoutProgressSubsBinding layoutProgress;

  @NonNull
  public final ArialBoldCustomTextView proceedWithCancellation;

  /**
   * Holds the reason choices. Its checked button id tells which reason is picked, since no
   * bindable value carries the choice.
   */
  @NonNull
  public final RadioGroup radioGroupCancellationReason;

  @NonNull
  public final ArialBoldCustomTextView suggestions;

  @Bindable
  protected com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener mContinueReadingListener;

  @Bindable
  protected com.et.market.subscription.view.fragment.PrimeSubscriptionCancellationFragment mCancellationFragment1;

  @Bindable
  protected com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed mCancelSubscriptionFeed;

  @Bindable
  protected android.view.View.OnClickListener mCancelClickListener;

  @Bindable
  protected String mEMail;

  @Bindable
  protected String mErrorString;

  @Bindable
  protected String mExpiryDate;

  /**
   * A plain int, so its getter returns 0 before any set rather than null.
   */
  @Bindable
  protected int mFetchStatus;

  /**
   * Boxed, so it can be null as well as true or false; callers unboxing it must check for null
   * first.
   */
  @Bindable
  protected Boolean mIsInTrialPeriod;

  @Bindable
  protected java.util.HashMap<java.lang.String, java.lang.String> mMessageConfig;

  @Bindable
  protected String mRefundAmount;

  @Bindable
  protected com.et.market.subscription.view.databindingadapter.RetryHandler mRetryHandler;

  @Bindable
  protected String mTrialDate;

  /**
   * Stores each view exactly as given. _localFieldCount goes to ViewDataBinding, which sizes its
   * tracking of observed fields by it.
   */
  protected FragmentSubsCancelFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cancelContainer,
      ArialBoldCustomTextView cancelTitle,
      LinearLayout cancellationReasonsContainer,
      ArialCustomTextInputEditText etSuggestions,
      LayoutErrorSubsBinding layoutError,
      LayoutProgressSubsBinding layoutProgress,
      ArialBoldCustomTextView proceedWithCancellation,
      RadioGroup radioGroupCancellationReason,
      ArialBoldCustomTextView suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelContainer = cancelContainer;
    this.cancelTitle = cancelTitle;
    this.cancellationReasonsContainer = cancellationReasonsContainer;
    this.etSuggestions = etSuggestions;
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
    this.proceedWithCancellation = proceedWithCancellation;
    this.radioGroupCancellationReason = radioGroupCancellationReason;
    this.suggestions = suggestions;
  }

  /**
   * The setters are abstract, and the paired getters only read the protected field; they neither
   * notify nor rebind.
   */
  public abstract void setContinueReadingListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener continueReadingListener);

  @Nullable
  public com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener getContinueReadingListener() {
    return mContinueReadingListener;
  }

  public abstract void setCancellationFragment1(@Nullable com.et.market.subscription.view.fragment.PrimeSubscriptionCancellationFragment cancellationFragment1);

  @Nullable
  public com.et.market.subscription.view.fragment.PrimeSubscriptionCancellationFragment getCancellationFragment1() {
    return mCancellationFragment1;
  }

  public abstract void setCancelSubscriptionFeed(@Nullable com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed cancelSubscriptionFeed);

  @Nullable
  public com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed getCancelSubscriptionFeed() {
    return mCancelSubscriptionFeed;
  }

  public abstract void setCancelClickListener(@Nullable android.view.View.OnClickListener cancelClickListener);

  @Nullable
  public android.view.View.OnClickListener getCancelClickListener() {
    return mCancelClickListener;
  }

  public abstract void setEMail(@Nullable String eMail);

  @Nullable
  public String getEMail() {
    return mEMail;
  }

  public abstract void setErrorString(@Nullable String errorString);

  @Nullable
  public String getErrorString() {
    return mErrorString;
  }

  public abstract void setExpiryDate(@Nullable String expiryDate);

  @Nullable
  public String getExpiryDate() {
    return mExpiryDate;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setIsInTrialPeriod(@Nullable Boolean isInTrialPeriod);

  @Nullable
  public Boolean getIsInTrialPeriod() {
    return mIsInTrialPeriod;
  }

  public abstract void setMessageConfig(@Nullable java.util.HashMap<java.lang.String, java.lang.String> messageConfig);

  @Nullable
  public java.util.HashMap<java.lang.String, java.lang.String> getMessageConfig() {
    return mMessageConfig;
  }

  public abstract void setRefundAmount(@Nullable String refundAmount);

  @Nullable
  public String getRefundAmount() {
    return mRefundAmount;
  }

  public abstract void setRetryHandler(@Nullable com.et.market.subscription.view.databindingadapter.RetryHandler retryHandler);

  @Nullable
  public com.et.market.subscription.view.databindingadapter.RetryHandler getRetryHandler() {
    return mRetryHandler;
  }

  public abstract void setTrialDate(@Nullable String trialDate);

  @Nullable
  public String getTrialDate() {
    return mTrialDate;
  }

  @NonNull
  public static FragmentSubsCancelFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsCancelFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_subs_cancel_feedback into root, attaching it only when
    // attachToRoot is true, and returns the binding created for its root view.
    return ViewDataBinding.<FragmentSubsCancelFeedbackBinding>inflateInternal(inflater, R.layout.fragment_subs_cancel_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubsCancelFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsCancelFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root is inflated detached, and layout params that a parent would
    // supply are not applied.
    return ViewDataBinding.<FragmentSubsCancelFeedbackBinding>inflateInternal(inflater, R.layout.fragment_subs_cancel_feedback, null, false, component);
  }

  public static FragmentSubsCancelFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubsCancelFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_subs_cancel_feedback layout; the generic bind result
    // is cast to this type.
    return (FragmentSubsCancelFeedbackBinding)bind(component, view, R.layout.fragment_subs_cancel_feedback);
  }
}
