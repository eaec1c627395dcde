/*
 * Declares the binding for the plan upgrade details layout: one card view plus six nullable
 * variables. Five describe the current plan's duration, duration unit, expiry, name and price, and
 * the sixth is an UpgradedPlansDetail object. Setters are abstract, and getters return the last
 * stored value. The static inflate and bind methods create or attach a binding for
 * R.layout.plan_upgrade_details, falling back to DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.subscription.model.feed.UpgradedPlansDetail;

/**
 * Binding for the plan_upgrade_details layout.
 */
public abstract class PlanUpgradeDetailsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final CardView upgradeCardView;

  /**
   * Boxed types let each value be null, and all six stay null until their setter runs.
   */
  protected Integer mCurrentPlanDuration;

  protected String mCurrentPlanDurationUnit;

  protected String mCurrentPlanExpiry;

  protected String mCurrentPlanName;

  protected Double mCurrentPlanPrice;

  protected UpgradedPlansDetail mUpgradeDetails;

  /**
   * Stores the card view passed in and hands _localFieldCount to ViewDataBinding unchanged.
   */
  protected PlanUpgradeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView upgradeCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeCardView = upgradeCardView;
  }

  public abstract void setCurrentPlanDuration(@Nullable Integer currentPlanDuration);

  @Nullable
  public Integer getCurrentPlanDuration() {
    return mCurrentPlanDuration;
  }

  public abstract void setCurrentPlanDurationUnit(@Nullable String currentPlanDurationUnit);

  @Nullable
  public String getCurrentPlanDurationUnit() {
    return mCurrentPlanDurationUnit;
  }

  public abstract void setCurrentPlanExpiry(@Nullable String currentPlanExpiry);

  @Nullable
  public String getCurrentPlanExpiry() {
    return mCurrentPlanExpiry;
  }

  public abstract void setCurrentPlanName(@Nullable String currentPlanName);

  @Nullable
  public String getCurrentPlanName() {
    return mCurrentPlanName;
  }

  public abstract void setCurrentPlanPrice(@Nullable Double currentPlanPrice);

  @Nullable
  public Double getCurrentPlanPrice() {
    return mCurrentPlanPrice;
  }

  /**
   * Abstract, like the other setters, so the subclass decides how a new value reaches the views.
   */
  public abstract void setUpgradeDetails(@Nullable UpgradedPlansDetail upgradeDetails);

  @Nullable
  public UpgradedPlansDetail getUpgradeDetails() {
    return mUpgradeDetails;
  }

  @NonNull
  public static PlanUpgradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanUpgradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the result is cast to this
    // binding type.
    return (PlanUpgradeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_details, root, attachToRoot, component);
  }

  @NonNull
  public static PlanUpgradeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanUpgradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return (PlanUpgradeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_details, null, false, component);
  }

  public static PlanUpgradeDetailsBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from plan_upgrade_details instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanUpgradeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanUpgradeDetailsBinding)ViewDataBinding.bind(component, view, R.layout.plan_upgrade_details);
  }
}
