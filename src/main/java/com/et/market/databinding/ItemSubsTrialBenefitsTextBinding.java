/*
 * Declares the binding for the trial-benefits text row: one String variable, set through the
 * implementing class and read back with getText, plus static helpers that inflate or bind the
 * layout. The overloads without a component pass the default binding component on to the versions
 * that take one.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ItemSubsTrialBenefitsTextBinding extends ViewDataBinding {
  // variables
  protected String mText;

  /**
   * _localFieldCount is the number of observable fields the implementing class tracks.
   */
  protected ItemSubsTrialBenefitsTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemSubsTrialBenefitsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsTrialBenefitsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast, so the layout must map to this binding type or the cast throws.
    return (ItemSubsTrialBenefitsTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subs_trial_benefits_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubsTrialBenefitsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsTrialBenefitsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // view tree itself.
    return (ItemSubsTrialBenefitsTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subs_trial_benefits_text, null, false, component);
  }

  public static ItemSubsTrialBenefitsTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubsTrialBenefitsTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubsTrialBenefitsTextBinding)ViewDataBinding.bind(component, view, R.layout.item_subs_trial_benefits_text);
  }
}
