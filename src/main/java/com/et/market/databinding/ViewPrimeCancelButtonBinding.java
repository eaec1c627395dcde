/*
 * Holds a typed reference to the proceed-with-cancellation TextView of view_prime_cancel_button
 * and offers static ways to get the binding. The inflate overloads build the layout and the bind
 * overloads attach to a view already built from it. The forms without a component pass
 * DataBindingUtil's default component on. The class is abstract and binds no values; a subclass
 * supplies the TextView through the protected constructor.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for view_prime_cancel_button: the proceed-with-cancellation view.
 */
public abstract class ViewPrimeCancelButtonBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers reach the view without looking it up by id.
   */
  @NonNull
  public final TextView proceedWithCancellation;

  protected ViewPrimeCancelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView proceedWithCancellation) {
    // The base class gets the root and the observed field count before the view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.proceedWithCancellation = proceedWithCancellation;
  }

  @NonNull
  public static ViewPrimeCancelButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters; attachToRoot true also adds the layout to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeCancelButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_prime_cancel_button and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewPrimeCancelButtonBinding>inflateInternal(inflater, R.layout.view_prime_cancel_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPrimeCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeCancelButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root itself.
    return ViewDataBinding.<ViewPrimeCancelButtonBinding>inflateInternal(inflater, R.layout.view_prime_cancel_button, null, false, component);
  }

  public static ViewPrimeCancelButtonBinding bind(@NonNull View view) {
    // The view should be the root of a view_prime_cancel_button layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeCancelButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the result is cast to this type.
    return (ViewPrimeCancelButtonBinding)bind(component, view, R.layout.view_prime_cancel_button);
  }
}
