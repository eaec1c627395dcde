/*
 * Declares the binding for the stock_report_pdf_fragment layout. It exposes an included
 * no-internet binding, a divider, the PDF container, a view-plan container and two view-plan text
 * views. Nine bindable values cover two GA strings, the search label, error message, company name,
 * prime-user flag, view-plan text, click listener and fetch status. Each value has an abstract
 * setter that a subclass implements and a getter that returns the stored field. The static inflate
 * and bind methods return an instance for R.layout.stock_report_pdf_fragment.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.interfaces.StockReportClickListener;

public abstract class StockReportPdfFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoInternetLayoutNewBinding llNoInternet;

  @NonNull
  public final View stockReportDivider;

  @NonNull
  public final LinearLayout stockReportPdfContainer;

  @NonNull
  public final RelativeLayout stockReportPdfViewPlanContainer;

  @NonNull
  public final MontserratSemiBoldTextView stockReportViewPlan;

  @NonNull
  public final MontserratRegularTextView stockReportViewPlanText;

  @Bindable
  protected String mGaDimension;

  @Bindable
  protected String mGaLabel;

  @Bindable
  protected String mSearchGaLabel;

  @Bindable
  protected String mErrorMsg;

  @Bindable
  protected String mCompanyName;

  @Bindable
  protected Boolean mIsPrimeUser;

  @Bindable
  protected String mViewPlanText;

  @Bindable
  protected StockReportClickListener mStockReportClickListener;

  @Bindable
  protected int mFetchStatus;

  /**
   * Stores the view references resolved from the layout; the subclass supplies _localFieldCount.
   */
  protected StockReportPdfFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoInternetLayoutNewBinding llNoInternet, View stockReportDivider,
      LinearLayout stockReportPdfContainer, RelativeLayout stockReportPdfViewPlanContainer,
      MontserratSemiBoldTextView stockReportViewPlan,
      MontserratRegularTextView stockReportViewPlanText) {
    // The superclass records the component, the root view and the number of observed slots before
    // the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoInternet = llNoInternet;
    this.stockReportDivider = stockReportDivider;
    this.stockReportPdfContainer = stockReportPdfContainer;
    this.stockReportPdfViewPlanContainer = stockReportPdfViewPlanContainer;
    this.stockReportViewPlan = stockReportViewPlan;
    this.stockReportViewPlanText = stockReportViewPlanText;
  }

  public abstract void setGaDimension(@Nullable String gaDimension);

  @Nullable
  public String getGaDimension() {
    return mGaDimension;
  }

  public abstract void setGaLabel(@Nullable String gaLabel);

  @Nullable
  public String getGaLabel() {
    return mGaLabel;
  }

  public abstract void setSearchGaLabel(@Nullable String searchGaLabel);

  @Nullable
  public String getSearchGaLabel() {
    return mSearchGaLabel;
  }

  public abstract void setErrorMsg(@Nullable String errorMsg);

  @Nullable
  public String getErrorMsg() {
    return mErrorMsg;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  public abstract void setIsPrimeUser(@Nullable Boolean isPrimeUser);

  @Nullable
  public Boolean getIsPrimeUser() {
    return mIsPrimeUser;
  }

  public abstract void setViewPlanText(@Nullable String viewPlanText);

  @Nullable
  public String getViewPlanText() {
    return mViewPlanText;
  }

  public abstract void setStockReportClickListener(
      @Nullable StockReportClickListener stockReportClickListener);

  @Nullable
  public StockReportClickListener getStockReportClickListener() {
    return mStockReportClickListener;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  @NonNull
  public static StockReportPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent installed in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockReportPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockReportPdfFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockReportPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.stock_report_pdf_fragment through ViewDataBinding.inflateInternal; with
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<StockReportPdfFragmentBinding>inflateInternal(inflater, R.layout.stock_report_pdf_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockReportPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockReportPdfFragmentBinding>inflateInternal(inflater, R.layout.stock_report_pdf_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StockReportPdfFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated stock_report_pdf_fragment layout for the cast to
    // this type to hold.
    return (StockReportPdfFragmentBinding)bind(component, view, R.layout.stock_report_pdf_fragment);
  }
}
