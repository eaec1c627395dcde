/*
 * Holds the two views of the item_view_company_sh_qoq layout, a LinearLayout container and a bold
 * text view, with no bindable variables. Every inflate overload funnels into the data binding
 * library's inflateInternal with this layout id, and bind wraps an existing view of that layout.
 * Callers therefore fill the views directly through the public fields.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public abstract class ItemViewCompanyShQoqBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MontserratBoldTextView shQoqChangeText;

  /**
   * Receives the views already looked up by the subclass; the binding's own rebinding pass never
   * writes to them.
   */
  protected ItemViewCompanyShQoqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, MontserratBoldTextView shQoqChangeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.shQoqChangeText = shQoqChangeText;
  }

  @NonNull
  public static ItemViewCompanyShQoqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyShQoqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater use the parent's layout params even when attachToRoot is
    // false.
    return ViewDataBinding.<ItemViewCompanyShQoqBinding>inflateInternal(inflater, R.layout.item_view_company_sh_qoq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewCompanyShQoqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyShQoqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemViewCompanyShQoqBinding>inflateInternal(inflater, R.layout.item_view_company_sh_qoq, null, false, component);
  }

  public static ItemViewCompanyShQoqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyShQoqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_view_company_sh_qoq.
    return (ItemViewCompanyShQoqBinding)bind(component, view, R.layout.item_view_company_sh_qoq);
  }
}
