/*
 * Declares the view holder for the fragment_company_peers layout. It holds a content LinearLayout,
 * the binding of an included no-internet layout, and three bindable values: error type, fetch
 * status and retry listener. Every static bind and inflate overload ends in ViewDataBinding's bind
 * or inflateInternal with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract and must be supplied by a
 * subclass, while the getters here only return the protected fields those setters are expected to
 * write.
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

public abstract class FragmentCompanyPeersBinding extends ViewDataBinding {
  /**
   * Content container for the peers layout.
   */
  public final LinearLayout llContainer;

  /**
   * Binding of the included no-internet layout, exposed so callers can reach its views.
   */
  public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

  /**
   * Protected so subclass setters can write it; like the other two fields it reads as 0 or null
   * until a setter stores a value.
   */
  protected int mErrorType;

  protected int mFetchStatus;

  protected Interfaces.OnRetryClickListener mRetryClickListener;

  /**
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  protected FragmentCompanyPeersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainer,
      LayoutCompanyNoInternetConnectionBinding llNoInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.llNoInternet = llNoInternet;
  }

  @Deprecated
  public static FragmentCompanyPeersBinding bind(View view, Object component) {
    // The cast narrows the general binding type returned by the base bind.
    return (FragmentCompanyPeersBinding)bind(component, view, R.layout.fragment_company_peers);
  }

  @Deprecated
  public static FragmentCompanyPeersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCompanyPeersBinding)inflateInternal(inflater, R.layout.fragment_company_peers, root, attachToRoot, component);
  }

  /**
   * Inflates with the default component from DataBindingUtil.getDefaultComponent(), unattached.
   */
  public static FragmentCompanyPeersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyPeersBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.fragment_company_peers, null, false, component);
  }

  /**
   * Non-deprecated inflate overload that supplies the default component.
   */
  public static FragmentCompanyPeersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCompanyPeersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, with no body here; a subclass defines how the value is stored and applied.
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
