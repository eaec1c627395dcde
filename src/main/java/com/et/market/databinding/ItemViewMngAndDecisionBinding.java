/*
 * Holds a typed reference to the expandable list view of the item_view_mng_and_decision layout.
 * The static inflate and bind factories build or attach the binding through ViewDataBinding, using
 * the default component when the caller supplies none. The list is the only view exposed, so
 * callers fill it through its own adapter.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class ItemViewMngAndDecisionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned. The list's content comes from whatever
   * adapter a caller attaches.
   */
  @NonNull
  public final ExpandableListView listView;

  /**
   * The subclass passes the local field count and the list view in this order.
   */
  protected ItemViewMngAndDecisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned root view.
    return ViewDataBinding.<ItemViewMngAndDecisionBinding>inflateInternal(inflater, R.layout.item_view_mng_and_decision, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewMngAndDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return ViewDataBinding.<ItemViewMngAndDecisionBinding>inflateInternal(inflater, R.layout.item_view_mng_and_decision, null, false, component);
  }

  public static ItemViewMngAndDecisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewMngAndDecisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view is not the root of item_view_mng_and_decision.
    return (ItemViewMngAndDecisionBinding)bind(component, view, R.layout.item_view_mng_and_decision);
  }
}
