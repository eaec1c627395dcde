/*
 * Gives typed access to the bold quote story text layout. Its inflate overloads pass
 * R.layout.view_item_story_text_quote_bold to ViewDataBinding.inflateInternal, and its bind
 * overloads wrap an existing root with that id. The returned binding exposes htmlTexview.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent() and hand off to the
 * deprecated forms.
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
 * Binding for view_item_story_text_quote_bold: the story text view that the item view fills with HTML.
 */
public abstract class ViewItemStoryTextQuoteBoldBinding extends ViewDataBinding {
  /**
   * This field is assigned once in the constructor and never changes, so it always refers to the
   * layout's html_texview view.
   */
  @NonNull
  public final AppCompatTextView htmlTexview;

  /**
   * htmlTexview comes from the subclass, which locates it by id during view mapping.
   */
  protected ViewItemStoryTextQuoteBoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView htmlTexview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlTexview = htmlTexview;
  }

  @NonNull
  public static ViewItemStoryTextQuoteBoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextQuoteBoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryTextQuoteBoldBinding>inflateInternal(inflater, R.layout.view_item_story_text_quote_bold, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryTextQuoteBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTextQuoteBoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to its container.
    return ViewDataBinding.<ViewItemStoryTextQuoteBoldBinding>inflateInternal(inflater, R.layout.view_item_story_text_quote_bold, null, false, component);
  }

  public static ViewItemStoryTextQuoteBoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryTextQuoteBoldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of view_item_story_text_quote_bold for the cast to this type to
    // hold.
    return (ViewItemStoryTextQuoteBoldBinding)bind(component, view, R.layout.view_item_story_text_quote_bold);
  }
}
