/*
 * Declares the binding for the stock_report_pdf_error_fragment layout. It exposes the
 * company-name, error-image, error-text, container and search views. Four bindable values (error
 * message, search label, company name and click listener) are set through abstract setters that a
 * subclass implements and are read back through plain getters. The static inflate and bind methods
 * return an instance for this layout, using either the default component or one passed in.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.market.R;
import com.et.market.interfaces.StockReportClickListener;

public abstract class StockReportPdfErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView stockReportCompanyName;

  @NonNull
  public final AppCompatImageView stockReportErrorIv;

  @NonNull
  public final MontserratMediumItalicTextView stockReportErrorTv;

  @NonNull
  public final LinearLayout stockReportPdfErrorContainer;

  @NonNull
  public final MontserratBoldTextView stockReportSearch;

  @Bindable
  protected String mErrorMsg;

  @Bindable
  protected String mSearchGaLabel;

  @Bindable
  protected String mCompanyName;

  @Bindable
  protected StockReportClickListener mStockReportClickListener;

  /**
   * The subclass passes 0 as _localFieldCount because it observes no child bindings or observable
   * fields.
   */
  protected StockReportPdfErrorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratExtraBoldTextView stockReportCompanyName,
      AppCompatImageView stockReportErrorIv, MontserratMediumItalicTextView stockReportErrorTv,
      LinearLayout stockReportPdfErrorContainer, MontserratBoldTextView stockReportSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockReportCompanyName = stockReportCompanyName;
    this.stockReportErrorIv = stockReportErrorIv;
    this.stockReportErrorTv = stockReportErrorTv;
    this.stockReportPdfErrorContainer = stockReportPdfErrorContainer;
    this.stockReportSearch = stockReportSearch;
  }

  public abstract void setErrorMsg(@Nullable String errorMsg);

  @Nullable
  public String getErrorMsg() {
    return mErrorMsg;
  }

  public abstract void setSearchGaLabel(@Nullable String searchGaLabel);

  @Nullable
  public String getSearchGaLabel() {
    return mSearchGaLabel;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  public abstract void setStockReportClickListener(
      @Nullable StockReportClickListener stockReportClickListener);

  @Nullable
  public StockReportClickListener getStockReportClickListener() {
    return mStockReportClickListener;
  }

  @NonNull
  public static StockReportPdfErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent installed in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockReportPdfErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockReportPdfErrorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockReportPdfErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.stock_report_pdf_error_fragment through ViewDataBinding.inflateInternal.
    return ViewDataBinding.<StockReportPdfErrorFragmentBinding>inflateInternal(inflater, R.layout.stock_report_pdf_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockReportPdfErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockReportPdfErrorFragmentBinding>inflateInternal(inflater, R.layout.stock_report_pdf_error_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StockReportPdfErrorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated stock_report_pdf_error_fragment layout for the cast
    // to hold.
    return (StockReportPdfErrorFragmentBinding)bind(component, view, R.layout.stock_report_pdf_error_fragment);
  }
}
