/*
 * Declares the typed handle for a layout with one image and two texts. It holds three string
 * values (image URL, title and subtitle) with getters and abstract setters that a subclass
 * implements to schedule a rebind. The static inflate and bind methods all resolve to
 * R.layout.item_subscription_stock_reports_single_benefit. The default component is used when none
 * is given.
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

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ItemSubscriptionStockReportsSingleBenefitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView stockReportBenefitImg;

  @NonNull
  public final MontserratRegularTextView stockReportBenefitSubTitle;

  @NonNull
  public final MontserratBoldTextView stockReportBenefitTitle;

  /**
   * The image URL string is passed by the subclass to an image binding adapter and may be null.
   */
  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * The views arrive already mapped and cast by the subclass. The fields are final, so each holds
   * the same view for the life of the binding.
   */
  protected ItemSubscriptionStockReportsSingleBenefitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView stockReportBenefitImg,
      MontserratRegularTextView stockReportBenefitSubTitle,
      MontserratBoldTextView stockReportBenefitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockReportBenefitImg = stockReportBenefitImg;
    this.stockReportBenefitSubTitle = stockReportBenefitSubTitle;
    this.stockReportBenefitTitle = stockReportBenefitTitle;
  }

  /**
   * Abstract because marking the matching dirty bit lives in the subclass.
   */
  public abstract void setImgUrl(@Nullable String ImgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  /**
   * Abstract for the same reason. The getter only returns the last stored value.
   */
  public abstract void setSubTitle(@Nullable String SubTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  /**
   * Abstract for the same reason. null is accepted and passed on to the text view.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSubscriptionStockReportsSingleBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionStockReportsSingleBenefitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same delegation with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionStockReportsSingleBenefitBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionStockReportsSingleBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters. attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ItemSubscriptionStockReportsSingleBenefitBinding>inflateInternal(inflater, R.layout.item_subscription_stock_reports_single_benefit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionStockReportsSingleBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemSubscriptionStockReportsSingleBenefitBinding>inflateInternal(inflater, R.layout.item_subscription_stock_reports_single_benefit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionStockReportsSingleBenefitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (ItemSubscriptionStockReportsSingleBenefitBinding)bind(component, view, R.layout.item_subscription_stock_reports_single_benefit);
  }
}
