/*
 * Declares the view handles and bindable state for the plan upgrade bottom bar. It holds three
 * text views plus eight nullable values: auto-renew details, payable amount, upgrade price, two
 * flags and a click listener. Setters are abstract, so the concrete binding can record which value
 * changed and schedule a rebind; getters simply return the last stored value. The static inflate
 * and bind methods create or attach a binding for R.layout.plan_upgrade_bottom_view, using the
 * default component unless one is passed.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

/**
 * Binding for the plan_upgrade_bottom_view layout.
 */
public abstract class PlanUpgradeBottomViewBinding extends ViewDataBinding {
  /**
   * The views are fixed at construction from the inflated layout and are never null.
   */
  @NonNull
  public final MontserratRegularTextView tvUpgradeCancel;

  @NonNull
  public final MontserratBoldTextView tvUpgradeContinue;

  @NonNull
  public final MontserratRegularTextView upgradeRecurringText;

  /**
   * The fields are protected so subclass setters can write them, and they stay null until a setter
   * runs.
   */
  protected String mAutoRenewDate;

  protected String mAutoRenewPlanName;

  protected Double mAutoRenewPrice;

  protected View.OnClickListener mClickListener;

  protected Boolean mIsFromDeepLink;

  protected Boolean mIsRecurring;

  protected Double mPayableAmount;

  protected String mUpgradePrice;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected PlanUpgradeBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView tvUpgradeCancel,
      MontserratBoldTextView tvUpgradeContinue, MontserratRegularTextView upgradeRecurringText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpgradeCancel = tvUpgradeCancel;
    this.tvUpgradeContinue = tvUpgradeContinue;
    this.upgradeRecurringText = upgradeRecurringText;
  }

  /**
   * Writing the protected field directly skips the dirty bit and the rebind, so values should go
   * through these setters.
   */
  public abstract void setAutoRenewDate(@Nullable String autoRenewDate);

  @Nullable
  public String getAutoRenewDate() {
    return mAutoRenewDate;
  }

  public abstract void setAutoRenewPlanName(@Nullable String autoRenewPlanName);

  @Nullable
  public String getAutoRenewPlanName() {
    return mAutoRenewPlanName;
  }

  public abstract void setAutoRenewPrice(@Nullable Double autoRenewPrice);

  @Nullable
  public Double getAutoRenewPrice() {
    return mAutoRenewPrice;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsFromDeepLink(@Nullable Boolean isFromDeepLink);

  @Nullable
  public Boolean getIsFromDeepLink() {
    return mIsFromDeepLink;
  }

  public abstract void setIsRecurring(@Nullable Boolean isRecurring);

  @Nullable
  public Boolean getIsRecurring() {
    return mIsRecurring;
  }

  public abstract void setPayableAmount(@Nullable Double payableAmount);

  @Nullable
  public Double getPayableAmount() {
    return mPayableAmount;
  }

  public abstract void setUpgradePrice(@Nullable String upgradePrice);

  @Nullable
  public String getUpgradePrice() {
    return mUpgradePrice;
  }

  @NonNull
  public static PlanUpgradeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanUpgradeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the result of inflateInternal
    // is cast to this type.
    return (PlanUpgradeBottomViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlanUpgradeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanUpgradeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and no parent layout params are
    // applied.
    return (PlanUpgradeBottomViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_bottom_view, null, false, component);
  }

  public static PlanUpgradeBottomViewBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from plan_upgrade_bottom_view, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanUpgradeBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanUpgradeBottomViewBinding)ViewDataBinding.bind(component, view, R.layout.plan_upgrade_bottom_view);
  }
}
