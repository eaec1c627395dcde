/*
 * Declares the view handles and the bindable headline, image URL and read-time text for the prime
 * big-image top news layout, and leaves the setters to a subclass. Every inflate overload ends in
 * inflateInternal with R.layout.view_item_top_news_prime_big_image. Every bind overload ends in
 * ViewDataBinding.bind with that id. Both fill in DataBindingUtil's default component when none is
 * given. Getters return whatever the subclass setters last stored, which may be null.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewItemTopNewsPrimeBigImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bigImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final FaustinaBoldTextView headingTV;

  @NonNull
  public final MontserratRegularTextView readTimeWithAuthorNameTV;

  @Bindable
  protected String mHeadline;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mMinsRead;

  /**
   * Stores the four views the subclass takes from its mapped bindings, in the order given here.
   */
  protected ViewItemTopNewsPrimeBigImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bigImageView, View divider,
      FaustinaBoldTextView headingTV, MontserratRegularTextView readTimeWithAuthorNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImageView = bigImageView;
    this.divider = divider;
    this.headingTV = headingTV;
    this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
  }

  public abstract void setHeadline(@Nullable String headline);

  public String getHeadline() {
    return mHeadline;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setMinsRead(@Nullable String minsRead);

  public String getMinsRead() {
    return mMinsRead;
  }

  @NonNull
  public static ViewItemTopNewsPrimeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload, so all paths share one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemTopNewsPrimeBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTopNewsPrimeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTopNewsPrimeBigImageBinding>inflateInternal(inflater, R.layout.view_item_top_news_prime_big_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemTopNewsPrimeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and with no layout
    // params from a container.
    return ViewDataBinding.<ViewItemTopNewsPrimeBigImageBinding>inflateInternal(inflater, R.layout.view_item_top_news_prime_big_image, null, false, component);
  }

  public static ViewItemTopNewsPrimeBigImageBinding bind(@NonNull View view) {
    // Shorthand for the deprecated bind overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTopNewsPrimeBigImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Defers to ViewDataBinding.bind, which produces the binding for this layout id, and casts the
    // result to this type.
    return (ViewItemTopNewsPrimeBigImageBinding)bind(component, view, R.layout.view_item_top_news_prime_big_image);
  }
}
