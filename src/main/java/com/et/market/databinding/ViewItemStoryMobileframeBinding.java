/*
 * Wraps the story mobile frame layout, R.layout.view_item_story_mobileframe, and exposes its
 * progress loader and web view; this class declares no bindable variables. The static inflate and
 * bind overloads all reach that layout through ViewDataBinding. They use
 * DataBindingUtil.getDefaultComponent() unless a caller supplies a component.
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

public abstract class ViewItemStoryMobileframeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final WebView webView;

  /**
   * Stores the two views that the concrete subclass hands over after it maps the layout.
   */
  protected ViewItemStoryMobileframeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressLoader, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoader = progressLoader;
    this.webView = webView;
  }

  @NonNull
  public static ViewItemStoryMobileframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, by way of the component overload, which uses a null
   * root.
   */
  @NonNull
  public static ViewItemStoryMobileframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMobileframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryMobileframeBinding>inflateInternal(inflater, R.layout.view_item_story_mobileframe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMobileframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryMobileframeBinding>inflateInternal(inflater, R.layout.view_item_story_mobileframe, null, false, component);
  }

  /**
   * The view must be the root of view_item_story_mobileframe for the cast to succeed.
   */
  @NonNull
  public static ViewItemStoryMobileframeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMobileframeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemStoryMobileframeBinding)bind(component, view, R.layout.view_item_story_mobileframe);
  }
}
