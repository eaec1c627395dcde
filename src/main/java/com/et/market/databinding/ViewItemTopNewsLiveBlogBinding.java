/*
 * Declares the divider and title views of the live blog top news layout. The layout has no
 * bindable variables, so a binding only gives typed access to these views. The inflate overloads
 * end in inflateInternal with R.layout.view_item_top_news_live_blog, and the bind overloads end in
 * ViewDataBinding.bind with the same id. Both use DataBindingUtil's default component when none is
 * given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.R;

public abstract class ViewItemTopNewsLiveBlogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FaustinaMediumTextView titleTV;

  /**
   * Receives the views the subclass takes from its bindings array; the subclass passes 0 for
   * _localFieldCount.
   */
  protected ViewItemTopNewsLiveBlogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FaustinaMediumTextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleTV = titleTV;
  }

  @NonNull
  public static ViewItemTopNewsLiveBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemTopNewsLiveBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTopNewsLiveBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTopNewsLiveBlogBinding>inflateInternal(inflater, R.layout.view_item_top_news_live_blog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemTopNewsLiveBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewItemTopNewsLiveBlogBinding>inflateInternal(inflater, R.layout.view_item_top_news_live_blog, null, false, component);
  }

  public static ViewItemTopNewsLiveBlogBinding bind(@NonNull View view) {
    // Shorthand for the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTopNewsLiveBlogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemTopNewsLiveBlogBinding)bind(component, view, R.layout.view_item_top_news_live_blog);
  }
}
