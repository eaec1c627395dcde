/*
 * Abstract binding for the view_writers_on_panel layout. It exposes the divider, pager container,
 * pager, tab layout and "view all" text view as final fields, and it holds one viewAllText
 * variable whose setter the implementation provides. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.views.ViewPagerWrapContent;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewWritersOnPanelBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout pagerContainer;

  @NonNull
  public final ViewPagerWrapContent pagerWriters;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MontserratSemiBoldTextView viewAllTv;

  /**
   * This is the backing value for getViewAllText, written by the implementation's setViewAllText.
   */
  protected String mViewAllText;

  /**
   * The implementation's constructor supplies the view arguments from its mapped bindings array.
   */
  protected ViewWritersOnPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RelativeLayout pagerContainer, ViewPagerWrapContent pagerWriters,
      TabLayout tabLayout, MontserratSemiBoldTextView viewAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.pagerContainer = pagerContainer;
    this.pagerWriters = pagerWriters;
    this.tabLayout = tabLayout;
    this.viewAllTv = viewAllTv;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies the property and requests a
   * rebind.
   */
  public abstract void setViewAllText(@Nullable String viewAllText);

  @Nullable
  public String getViewAllText() {
    return mViewAllText;
  }

  @NonNull
  public static ViewWritersOnPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(); the overloads taking a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWritersOnPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and does not attach, because it goes through the overload that passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWritersOnPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its generated binding, typed to this class.
    return ViewDataBinding.inflateInternal(inflater, com.et.market.R.layout.view_writers_on_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWritersOnPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.et.market.R.layout.view_writers_on_panel, null, false, component);
  }

  /**
   * Binds a view that is already inflated, without inflating the layout again.
   */
  public static ViewWritersOnPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWritersOnPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which generated binding to create for the view.
    return (ViewWritersOnPanelBinding)bind(component, view, com.et.market.R.layout.view_writers_on_panel);
  }
}
