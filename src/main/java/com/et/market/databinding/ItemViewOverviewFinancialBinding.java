/*
 * Declares the typed view handles for the financial overview card and the static entry points that
 * inflate or bind its layout, item_view_overview_financial. Each inflate overload and the
 * one-argument bind add the default binding component and route to the deprecated overloads. Those
 * call the library's inflateInternal or bind with this layout id. A concrete subclass fills every
 * handle through the protected constructor, and three of the handles are nested bindings for
 * included layouts rather than views.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.highsoft.highcharts.core.HIChartView;

/**
 * Binds no variables. Every field is final and is assigned once in the constructor.
 */
public abstract class ItemViewOverviewFinancialBinding extends ViewDataBinding {
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MontserratSemiBoldTextView description;

  @NonNull
  public final RelativeLayout fade;

  @NonNull
  public final MontserratExtraBoldTextView headline;

  @NonNull
  public final HIChartView hiChartView;

  @NonNull
  public final LinearLayout insightContainer;

  @NonNull
  public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;

  @NonNull
  public final LayoutOverviewViewMoreBinding layoutViewMore;

  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  @NonNull
  public final FrameLayout overviewFinanceSigninWall;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. Every view
   * argument must already be resolved by the caller, because nothing is looked up here.
   */
  protected ItemViewOverviewFinancialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, MontserratSemiBoldTextView description, RelativeLayout fade,
      MontserratExtraBoldTextView headline, HIChartView hiChartView, LinearLayout insightContainer,
      LayoutSectionalFeedbackBinding layoutSectionalFeedback,
      LayoutOverviewViewMoreBinding layoutViewMore, LayoutNoDataAvailableBinding noDataAvailable,
      FrameLayout overviewFinanceSigninWall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.description = description;
    this.fade = fade;
    this.headline = headline;
    this.hiChartView = hiChartView;
    this.insightContainer = insightContainer;
    this.layoutSectionalFeedback = layoutSectionalFeedback;
    this.layoutViewMore = layoutViewMore;
    this.noDataAvailable = noDataAvailable;
    this.overviewFinanceSigninWall = overviewFinanceSigninWall;
  }

  @NonNull
  public static ItemViewOverviewFinancialBinding bind(@NonNull View view) {
    // Delegates with the app-wide default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOverviewFinancialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOverviewFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewOverviewFinancialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the binding that matches the view. The cast
    // narrows the general result to this type.
    return (ItemViewOverviewFinancialBinding)bind(component, view, R.layout.item_view_overview_financial);
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params that depend on a parent are
    // not applied until the caller adds the root to one.
    return ViewDataBinding.<ItemViewOverviewFinancialBinding>inflateInternal(inflater, R.layout.item_view_overview_financial, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent during inflation. The binding is
    // returned in either case.
    return ViewDataBinding.<ItemViewOverviewFinancialBinding>inflateInternal(inflater, R.layout.item_view_overview_financial, parent, attachToParent, component);
  }
}
