/*
 * Declares the public binding type for the forecast layout. It exposes two included bindings and a
 * LinearLayout, and holds the retry listener, fetch status and error type values. Static factories
 * inflate or bind the layout and return the concrete binding.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCompanyForecastBinding extends ViewDataBinding {

  /**
   * The most recent listener set on this binding; the getter returns it without waiting for a
   * rebind.
   */
  @Bindable
  protected com.et.market.company.helper.Interfaces.OnRetryClickListener mRetryClickListener;

  /**
   * The implementation shows the progress bar for 0, llContainer for 1 and the no-internet panel
   * for 2.
   */
  @Bindable
  protected int mFetchStatus;

  /**
   * Only forwarded to the no-internet include; no view in this layout reads it directly.
   */
  @Bindable
  protected int mErrorType;


  /**
   * A binding for the included sectional feedback layout; no values are passed to it, it is only
   * invalidated and executed with its parent.
   */
  @NonNull
  public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A binding for the included no-internet layout; visibility is applied to its root view.
   */
  @NonNull
  public final LayoutCompanyNoInternetConnectionBinding llNoInternet;


  /**
   * The constructor only stores the views; the subclass decides the local field count and which
   * objects are observed.
   */
  protected FragmentCompanyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LayoutSectionalFeedbackBinding layoutSectionalFeedback
      , LinearLayout llContainer
      , LayoutCompanyNoInternetConnectionBinding llNoInternet
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSectionalFeedback = layoutSectionalFeedback;
    this.llContainer = llContainer;
    this.llNoInternet = llNoInternet;

  }
  /**
   * Abstract so the subclass can record dirty bits and schedule a rebind alongside storing the
   * value.
   */
  public abstract void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener);

  public abstract void setFetchStatus(int fetchStatus);

  public abstract void setErrorType(int errorType);


  @Nullable
  public com.et.market.company.helper.Interfaces.OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }

  /**
   * Reads the stored field, so it reflects the latest setFetchStatus call even before views
   * update.
   */
  public int getFetchStatus() {
    return mFetchStatus;
  }

  public int getErrorType() {
    return mErrorType;
  }



  @NonNull
  public static FragmentCompanyForecastBinding bind(@NonNull View view) {

    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Uses the default binding component and delegates to the deprecated overload below.
   */
  public static FragmentCompanyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCompanyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_company_forecast through the base class; when attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentCompanyForecastBinding>inflateInternal(inflater, com.et.market.R.layout.fragment_company_forecast, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentCompanyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyForecastBinding>inflateInternal(inflater, com.et.market.R.layout.fragment_company_forecast, null, false, component);
  }

  @Deprecated
  public static FragmentCompanyForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding; the cast holds because the layout id is this type's
    // layout.
    return (FragmentCompanyForecastBinding)bind(component, view, com.et.market.R.layout.fragment_company_forecast);
  }
}
