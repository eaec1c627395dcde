/*
 * Declares the binding for the Google Play subscription item layout. It holds an order-now click
 * listener, a billing SkuDetails plan and a duration string, and leaves the setters abstract for
 * the implementing subclass. Static inflate and bind factories tie it to
 * R.layout.item_prime_google_play_subscription, using either DataBindingUtil's default component
 * or one that is passed in.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;

public abstract class ItemPrimeGooglePlaySubscriptionBinding extends ViewDataBinding {
  /**
   * The variable fields are protected so that the subclass setters can write them; the getters
   * just return them, and return null before anything is set.
   */
  protected SubscriptionInterfaces.OrderNowGooglePlayClickListener mOrderNowClickListener;

  protected SkuDetails mSubscriptionPlan;

  protected String mDuration;

  /**
   * _localFieldCount is the number of observable fields watched by the binding; the subclass
   * passes 0.
   */
  protected ItemPrimeGooglePlaySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrderNowClickListener(
      @Nullable SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowClickListener);

  @Nullable
  public SubscriptionInterfaces.OrderNowGooglePlayClickListener getOrderNowClickListener() {
    return mOrderNowClickListener;
  }

  public abstract void setSubscriptionPlan(@Nullable SkuDetails subscriptionPlan);

  @Nullable
  public SkuDetails getSubscriptionPlan() {
    return mSubscriptionPlan;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @NonNull
  public static ItemPrimeGooglePlaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // These convenience overloads fill in DataBindingUtil's default component and delegate to the
    // overloads that take an explicit component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrimeGooglePlaySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrimeGooglePlaySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrimeGooglePlaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; the binding is returned
    // either way.
    return ViewDataBinding.<ItemPrimeGooglePlaySubscriptionBinding>inflateInternal(inflater, R.layout.item_prime_google_play_subscription, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrimeGooglePlaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to any container.
    return ViewDataBinding.<ItemPrimeGooglePlaySubscriptionBinding>inflateInternal(inflater, R.layout.item_prime_google_play_subscription, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrimeGooglePlaySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this layout.
    return (ItemPrimeGooglePlaySubscriptionBinding)bind(component, view, R.layout.item_prime_google_play_subscription);
  }
}
