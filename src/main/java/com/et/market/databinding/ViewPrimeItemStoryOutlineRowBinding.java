/*
 * Declares the binding for the story outline row layout. It exposes the tvHlt text view and a
 * highlight text value, and leaves the setter to a subclass. The static inflate and bind methods
 * pass the layout resource view_prime_item_story_outline_row to ViewDataBinding and cast the
 * result to this type. The shorter overloads fill in the default binding component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewPrimeItemStoryOutlineRowBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView tvHlt;

  /**
   * Holds the last value given to setHighlightText. getHighlightText returns it, and it is null
   * until something is set.
   */
  protected String mHighlightText;

  protected ViewPrimeItemStoryOutlineRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView tvHlt) {
    // _localFieldCount is the number of observable fields that the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHlt = tvHlt;
  }

  public abstract void setHighlightText(@Nullable String HighlightText);

  @Nullable
  public String getHighlightText() {
    return mHighlightText;
  }

  @NonNull
  public static ViewPrimeItemStoryOutlineRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil.getDefaultComponent() returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row under root and attaches it only when attachToRoot is true. The explicit
   * component replaces the default one.
   */
  @Deprecated
  @NonNull
  public static ViewPrimeItemStoryOutlineRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPrimeItemStoryOutlineRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_item_story_outline_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPrimeItemStoryOutlineRowBinding inflate(LayoutInflater inflater) {
    // There is no parent here, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPrimeItemStoryOutlineRowBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPrimeItemStoryOutlineRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_item_story_outline_row, null, false, bindingComponent);
  }

  public static ViewPrimeItemStoryOutlineRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemStoryOutlineRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (ViewPrimeItemStoryOutlineRowBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_prime_item_story_outline_row);
  }
}
