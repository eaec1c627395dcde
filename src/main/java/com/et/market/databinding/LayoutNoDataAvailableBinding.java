/*
 * Declares the binding type for the no-data layout. It keeps references to an icon view and a text
 * view and declares no variables. Static factories either inflate layout_no_data_available or wrap
 * a view that is already inflated. The shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones.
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

import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class LayoutNoDataAvailableBinding extends ViewDataBinding {

  /**
   * Stores both views unchanged; the concrete subclass chooses which inflated views are passed in.
   */
  protected LayoutNoDataAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noDataIcon, MontserratMediumTextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
  }

  public final ImageView noDataIcon;

  public final MontserratMediumTextView noDataText;

  @NonNull
  public static LayoutNoDataAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the view is not attached and gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoDataAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoDataAvailableBinding>inflateInternal(inflater, R.layout.layout_no_data_available, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoDataAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoDataAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add to a parent.
    return ViewDataBinding.<LayoutNoDataAvailableBinding>inflateInternal(inflater, R.layout.layout_no_data_available, null, false, component);
  }

  public static LayoutNoDataAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoDataAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one; the cast assumes it came from
    // layout_no_data_available.
    return (LayoutNoDataAvailableBinding)bind(component, view, R.layout.layout_no_data_available);
  }
}
