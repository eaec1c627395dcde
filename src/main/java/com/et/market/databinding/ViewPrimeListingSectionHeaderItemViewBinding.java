/*
 * Declares the typed binding for the section header layout that has one heading variable and an
 * exposed divider view. The abstract setHeading is left to the subclass, which schedules the
 * rebind, and getHeading just returns the stored field. The bind and inflate overloads all resolve
 * against this layout's resource id and fall back to DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ViewPrimeListingSectionHeaderItemViewBinding extends ViewDataBinding {
  /**
   * The subclass constructor takes this from a binding slot, so callers reach the divider directly
   * without a view lookup.
   */
  public final View divider;

  protected String mHeading;

  protected ViewPrimeListingSectionHeaderItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setHeading(String heading);

  public String getHeading() {
    return mHeading;
  }

  public static ViewPrimeListingSectionHeaderItemViewBinding bind(View view) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(); the view must come from this layout or the cast
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingSectionHeaderItemViewBinding bind(View view, Object component) {
    return (ViewPrimeListingSectionHeaderItemViewBinding)bind(component, view, R.layout.view_prime_listing_section_header_item_view);
  }

  public static ViewPrimeListingSectionHeaderItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingSectionHeaderItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout and casts the result to this type, and attachToRoot decides whether the
    // root is added to the given parent.
    return (ViewPrimeListingSectionHeaderItemViewBinding)inflateInternal(inflater, R.layout.view_prime_listing_section_header_item_view, root, attachToRoot, component);
  }

  public static ViewPrimeListingSectionHeaderItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingSectionHeaderItemViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return (ViewPrimeListingSectionHeaderItemViewBinding)inflateInternal(inflater, R.layout.view_prime_listing_section_header_item_view, null, false, component);
  }
}
