/*
 * Gives typed access to the views of the my_subscription_detail_layout layout and holds one
 * SubscriptionPlan variable that a concrete subclass shows in those views. The subclass hands
 * every view to the constructor once, and setSubscription, which the subclass supplies, stores the
 * plan and schedules the screen update. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads attach to a view that
 * is already inflated. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.HindVadodraBoldTextView;
import com.et.fonts.HindVadodraTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.widget.ArialCustomTextView;

public abstract class MySubscriptionDetailLayoutBinding extends ViewDataBinding {
  /**
   * Last plan passed to setSubscription, returned as-is by getSubscription; it stays null until a
   * plan is set, and subclasses read it when binding.
   */
  protected SubscriptionPlan mSubscription;

  /**
   * Each view field is final, so every view must be supplied here, in exactly this argument order;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected MySubscriptionDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout subsPanPaymentContainer, LinearLayout subsciptionDetailHeader,
      View subsciptionDetailHeaderSeparator, View subsciptionDetailSeparator,
      View subsciptionDetailSeparatorCancel, View subsciptionVoucherSeparator,
      ArialCustomTextView subscriptionCancel, HindVadodraBoldTextView subscriptionPayment,
      HindVadodraTextView subscriptionPaymentType, HindVadodraTextView subscriptionPurchasedOn,
      HindVadodraTextView subscriptionStatus, HindVadodraBoldTextView subscriptionTotalAmount,
      HindVadodraBoldTextView subscriptionTransactionId,
      HindVadodraBoldTextView subscriptionTransactionType,
      HindVadodraTextView subscriptionValidTill, HindVadodraTextView subscriptionVoucherRedemption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsPanPaymentContainer = subsPanPaymentContainer;
    this.subsciptionDetailHeader = subsciptionDetailHeader;
    this.subsciptionDetailHeaderSeparator = subsciptionDetailHeaderSeparator;
    this.subsciptionDetailSeparator = subsciptionDetailSeparator;
    this.subsciptionDetailSeparatorCancel = subsciptionDetailSeparatorCancel;
    this.subsciptionVoucherSeparator = subsciptionVoucherSeparator;
    this.subscriptionCancel = subscriptionCancel;
    this.subscriptionPayment = subscriptionPayment;
    this.subscriptionPaymentType = subscriptionPaymentType;
    this.subscriptionPurchasedOn = subscriptionPurchasedOn;
    this.subscriptionStatus = subscriptionStatus;
    this.subscriptionTotalAmount = subscriptionTotalAmount;
    this.subscriptionTransactionId = subscriptionTransactionId;
    this.subscriptionTransactionType = subscriptionTransactionType;
    this.subscriptionValidTill = subscriptionValidTill;
    this.subscriptionVoucherRedemption = subscriptionVoucherRedemption;
  }

  /**
   * Implementations store the plan in mSubscription and arrange for the views to be refreshed from
   * it, so setting the field directly would not update the screen.
   */
  public abstract void setSubscription(SubscriptionPlan subscription);

  public SubscriptionPlan getSubscription() {
    return mSubscription;
  }

  /**
   * Each view field below is annotated non-null and is assigned only once, in the constructor, so
   * callers can use them without null checks after construction.
   */
  @NonNull
  public final LinearLayout subsPanPaymentContainer;

  @NonNull
  public final LinearLayout subsciptionDetailHeader;

  @NonNull
  public final View subsciptionDetailHeaderSeparator;

  @NonNull
  public final View subsciptionDetailSeparator;

  @NonNull
  public final View subsciptionDetailSeparatorCancel;

  @NonNull
  public final View subsciptionVoucherSeparator;

  @NonNull
  public final ArialCustomTextView subscriptionCancel;

  @NonNull
  public final HindVadodraBoldTextView subscriptionPayment;

  @NonNull
  public final HindVadodraTextView subscriptionPaymentType;

  @NonNull
  public final HindVadodraTextView subscriptionPurchasedOn;

  @NonNull
  public final HindVadodraTextView subscriptionStatus;

  @NonNull
  public final HindVadodraBoldTextView subscriptionTotalAmount;

  @NonNull
  public final HindVadodraBoldTextView subscriptionTransactionId;

  @NonNull
  public final HindVadodraBoldTextView subscriptionTransactionType;

  @NonNull
  public final HindVadodraTextView subscriptionValidTill;

  @NonNull
  public final HindVadodraTextView subscriptionVoucherRedemption;

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the returned view stays unattached.
   */
  @NonNull
  public static MySubscriptionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySubscriptionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout resource id ties the returned binding to this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_subscription_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MySubscriptionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySubscriptionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view gets no parent layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_subscription_detail_layout,null, false, component);
  }

  /**
   * Binds to a view that is already inflated, using the default component.
   */
  public static MySubscriptionDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MySubscriptionDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call is given this layout's id, and its result is cast to this binding type
    // before being returned.
    return (MySubscriptionDetailLayoutBinding)bind(component, view, R.layout.my_subscription_detail_layout);
  }
}
