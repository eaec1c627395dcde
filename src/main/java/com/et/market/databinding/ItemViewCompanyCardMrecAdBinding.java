/*
 * Gives typed access to two LinearLayouts in the company-card MREC ad layout: adView and
 * adContainer. Callers inflate the layout or bind an existing view through the static methods.
 * Each method passes R.layout.item_view_company_card_mrec_ad to a library call, filling in the
 * default component where none is given.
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

import com.et.market.R;

public abstract class ItemViewCompanyCardMrecAdBinding extends ViewDataBinding {
  /**
   * Outer of the two LinearLayouts; the layout places it in a later slot than adView.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout adView;

  /**
   * adContainer comes before adView here. The subclass must pass them in this order, because both
   * share one type and a swap would not fail to compile.
   */
  protected ItemViewCompanyCardMrecAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adContainer, LinearLayout adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adView = adView;
  }

  @NonNull
  public static ItemViewCompanyCardMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyCardMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemViewCompanyCardMrecAdBinding>inflateInternal(inflater, R.layout.item_view_company_card_mrec_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewCompanyCardMrecAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyCardMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, for callers that add the view themselves.
    return ViewDataBinding.<ItemViewCompanyCardMrecAdBinding>inflateInternal(inflater, R.layout.item_view_company_card_mrec_ad, null, false, component);
  }

  public static ItemViewCompanyCardMrecAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyCardMrecAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the company-card MREC ad layout for the cast to succeed.
    return (ItemViewCompanyCardMrecAdBinding)bind(component, view, R.layout.item_view_company_card_mrec_ad);
  }
}
