/*
 * Declares the one bindable value of the upgrade-extension error layout, an error message string,
 * with an abstract setter and a getter that reads the protected field. The layout exposes no views
 * as fields, so the constructor only forwards to ViewDataBinding. The static inflate methods
 * create the layout with its binding, using the default component unless one is passed. bind
 * attaches a binding to a view already inflated from layout_upgrade_extension_error.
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

/**
 * Binding for layout_upgrade_extension_error: the error message of the plan upgrade and extension
 * screens.
 */
public abstract class LayoutUpgradeExtensionErrorBinding extends ViewDataBinding {
  /**
   * Null until the setter runs; the getter returns it unchanged.
   */
  @Bindable
  protected String mUpgradeErrorMsg;

  /**
   * There are no view fields here; the message view is held privately by the concrete binding.
   */
  protected LayoutUpgradeExtensionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUpgradeErrorMsg(@Nullable String upgradeErrorMsg);

  @Nullable
  public String getUpgradeErrorMsg() {
    return mUpgradeErrorMsg;
  }

  @NonNull
  public static LayoutUpgradeExtensionErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeExtensionErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutUpgradeExtensionErrorBinding>inflateInternal(inflater, R.layout.layout_upgrade_extension_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpgradeExtensionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeExtensionErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpgradeExtensionErrorBinding>inflateInternal(inflater, R.layout.layout_upgrade_extension_error, null, false, component);
  }

  public static LayoutUpgradeExtensionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpgradeExtensionErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result; the view must be the root of this layout.
    return (LayoutUpgradeExtensionErrorBinding)bind(component, view, R.layout.layout_upgrade_extension_error);
  }
}
