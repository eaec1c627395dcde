/*
 * Defines the typed binding for the left-aligned section header layout, holding a heading string
 * and a boxed writers-on-panel flag. The setters are abstract, so the implementing subclass
 * decides how a new value is marked dirty and a rebind scheduled, while the getters here only
 * return the stored fields. Every bind and inflate overload ends in the ViewDataBinding base with
 * this layout's resource id, using DataBindingUtil's default component when the caller passes
 * none.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding extends ViewDataBinding {
  protected String mHeading;

  /**
   * Boxed, so it can be null; the implementing subclass unboxes it with safeUnbox, which turns
   * null into false.
   */
  protected Boolean mIsWritersOnPanel;

  /**
   * The implementing subclass passes a local field count of zero, since neither variable is
   * observed as a field.
   */
  protected ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeading(String heading);

  public abstract void setIsWritersOnPanel(Boolean isWritersOnPanel);

  public String getHeading() {
    return mHeading;
  }

  public Boolean getIsWritersOnPanel() {
    return mIsWritersOnPanel;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent(); the view must come from the matching layout
   * or the cast fails.
   */
  public static ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding bind(View view,
      Object component) {
    return (ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding)bind(component, view, R.layout.view_prime_listing_section_header_item_left_aligned_view);
  }

  public static ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the inflated layout maps to this binding type; otherwise it
    // throws ClassCastException.
    return (ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding)inflateInternal(inflater, R.layout.view_prime_listing_section_header_item_left_aligned_view, root, attachToRoot, component);
  }

  public static ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding inflate(
      LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached root, and the inflater applies no
    // parent layout params to it.
    return (ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding)inflateInternal(inflater, R.layout.view_prime_listing_section_header_item_left_aligned_view, null, false, component);
  }
}
