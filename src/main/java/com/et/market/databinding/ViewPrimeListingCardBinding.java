/*
 * Declares the binding for the prime listing card layout. It exposes six views as final public
 * fields: the divider, image container, image view, title, time and description. It has no
 * bindable variables. The static inflate and bind overloads pass the layout resource
 * view_prime_listing_card to ViewDataBinding and cast the result to this type. The shorter
 * overloads supply the default binding component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;

public abstract class ViewPrimeListingCardBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final CustomImageView imgView;

  @NonNull
  public final MontserratSemiBoldTextView titleTv;

  @NonNull
  public final MontserratRegularTextView tvTime;

  @NonNull
  public final FaustinaBoldTextView txtDescription;

  protected ViewPrimeListingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout imageContainer, CustomImageView imgView,
      MontserratSemiBoldTextView titleTv, MontserratRegularTextView tvTime,
      FaustinaBoldTextView txtDescription) {
    // _localFieldCount is the number of observable fields that the subclass tracks. The six views
    // are only stored here and never changed afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.imgView = imgView;
    this.titleTv = titleTv;
    this.tvTime = tvTime;
    this.txtDescription = txtDescription;
  }

  @NonNull
  public static ViewPrimeListingCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the card under root and attaches it only when attachToRoot is true. The explicit
   * component replaces the default one.
   */
  @Deprecated
  @NonNull
  public static ViewPrimeListingCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPrimeListingCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_listing_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPrimeListingCardBinding inflate(LayoutInflater inflater) {
    // There is no parent here, so the card is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPrimeListingCardBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPrimeListingCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_listing_card, null, false, bindingComponent);
  }

  public static ViewPrimeListingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return (ViewPrimeListingCardBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_prime_listing_card);
  }
}
