/*
 * Declares the typed binding for the no-internet layout. It exposes the retry button and the
 * message text view, holds the retry listener variable whose setter is left to a subclass, and
 * offers static inflate and bind entry points. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate or bind R.layout.no_internet_layout_new
 * through ViewDataBinding.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.article.interfaces.OnRetryPageRefreshListener;

public abstract class NoInternetLayoutNewBinding extends ViewDataBinding {
  public final AppCompatButton buttonTryAgain;

  public final TextView tvNoInternet;

  protected OnRetryPageRefreshListener mRetryClickListener;

  protected NoInternetLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonTryAgain, TextView tvNoInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTryAgain = buttonTryAgain;
    this.tvNoInternet = tvNoInternet;
  }

  public abstract void setRetryClickListener(
      OnRetryPageRefreshListener retryClickListener);

  /**
   * Returns the stored listener, which is null until a setter stores one.
   */
  public OnRetryPageRefreshListener getRetryClickListener() {
    return mRetryClickListener;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true.
   */
  public static NoInternetLayoutNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NoInternetLayoutNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static NoInternetLayoutNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoInternetLayoutNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_internet_layout_new, root, attachToRoot, component);
  }

  @Deprecated
  public static NoInternetLayoutNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_internet_layout_new, null, false, component);
  }

  @Deprecated
  public static NoInternetLayoutNewBinding bind(View view, Object component) {
    return (NoInternetLayoutNewBinding)bind(component, view, R.layout.no_internet_layout_new);
  }
}
