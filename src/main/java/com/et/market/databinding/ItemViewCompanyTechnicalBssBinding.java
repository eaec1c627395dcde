/*
 * Declares typed view fields for the item_view_company_technical_bss layout, along with static
 * ways to obtain them. inflate builds the views from the layout resource, and bind wraps a view
 * that is already inflated. Both end in ViewDataBinding calls that take this layout id. The
 * shorter overloads differ only in supplying DataBindingUtil.getDefaultComponent() as the
 * component.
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

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public abstract class ItemViewCompanyTechnicalBssBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView bssHeadline;

  @NonNull
  public final LinearLayout bssItemsContainer;

  @NonNull
  public final LinearLayout buySellSignInWall;

  /**
   * A subclass passes the views it located plus its count of observable local fields. The fields
   * are final, so they stay fixed for the binding's life.
   */
  protected ItemViewCompanyTechnicalBssBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratExtraBoldTextView bssHeadline, LinearLayout bssItemsContainer,
      LinearLayout buySellSignInWall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bssHeadline = bssHeadline;
    this.bssItemsContainer = bssItemsContainer;
    this.buySellSignInWall = buySellSignInWall;
  }

  @NonNull
  public static ItemViewCompanyTechnicalBssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the component from DataBindingUtil.getDefaultComponent() in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewCompanyTechnicalBssBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root's layout params are not
    // applied and the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalBssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null. When it is true, the inflated tree is
    // added to root.
    return ViewDataBinding.<ItemViewCompanyTechnicalBssBinding>inflateInternal(inflater, R.layout.item_view_company_technical_bss, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalBssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewCompanyTechnicalBssBinding>inflateInternal(inflater, R.layout.item_view_company_technical_bss, null, false, component);
  }

  /**
   * Intended for a view that was already inflated from this layout.
   */
  public static ItemViewCompanyTechnicalBssBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyTechnicalBssBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_view_company_technical_bss. A view from another
    // layout yields a binding of a different type.
    return (ItemViewCompanyTechnicalBssBinding)bind(component, view, R.layout.item_view_company_technical_bss);
  }
}
