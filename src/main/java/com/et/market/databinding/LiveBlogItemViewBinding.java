/*
 * Gives typed entry points for the live blog item layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.live_blog_item_view, and both bind overloads hand
 * an existing view to the base class bind with that same layout id. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload, so the deprecated forms are where the work is done.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for live_blog_item_view (its root only).
 */
public abstract class LiveBlogItemViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected LiveBlogItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LiveBlogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveBlogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveBlogItemViewBinding>inflateInternal(inflater, R.layout.live_blog_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveBlogItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveBlogItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<LiveBlogItemViewBinding>inflateInternal(inflater, R.layout.live_blog_item_view, null, false, component);
  }

  public static LiveBlogItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveBlogItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated live_blog_item_view, or the cast to this type does
    // not hold.
    return (LiveBlogItemViewBinding)bind(component, view, R.layout.live_blog_item_view);
  }
}
