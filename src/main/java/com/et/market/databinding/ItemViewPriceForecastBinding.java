/*
 * Declares the view handles and bindable inputs for the price forecast card layout, plus static
 * factories that inflate the layout or attach to an existing view. Each public final field holds
 * one view from the layout and is handed in once by the subclass constructor, and noDataAvailable
 * is the nested binding of an included layout. The five protected @Bindable fields are the inputs.
 * Their setters are abstract so the implementing subclass decides whether a change triggers a
 * rebind, while the getters here only read the stored value.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public abstract class ItemViewPriceForecastBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView currentYear;

  @NonNull
  public final MontserratRegularTextView errorMessage;

  @NonNull
  public final MontserratExtraBoldTextView header;

  @NonNull
  public final MontserratMediumTextView highPrice;

  @NonNull
  public final MontserratMediumTextView highPriceChange;

  @NonNull
  public final MontserratExtraBoldTextView highlightsHeading;

  @NonNull
  public final LinearLayout insightContainer;

  @NonNull
  public final MontserratMediumTextView lowPrice;

  @NonNull
  public final MontserratMediumTextView lowPriceChange;

  @NonNull
  public final MontserratMediumTextView meanPrice;

  @NonNull
  public final MontserratMediumTextView meanPriceChange;

  /**
   * This is the binding of an included layout rather than a plain view, so the included views are
   * reached through this object, for example its getRoot().
   */
  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * The forecast chart is shown in a WebView rather than a native chart view.
   */
  @NonNull
  public final WebView priceForcastChart;

  /**
   * Each Group toggles the visibility of several constrained views at once; the implementation
   * hides the matching group when its error code equals 404.
   */
  @NonNull
  public final Group priceForecastErrGroup;

  @NonNull
  public final Group priceHightlistErrGroup;

  @NonNull
  public final View seprator;

  @NonNull
  public final MontserratSemiBoldTextView stockValue;

  @NonNull
  public final TextView valueChange;

  @NonNull
  public final MontserratMediumItalicTextView valueincr;

  @Bindable
  protected int mFetchStatus;

  /**
   * The implementation compares the error codes against 404 and 502 to show or hide the chart, the
   * two error groups, the error message and the no-data layout.
   */
  @Bindable
  protected int mPriceChartError;

  @Bindable
  protected int mPriceForecastError;

  @Bindable
  protected int mPriceHighlightsError;

  @Bindable
  protected Interfaces.OnRetryClickListener mRetryClickListener;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks, and the implementation
   * passes 1 for the included noDataAvailable binding. Views must arrive already cast to their
   * declared types, because the fields are final and assigned only here.
   */
  protected ItemViewPriceForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularTextView currentYear, MontserratRegularTextView errorMessage,
      MontserratExtraBoldTextView header, MontserratMediumTextView highPrice,
      MontserratMediumTextView highPriceChange, MontserratExtraBoldTextView highlightsHeading,
      LinearLayout insightContainer, MontserratMediumTextView lowPrice,
      MontserratMediumTextView lowPriceChange, MontserratMediumTextView meanPrice,
      MontserratMediumTextView meanPriceChange, LayoutNoDataAvailableBinding noDataAvailable,
      LinearLayout priceContainer, WebView priceForcastChart, Group priceForecastErrGroup,
      Group priceHightlistErrGroup, View seprator, MontserratSemiBoldTextView stockValue,
      TextView valueChange, MontserratMediumItalicTextView valueincr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentYear = currentYear;
    this.errorMessage = errorMessage;
    this.header = header;
    this.highPrice = highPrice;
    this.highPriceChange = highPriceChange;
    this.highlightsHeading = highlightsHeading;
    this.insightContainer = insightContainer;
    this.lowPrice = lowPrice;
    this.lowPriceChange = lowPriceChange;
    this.meanPrice = meanPrice;
    this.meanPriceChange = meanPriceChange;
    this.noDataAvailable = noDataAvailable;
    this.priceContainer = priceContainer;
    this.priceForcastChart = priceForcastChart;
    this.priceForecastErrGroup = priceForecastErrGroup;
    this.priceHightlistErrGroup = priceHightlistErrGroup;
    this.seprator = seprator;
    this.stockValue = stockValue;
    this.valueChange = valueChange;
    this.valueincr = valueincr;
  }

  /**
   * Abstract so the implementation can set dirty bits and request a rebind; the matching getter
   * just returns the stored field.
   */
  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setPriceChartError(int priceChartError);

  public int getPriceChartError() {
    return mPriceChartError;
  }

  public abstract void setPriceForecastError(int priceForecastError);

  public int getPriceForecastError() {
    return mPriceForecastError;
  }

  public abstract void setPriceHighlightsError(int priceHighlightsError);

  public int getPriceHighlightsError() {
    return mPriceHighlightsError;
  }

  public abstract void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener);

  public Interfaces.OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }

  @NonNull
  public static ItemViewPriceForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPriceForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied; the
    // layout id selects the implementation class.
    return ViewDataBinding.<ItemViewPriceForecastBinding>inflateInternal(inflater, R.layout.item_view_price_forecast, null, false, component);
  }

  @NonNull
  public static ItemViewPriceForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPriceForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewPriceForecastBinding>inflateInternal(inflater, R.layout.item_view_price_forecast, root, attachToRoot, component);
  }

  public static ItemViewPriceForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPriceForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_view_price_forecast, since that layout id is what selects
    // the binding class for the cast.
    return (ItemViewPriceForecastBinding)bind(component, view, R.layout.item_view_price_forecast);
  }
}
