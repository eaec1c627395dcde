/*
 * Declares the binding for the top categories layout, which carries no variables and exposes four
 * views: a divider, a ViewPager2, a shadow view and a TabLayout. The constructor stores each view
 * handed in by the subclass as a public final field. The static bind and inflate overloads resolve
 * against this layout's resource id and use DataBindingUtil's default component when none is
 * given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.et.market.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPrimeListingTopCategoriesBinding extends ViewDataBinding {
  public final View divider;

  /**
   * The binding sets no values on this pager or on the other views, so callers configure them
   * through these fields.
   */
  public final ViewPager2 pagerTopCategories;

  public final View shadow;

  public final TabLayout tabLayout;

  /**
   * The subclass supplies the views in this declared order, taking each from a fixed mapBindings
   * slot.
   */
  protected ViewPrimeListingTopCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ViewPager2 pagerTopCategories, View shadow,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.pagerTopCategories = pagerTopCategories;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
  }

  public static ViewPrimeListingTopCategoriesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingTopCategoriesBinding bind(View view, Object component) {
    return (ViewPrimeListingTopCategoriesBinding)bind(component, view, R.layout.view_prime_listing_top_categories);
  }

  public static ViewPrimeListingTopCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingTopCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewPrimeListingTopCategoriesBinding)inflateInternal(inflater, R.layout.view_prime_listing_top_categories, root, attachToRoot, component);
  }

  public static ViewPrimeListingTopCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingTopCategoriesBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return (ViewPrimeListingTopCategoriesBinding)inflateInternal(inflater, R.layout.view_prime_listing_top_categories, null, false, component);
  }
}
