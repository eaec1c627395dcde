/*
 * Declares handles for the company header card, made up of several text and image views, a WebView
 * chart, a ChartPeriodCompoundButton, a RelativeLayout error container, a content Group and an
 * included no-data binding. It also carries one bindable variable, showChartError, whose setter is
 * left abstract for a subclass. The inflate and bind entry points work as in the other bindings:
 * the plain overloads add the default component and call the deprecated ones, which ask the
 * library to inflate or bind item_view_overview_header.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.company.helper.ChartPeriodCompoundButton;

/**
 * Holds views plus one variable. The view handles are final and are set once by the constructor.
 */
public abstract class ItemViewOverviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView candleChart;

  @NonNull
  public final MontserratSemiBoldTextView change;

  @NonNull
  public final WebView companyChart;

  @NonNull
  public final RelativeLayout companyChartErrorContainer;

  @NonNull
  public final ChartPeriodCompoundButton companyChartPeriodCb;

  @NonNull
  public final MontserratExtraBoldTextView companyLtp;

  @NonNull
  public final MontserratExtraBoldTextView companyName;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MontserratRegularTextView errorMessage;

  @NonNull
  public final MontserratRegularTextView exchange;

  @NonNull
  public final ImageView moreChart;

  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  @NonNull
  public final ImageView rupeeIcon;

  @NonNull
  public final MontserratRegularTextView sectorIndustrySme;

  @NonNull
  public final MontserratRegularTextView time;

  @Bindable
  protected Boolean mShowChartError;

  /**
   * The fifteen views and bindings arrive in alphabetical order of their field names. A subclass
   * must pass them in exactly that order, since several share a type and a swap would still
   * compile.
   */
  protected ItemViewOverviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView candleChart, MontserratSemiBoldTextView change,
      WebView companyChart, RelativeLayout companyChartErrorContainer,
      ChartPeriodCompoundButton companyChartPeriodCb, MontserratExtraBoldTextView companyLtp,
      MontserratExtraBoldTextView companyName, Group contentGroup,
      MontserratRegularTextView errorMessage, MontserratRegularTextView exchange,
      ImageView moreChart, LayoutNoDataAvailableBinding noDataAvailable, ImageView rupeeIcon,
      MontserratRegularTextView sectorIndustrySme, MontserratRegularTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.candleChart = candleChart;
    this.change = change;
    this.companyChart = companyChart;
    this.companyChartErrorContainer = companyChartErrorContainer;
    this.companyChartPeriodCb = companyChartPeriodCb;
    this.companyLtp = companyLtp;
    this.companyName = companyName;
    this.contentGroup = contentGroup;
    this.errorMessage = errorMessage;
    this.exchange = exchange;
    this.moreChart = moreChart;
    this.noDataAvailable = noDataAvailable;
    this.rupeeIcon = rupeeIcon;
    this.sectorIndustrySme = sectorIndustrySme;
    this.time = time;
  }

  @NonNull
  public static ItemViewOverviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOverviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Boolean getShowChartError() {
    return mShowChartError;
  }

  @Deprecated
  public static ItemViewOverviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewOverviewHeaderBinding)bind(component, view, R.layout.item_view_overview_header);
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root.
    return ViewDataBinding.<ItemViewOverviewHeaderBinding>inflateInternal(inflater, R.layout.item_view_overview_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemViewOverviewHeaderBinding>inflateInternal(inflater, R.layout.item_view_overview_header, parent, attachToParent, component);
  }

  /**
   * Abstract so the concrete binding decides how to store and apply the value. The parameter is
   * nullable, matching the field.
   */
  public abstract void setShowChartError(@Nullable Boolean showChartError);
}
