/*
 * Holds a typed reference to the proceed-with-cancellation TextView of view_prime_cancel_text and
 * offers static ways to get the binding. The inflate overloads build the layout and the bind
 * overloads attach to a view already built from it. The forms without a component forward
 * DataBindingUtil's default component. The class is abstract and has no variables; a subclass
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
 * Binding for view_prime_cancel_text: the proceed-with-cancellation view.
 */
public abstract class ViewPrimeCancelTextBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers use it without looking the view up by id.
   */
  @NonNull
  public final TextView proceedWithCancellation;

  protected ViewPrimeCancelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView proceedWithCancellation) {
    // The base class receives the root and the observed field count before the view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.proceedWithCancellation = proceedWithCancellation;
  }

  @NonNull
  public static ViewPrimeCancelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters; attachToRoot true also adds the layout to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeCancelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_prime_cancel_text and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewPrimeCancelTextBinding>inflateInternal(inflater, R.layout.view_prime_cancel_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPrimeCancelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeCancelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout parameters.
    return ViewDataBinding.<ViewPrimeCancelTextBinding>inflateInternal(inflater, R.layout.view_prime_cancel_text, null, false, component);
  }

  public static ViewPrimeCancelTextBinding bind(@NonNull View view) {
    // The view should be the root of a view_prime_cancel_text layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeCancelTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the result is cast to this type.
    return (ViewPrimeCancelTextBinding)bind(component, view, R.layout.view_prime_cancel_text);
  }
}
