/*
 * Exposes two views of the company_corporate_actions_header_item layout, an adView container and a
 * heading text view, as final fields set once by the constructor. The static inflate overloads
 * without a component fetch DataBindingUtil's default component and pass it to their deprecated
 * counterparts, which inflate the layout through ViewDataBinding.inflateInternal and cast the
 * result. The bind overloads delegate in the same way for a view that already exists. No bindable
 * variables are declared, so callers use the binding only to reach the two views.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public abstract class CompanyCorporateActionsHeaderItemBinding extends ViewDataBinding {
  public final LinearLayout adView;

  public final MontserratExtraBoldTextView heading;

  protected CompanyCorporateActionsHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adView, MontserratExtraBoldTextView heading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.heading = heading;
  }

  public static CompanyCorporateActionsHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyCorporateActionsHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the layout resolves to this binding type; any other type would
    // throw ClassCastException.
    return (CompanyCorporateActionsHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_corporate_actions_header_item, root, attachToRoot, component);
  }

  public static CompanyCorporateActionsHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyCorporateActionsHeaderItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout parameters of the layout's root element are not applied and
    // nothing is attached.
    return (CompanyCorporateActionsHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_corporate_actions_header_item, null, false, component);
  }

  public static CompanyCorporateActionsHeaderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyCorporateActionsHeaderItemBinding bind(View view,
      Object component) {
    // Uses the protected ViewDataBinding.bind with this layout's id so the view is matched to this
    // binding type.
    return (CompanyCorporateActionsHeaderItemBinding)bind(component, view, R.layout.company_corporate_actions_header_item);
  }
}
