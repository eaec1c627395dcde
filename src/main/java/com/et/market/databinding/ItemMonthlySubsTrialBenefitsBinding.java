/*
 * Gives typed access to the R.layout.item_monthly_subs_trial_benefits tree, which exposes no view
 * fields and one bindable string. Callers store the string through the abstract setText and read
 * it back with getText. The inflate and bind factories create or wrap the tree and return an
 * instance of a concrete subclass.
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

public abstract class ItemMonthlySubsTrialBenefitsBinding extends ViewDataBinding {
  /**
   * setText updates this at once, but the text view shows the new value only after the next
   * executeBindings pass.
   */
  @Bindable
  protected String mText;

  /**
   * No view references are passed up, so only the subclass can reach the text view.
   */
  protected ItemMonthlySubsTrialBenefitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemMonthlySubsTrialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ItemMonthlySubsTrialBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthlySubsTrialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonthlySubsTrialBenefitsBinding>inflateInternal(inflater, R.layout.item_monthly_subs_trial_benefits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMonthlySubsTrialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMonthlySubsTrialBenefitsBinding>inflateInternal(inflater, R.layout.item_monthly_subs_trial_benefits, null, false, component);
  }

  /**
   * Wraps an existing view. The layout id tells the lookup which binding class to build for it.
   */
  public static ItemMonthlySubsTrialBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthlySubsTrialBenefitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMonthlySubsTrialBenefitsBinding)bind(component, view, R.layout.item_monthly_subs_trial_benefits);
  }
}
