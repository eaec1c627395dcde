/*
 * Defines the binding for the item_subscription_native_plans layout, which shows one subscription
 * plan row. It exposes the plan name text, a LinearLayout container and a checkbox. It also
 * declares eight bindable values that a subclass sets: an adapter, a selection listener, the row
 * position and the checked position, a selected flag, and the plan's name, price and duration
 * strings. Each setter is abstract and each getter returns the stored field. The static inflate
 * and bind methods create an instance from the layout or from an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPrimeGooglePlayNativeAdapter;

public abstract class ItemSubscriptionNativePlansBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView planName;

  @NonNull
  public final LinearLayout subPlansContainer;

  @NonNull
  public final AppCompatCheckBox subsPlanDot;

  /**
   * Holds the adapter itself, so the row can reach it through the binding.
   */
  @Bindable
  protected SubscriptionPrimeGooglePlayNativeAdapter mAdapter;

  /**
   * As a primitive int this field starts at 0 until setCheckedPosition is called, so "no
   * selection" cannot be represented by null.
   */
  @Bindable
  protected int mCheckedPosition;

  @Bindable
  protected String mDuration;

  /**
   * This is a boxed Boolean, so unlike the int fields it can be null, which is a third state
   * besides true and false.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected SubscriptionClickListener mItemSelectionListener;

  /**
   * Starts at 0, the same as mCheckedPosition, until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected String mSubscriptionPlanName;

  @Bindable
  protected String mSubscriptionPrice;

  /**
   * The subclass supplies the three views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemSubscriptionNativePlansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratExtraBoldTextView planName, LinearLayout subPlansContainer,
      AppCompatCheckBox subsPlanDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planName = planName;
    this.subPlansContainer = subPlansContainer;
    this.subsPlanDot = subsPlanDot;
  }

  public abstract void setAdapter(@Nullable SubscriptionPrimeGooglePlayNativeAdapter adapter);

  @Nullable
  public SubscriptionPrimeGooglePlayNativeAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Takes a primitive int, so it cannot be cleared to null the way the object-typed setters can.
   */
  public abstract void setCheckedPosition(int checkedPosition);

  public int getCheckedPosition() {
    return mCheckedPosition;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  /**
   * Accepts null, in which case getIsSelected returns null rather than false.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setItemSelectionListener(@Nullable SubscriptionClickListener itemSelectionListener);

  @Nullable
  public SubscriptionClickListener getItemSelectionListener() {
    return mItemSelectionListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setSubscriptionPlanName(@Nullable String subscriptionPlanName);

  @Nullable
  public String getSubscriptionPlanName() {
    return mSubscriptionPlanName;
  }

  public abstract void setSubscriptionPrice(@Nullable String subscriptionPrice);

  @Nullable
  public String getSubscriptionPrice() {
    return mSubscriptionPrice;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated row is added to root.
   */
  @NonNull
  public static ItemSubscriptionNativePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionNativePlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionNativePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionNativePlansBinding>inflateInternal(inflater, R.layout.item_subscription_native_plans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionNativePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionNativePlansBinding>inflateInternal(inflater, R.layout.item_subscription_native_plans, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ItemSubscriptionNativePlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionNativePlansBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubscriptionNativePlansBinding)bind(component, view, R.layout.item_subscription_native_plans);
  }
}
