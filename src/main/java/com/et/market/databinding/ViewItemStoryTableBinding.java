/*
 * Holds the single TableLayout of the story table layout and offers the usual ways to inflate or
 * bind it. It declares no variables, so callers fill the table themselves through llTable.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ViewItemStoryTableBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout llTable;
  /**
   * The table is the only view passed in, and the subclass supplies it from the inflated tree.
   */
  protected ViewItemStoryTableBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TableLayout llTable
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTable = llTable;
  }
  @NonNull
  public static ViewItemStoryTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use the default component from DataBindingUtil.getDefaultComponent(); the component-taking forms are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, so the table is not attached anywhere and gets no parent layout
   * params.
   */
  @NonNull
  public static ViewItemStoryTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewItemStoryTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewItemStoryTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_table, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ViewItemStoryTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewItemStoryTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_table, null, false, component);
  }
  /**
   * Use bind for a view that was already inflated from view_item_story_table.
   */
  public static ViewItemStoryTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewItemStoryTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemStoryTableBinding) ViewDataBinding.bind(component, view, R.layout.view_item_story_table);
  }
}
