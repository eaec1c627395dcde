/*
 * Declares the view holder for the fragment_company_news layout. It holds a content LinearLayout,
 * the binding of an included no-internet layout, and three bindable values: error type, fetch
 * status and retry listener. Every static bind and inflate overload ends in ViewDataBinding's bind
 * or inflateInternal with this layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so a subclass can record dirty
 * state and schedule a rebind, while the getters only return the protected fields those setters
 * fill.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public abstract class FragmentCompanyNewsBinding extends ViewDataBinding {
  /**
   * Content container; its visibility follows the fetch status during a binding pass.
   */
  public final LinearLayout llContainer;

  /**
   * Binding of the included no-internet layout; its root visibility, retry listener and error type
   * come from this binding's values.
   */
  public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

  /**
   * Protected so subclass setters can write it; like the other two fields it holds 0 or null until
   * a setter runs.
   */
  protected int mErrorType;

  protected int mFetchStatus;

  protected Interfaces.OnRetryClickListener mRetryClickListener;

  /**
   * _localFieldCount tells the base class how many observable local fields it watches for change
   * callbacks.
   */
  protected FragmentCompanyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, LayoutCompanyNoInternetConnectionBinding llNoInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.llNoInternet = llNoInternet;
  }

  @Deprecated
  public static FragmentCompanyNewsBinding bind(View view, Object component) {
    // The cast is required because the base bind returns a general binding type.
    return (FragmentCompanyNewsBinding)bind(component, view, R.layout.fragment_company_news);
  }

  @Deprecated
  public static FragmentCompanyNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCompanyNewsBinding)inflateInternal(inflater, R.layout.fragment_company_news, root, attachToRoot, component);
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent(); not attached to any parent.
   */
  public static FragmentCompanyNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyNewsBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_company_news, null, false, component);
  }

  /**
   * Non-deprecated inflate entry point; the default component is supplied so callers need not pass
   * one.
   */
  public static FragmentCompanyNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCompanyNewsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract: the implementing subclass stores the value and schedules a rebind, so only the
   * getter is defined here.
   */
  public abstract void setErrorType(int errorType);

  public int getErrorType() {
    return mErrorType;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener);

  public Interfaces.OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }
}
