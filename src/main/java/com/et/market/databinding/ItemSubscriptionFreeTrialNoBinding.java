/*
 * Declares the binding for the free-trial plan item layout, exposing its amount text, selection
 * checkbox and card view. It also holds six bindable values: the plan, the plans adapter, a
 * selected flag, the click listener, a message map and the item position. Getters return the
 * stored fields, while setters are abstract, leaving change tracking and rebinding to the
 * implementing class. Static inflate and bind methods create or attach the binding for
 * item_subscription_free_trial_no, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;
import com.et.market.subscription.view.widget.ArialBoldCustomTextView;

import java.util.HashMap;

public abstract class ItemSubscriptionFreeTrialNoBinding extends ViewDataBinding {
  @NonNull
  public final ArialBoldCustomTextView subsPlanAmount;

  @NonNull
  public final AppCompatCheckBox subsPlanDot;

  @NonNull
  public final CardView subscriptionItemCardView;

  @Bindable
  protected SubscriptionPlan mSubscriptionPlan;

  @Bindable
  protected SubscriptionPlansAdapter mAdapter;

  /**
   * A boxed Boolean, so it can be null when no selection state has been set, unlike mPosition.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected SubscriptionClickListener mItemSelectionListener;

  /**
   * Maps String keys to String values; the getter returns the stored map itself, not a copy.
   */
  @Bindable
  protected HashMap<String, String> mMessageConfig;

  /**
   * A primitive int, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * Stores the three view arguments as the public final fields, in the order they are declared.
   */
  protected ItemSubscriptionFreeTrialNoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArialBoldCustomTextView subsPlanAmount, AppCompatCheckBox subsPlanDot,
      CardView subscriptionItemCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsPlanAmount = subsPlanAmount;
    this.subsPlanDot = subsPlanDot;
    this.subscriptionItemCardView = subscriptionItemCardView;
  }

  public abstract void setSubscriptionPlan(@Nullable SubscriptionPlan subscriptionPlan);

  @Nullable
  public SubscriptionPlan getSubscriptionPlan() {
    return mSubscriptionPlan;
  }

  public abstract void setAdapter(@Nullable SubscriptionPlansAdapter adapter);

  @Nullable
  public SubscriptionPlansAdapter getAdapter() {
    return mAdapter;
  }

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

  public abstract void setMessageConfig(@Nullable HashMap<String, String> messageConfig);

  @Nullable
  public HashMap<String, String> getMessageConfig() {
    return mMessageConfig;
  }

  /**
   * Takes a primitive, so unlike the other setters it cannot clear the value to null.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSubscriptionFreeTrialNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionFreeTrialNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_free_trial_no, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionFreeTrialNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionFreeTrialNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned binding's root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_free_trial_no, null, false, component);
  }

  public static ItemSubscriptionFreeTrialNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionFreeTrialNoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the free-trial item layout.
    return (ItemSubscriptionFreeTrialNoBinding)bind(component, view, R.layout.item_subscription_free_trial_no);
  }
}
