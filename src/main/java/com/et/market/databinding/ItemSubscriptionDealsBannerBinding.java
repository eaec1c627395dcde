/*
 * Declares the binding for the deals banner item layout. It holds the terms-and-conditions text
 * view and four bindable values (click listener, dimension, terms URL and banner URL), each with a
 * plain getter. The setters are abstract, so an implementing class can record each change and
 * schedule a rebind. Static inflate and bind methods create or attach the binding for
 * item_subscription_deals_banner, and the overloads without a component use DataBindingUtil's
 * default component.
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

import com.et.market.R;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.widget.ArialCustomTextView;

public abstract class ItemSubscriptionDealsBannerBinding extends ViewDataBinding {
  @NonNull
  public final ArialCustomTextView tnc;

  @Bindable
  protected SubscriptionClickListener mItemSelectionListener;

  @Bindable
  protected String mDimension;

  @Bindable
  protected String mTncUrl;

  @Bindable
  protected String mBannerUrl;

  /**
   * Hands the local field count to the superclass; tnc is the only view exposed by name.
   */
  protected ItemSubscriptionDealsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArialCustomTextView tnc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tnc = tnc;
  }

  /**
   * Left abstract so the implementing class can mark a dirty bit and request a rebind as well as
   * store the value. Each getter returns the stored field, which is null until set.
   */
  public abstract void setItemSelectionListener(@Nullable SubscriptionClickListener itemSelectionListener);

  @Nullable
  public SubscriptionClickListener getItemSelectionListener() {
    return mItemSelectionListener;
  }

  public abstract void setDimension(@Nullable String dimension);

  @Nullable
  public String getDimension() {
    return mDimension;
  }

  public abstract void setTncUrl(@Nullable String tncUrl);

  @Nullable
  public String getTncUrl() {
    return mTncUrl;
  }

  public abstract void setBannerUrl(@Nullable String bannerUrl);

  @Nullable
  public String getBannerUrl() {
    return mBannerUrl;
  }

  @NonNull
  public static ItemSubscriptionDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_deals_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionDealsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionDealsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_deals_banner, null, false, component);
  }

  public static ItemSubscriptionDealsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionDealsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was built from the deals
    // banner layout.
    return (ItemSubscriptionDealsBannerBinding)bind(component, view, R.layout.item_subscription_deals_banner);
  }
}
