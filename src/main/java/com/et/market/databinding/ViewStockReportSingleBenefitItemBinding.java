/*
 * Declares the binding type for a single benefit row. It exposes three views found by id as public
 * fields: an image, a bold title and a regular subtitle. It also holds three bindable strings, an
 * image URL, a title and a subtitle, with getters here and setters left abstract for a subclass.
 * Static inflate and bind factories create or attach the binding, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewStockReportSingleBenefitItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView stockReportBenefitImg;

  @NonNull
  public final MontserratRegularTextView stockReportBenefitSubTitle;

  @NonNull
  public final MontserratBoldTextView stockReportBenefitTitle;

  /**
   * Held as a plain string; nothing in this type loads it into stockReportBenefitImg.
   */
  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * Receives views already found in the inflated layout; a subclass must pass them in this order.
   */
  protected ViewStockReportSingleBenefitItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView stockReportBenefitImg,
      MontserratRegularTextView stockReportBenefitSubTitle,
      MontserratBoldTextView stockReportBenefitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockReportBenefitImg = stockReportBenefitImg;
    this.stockReportBenefitSubTitle = stockReportBenefitSubTitle;
    this.stockReportBenefitTitle = stockReportBenefitTitle;
  }

  /**
   * Abstract so a subclass can mark the value changed and refresh its view when it is set.
   */
  public abstract void setImgUrl(String imgUrl);

  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setSubTitle(String subTitle);

  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewStockReportSingleBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportSingleBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return (ViewStockReportSingleBenefitItemBinding)inflateInternal(inflater, R.layout.view_stock_report_single_benefit_item, null, false, component);
  }

  @NonNull
  public static ViewStockReportSingleBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportSingleBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewStockReportSingleBenefitItemBinding)inflateInternal(inflater, R.layout.view_stock_report_single_benefit_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static ViewStockReportSingleBenefitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStockReportSingleBenefitItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewStockReportSingleBenefitItemBinding)bind(component, view, R.layout.view_stock_report_single_benefit_item);
  }
}
