/*
 * Declares the binding for a selectable payment card item. It exposes the card, a checkbox and a
 * plans container as public final views, and carries a payment amount, a payment type and a
 * selected flag, with abstract setters left to an implementing subclass. Static inflate and bind
 * factories tie it to R.layout.item_select_payment_cardview.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class ItemSelectPaymentCardviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewSubscriptionItem;

  @NonNull
  public final AppCompatCheckBox checkboxSubsPaymentmode;

  @NonNull
  public final LinearLayout subPlansContainer;

  /**
   * The amount and type are null until set; mIsSelected is a primitive, so it reads false until
   * setIsSelected is called.
   */
  protected String mPaymentAmount;

  protected String mPaymentType;

  protected boolean mIsSelected;

  /**
   * The views are assigned once here, in the order the subclass supplies them.
   */
  protected ItemSelectPaymentCardviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardviewSubscriptionItem,
      AppCompatCheckBox checkboxSubsPaymentmode, LinearLayout subPlansContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewSubscriptionItem = cardviewSubscriptionItem;
    this.checkboxSubsPaymentmode = checkboxSubsPaymentmode;
    this.subPlansContainer = subPlansContainer;
  }

  public abstract void setPaymentAmount(@Nullable String paymentAmount);

  @Nullable
  public String getPaymentAmount() {
    return mPaymentAmount;
  }

  public abstract void setPaymentType(@Nullable String paymentType);

  @Nullable
  public String getPaymentType() {
    return mPaymentType;
  }

  /**
   * This setter takes a primitive boolean, so unlike the string setters it cannot receive null.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemSelectPaymentCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectPaymentCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectPaymentCardviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectPaymentCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent.
    return ViewDataBinding.<ItemSelectPaymentCardviewBinding>inflateInternal(inflater, R.layout.item_select_payment_cardview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectPaymentCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root is inflated without being attached to a container.
    return ViewDataBinding.<ItemSelectPaymentCardviewBinding>inflateInternal(inflater, R.layout.item_select_payment_cardview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectPaymentCardviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemSelectPaymentCardviewBinding)bind(component, view, R.layout.item_select_payment_cardview);
  }
}
