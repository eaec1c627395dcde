/*
 * Declares the public binding type for the financials layout. It holds the observable values and
 * the two views exposed to callers, and provides static factories that inflate or bind the layout
 * and return the concrete binding.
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

public abstract class FragmentCompanyFinancialsBinding extends ViewDataBinding {

  /**
   * The last listener given to setRetryClickListener; the getter returns it at once, before any
   * rebind has run.
   */
  @Bindable
  protected com.et.market.company.helper.Interfaces.OnRetryClickListener mRetryClickListener;

  /**
   * The implementation maps this value to visibilities: 0 shows the progress bar, 1 the container,
   * 2 the no-internet panel.
   */
  @Bindable
  protected int mFetchStatus;

  /**
   * Not used by this layout's own views; it is only forwarded to the no-internet include.
   */
  @Bindable
  protected int mErrorType;


  @NonNull
  public final LinearLayout llContainer;

  /**
   * A binding for the included no-internet layout rather than a view; its root view is what gets
   * shown or hidden.
   */
  @NonNull
  public final LayoutCompanyNoInternetConnectionBinding llNoInternet;


  /**
   * _localFieldCount tells the base class how many child objects the subclass observes.
   */
  protected FragmentCompanyFinancialsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout llContainer
      , LayoutCompanyNoInternetConnectionBinding llNoInternet
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.llNoInternet = llNoInternet;



  }
  /**
   * Setters are abstract because the subclass must also mark its dirty bits and request a rebind.
   */
  public abstract void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener);

  public abstract void setFetchStatus(int fetchStatus);

  public abstract void setErrorType(int errorType);


  /**
   * Getters read the stored fields directly, so they reflect the latest setter call even before
   * views refresh.
   */
  @Nullable
  public com.et.market.company.helper.Interfaces.OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public int getErrorType() {
    return mErrorType;
  }



  @NonNull
  public static FragmentCompanyFinancialsBinding bind(@NonNull View view) {

    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  /**
   * These overloads supply the default binding component and delegate to the deprecated variants
   * below.
   */
  public static FragmentCompanyFinancialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentCompanyFinancialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyFinancialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root; root then only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCompanyFinancialsBinding>inflateInternal(inflater, com.et.market.R.layout.fragment_company_financials, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentCompanyFinancialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyFinancialsBinding>inflateInternal(inflater, com.et.market.R.layout.fragment_company_financials, null, false, component);
  }

  @Deprecated
  public static FragmentCompanyFinancialsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompanyFinancialsBinding)bind(component, view, com.et.market.R.layout.fragment_company_financials);
  }
}
