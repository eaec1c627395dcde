/*
 * Holds typed references to the views of the forecast overview item layout, plus the binding of
 * its included sectional feedback layout, all fixed at construction. It also keeps four bindable
 * variables in protected fields: the error type, the fetch status, the reco error type and the
 * retry listener. Subclasses implement the setters, and the getters here read the fields back.
 * Every static inflate or bind factory ends in ViewDataBinding.inflateInternal or bind with the
 * item_view_forecast_overview layout, and the default binding component is used when the caller
 * supplies none.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces.OnRetryClickListener;
import com.et.market.company.helper.TabsCompoundButton;
import com.highsoft.highcharts.core.HIChartView;

public abstract class ItemViewForecastOverviewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final MontserratExtraBoldTextView header;

  @NonNull
  public final HIChartView hiChartEarning;

  @NonNull
  public final HIChartView hiChartRevenue;

  @NonNull
  public final MontserratExtraBoldTextView highlightsHeading;

  @NonNull
  public final LinearLayout insightContainer;

  /**
   * This is a nested binding, not a view, so the feedback layout's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;

  @NonNull
  public final LinearLayout markers;

  @NonNull
  public final CardView overviewForecastContainer;

  @NonNull
  public final WebView priceForcastChart;

  @NonNull
  public final TabsCompoundButton tabsCompoundButton;

  /**
   * Holds 0 until a setter runs, because an int field starts at zero.
   */
  @Bindable
  protected int mErrorType;

  @Bindable
  protected int mFetchStatus;

  @Bindable
  protected int mRecoErrorType;

  /**
   * Stays null until setRetryClickListener is called, which is why the getter is marked Nullable.
   */
  @Bindable
  protected OnRetryClickListener mRetryClickListener;

  /**
   * The subclass must pass the views in exactly this parameter order, since each argument is
   * stored into the field of the same position with no check of its type beyond the cast made by
   * the caller.
   */
  protected ItemViewForecastOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, MontserratExtraBoldTextView header, HIChartView hiChartEarning,
      HIChartView hiChartRevenue, MontserratExtraBoldTextView highlightsHeading,
      LinearLayout insightContainer, LayoutSectionalFeedbackBinding layoutSectionalFeedback,
      LinearLayout markers, CardView overviewForecastContainer, WebView priceForcastChart,
      TabsCompoundButton tabsCompoundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.header = header;
    this.hiChartEarning = hiChartEarning;
    this.hiChartRevenue = hiChartRevenue;
    this.highlightsHeading = highlightsHeading;
    this.insightContainer = insightContainer;
    this.layoutSectionalFeedback = layoutSectionalFeedback;
    this.markers = markers;
    this.overviewForecastContainer = overviewForecastContainer;
    this.priceForcastChart = priceForcastChart;
    this.tabsCompoundButton = tabsCompoundButton;
  }

  /**
   * The abstract setters leave each implementation free to decide whether a new value schedules a
   * rebind or is only stored.
   */
  public abstract void setErrorType(int errorType);

  public int getErrorType() {
    return mErrorType;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setRecoErrorType(int recoErrorType);

  public int getRecoErrorType() {
    return mRecoErrorType;
  }

  public abstract void setRetryClickListener(@Nullable OnRetryClickListener retryClickListener);

  @Nullable
  public OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }

  @NonNull
  public static ItemViewForecastOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without a custom DataBindingComponent get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewForecastOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout takes its layout params from root but is not
    // added to it, and the caller must add the returned binding's root view.
    return ViewDataBinding.<ItemViewForecastOverviewBinding>inflateInternal(inflater, R.layout.item_view_forecast_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewForecastOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewForecastOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout's root params are not resolved against any
    // parent until the view is attached elsewhere.
    return ViewDataBinding.<ItemViewForecastOverviewBinding>inflateInternal(inflater, R.layout.item_view_forecast_overview, null, false, component);
  }

  public static ItemViewForecastOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewForecastOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_view_forecast_overview layout, or the lookup will not
    // yield this binding type and the cast fails.
    return (ItemViewForecastOverviewBinding)bind(component, view, R.layout.item_view_forecast_overview);
  }
}
