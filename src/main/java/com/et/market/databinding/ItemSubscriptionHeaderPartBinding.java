/*
 * Defines the binding for the item_subscription_header_part layout. It exposes three views with
 * ids: two Montserrat text views and an image. It also holds two bindable values, a
 * string-to-string message map and a single text. Each setter is abstract, so a subclass must
 * store the value, mark it dirty and ask for a rebind, while each getter only returns the stored
 * field. The static inflate and bind methods either inflate the layout or wrap a view that is
 * already inflated, and both fall back to DataBindingUtil's default component when none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

import java.util.HashMap;

public abstract class ItemSubscriptionHeaderPartBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView minimalAds;

  @NonNull
  public final ImageView minimalAdsIv;

  @NonNull
  public final MontserratRegularTextView minimalAdsOffer;

  /**
   * The subclass setter stores the caller's map reference as is, so the getter returns that same
   * map.
   */
  @Bindable
  protected HashMap<String, String> mMessageConfig;

  @Bindable
  protected String mReadLeadSucceedText;

  /**
   * The subclass casts the three views out of its bindings array and passes them in here.
   * _localFieldCount is handed on to ViewDataBinding unchanged.
   */
  protected ItemSubscriptionHeaderPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularTextView minimalAds, ImageView minimalAdsIv, MontserratRegularTextView minimalAdsOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minimalAds = minimalAds;
    this.minimalAdsIv = minimalAdsIv;
    this.minimalAdsOffer = minimalAdsOffer;
  }

  public abstract void setMessageConfig(@Nullable HashMap<String, String> messageConfig);

  @Nullable
  public HashMap<String, String> getMessageConfig() {
    return mMessageConfig;
  }

  public abstract void setReadLeadSucceedText(@Nullable String readLeadSucceedText);

  @Nullable
  public String getReadLeadSucceedText() {
    return mReadLeadSucceedText;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ItemSubscriptionHeaderPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionHeaderPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionHeaderPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionHeaderPartBinding>inflateInternal(inflater, R.layout.item_subscription_header_part, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionHeaderPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionHeaderPartBinding>inflateInternal(inflater, R.layout.item_subscription_header_part, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ItemSubscriptionHeaderPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionHeaderPartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubscriptionHeaderPartBinding)bind(component, view, R.layout.item_subscription_header_part);
  }
}
