/*
 * Holds typed references to the views of the item_view_company_peers_sp layout: a chart WebView
 * with its error panel, a table, period and chart/table toggle buttons, and a container of company
 * rows. It also holds one bindable Boolean that decides whether the chart or its error panel is
 * shown. Every static inflate or bind factory ends in the data binding library's inflateInternal
 * or bind, called with this layout id. The concrete ItemViewCompanyPeersSpBindingImpl receives the
 * looked-up views through the protected constructor and supplies setShowChartError.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.company.helper.ChartPeriodCompoundButton;
import com.et.market.company.helper.ChartTableCompoundButton;
import com.evrencoskun.tableview.TableView;

/**
 * Abstract so that the rebinding logic for showChartError lives in the subclass, while callers
 * work only with this type and its public view fields.
 */
public abstract class ItemViewCompanyPeersSpBinding extends ViewDataBinding {
  @NonNull
  public final MontserratMediumTextView addMore;

  @NonNull
  public final Barrier chartBarrier;

  @NonNull
  public final Group chartGroup;

  @NonNull
  public final MontserratRegularTextView errorMessage;

  /**
   * spChart and spChartErrorContainer are the two views whose visibility the subclass drives from
   * mShowChartError; its rebinding pass leaves the other fields alone.
   */
  @NonNull
  public final WebView spChart;

  @NonNull
  public final RelativeLayout spChartErrorContainer;

  @NonNull
  public final ChartPeriodCompoundButton spChartPeriodCb;

  @NonNull
  public final ChartTableCompoundButton spChartTableCb;

  @NonNull
  public final LinearLayout spCompaniesItemsContainer;

  @NonNull
  public final MontserratSemiBoldTextView spCompanyText;

  @NonNull
  public final MontserratExtraBoldTextView spHeadline;

  @NonNull
  public final MontserratSemiBoldTextView spPeriod;

  @NonNull
  public final TableView tableContainer;

  @NonNull
  public final Group tableGroup;

  @NonNull
  public final MontserratMediumItalicTextView valuesAreInUnit;

  /**
   * Last value passed to setShowChartError. It stays null until set, and null is treated like
   * false when the visibilities are applied.
   */
  protected Boolean mShowChartError;

  /**
   * The view arguments arrive in the order the subclass casts them from its lookup array. Several
   * share a type, so a swapped argument would still compile but wire the wrong view.
   * _localFieldCount is the number of observable fields the binding listens to; the subclass
   * passes zero.
   */
  protected ItemViewCompanyPeersSpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratMediumTextView addMore, Barrier chartBarrier, Group chartGroup,
      MontserratRegularTextView errorMessage, WebView spChart,
      RelativeLayout spChartErrorContainer, ChartPeriodCompoundButton spChartPeriodCb,
      ChartTableCompoundButton spChartTableCb, LinearLayout spCompaniesItemsContainer,
      MontserratSemiBoldTextView spCompanyText, MontserratExtraBoldTextView spHeadline,
      MontserratSemiBoldTextView spPeriod, TableView tableContainer, Group tableGroup,
      MontserratMediumItalicTextView valuesAreInUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMore = addMore;
    this.chartBarrier = chartBarrier;
    this.chartGroup = chartGroup;
    this.errorMessage = errorMessage;
    this.spChart = spChart;
    this.spChartErrorContainer = spChartErrorContainer;
    this.spChartPeriodCb = spChartPeriodCb;
    this.spChartTableCb = spChartTableCb;
    this.spCompaniesItemsContainer = spCompaniesItemsContainer;
    this.spCompanyText = spCompanyText;
    this.spHeadline = spHeadline;
    this.spPeriod = spPeriod;
    this.tableContainer = tableContainer;
    this.tableGroup = tableGroup;
    this.valuesAreInUnit = valuesAreInUnit;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so visibility does
   * not change at the moment of the call.
   */
  public abstract void setShowChartError(@Nullable Boolean showChartError);

  @Nullable
  public Boolean getShowChartError() {
    return mShowChartError;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater semantics, so with
   * true the new view is added to root.
   */
  @NonNull
  public static ItemViewCompanyPeersSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyPeersSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads land here or in the parentless variant below, each passing this layout
    // id so the library builds the matching binding class.
    return ViewDataBinding.<ItemViewCompanyPeersSpBinding>inflateInternal(inflater, R.layout.item_view_company_peers_sp, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the returned view is not
   * attached anywhere.
   */
  @NonNull
  public static ItemViewCompanyPeersSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyPeersSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewCompanyPeersSpBinding>inflateInternal(inflater, R.layout.item_view_company_peers_sp, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast relies on the library returning the
   * binding registered for R.layout.item_view_company_peers_sp.
   */
  public static ItemViewCompanyPeersSpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyPeersSpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewCompanyPeersSpBinding)bind(component, view, R.layout.item_view_company_peers_sp);
  }
}
