/*
 * Describes the views of the backfill_mrec_ad_story layout and the five values that fill them:
 * brand, call-to-action text, image URL, a flag for showing the container, and a title. Factories
 * inflate or bind that layout through ViewDataBinding and return the concrete subclass. The
 * setters are abstract so the subclass can mark the matching views dirty and schedule a rebind,
 * while the getters here just return the stored field. A value set this way reaches the views when
 * pending bindings run, not during the setter call.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.custom.control.CustomImageView;

public abstract class BackfillMrecAdStoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final AppCompatButton adCtnButton;

  @NonNull
  public final CustomImageView adImageView;

  @NonNull
  public final RelativeLayout adLlTitle;

  @NonNull
  public final TextView adTvAd;

  @NonNull
  public final TextView adTvSponsored;

  @NonNull
  public final TextView adTvTitle;

  @NonNull
  public final ImageView logoColombia;

  /**
   * Protected so the subclass setter can store it; null until a setter stores a value.
   */
  protected String mBrand;

  protected String mCtaText;

  protected String mImgUrl;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, which hides the ad container.
   */
  protected Boolean mShowContainer;

  protected String mTitle;

  /**
   * Each view parameter is stored in a final field, so the subclass must supply them in this exact
   * order.
   */
  protected BackfillMrecAdStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, AppCompatButton adCtnButton, CustomImageView adImageView,
      RelativeLayout adLlTitle, TextView adTvAd, TextView adTvSponsored, TextView adTvTitle,
      ImageView logoColombia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adCtnButton = adCtnButton;
    this.adImageView = adImageView;
    this.adLlTitle = adLlTitle;
    this.adTvAd = adTvAd;
    this.adTvSponsored = adTvSponsored;
    this.adTvTitle = adTvTitle;
    this.logoColombia = logoColombia;
  }

  @NonNull
  public static BackfillMrecAdStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackfillMrecAdStoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(); attachToRoot has the same meaning as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackfillMrecAdStoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id picks the concrete binding class, which is why the cast holds.
    return (BackfillMrecAdStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.backfill_mrec_ad_story, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackfillMrecAdStoryBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Null parent and attachToRoot false mean no parent layout params are applied to the root.
    return (BackfillMrecAdStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.backfill_mrec_ad_story, null, false, component);
  }

  public static BackfillMrecAdStoryBinding bind(@NonNull View view) {
    // The view must have been inflated from backfill_mrec_ad_story, since that layout id decides
    // which binding is produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackfillMrecAdStoryBinding bind(@NonNull View view, Object component) {
    return (BackfillMrecAdStoryBinding)ViewDataBinding.bind(component, view, R.layout.backfill_mrec_ad_story);
  }

  /**
   * Gets the brand
   */
  @Nullable
  public String getBrand() {
    // Returns the last brand stored, or null if none was set; reading it does not run pending
    // bindings.
    return mBrand;
  }

  /**
   * Gets the ctaText
   */
  @Nullable
  public String getCtaText() {
    // An empty or null value hides the call-to-action button once bindings run.
    return mCtaText;
  }

  /**
   * Gets the imgUrl
   */
  @Nullable
  public String getImgUrl() {
    // Returns the stored URL as given; loading the image happens in the subclass during a rebind.
    return mImgUrl;
  }

  /**
   * Gets the showContainer
   */
  @Nullable
  public Boolean getShowContainer() {
    // Null here has the same effect on the views as false.
    return mShowContainer;
  }

  /**
   * Gets the title
   */
  @Nullable
  public String getTitle() {
    // Returns the last title stored, or null if none was set.
    return mTitle;
  }

  /**
   * Sets the brand
   */
  public abstract void setBrand(@Nullable String brand);

  /**
   * Sets the ctaText
   */
  public abstract void setCtaText(@Nullable String ctaText);

  /**
   * Sets the imgUrl
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  /**
   * Sets the showContainer
   */
  public abstract void setShowContainer(@Nullable Boolean showContainer);

  /**
   * Sets the title
   */
  public abstract void setTitle(@Nullable String title);
}
