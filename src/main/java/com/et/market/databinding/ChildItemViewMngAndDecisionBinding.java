/*
 * Exposes the divider view and the description text view of the child_item_view_mng_and_decision
 * layout, and offers static factories that inflate that layout or bind a view already inflated
 * from it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, which decides the concrete binding returned. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ChildItemViewMngAndDecisionBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final MontserratRegularTextView tvDescription;

  /**
   * Views arrive already located by the subclass and are kept in final fields.
   */
  protected ChildItemViewMngAndDecisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, MontserratRegularTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ChildItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChildItemViewMngAndDecisionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.child_item_view_mng_and_decision, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChildItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false mean no parent layout params are applied.
    return (ChildItemViewMngAndDecisionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.child_item_view_mng_and_decision, null, false, component);
  }

  public static ChildItemViewMngAndDecisionBinding bind(@NonNull View view) {
    // The view must come from child_item_view_mng_and_decision, since that layout id decides which
    // binding is produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildItemViewMngAndDecisionBinding bind(@NonNull View view, Object component) {
    return (ChildItemViewMngAndDecisionBinding)ViewDataBinding.bind(component, view, R.layout.child_item_view_mng_and_decision);
  }
}
