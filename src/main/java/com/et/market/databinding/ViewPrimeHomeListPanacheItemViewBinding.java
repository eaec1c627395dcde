/*
 * Declares the typed view references and five nullable text values of a list-item layout, plus
 * static factories that inflate the layout or attach to an existing view. Subclasses implement the
 * abstract setters, which decide how values reach the views; the getters only return the stored
 * fields. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding's inflateInternal or bind with this layout's
 * resource id.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewPrimeHomeListPanacheItemViewBinding extends ViewDataBinding {
  /**
   * Views are final and assigned once by the constructor from the views it is given.
   */
  @NonNull
  public final MontserratBoldTextView audioTv;

  @NonNull
  public final ImageView bookmarkIv;

  @NonNull
  public final MontserratMediumTextView categoryTV;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView headingImageView;

  @NonNull
  public final FaustinaSemiBoldTextView headingTV;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final MontserratRegularTextView readTimeWithAuthorNameTV;

  /**
   * Values are written by subclass setters and stay null until set.
   */
  protected String mAudioText;

  protected String mCategory;

  protected String mHeading;

  protected String mImgUrl;

  protected String mMinsRead;

  /**
   * Subclasses pass views already resolved from the layout; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ViewPrimeHomeListPanacheItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView audioTv, ImageView bookmarkIv,
      MontserratMediumTextView categoryTV, View divider, AppCompatImageView headingImageView,
      FaustinaSemiBoldTextView headingTV, ConstraintLayout imageContainer,
      MontserratRegularTextView readTimeWithAuthorNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTv = audioTv;
    this.bookmarkIv = bookmarkIv;
    this.categoryTV = categoryTV;
    this.divider = divider;
    this.headingImageView = headingImageView;
    this.headingTV = headingTV;
    this.imageContainer = imageContainer;
    this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
  }

  /**
   * Each abstract setter leaves to the subclass how the value is stored and applied to views.
   */
  public abstract void setAudioText(@Nullable String audioText);

  @Nullable
  public String getAudioText() {
    return mAudioText;
  }

  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setMinsRead(@Nullable String minsRead);

  @Nullable
  public String getMinsRead() {
    return mMinsRead;
  }

  @NonNull
  public static ViewPrimeHomeListPanacheItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(). The overloads that take an explicit
    // component are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPrimeHomeListPanacheItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeHomeListPanacheItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<ViewPrimeHomeListPanacheItemViewBinding>inflateInternal(inflater, R.layout.view_prime_home_list_panache_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPrimeHomeListPanacheItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root has no parent layout parameters.
    return ViewDataBinding.<ViewPrimeHomeListPanacheItemViewBinding>inflateInternal(inflater, R.layout.view_prime_home_list_panache_item_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewPrimeHomeListPanacheItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeHomeListPanacheItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout resource.
    return (ViewPrimeHomeListPanacheItemViewBinding)bind(component, view, R.layout.view_prime_home_list_panache_item_view);
  }
}
