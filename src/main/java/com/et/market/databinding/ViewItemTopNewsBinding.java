/*
 * Declares the view handles and the bindable headline and image URL for the top news item layout,
 * and leaves the setters to a subclass. The inflate overloads resolve to inflateInternal with
 * R.layout.view_item_top_news. The bind overloads resolve to ViewDataBinding.bind with the same
 * id. Both substitute DataBindingUtil's default component when none is passed. Getters return
 * whatever the subclass setters last stored.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;

public abstract class ViewItemTopNewsBinding extends ViewDataBinding {
  @NonNull
  public final FaustinaMediumTextView headingTV;

  /**
   * A CustomImageView, which the subclass hides when the image URL is empty and hands to the image
   * adapter.
   */
  @NonNull
  public final CustomImageView imgView;

  @Bindable
  protected String mHeadline;

  @Bindable
  protected String mImageUrl;

  /**
   * The concrete class passes 0 for _localFieldCount, as it observes no fields.
   */
  protected ViewItemTopNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FaustinaMediumTextView headingTV, CustomImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingTV = headingTV;
    this.imgView = imgView;
  }

  public abstract void setHeadline(@Nullable String headline);

  public String getHeadline() {
    return mHeadline;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ViewItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTopNewsBinding>inflateInternal(inflater, R.layout.view_item_top_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached and without
    // container layout params.
    return ViewDataBinding.<ViewItemTopNewsBinding>inflateInternal(inflater, R.layout.view_item_top_news, null, false, component);
  }

  /**
   * Shorthand for the deprecated overload with the default component.
   */
  public static ViewItemTopNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTopNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemTopNewsBinding)bind(component, view, R.layout.view_item_top_news);
  }
}
