/*
 * Holds a typed reference to the single header text view of the item_view_header layout. The
 * static inflate and bind factories create or attach that binding through ViewDataBinding, and the
 * default component is used when the caller passes none.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public abstract class ItemViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView header;

  /**
   * No variables are declared, so the subclass passes a local field count and the one header view.
   */
  protected ItemViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratExtraBoldTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ItemViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemViewHeaderBinding>inflateInternal(inflater, R.layout.item_view_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the header's layout params are not resolved against any container.
    return ViewDataBinding.<ItemViewHeaderBinding>inflateInternal(inflater, R.layout.item_view_header, null, false, component);
  }

  public static ItemViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast if the view is not the root of an item_view_header layout.
    return (ItemViewHeaderBinding)bind(component, view, R.layout.item_view_header);
  }
}
