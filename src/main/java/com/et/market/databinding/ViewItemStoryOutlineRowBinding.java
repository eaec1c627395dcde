/*
 * Declares the binding type for a one-line highlight row. It exposes the tvHlt text view and the
 * highlightText value, and offers static factories that inflate or attach the row's layout. Every
 * inflate overload ends in inflateInternal with view_item_story_outline_row, and both bind
 * overloads look up the same layout, so callers receive an instance of a subclass that implements
 * setHighlightText.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewItemStoryOutlineRowBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView tvHlt;

  /**
   * Holds the last value passed to the implementing setter; it is null before the first call and
   * nothing in this class writes it.
   */
  protected String mHighlightText;

  protected ViewItemStoryOutlineRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularTextView tvHlt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHlt = tvHlt;
  }

  public abstract void setHighlightText(@Nullable String highlightText);

  @Nullable
  public String getHighlightText() {
    return mHighlightText;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the inflated row is added to
   * root.
   */
  @NonNull
  public static ViewItemStoryOutlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryOutlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are the ones the others delegate to.
   */
  @Deprecated
  @NonNull
  public static ViewItemStoryOutlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryOutlineRowBinding>inflateInternal(inflater, R.layout.view_item_story_outline_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemStoryOutlineRowBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewItemStoryOutlineRowBinding>inflateInternal(inflater, R.layout.view_item_story_outline_row, null, false, component);
  }

  /**
   * Binds a row view that is already inflated; the cast expects the view to come from
   * view_item_story_outline_row.
   */
  public static ViewItemStoryOutlineRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryOutlineRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemStoryOutlineRowBinding)bind(component, view, R.layout.view_item_story_outline_row);
  }
}
