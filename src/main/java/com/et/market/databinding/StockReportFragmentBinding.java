/*
 * Declares the binding for the stock_report_fragment layout. It keeps references to the included
 * progress and no-internet layouts and to the report RecyclerView. It also holds four bindable
 * values: retry listener, report feed, fetch status and report click listener. A subclass writes
 * these values into the views. Callers get an instance from the static inflate or bind methods,
 * set values through the abstract setters, and read them back through getters that return the
 * protected fields.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.article.interfaces.OnRetryPageRefreshListener;
import com.et.market.interfaces.StockReportClickListener;
import com.et.market.models.StockReportFeed;

public abstract class StockReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProgressSubsBinding layoutProgress;

  @NonNull
  public final NoInternetLayoutNewBinding llNoInternet;

  @NonNull
  public final RecyclerView stockReportRecyclerView;

  @Bindable
  protected OnRetryPageRefreshListener mRetryClickListener;

  @Bindable
  protected StockReportFeed mStockReportsData;

  @Bindable
  protected int mFetchStatus;

  @Bindable
  protected StockReportClickListener mStockReportClickListener;

  /**
   * _localFieldCount is the number of observed child slots; the subclass passes 2, one for each
   * included layout.
   */
  protected StockReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressSubsBinding layoutProgress, NoInternetLayoutNewBinding llNoInternet,
      RecyclerView stockReportRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.llNoInternet = llNoInternet;
    this.stockReportRecyclerView = stockReportRecyclerView;
  }

  public abstract void setRetryClickListener(
      @Nullable OnRetryPageRefreshListener retryClickListener);

  @Nullable
  public OnRetryPageRefreshListener getRetryClickListener() {
    return mRetryClickListener;
  }

  public abstract void setStockReportsData(@Nullable StockReportFeed stockReportsData);

  @Nullable
  public StockReportFeed getStockReportsData() {
    return mStockReportsData;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setStockReportClickListener(
      @Nullable StockReportClickListener stockReportClickListener);

  @Nullable
  public StockReportClickListener getStockReportClickListener() {
    return mStockReportClickListener;
  }

  @NonNull
  public static StockReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent installed in DataBindingUtil, so any custom adapters
    // registered there take part in binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.stock_report_fragment through ViewDataBinding.inflateInternal; with
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<StockReportFragmentBinding>inflateInternal(inflater, R.layout.stock_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockReportFragmentBinding>inflateInternal(inflater, R.layout.stock_report_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StockReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated stock_report_fragment layout for the cast to this
    // binding type to hold.
    return (StockReportFragmentBinding)bind(component, view, R.layout.stock_report_fragment);
  }
}
