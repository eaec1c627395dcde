/*
 * Gives typed access to the story text layout. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.view_item_story_text, and the bind overloads wrap
 * an existing root; either way the result exposes htmlTexview as a field. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
 * Binding for view_item_story_text: the story text view that the item view fills with HTML.
 */
public abstract class ViewItemStoryTextBinding extends ViewDataBinding {
  /**
   * This field is final and set once in the constructor, so callers read the text view straight
   * from the binding without a findViewById call.
   */
  @NonNull
  public final AppCompatTextView htmlTexview;

  /**
   * htmlTexview is supplied by the subclass, which finds it by id while mapping the view tree.
   */
  protected ViewItemStoryTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView htmlTexview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlTexview = htmlTexview;
  }

  @NonNull
  public static ViewItemStoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryTextBinding>inflateInternal(inflater, R.layout.view_item_story_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller adds
    // it where needed.
    return ViewDataBinding.<ViewItemStoryTextBinding>inflateInternal(inflater, R.layout.view_item_story_text, null, false, component);
  }

  public static ViewItemStoryTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of view_item_story_text, because the result is cast to
    // this type.
    return (ViewItemStoryTextBinding)bind(component, view, R.layout.view_item_story_text);
  }
}
