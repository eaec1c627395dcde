/*
 * Declares the binding for a plan list container: a single LinearLayout, planItemParent, and four
 * variables, namely the adapter, the checked position, a list of SkuDetails and a click listener.
 * Each variable has an abstract setter for the implementation to fill in and a plain getter. The
 * static inflate and bind methods resolve the layout through ViewDataBinding, and the shorter
 * forms pass DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPrimeGooglePlayNativeAdapter;

import java.util.ArrayList;

public abstract class ItemSubscriptionNativePlansParentBinding extends ViewDataBinding {
  public final LinearLayout planItemParent;

  protected SubscriptionPrimeGooglePlayNativeAdapter mAdapter;

  /**
   * Holds 0 until setCheckedPosition is called.
   */
  protected int mCheckedPosition;

  /**
   * Stays null until setSkuDetails is called.
   */
  protected ArrayList<SkuDetails> mSkuDetails;

  protected SubscriptionClickListener mSubscriptionClickListener;

  protected ItemSubscriptionNativePlansParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout planItemParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planItemParent = planItemParent;
  }

  public abstract void setAdapter(
      SubscriptionPrimeGooglePlayNativeAdapter adapter);

  public SubscriptionPrimeGooglePlayNativeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setCheckedPosition(int checkedPosition);

  public int getCheckedPosition() {
    return mCheckedPosition;
  }

  public abstract void setSkuDetails(ArrayList<SkuDetails> skuDetails);

  public ArrayList<SkuDetails> getSkuDetails() {
    return mSkuDetails;
  }

  public abstract void setSubscriptionClickListener(
      SubscriptionClickListener subscriptionClickListener);

  public SubscriptionClickListener getSubscriptionClickListener() {
    return mSubscriptionClickListener;
  }

  public static ItemSubscriptionNativePlansParentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionNativePlansParentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_native_plans_parent, root, attachToRoot, component);
  }

  public static ItemSubscriptionNativePlansParentBinding inflate(
      LayoutInflater inflater) {
    // With no root given, the view is inflated detached and uses no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionNativePlansParentBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_native_plans_parent, null, false, component);
  }

  public static ItemSubscriptionNativePlansParentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionNativePlansParentBinding bind(View view,
      Object component) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // type.
    return (ItemSubscriptionNativePlansParentBinding) ViewDataBinding.bind(component, view, R.layout.item_subscription_native_plans_parent);
  }
}
