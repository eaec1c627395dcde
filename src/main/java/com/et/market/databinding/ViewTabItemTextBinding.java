/*
 * Exposes the three views of the view_tab_item_text layout as typed fields, with no bindable
 * inputs: an icon ImageView, a LinearLayout and a HindVadodraTextView. The static inflate
 * overloads create the views from the layout, and the bind overloads wrap an existing view
 * inflated from it. Every overload ends with the view_tab_item_text layout id, and the shorter
 * ones pass DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.HindVadodraTextView;
import com.et.market.R;

public abstract class ViewTabItemTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HindVadodraTextView text1;

  /**
   * Stores the views passed in, in parameter order, without checks.
   */
  protected ViewTabItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout linearLayout, HindVadodraTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.linearLayout = linearLayout;
    this.text1 = text1;
  }

  @NonNull
  public static ViewTabItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTabItemTextBinding>inflateInternal(inflater, R.layout.view_tab_item_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTabItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ViewTabItemTextBinding>inflateInternal(inflater, R.layout.view_tab_item_text, null, false, component);
  }

  public static ViewTabItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which this cast narrows; the view must be
    // the root of view_tab_item_text.
    return (ViewTabItemTextBinding)bind(component, view, R.layout.view_tab_item_text);
  }
}
