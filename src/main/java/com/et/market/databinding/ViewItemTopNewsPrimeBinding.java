/*
 * Declares the base of the top-news row binding, holding the divider, heading, image and read-time
 * views plus three nullable strings. A subclass supplies the setters that push those strings into
 * the views. Every static inflate and bind resolves to ViewDataBinding.inflateInternal or bind
 * with the view_item_top_news_prime layout, then casts the result. Overloads without a component
 * use the default one.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;

public abstract class ViewItemTopNewsPrimeBinding extends ViewDataBinding {

  @NonNull
  public final View divider;
  @NonNull
  public final FaustinaBoldTextView headingTV;
  @NonNull
  public final CustomImageView imageView;
  @NonNull
  public final MontserratRegularTextView readTimeWithAuthorNameTV;
  /**
   * These backing values are written by the subclass setters and returned unchanged by the
   * getters; all of them start null.
   */
  protected String mHeadline;
  protected String mImageUrl;
  protected String mMinsRead;
  protected ViewItemTopNewsPrimeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View divider, @NonNull FaustinaBoldTextView headingTV,
      @NonNull CustomImageView imageView, @NonNull MontserratRegularTextView readTimeWithAuthorNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headingTV = headingTV;
    this.imageView = imageView;
    this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
  }
  @Nullable
  public String getHeadline() {
    return mHeadline;
  }
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
  @Nullable
  public String getMinsRead() {
    return mMinsRead;
  }
  /**
   * The getters only read the stored fields, so an implementation must store the value as well as
   * schedule the view update.
   */
  public abstract void setHeadline(@Nullable String heading);
  public abstract void setImageUrl(@Nullable String imageUrl);
  public abstract void setMinsRead(@Nullable String minsRead);
  @NonNull
  public static ViewItemTopNewsPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewItemTopNewsPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewItemTopNewsPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given and may be null.
    return (ViewItemTopNewsPrimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_top_news_prime, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ViewItemTopNewsPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewItemTopNewsPrimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_top_news_prime, null, false, component);
  }
  public static ViewItemTopNewsPrimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewItemTopNewsPrimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_top_news_prime.
    return (ViewItemTopNewsPrimeBinding)bind(component, view, R.layout.view_item_top_news_prime);
  }
}
