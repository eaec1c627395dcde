/*
 * Declares the typed handle for the restore-purchase layout. It holds one text view, a click
 * listener and a show flag, with getters and abstract setters that a subclass implements to
 * schedule a rebind. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_subscription_restore_purchase. The default component is used when
 * none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;

public abstract class ItemSubscriptionRestorePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final MontserratSemiBoldTextView restorePurchase;

  @Bindable
  protected SubscriptionInterfaces.OrderNowGooglePlayClickListener mGooglePlayOrderNowClickListener;

  /**
   * A primitive, so it reads false until a setter runs.
   */
  @Bindable
  protected boolean mShowRestore;

  protected ItemSubscriptionRestorePurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratSemiBoldTextView restorePurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restorePurchase = restorePurchase;
  }

  public abstract void setGooglePlayOrderNowClickListener(
      @Nullable SubscriptionInterfaces.OrderNowGooglePlayClickListener GooglePlayOrderNowClickListener);

  @Nullable
  public SubscriptionInterfaces.OrderNowGooglePlayClickListener getGooglePlayOrderNowClickListener(
      ) {
    return mGooglePlayOrderNowClickListener;
  }

  /**
   * Takes a primitive, so callers going through a Boolean must not pass null.
   */
  public abstract void setShowRestore(boolean ShowRestore);

  public boolean getShowRestore() {
    return mShowRestore;
  }

  @NonNull
  public static ItemSubscriptionRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for the case with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionRestorePurchaseBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent for layout parameters. attachToRoot decides whether the inflated
    // view is also added to root.
    return ViewDataBinding.<ItemSubscriptionRestorePurchaseBinding>inflateInternal(inflater, R.layout.item_subscription_restore_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemSubscriptionRestorePurchaseBinding>inflateInternal(inflater, R.layout.item_subscription_restore_purchase, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionRestorePurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (ItemSubscriptionRestorePurchaseBinding)bind(component, view, R.layout.item_subscription_restore_purchase);
  }
}
