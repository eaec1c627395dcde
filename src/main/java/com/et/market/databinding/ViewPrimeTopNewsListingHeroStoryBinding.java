/*
 * Declares the view references and nullable variables for a top news hero story layout, plus
 * static factories that inflate that layout or bind an existing view to it. The constructor stores
 * each view handed in by a concrete subclass. The setters are abstract, so the subclass decides
 * how a new value reaches the views, while each getter simply returns the last stored field. The
 * plain inflate and bind overloads use the default binding component and delegate to the
 * deprecated overloads that take a component explicitly.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

import java.util.ArrayList;

public abstract class ViewPrimeTopNewsListingHeroStoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from what the subclass passes
   * in. The annotation promises callers a non-null view.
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
  public final FaustinaBoldTextView headingTV;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llSlugContainer;

  @NonNull
  public final LinearLayout outlineContainer;

  @NonNull
  public final MontserratRegularTextView readTimeWithAuthorNameTV;

  @Bindable
  protected String mAudioText;

  @Bindable
  protected String mCategory;

  @Bindable
  protected String mHeading;

  /**
   * These Booleans are boxed and may be null, so code that reads these getters must check for null
   * before unboxing.
   */
  @Bindable
  protected Boolean mIsFreeRead;

  @Bindable
  protected Boolean mIsPrime;

  @Bindable
  protected Boolean mIsPrimePlus;

  @Bindable
  protected Boolean mIsplaying;

  @Bindable
  protected String mReadTimeWithAuthorNameText;

  @Bindable
  protected Boolean mShowBookProgress;

  @Bindable
  protected ArrayList<String> mStoryOutlines;

  @Bindable
  protected String mSummaryText;

  @Bindable
  protected String mUrl;

  /**
   * _localFieldCount is handed straight to ViewDataBinding and sets how many observable fields the
   * binding can watch. The rest of the constructor only stores the views.
   */
  protected ViewPrimeTopNewsListingHeroStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView audioTv, ImageView bookmarkIv,
      MontserratMediumTextView categoryTV, View divider, AppCompatImageView headingImageView,
      FaustinaBoldTextView headingTV, ConstraintLayout imageContainer, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, LinearLayout llSlugContainer,
      LinearLayout outlineContainer, MontserratRegularTextView readTimeWithAuthorNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTv = audioTv;
    this.bookmarkIv = bookmarkIv;
    this.categoryTV = categoryTV;
    this.divider = divider;
    this.headingImageView = headingImageView;
    this.headingTV = headingTV;
    this.imageContainer = imageContainer;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.llSlugContainer = llSlugContainer;
    this.outlineContainer = outlineContainer;
    this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
  }

  /**
   * The setters are abstract, so the concrete subclass defines how a value is stored and bound.
   * The paired getter only reads the protected field.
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

  /**
   * The getter can return null, because the field is a boxed Boolean that starts out unset.
   */
  public abstract void setIsFreeRead(@Nullable Boolean isFreeRead);

  @Nullable
  public Boolean getIsFreeRead() {
    return mIsFreeRead;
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

  public abstract void setReadTimeWithAuthorNameText(@Nullable String readTimeWithAuthorNameText);

  @Nullable
  public String getReadTimeWithAuthorNameText() {
    return mReadTimeWithAuthorNameText;
  }

  public abstract void setShowBookProgress(@Nullable Boolean showBookProgress);

  @Nullable
  public Boolean getShowBookProgress() {
    return mShowBookProgress;
  }

  /**
   * The getter returns the field's reference itself, so changing the returned list changes the
   * stored one.
   */
  public abstract void setStoryOutlines(@Nullable ArrayList<String> storyOutlines);

  @Nullable
  public ArrayList<String> getStoryOutlines() {
    return mStoryOutlines;
  }

  public abstract void setSummaryText(@Nullable String summaryText);

  @Nullable
  public String getSummaryText() {
    return mSummaryText;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * Passes root and attachToRoot through unchanged, together with the default component from
   * DataBindingUtil.
   */
  @NonNull
  public static ViewPrimeTopNewsListingHeroStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated view is not attached anywhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewPrimeTopNewsListingHeroStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static ViewPrimeTopNewsListingHeroStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPrimeTopNewsListingHeroStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_prime_top_news_listing_hero_story with the given root and
    // attach choice and returns the binding typed as this class.
    return ViewDataBinding.<ViewPrimeTopNewsListingHeroStoryBinding>inflateInternal(inflater, R.layout.view_prime_top_news_listing_hero_story, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPrimeTopNewsListingHeroStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Does the same as the overload above, but with a null root and attachToRoot false.
    return ViewDataBinding.<ViewPrimeTopNewsListingHeroStoryBinding>inflateInternal(inflater, R.layout.view_prime_top_news_listing_hero_story, null, false, component);
  }

  @Deprecated
  public static ViewPrimeTopNewsListingHeroStoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
    return (ViewPrimeTopNewsListingHeroStoryBinding)bind(component, view, R.layout.view_prime_top_news_listing_hero_story);
  }
}
