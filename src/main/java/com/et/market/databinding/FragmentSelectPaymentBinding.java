/*
 * Declares the binding type for the payment-mode selection layout, which embeds the same card
 * layout twice: once for credit card and once for other modes. It holds those two child bindings
 * and six observable inputs: three flags, a message map, a click listener and the subscription
 * plan. The setters are abstract. FragmentSelectPaymentBindingImpl implements them and derives
 * what each card shows from these inputs.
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
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

import java.util.HashMap;

public abstract class FragmentSelectPaymentBinding extends ViewDataBinding {
  /**
   * Child bindings for the two included cards; the parent pushes selection, payment type and
   * amount into them instead of touching their views.
   */
  @NonNull
  public final ItemSelectPaymentCardviewBinding includeCcPaymentMode;

  @NonNull
  public final ItemSelectPaymentCardviewBinding includeOthersPaymentMode;

  /**
   * Each property field is read by its getter and by FragmentSelectPaymentBindingImpl when it
   * rebinds or handles a click.
   */
  @Bindable
  protected boolean mIsRecurring;

  @Bindable
  protected boolean mIsSelected;

  @Bindable
  protected boolean mIsTrial;

  @Bindable
  protected HashMap<String, String> mMessageConfig;

  @Bindable
  protected SubscriptionClickListener mSubscribeClickListener;

  @Bindable
  protected SubscriptionPlan mSubscriptionPlan;

  /**
   * Both included bindings are passed in already built, so they exist before any property is set.
   */
  protected FragmentSelectPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSelectPaymentCardviewBinding includeCcPaymentMode,
      ItemSelectPaymentCardviewBinding includeOthersPaymentMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCcPaymentMode = includeCcPaymentMode;
    this.includeOthersPaymentMode = includeOthersPaymentMode;
  }

  /**
   * Abstract here; the implementation stores the value, marks its dirty bit, notifies observers
   * and schedules a rebind.
   */
  public abstract void setIsRecurring(boolean isRecurring);

  public boolean getIsRecurring() {
    return mIsRecurring;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsTrial(boolean isTrial);

  public boolean getIsTrial() {
    return mIsTrial;
  }

  /**
   * Typed as HashMap rather than Map, so callers must pass that concrete class.
   */
  public abstract void setMessageConfig(HashMap<String, String> messageConfig);

  public HashMap<String, String> getMessageConfig() {
    return mMessageConfig;
  }

  public abstract void setSubscribeClickListener(SubscriptionClickListener subscribeClickListener);

  public SubscriptionClickListener getSubscribeClickListener() {
    return mSubscribeClickListener;
  }

  public abstract void setSubscriptionPlan(SubscriptionPlan subscriptionPlan);

  public SubscriptionPlan getSubscriptionPlan() {
    return mSubscriptionPlan;
  }

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with R.layout.fragment_select_payment, the
    // only layout this type binds.
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, null, false, component);
  }

  public static FragmentSelectPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_select_payment layout.
    return (FragmentSelectPaymentBinding)bind(component, view, R.layout.fragment_select_payment);
  }
}
