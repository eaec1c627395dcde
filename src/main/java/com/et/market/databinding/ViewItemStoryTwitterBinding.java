/*
 * Holds typed references to the loader and web view of the view_item_story_twitter layout, and
 * gives static ways to get one: the inflate overloads build the layout from an inflater, and the
 * bind overloads attach to a view already built from it. The overloads without a component pass
 * DataBindingUtil's default component on, so every path ends in ViewDataBinding. The class is
 * abstract, so a subclass supplies both views through the protected constructor.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for view_item_story_twitter: the web view that shows the embedded tweet and its loader.
 */
public abstract class ViewItemStoryTwitterBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor, so callers reach the views without
   * looking them up.
   */
  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final WebView webView;

  protected ViewItemStoryTwitterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressLoader,
      WebView webView) {
    // The base class gets the root and the count of observed fields before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoader = progressLoader;
    this.webView = webView;
  }

  @NonNull
  public static ViewItemStoryTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters; attachToRoot true also adds the layout to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryTwitterBinding>inflateInternal(inflater, R.layout.view_item_story_twitter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewItemStoryTwitterBinding>inflateInternal(inflater, R.layout.view_item_story_twitter, null, false, component);
  }

  public static ViewItemStoryTwitterBinding bind(@NonNull View view) {
    // The view should be the root of a view_item_story_twitter layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryTwitterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and the result is cast to this type.
    return (ViewItemStoryTwitterBinding)bind(component, view, R.layout.view_item_story_twitter);
  }
}
