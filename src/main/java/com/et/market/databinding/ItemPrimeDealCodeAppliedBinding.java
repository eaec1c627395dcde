/*
 * Declares the holder for the deal-code-applied layout. It has five view references fixed at
 * construction, five bindable variables with getters, and abstract setters that the concrete
 * subclass implements. The static inflate and bind overloads come down to two paths:
 * inflateInternal for a new layout and bind for a view that already exists. Both are keyed to the
 * item_prime_deal_code_applied layout, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed;

public abstract class ItemPrimeDealCodeAppliedBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView dealCodeApplied;

  @NonNull
  public final MontserratRegularTextView dealCodeAppliedMsg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ConstraintLayout llParentDealApplied;

  /**
   * Protected so the subclass setters can write them directly. Each getter returns the last stored
   * value, or null before any setter call.
   */
  @Bindable
  protected String mDealCodeAppliedMessage;

  @Bindable
  protected SubscriptionClickListener mSubscriptionClickListener;

  @Bindable
  protected OnDealCodeDialogClosed mDealDialogClosed;

  @Bindable
  protected Dialog mDealDialogInstance;

  @Bindable
  protected VerifyDealCode mVerifyDealCodeObj;

  /**
   * Stores the views that the subclass resolved from its binding slots. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ItemPrimeDealCodeAppliedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratExtraBoldTextView dealCodeApplied,
      MontserratRegularTextView dealCodeAppliedMsg, ImageView ivClose, ImageView ivTick,
      ConstraintLayout llParentDealApplied) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealCodeApplied = dealCodeApplied;
    this.dealCodeAppliedMsg = dealCodeAppliedMsg;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.llParentDealApplied = llParentDealApplied;
  }

  /**
   * Whether a change marks the binding for rebinding is up to the implementation; the getter below
   * only reads the field.
   */
  public abstract void setDealCodeAppliedMessage(@Nullable String DealCodeAppliedMessage);

  @Nullable
  public String getDealCodeAppliedMessage() {
    return mDealCodeAppliedMessage;
  }

  public abstract void setSubscriptionClickListener(
      @Nullable SubscriptionClickListener SubscriptionClickListener);

  @Nullable
  public SubscriptionClickListener getSubscriptionClickListener() {
    return mSubscriptionClickListener;
  }

  public abstract void setDealDialogClosed(@Nullable OnDealCodeDialogClosed DealDialogClosed);

  @Nullable
  public OnDealCodeDialogClosed getDealDialogClosed() {
    return mDealDialogClosed;
  }

  public abstract void setDealDialogInstance(@Nullable Dialog DealDialogInstance);

  @Nullable
  public Dialog getDealDialogInstance() {
    return mDealDialogInstance;
  }

  public abstract void setVerifyDealCodeObj(@Nullable VerifyDealCode VerifyDealCodeObj);

  @Nullable
  public VerifyDealCode getVerifyDealCodeObj() {
    return mVerifyDealCodeObj;
  }

  @NonNull
  public static ItemPrimeDealCodeAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrimeDealCodeAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrimeDealCodeAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPrimeDealCodeAppliedBinding>inflateInternal(inflater, R.layout.item_prime_deal_code_applied, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrimeDealCodeAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrimeDealCodeAppliedBinding>inflateInternal(inflater, R.layout.item_prime_deal_code_applied, null, false, component);
  }

  public static ItemPrimeDealCodeAppliedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrimeDealCodeAppliedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the superclass bind returns for this layout id on the given view.
    return (ItemPrimeDealCodeAppliedBinding)bind(component, view, R.layout.item_prime_deal_code_applied);
  }
}
