/*
 * Declares the binding type for the prime block item layout. It holds six bindable values: two
 * analytics strings, a header, a terms text, a plans-button text and a click listener. They live
 * in protected fields with getters here, while the setters are left abstract for the concrete
 * binding, which marks each change dirty and refreshes the views. Static inflate and bind
 * factories create or attach the binding. The shorter overloads pass DataBindingUtil's default
 * component to the longer ones, which do the work.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.interfaces.StockReportClickListener;

public abstract class ViewStockReportPrimeBlockItemBinding extends ViewDataBinding {
  /**
   * No view shows this value; the concrete binding reads it only when the plans view is clicked
   * and passes it to the listener together with mGaLabel.
   */
  @Bindable
  protected String mGaDimension;

  @Bindable
  protected String mGaLabel;

  @Bindable
  protected String mReportHeader;

  @Bindable
  protected StockReportClickListener mStockReportClickListener;

  @Bindable
  protected String mTncText;

  @Bindable
  protected String mViewPlansText;

  /**
   * _localFieldCount sizes the set of observable fields the binding watches; the concrete binding
   * passes 0 because all its values are plain fields.
   */
  protected ViewStockReportPrimeBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that setting a value also flags it dirty and schedules a rebind; writing the
   * protected field directly would leave the views showing the old value.
   */
  public abstract void setGaDimension(String gaDimension);

  public String getGaDimension() {
    return mGaDimension;
  }

  public abstract void setGaLabel(String gaLabel);

  public String getGaLabel() {
    return mGaLabel;
  }

  public abstract void setReportHeader(String reportHeader);

  public String getReportHeader() {
    return mReportHeader;
  }

  public abstract void setStockReportClickListener(
      StockReportClickListener stockReportClickListener);

  public StockReportClickListener getStockReportClickListener() {
    return mStockReportClickListener;
  }

  public abstract void setTncText(String tncText);

  public String getTncText() {
    return mTncText;
  }

  public abstract void setViewPlansText(String viewPlansText);

  public String getViewPlansText() {
    return mViewPlansText;
  }

  @NonNull
  public static ViewStockReportPrimeBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(); the deprecated overload lets callers supply
    // their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportPrimeBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached anywhere.
    return (ViewStockReportPrimeBlockItemBinding)inflateInternal(inflater, R.layout.view_stock_report_prime_block_item, null, false, component);
  }

  @NonNull
  public static ViewStockReportPrimeBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportPrimeBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewStockReportPrimeBlockItemBinding)inflateInternal(inflater, R.layout.view_stock_report_prime_block_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ViewStockReportPrimeBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStockReportPrimeBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding class to produce for the view.
    return (ViewStockReportPrimeBlockItemBinding)bind(component, view, R.layout.view_stock_report_prime_block_item);
  }
}
