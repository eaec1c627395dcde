/*
 * Declares the binding for the top category item of a prime listing. It exposes the container,
 * description, heading, circular image and story-count views as public final fields. It also keeps
 * four string variables, whose abstract setters the subclass implements. Static inflate and bind
 * factories create the binding for R.layout.item_prime_listing_top_category, using either
 * DataBindingUtil's default component or one that is passed in.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.library.controls.CircularImageViewNew;

public abstract class ItemPrimeListingTopCategoryBinding extends ViewDataBinding {
  /**
   * The view references are fixed at construction from the subclass's bindings array and are never
   * reassigned.
   */
  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final MontserratRegularTextView descTv;

  @NonNull
  public final MontserratSemiBoldTextView headingTv;

  @NonNull
  public final CircularImageViewNew imageView;

  @NonNull
  public final MontserratSemiBoldTextView storyCountTv;

  /**
   * These are the backing fields for the variables; each one stays null until its setter runs.
   */
  protected String mStoryCountText;

  protected String mHeading;

  protected String mImgUrl;

  protected String mDescription;

  /**
   * The subclass passes the views in this parameter order, so any change to the order here must
   * match the casts in the subclass.
   */
  protected ItemPrimeListingTopCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout categoryContainer, MontserratRegularTextView descTv,
      MontserratSemiBoldTextView headingTv, CircularImageViewNew imageView,
      MontserratSemiBoldTextView storyCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.descTv = descTv;
    this.headingTv = headingTv;
    this.imageView = imageView;
    this.storyCountTv = storyCountTv;
  }

  public abstract void setStoryCountText(@Nullable String storyCountText);

  @Nullable
  public String getStoryCountText() {
    return mStoryCountText;
  }

  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  /**
   * The subclass only stores this value; none of the views updated in its executeBindings reads
   * it.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ItemPrimeListingTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component delegate to the ones that take an explicit component, passing
    // DataBindingUtil's default one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrimeListingTopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrimeListingTopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrimeListingTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and, when attachToParent is true, adds the root to parent.
    return ViewDataBinding.<ItemPrimeListingTopCategoryBinding>inflateInternal(inflater, R.layout.item_prime_listing_top_category, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrimeListingTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrimeListingTopCategoryBinding>inflateInternal(inflater, R.layout.item_prime_listing_top_category, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrimeListingTopCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast assumes the view was inflated from this layout.
    return (ItemPrimeListingTopCategoryBinding)bind(component, view, R.layout.item_prime_listing_top_category);
  }
}
