/*
 * Holds the single text view of the profit and loss item layout and provides inflate and bind
 * factories for it. The subclass constructor supplies the view. The factories resolve
 * R.layout.item_view_profit_and_loss to its implementing class, using either the default component
 * or one passed in. There are no bindable variables, so the binding only exposes the view.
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

public abstract class ItemViewProfitAndLossBinding extends ViewDataBinding {
  @NonNull
  public final TextView sajalk;

  /**
   * The subclass passes its local field count and the text view found in the layout; the field is
   * final and set only here.
   */
  protected ItemViewProfitAndLossBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sajalk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sajalk = sajalk;
  }

  @NonNull
  public static ItemViewProfitAndLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemViewProfitAndLossBinding>inflateInternal(inflater, R.layout.item_view_profit_and_loss, null, false, component);
  }

  @NonNull
  public static ItemViewProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewProfitAndLossBinding>inflateInternal(inflater, R.layout.item_view_profit_and_loss, root, attachToRoot, component);
  }

  public static ItemViewProfitAndLossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewProfitAndLossBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_view_profit_and_loss, since that layout id selects the
    // binding class for the cast.
    return (ItemViewProfitAndLossBinding)bind(component, view, R.layout.item_view_profit_and_loss);
  }
}
