/*
 * Declares the typed binding for the hero-outline row layout: one text view field, tvHlt, and one
 * highlightText variable. Subclasses implement the setter. The static inflate and bind methods
 * each resolve the same layout resource and cast the result to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;

public abstract class ViewPrimeItemListingHeroOutlineRowBinding extends ViewDataBinding {
  public final FaustinaRegularTextView tvHlt;

  /**
   * Holds the last value given to the setter; getHighlightText returns it whether or not a bind
   * pass has run yet.
   */
  protected String mHighlightText;

  protected ViewPrimeItemListingHeroOutlineRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FaustinaRegularTextView tvHlt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHlt = tvHlt;
  }

  /**
   * Implementations must store the value and schedule a rebind, so that tvHlt is updated.
   */
  public abstract void setHighlightText(String highlightText);

  public String getHighlightText() {
    return mHighlightText;
  }

  public static ViewPrimeItemListingHeroOutlineRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    // Uses the app-wide default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemListingHeroOutlineRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // The cast succeeds only if the layout resource maps to this binding type.
    return (ViewPrimeItemListingHeroOutlineRowBinding)inflateInternal(inflater, R.layout.view_prime_item_listing_hero_outline_row, root, attachToParent, component);
  }

  public static ViewPrimeItemListingHeroOutlineRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemListingHeroOutlineRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return (ViewPrimeItemListingHeroOutlineRowBinding)inflateInternal(inflater, R.layout.view_prime_item_listing_hero_outline_row, null, false, component);
  }

  public static ViewPrimeItemListingHeroOutlineRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemListingHeroOutlineRowBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated, which must come from this row layout for the cast to
    // hold.
    return (ViewPrimeItemListingHeroOutlineRowBinding)bind(component, view, R.layout.view_prime_item_listing_hero_outline_row);
  }
}
