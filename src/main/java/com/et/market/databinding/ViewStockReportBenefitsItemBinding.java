/*
 * Declares the views and bindable state of a stock-report benefits item. The views are a container
 * LinearLayout, header and sub-header text views, and a view-report text view. Six @Bindable
 * fields hold a benefits list, footer text, header, sub-header, a sample report id and a click
 * listener. The setters are abstract and left to a concrete subclass, and the getters return the
 * stored fields unchanged, including null. Every static inflate and bind overload resolves
 * R.layout.view_stock_report_benefits_item, and the shorter forms pass the default
 * DataBindingComponent.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.interfaces.StockReportClickListener;
import com.et.market.models.StockReportSectionData;

import java.util.List;

public abstract class ViewStockReportBenefitsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout stockReportBenefitContainer;

  @NonNull
  public final MontserratRegularTextView stockReportBenefitHeader;

  @NonNull
  public final MontserratExtraBoldTextView stockReportBenefitSubHeader;

  @NonNull
  public final MontserratMediumTextView stockReportBenefitViewReport;

  /**
   * The getter returns this list reference exactly as it was stored.
   */
  @Bindable
  protected List<StockReportSectionData> mBenefits;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected String mHeader;

  @Bindable
  protected String mSampleReportId;

  /**
   * Stored like any other property; this class attaches it to no view itself.
   */
  @Bindable
  protected StockReportClickListener mStockReportClickListener;

  @Bindable
  protected String mSubHeader;

  /**
   * The caller passes the four views in a fixed order, and they are kept in final fields, so they
   * stay the same for the life of the binding.
   */
  protected ViewStockReportBenefitsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout stockReportBenefitContainer,
      MontserratRegularTextView stockReportBenefitHeader,
      MontserratExtraBoldTextView stockReportBenefitSubHeader,
      MontserratMediumTextView stockReportBenefitViewReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockReportBenefitContainer = stockReportBenefitContainer;
    this.stockReportBenefitHeader = stockReportBenefitHeader;
    this.stockReportBenefitSubHeader = stockReportBenefitSubHeader;
    this.stockReportBenefitViewReport = stockReportBenefitViewReport;
  }

  /**
   * Abstract, so the subclass decides how each value reaches the views.
   */
  public abstract void setBenefits(@Nullable List<StockReportSectionData> benefits);

  @Nullable
  public List<StockReportSectionData> getBenefits() {
    return mBenefits;
  }

  public abstract void setFooterText(@Nullable String footerText);

  @Nullable
  public String getFooterText() {
    return mFooterText;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setSampleReportId(@Nullable String sampleReportId);

  @Nullable
  public String getSampleReportId() {
    return mSampleReportId;
  }

  public abstract void setStockReportClickListener(
      @Nullable StockReportClickListener stockReportClickListener);

  @Nullable
  public StockReportClickListener getStockReportClickListener() {
    return mStockReportClickListener;
  }

  public abstract void setSubHeader(@Nullable String subHeader);

  @Nullable
  public String getSubHeader() {
    return mSubHeader;
  }

  /**
   * With a non-null root and attachToRoot false, the inflated view gets layout params from root
   * without being attached to it.
   */
  @NonNull
  public static ViewStockReportBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewStockReportBenefitsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stock_report_benefits_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewStockReportBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view's layout params are not resolved against any
    // container.
    return (ViewStockReportBenefitsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stock_report_benefits_item, null, false, bindingComponent);
  }

  public static ViewStockReportBenefitsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStockReportBenefitsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of the base bind call; meant for a view inflated from this layout.
    return (ViewStockReportBenefitsItemBinding)bind(bindingComponent, view, R.layout.view_stock_report_benefits_item);
  }
}
