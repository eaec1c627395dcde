/*
 * Declares the binding type for the prime features item layout. It exposes five views found by id
 * as public fields: a divider, the benefits RecyclerView, the root container, a shadow view and a
 * logo image. It also holds seven bindable values as protected fields, with getters here and
 * abstract setters. The concrete binding forwards most of these values to an included prime block
 * binding and shows only the title itself. Static inflate and bind factories build or attach the
 * binding, with the shorter overloads supplying DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.interfaces.StockReportClickListener;

public abstract class ViewStockReportPrimeFeaturesItemBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final View divider;

  /**
   * None of the bindable values in this type fill this list; its contents come from outside the
   * binding.
   */
  @NonNull
  public final RecyclerView primeBenefitsRecyclerView;

  /**
   * This container is the layout root, binding slot 0 in the concrete binding.
   */
  @NonNull
  public final LinearLayout readMoreStoryContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatImageView whyEtPrimeLogo;

  /**
   * Passed down as the included block's terms text; this layout has no footer view of its own.
   */
  @Bindable
  protected String mFooterText;

  @Bindable
  protected String mGaDimension;

  @Bindable
  protected String mGaLabel;

  @Bindable
  protected String mReportHeader;

  @Bindable
  protected StockReportClickListener mStockReportClickListener;

  /**
   * The one value this binding displays directly, in its own text view rather than the included
   * block.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mViewPlansText;

  /**
   * Takes views the concrete binding has already located; the argument order must match the casts
   * the subclass makes from its bindings array.
   */
  protected ViewStockReportPrimeFeaturesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView primeBenefitsRecyclerView,
      LinearLayout readMoreStoryContainer, View shadow, AppCompatImageView whyEtPrimeLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.primeBenefitsRecyclerView = primeBenefitsRecyclerView;
    this.readMoreStoryContainer = readMoreStoryContainer;
    this.shadow = shadow;
    this.whyEtPrimeLogo = whyEtPrimeLogo;
  }

  /**
   * Abstract so that the concrete setter can flag the value dirty and schedule a rebind.
   */
  public abstract void setFooterText(String footerText);

  public String getFooterText() {
    return mFooterText;
  }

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

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewPlansText(String viewPlansText);

  public String getViewPlansText() {
    return mViewPlansText;
  }

  @NonNull
  public static ViewStockReportPrimeFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportPrimeFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return (ViewStockReportPrimeFeaturesItemBinding)inflateInternal(inflater, R.layout.view_stock_report_prime_features_item, null, false, component);
  }

  @NonNull
  public static ViewStockReportPrimeFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportPrimeFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewStockReportPrimeFeaturesItemBinding)inflateInternal(inflater, R.layout.view_stock_report_prime_features_item, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating one.
   */
  public static ViewStockReportPrimeFeaturesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStockReportPrimeFeaturesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewStockReportPrimeFeaturesItemBinding)bind(component, view, R.layout.view_stock_report_prime_features_item);
  }
}
