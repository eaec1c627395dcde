/*
 * Declares the abstract binding for the earning-forecast card. Public final fields expose its
 * views and two included layout bindings, the forecast table and the no-data panel. Four bound
 * variables (two error codes, a fetch status and a retry listener) live in protected fields that
 * subclasses write through the abstract setters, and the getters read them directly. The static
 * bind and inflate overloads look up R.layout.item_view_earning_forecast and cast the result to
 * this type. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces;
import com.highsoft.highcharts.core.HIChartView;

public abstract class ItemViewEarningForecastBinding extends ViewDataBinding {
  /**
   * ItemViewEarningForecastBindingImpl compares this code, and the highlights code below, to 404
   * to choose which views are visible.
   */
  protected int mEarningForecastError;

  protected int mEarningHighlightsError;

  protected int mFetchStatus;

  protected Interfaces.OnRetryClickListener mRetryClickListener;

  public final Group forecastErrGroup;

  /**
   * The included layouts are held as their own bindings, so their inner views are reached through
   * these objects and not as fields here.
   */
  public final LayoutForecastTableBinding forecastTableLayout;

  public final MontserratExtraBoldTextView header;

  public final HIChartView hiChartView;

  public final MontserratExtraBoldTextView highlightsHeading;

  public final Group hightlistErrGroup;

  public final LinearLayout insightContainer;

  /**
   * The visibility of this binding's root view is driven by both error codes in the
   * implementation.
   */
  public final LayoutNoDataAvailableBinding noDataAvailable;

  public final View seprator;

  public final MontserratMediumItalicTextView valueincr;

  /**
   * _localFieldCount is the number of observed slots. The implementation passes 2, one for each
   * included binding.
   */
  protected ItemViewEarningForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group forecastErrGroup, LayoutForecastTableBinding forecastTableLayout,
      MontserratExtraBoldTextView header, HIChartView hiChartView,
      MontserratExtraBoldTextView highlightsHeading, Group hightlistErrGroup,
      LinearLayout insightContainer, LayoutNoDataAvailableBinding noDataAvailable, View seprator,
      MontserratMediumItalicTextView valueincr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastErrGroup = forecastErrGroup;
    this.forecastTableLayout = forecastTableLayout;
    this.header = header;
    this.hiChartView = hiChartView;
    this.highlightsHeading = highlightsHeading;
    this.hightlistErrGroup = hightlistErrGroup;
    this.insightContainer = insightContainer;
    this.noDataAvailable = noDataAvailable;
    this.seprator = seprator;
    this.valueincr = valueincr;
  }

  /**
   * The implementation of this setter marks a dirty bit and requests a rebind, so the views
   * refresh on the next frame.
   */
  public abstract void setEarningForecastError(int earningForecastError);

  public int getEarningForecastError() {
    return this.mEarningForecastError;
  }

  public abstract void setEarningHighlightsError(int earningHighlightsError);

  public int getEarningHighlightsError() {
    return this.mEarningHighlightsError;
  }

  /**
   * In the implementation this setter only stores the value, so changing it does not refresh any
   * view.
   */
  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return this.mFetchStatus;
  }

  public abstract void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener);

  public Interfaces.OnRetryClickListener getRetryClickListener() {
    return this.mRetryClickListener;
  }

  @Deprecated
  public static ItemViewEarningForecastBinding bind(View root, Object component) {
    // root must be the root view of item_view_earning_forecast, because the cast assumes the base
    // bind produced this layout's binding.
    return (ItemViewEarningForecastBinding)bind(component, root, R.layout.item_view_earning_forecast);
  }

  public static ItemViewEarningForecastBinding bind(View root) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(). The deprecated overload takes an explicit component
    // instead.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewEarningForecastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to root or only
    // uses it as the parent context.
    return (ItemViewEarningForecastBinding)inflateInternal(inflater, R.layout.item_view_earning_forecast, root, attachToRoot, component);
  }

  public static ItemViewEarningForecastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewEarningForecastBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the view comes back detached with no parent layout
    // parameters applied.
    return (ItemViewEarningForecastBinding)inflateInternal(inflater, R.layout.item_view_earning_forecast, null, false, component);
  }

  public static ItemViewEarningForecastBinding inflate(LayoutInflater inflater) {
    // Same as above, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
