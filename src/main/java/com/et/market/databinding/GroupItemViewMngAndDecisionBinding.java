/*
 * Gives typed access to the icon image and bold text view of the
 * R.layout.group_item_view_mng_and_decision tree; no bindable variables are declared. The inflate
 * overloads create a fresh tree and the bind overloads wrap one that already exists. All of them
 * pass that single layout id to ViewDataBinding and return an instance of a concrete subclass.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public abstract class GroupItemViewMngAndDecisionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MontserratBoldTextView textView;

  /**
   * Keeps the two views the subclass has located. The local field count is passed through
   * unchanged.
   */
  protected GroupItemViewMngAndDecisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, MontserratBoldTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.textView = textView;
  }

  /**
   * Uses the default binding component, which may be null. attachToRoot true adds the tree to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static GroupItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params apply to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupItemViewMngAndDecisionBinding>inflateInternal(inflater, R.layout.group_item_view_mng_and_decision, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupItemViewMngAndDecisionBinding>inflateInternal(inflater, R.layout.group_item_view_mng_and_decision, null, false, component);
  }

  /**
   * The layout id passed along tells the lookup which binding class to build for this view.
   */
  public static GroupItemViewMngAndDecisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemViewMngAndDecisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupItemViewMngAndDecisionBinding)bind(component, view, R.layout.group_item_view_mng_and_decision);
  }
}
