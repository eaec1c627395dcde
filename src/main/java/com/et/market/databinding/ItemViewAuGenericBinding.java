/*
 * Declares the typed view references for the item_view_au_generic layout: a headline, a
 * LinearLayout container and a view-all text view. Callers get an instance either by inflating the
 * layout or by binding an already inflated view. Every overload forwards to one of two library
 * calls with that layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class ItemViewAuGenericBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView headline;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MontserratMediumTextView tvViewAll;

  /**
   * The views are fixed for the object's lifetime. A subclass supplies them after locating them in
   * the inflated tree.
   */
  protected ItemViewAuGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratExtraBoldTextView headline, LinearLayout llContainer,
      MontserratMediumTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.llContainer = llContainer;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static ItemViewAuGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAuGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemViewAuGenericBinding>inflateInternal(inflater, R.layout.item_view_au_generic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAuGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAuGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated standalone, so any layout params it
    // declares are not turned into real params until a parent adds it.
    return ViewDataBinding.<ItemViewAuGenericBinding>inflateInternal(inflater, R.layout.item_view_au_generic, null, false, component);
  }

  public static ItemViewAuGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewAuGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_view_au_generic. The library looks
    // up the binding class by the given layout id.
    return (ItemViewAuGenericBinding)bind(component, view, R.layout.item_view_au_generic);
  }
}
