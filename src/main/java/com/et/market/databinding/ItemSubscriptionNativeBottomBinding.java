/*
 * Defines the binding for the item_subscription_native_bottom layout. It exposes a bold text view
 * and the LinearLayout that holds it. It also declares three bindable values: a cancellation and
 * refund text, an order-now click listener, and a SkuDetails plan from the Play Billing library.
 * The setters are abstract and the getters return the stored fields. The static inflate and bind
 * methods create an instance from the layout or from an existing view, and they use
 * DataBindingUtil's default component when none is passed.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;

public abstract class ItemSubscriptionNativeBottomBinding extends ViewDataBinding {
  @NonNull
  public final MontserratBoldTextView continueWithTv;

  @NonNull
  public final LinearLayout continueWithTvContainer;

  @Bindable
  protected String mCancellationRefundText;

  /**
   * The listener and the plan are held as a pair, so a subclass can hand the current plan to the
   * listener when a click happens.
   */
  @Bindable
  protected SubscriptionInterfaces.OrderNowGooglePlayClickListener mOrderNowClickListener;

  @Bindable
  protected SkuDetails mSubscriptionPlan;

  /**
   * The subclass passes the two views in after casting them from its bindings array.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemSubscriptionNativeBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView continueWithTv,
      LinearLayout continueWithTvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWithTv = continueWithTv;
    this.continueWithTvContainer = continueWithTvContainer;
  }

  public abstract void setCancellationRefundText(@Nullable String cancellationRefundText);

  @Nullable
  public String getCancellationRefundText() {
    return mCancellationRefundText;
  }

  public abstract void setOrderNowClickListener(@Nullable SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowClickListener);

  @Nullable
  public SubscriptionInterfaces.OrderNowGooglePlayClickListener getOrderNowClickListener() {
    return mOrderNowClickListener;
  }

  /**
   * May be set to null, and the stored value is returned by getSubscriptionPlan.
   */
  public abstract void setSubscriptionPlan(@Nullable SkuDetails subscriptionPlan);

  @Nullable
  public SkuDetails getSubscriptionPlan() {
    return mSubscriptionPlan;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ItemSubscriptionNativeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionNativeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionNativeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionNativeBottomBinding>inflateInternal(inflater, R.layout.item_subscription_native_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionNativeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionNativeBottomBinding>inflateInternal(inflater, R.layout.item_subscription_native_bottom, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ItemSubscriptionNativeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionNativeBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubscriptionNativeBottomBinding)bind(component, view, R.layout.item_subscription_native_bottom);
  }
}
