/*
 * Exposes the icon and the bold text view of the company_corporate_actions_group_item layout, with
 * static factories that inflate that layout or bind a view already inflated from it. All factories
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which selects
 * the concrete binding. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public abstract class CompanyCorporateActionsGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MontserratBoldTextView textView;

  /**
   * Views arrive already located by the subclass and are stored in final fields, so they never
   * change for this binding.
   */
  protected CompanyCorporateActionsGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, MontserratBoldTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.textView = textView;
  }

  @NonNull
  public static CompanyCorporateActionsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyCorporateActionsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyCorporateActionsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return (CompanyCorporateActionsGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_corporate_actions_group_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyCorporateActionsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false mean no parent layout params are applied to the root.
    return (CompanyCorporateActionsGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_corporate_actions_group_item, null, false, component);
  }

  public static CompanyCorporateActionsGroupItemBinding bind(@NonNull View view) {
    // The view must come from company_corporate_actions_group_item, since that layout id decides
    // which binding is produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyCorporateActionsGroupItemBinding bind(@NonNull View view, Object component) {
    return (CompanyCorporateActionsGroupItemBinding)ViewDataBinding.bind(component, view, R.layout.company_corporate_actions_group_item);
  }
}
