/*
 * Exposes the top ad item layout's single LinearLayout root as adView and offers static ways to
 * inflate or attach to that layout. The plain factories fill in DataBindingUtil's default
 * component and route to the deprecated overloads, which do the actual work against
 * R.layout.item_view_company_top_ad.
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

public abstract class ItemViewCompanyTopAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adView;

  protected ItemViewCompanyTopAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  @NonNull
  public static ItemViewCompanyTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewCompanyTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewCompanyTopAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewCompanyTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With it false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemViewCompanyTopAdBinding>inflateInternal(inflater, R.layout.item_view_company_top_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewCompanyTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<ItemViewCompanyTopAdBinding>inflateInternal(inflater, R.layout.item_view_company_top_ad, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewCompanyTopAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_view_company_top_ad for this cast to
    // hold.
    return (ItemViewCompanyTopAdBinding)bind(component, view, R.layout.item_view_company_top_ad);
  }
}
