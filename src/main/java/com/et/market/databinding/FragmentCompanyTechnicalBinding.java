/*
 * Declares the typed binding for the fragment_company_technical layout. It holds the layout's
 * container, its included no-internet binding and three bindable values: error type, fetch status
 * and retry listener. A subclass must implement each setter so that a change reaches the views.
 * The static inflate and bind factories pass the layout id to the data binding library, which
 * builds the concrete instance. The getters only read back the last stored values.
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

import com.et.market.R;
import com.et.market.company.helper.Interfaces.OnRetryClickListener;

public abstract class FragmentCompanyTechnicalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

  @Bindable
  protected int mErrorType;

  @Bindable
  protected int mFetchStatus;

  @Bindable
  protected OnRetryClickListener mRetryClickListener;

  /**
   * Stores the views the subclass has already looked up; _localFieldCount tells the base class how
   * many local slots it watches for changes.
   */
  protected FragmentCompanyTechnicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, LayoutCompanyNoInternetConnectionBinding llNoInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.llNoInternet = llNoInternet;
  }

  /**
   * Abstract so the subclass can both store the value and mark its own bindings for refresh; the
   * getter below only reads the field.
   */
  public abstract void setErrorType(int errorType);

  public int getErrorType() {
    return mErrorType;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setRetryClickListener(OnRetryClickListener retryClickListener);

  public OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }

  @NonNull
  public static FragmentCompanyTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompanyTechnicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyTechnicalBinding>inflateInternal(inflater, R.layout.fragment_company_technical, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyTechnicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view comes back on its own, without parent
    // layout params.
    return ViewDataBinding.<FragmentCompanyTechnicalBinding>inflateInternal(inflater, R.layout.fragment_company_technical, null, false, component);
  }

  public static FragmentCompanyTechnicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyTechnicalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_company_technical layout.
    return (FragmentCompanyTechnicalBinding)bind(component, view, R.layout.fragment_company_technical);
  }
}
