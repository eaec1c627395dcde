/*
 * Gives typed access to the quote story text layout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.view_item_story_text_quote, and each bind overload
 * wraps an existing root with the same id. The result exposes htmlTexview. When no component is
 * passed, DataBindingUtil.getDefaultComponent() is supplied before delegating to the deprecated
 * overloads.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for view_item_story_text_quote: the story text view that the item view fills with HTML.
 */
public abstract class ViewItemStoryTextQuoteBinding extends ViewDataBinding {
  /**
   * This field is final and set in the constructor, so callers reach the text view through the
   * binding for its whole life.
   */
  @NonNull
  public final AppCompatTextView htmlTexview;

  /**
   * The subclass takes htmlTexview from the views it mapped by id and passes it here.
   */
  protected ViewItemStoryTextQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView htmlTexview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlTexview = htmlTexview;
  }

  @NonNull
  public static ViewItemStoryTextQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryTextQuoteBinding>inflateInternal(inflater, R.layout.view_item_story_text_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryTextQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and not attached, so the caller places it.
    return ViewDataBinding.<ViewItemStoryTextQuoteBinding>inflateInternal(inflater, R.layout.view_item_story_text_quote, null, false, component);
  }

  public static ViewItemStoryTextQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryTextQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view of view_item_story_text_quote gives a result that fits this cast.
    return (ViewItemStoryTextQuoteBinding)bind(component, view, R.layout.view_item_story_text_quote);
  }
}
