/*
 * Holds fifteen views from the prime home list item layout and thirteen bindable values for it,
 * such as the texts, flags, image URL, click listener and divider type. Each view field is set
 * once in the constructor and stays fixed for the binding's life. Each value has an abstract
 * setter for a subclass to implement and a getter that returns the stored field. The static
 * inflate and bind methods resolve the binding through the library with this layout's id, use the
 * default component when none is given, and cast the result to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.models.PrimeHomeListingDivider;
import com.et.market.interfaces.NewsClickListener;

public abstract class ViewPrimeHomeListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final MontserratBoldTextView audioTv;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bookmarkIv;

  @NonNull
  public final MontserratMediumTextView categoryTV;

  @NonNull
  public final View divider;

  @NonNull
  public final FaustinaSemiBoldTextView headingTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llSlugContainer;

  @NonNull
  public final MontserratRegularTextView readTimeWithAuthorNameTV;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout viewAllContainer;

  @NonNull
  public final MontserratSemiBoldTextView viewAllTv;

  /**
   * Value fields are written by the subclass setters and read by the getters, and each is null
   * until its setter runs.
   */
  protected String mAudioText;

  protected String mCategory;

  protected String mHeading;

  protected String mImgUrl;

  /**
   * Boxed Boolean, so a null value stays distinct from false until the binding code unboxes it.
   */
  protected Boolean mIsFreeRead;

  protected Boolean mIsMarketsTheme;

  protected Boolean mIsPrime;

  protected Boolean mIsPrimePlus;

  protected Boolean mIsplaying;

  protected String mMinsRead;

  protected NewsClickListener mNewsClickListener;

  protected PrimeHomeListingDivider mType;

  protected String mViewAllText;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * Each view argument is stored unchanged in the field of the same name.
   */
  protected ViewPrimeHomeListItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView audioTv, Barrier barrier,
      ImageView bookmarkIv, MontserratMediumTextView categoryTV, View divider,
      FaustinaSemiBoldTextView headingTV, ImageView imageView, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, LinearLayout llSlugContainer,
      MontserratRegularTextView readTimeWithAuthorNameTV, View shadow,
      LinearLayout viewAllContainer, MontserratSemiBoldTextView viewAllTv) {
    // Must come first, because the superclass sets up the binding state before the view fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTv = audioTv;
    this.barrier = barrier;
    this.bookmarkIv = bookmarkIv;
    this.categoryTV = categoryTV;
    this.divider = divider;
    this.headingTV = headingTV;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.llSlugContainer = llSlugContainer;
    this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
    this.shadow = shadow;
    this.viewAllContainer = viewAllContainer;
    this.viewAllTv = viewAllTv;
  }

  /**
   * The setter is abstract, so storing the value and scheduling a rebind is left to the subclass;
   * getAudioText returns null until it runs.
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

  public abstract void setIsFreeRead(@Nullable Boolean isFreeRead);

  @Nullable
  public Boolean getIsFreeRead() {
    return mIsFreeRead;
  }

  public abstract void setIsMarketsTheme(@Nullable Boolean isMarketsTheme);

  @Nullable
  public Boolean getIsMarketsTheme() {
    return mIsMarketsTheme;
  }

  public abstract void setIsPrime(@Nullable Boolean isPrime);

  @Nullable
  public Boolean getIsPrime() {
    return mIsPrime;
  }

  public abstract void setIsPrimePlus(@Nullable Boolean isPrimePlus);

  @Nullable
  public Boolean getIsPrimePlus() {
    return mIsPrimePlus;
  }

  public abstract void setIsplaying(@Nullable Boolean isplaying);

  @Nullable
  public Boolean getIsplaying() {
    return mIsplaying;
  }

  public abstract void setMinsRead(@Nullable String minsRead);

  @Nullable
  public String getMinsRead() {
    return mMinsRead;
  }

  /**
   * The listener is stored like the other values and returned unchanged by getNewsClickListener.
   */
  public abstract void setNewsClickListener(@Nullable NewsClickListener newsClickListener);

  @Nullable
  public NewsClickListener getNewsClickListener() {
    return mNewsClickListener;
  }

  public abstract void setType(@Nullable PrimeHomeListingDivider type);

  @Nullable
  public PrimeHomeListingDivider getType() {
    return mType;
  }

  public abstract void setViewAllText(@Nullable String viewAllText);

  @Nullable
  public String getViewAllText() {
    return mViewAllText;
  }

  @NonNull
  public static ViewPrimeHomeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload with the library's default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeHomeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_prime_home_list_item_view into parent when attachToParent is
    // true and returns the binding the library creates for that layout, cast here to this type.
    return (ViewPrimeHomeListItemViewBinding)inflateInternal(inflater, R.layout.view_prime_home_list_item_view, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewPrimeHomeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeHomeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attachment, the returned root is detached, and the caller must add
    // it to a container.
    return (ViewPrimeHomeListItemViewBinding)inflateInternal(inflater, R.layout.view_prime_home_list_item_view, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ViewPrimeHomeListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeHomeListItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so the library builds the binding for the given view; the cast
    // expects the view to come from that layout.
    return (ViewPrimeHomeListItemViewBinding)bind(bindingComponent, view, R.layout.view_prime_home_list_item_view);
  }
}
