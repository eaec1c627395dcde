/*
 * Declares the view holder for the fragment_company_overview layout, which exposes only the
 * llContainer view and no bindable variables. Every bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with this layout id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class FragmentCompanyOverviewBinding extends ViewDataBinding {
  /**
   * Container view; the concrete binding finds it by its id rather than by a tag.
   */
  public final LinearLayout llContainer;



  /**
   * The local field count comes from the subclass, which passes 0 because nothing here is
   * observed.
   */
  protected FragmentCompanyOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }

  @Deprecated
  public static FragmentCompanyOverviewBinding bind(View view,
      Object component) {
    // The cast narrows the general binding type returned by the base bind.
    return (FragmentCompanyOverviewBinding)bind(component, view, R.layout.fragment_company_overview);
  }

  @Deprecated
  public static FragmentCompanyOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCompanyOverviewBinding)inflateInternal(inflater, R.layout.fragment_company_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with the default component from DataBindingUtil.getDefaultComponent(), unattached.
   */
  public static FragmentCompanyOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyOverviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_company_overview, null, false, component);
  }

  /**
   * Non-deprecated inflate overload that supplies the default component.
   */
  public static FragmentCompanyOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static FragmentCompanyOverviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
