/*
 * Holds typed references to the views of the prime Google Play subscription layout, plus the
 * values bound into them, and offers static entry points that inflate that layout or attach to an
 * already inflated view. Each bindable value lives in a protected field that only the concrete
 * subclass writes, through its setter; the getters here just return the last value set. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by the same layout id, which
 * keeps one layout paired with one binding type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

import java.util.HashMap;
import java.util.List;

public abstract class FragmentPrimeGoogleplaySubscriptionBinding extends ViewDataBinding {
  /**
   * The view references are final and set once by the constructor, so each keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final LinearLayout layBottom;

  /**
   * Nested binding for the included error layout; the subclass pushes the error string and retry
   * handler into it and switches its root's visibility.
   */
  @NonNull
  public final SubsLayoutErrorBinding layoutError;

  @NonNull
  public final LayoutProgressSubsBinding layoutProgress;

  @NonNull
  public final MontserratRegularTextView restorePurchase;

  /**
   * Fed the plan list and the order-now listener through a binding adapter whenever either one
   * changes.
   */
  @NonNull
  public final RecyclerView rvPricing;

  /**
   * The fields below are written only by the subclass setters, which also mark a dirty flag;
   * assigning a field directly would skip the rebind.
   */
  protected String mBannerUrl;

  protected String mDimension;

  protected String mErrorString;

  /**
   * Selects the visible section: 0 shows progress, 1 shows the main content, 2 shows the error
   * layout, and any other value hides all three.
   */
  protected int mFetchStatus;

  protected SubscriptionInterfaces.OrderNowGooglePlayClickListener mGooglePlayOrderNowClickListener;

  protected boolean mIsAdFreeUser;

  protected boolean mIsPrimeDealEnabled;

  /**
   * Read by fixed keys such as "refund_text" and "restore_purchase"; a null map leaves every bound
   * text null.
   */
  protected HashMap<String, String> mMessageConfig;

  protected RetryHandler mRetryHandler;

  protected boolean mShowRestore;

  protected List<SkuDetails> mSubscriptionPlans;

  protected SubscriptionClickListener mSubsriptionClickListener;

  /**
   * Read only when the banner is clicked and then handed to the subscription click listener, so
   * changing it starts no view update.
   */
  protected String mTncUrl;

  protected FragmentPrimeGoogleplaySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layBottom, SubsLayoutErrorBinding layoutError,
      LayoutProgressSubsBinding layoutProgress, MontserratRegularTextView restorePurchase,
      RecyclerView rvPricing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBottom = layBottom;
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
    this.restorePurchase = restorePurchase;
    this.rvPricing = rvPricing;
  }

  /**
   * Abstract so the subclass can store the value, flag it dirty and schedule a rebind in one step;
   * every abstract setter below works the same way.
   */
  public abstract void setBannerUrl(@Nullable String bannerUrl);

  @Nullable
  public String getBannerUrl() {
    return mBannerUrl;
  }

  public abstract void setDimension(@Nullable String dimension);

  @Nullable
  public String getDimension() {
    return mDimension;
  }

  public abstract void setErrorString(@Nullable String errorString);

  @Nullable
  public String getErrorString() {
    return mErrorString;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setGooglePlayOrderNowClickListener(@Nullable
      SubscriptionInterfaces.OrderNowGooglePlayClickListener googlePlayOrderNowClickListener);

  @Nullable
  public SubscriptionInterfaces.OrderNowGooglePlayClickListener getGooglePlayOrderNowClickListener() {
    return mGooglePlayOrderNowClickListener;
  }

  public abstract void setIsAdFreeUser(boolean isAdFreeUser);

  public boolean getIsAdFreeUser() {
    return mIsAdFreeUser;
  }

  public abstract void setIsPrimeDealEnabled(boolean isPrimeDealEnabled);

  public boolean getIsPrimeDealEnabled() {
    return mIsPrimeDealEnabled;
  }

  public abstract void setMessageConfig(@Nullable HashMap<String, String> messageConfig);

  @Nullable
  public HashMap<String, String> getMessageConfig() {
    return mMessageConfig;
  }

  public abstract void setRetryHandler(@Nullable RetryHandler retryHandler);

  @Nullable
  public RetryHandler getRetryHandler() {
    return mRetryHandler;
  }

  public abstract void setShowRestore(boolean showRestore);

  public boolean getShowRestore() {
    return mShowRestore;
  }

  public abstract void setSubscriptionPlans(@Nullable List<SkuDetails> subscriptionPlans);

  @Nullable
  public List<SkuDetails> getSubscriptionPlans() {
    return mSubscriptionPlans;
  }

  public abstract void setSubsriptionClickListener(@Nullable
      SubscriptionClickListener subsriptionClickListener);

  @Nullable
  public SubscriptionClickListener getSubsriptionClickListener() {
    return mSubsriptionClickListener;
  }

  public abstract void setTncUrl(@Nullable String tncUrl);

  @Nullable
  public String getTncUrl() {
    return mTncUrl;
  }

  @NonNull
  public static FragmentPrimeGoogleplaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.getDefaultComponent(), so binding adapters resolve the same way
    // as in the component overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrimeGoogleplaySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeGoogleplaySubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Casts the binding that inflateInternal builds for this layout id; the cast holds because
    // that id is paired with this type.
    return (FragmentPrimeGoogleplaySubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prime_googleplay_subscription, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeGoogleplaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPrimeGoogleplaySubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prime_googleplay_subscription, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the default component as
   * inflate does.
   */
  public static FragmentPrimeGoogleplaySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimeGoogleplaySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result.
    return (FragmentPrimeGoogleplaySubscriptionBinding)bind(component, view, R.layout.fragment_prime_googleplay_subscription);
  }
}
