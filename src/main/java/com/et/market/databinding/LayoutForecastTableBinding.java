/*
 * Declares the binding type for the forecast table layout, holding final references to nineteen
 * views passed in by a subclass constructor. Static factories either inflate layout_forecast_table
 * or attach to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call into ViewDataBinding
 * with the layout resource.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class LayoutForecastTableBinding extends ViewDataBinding {

  /**
   * Every argument is stored unchanged. The subclass decides which inflated view goes to which
   * parameter, so its casts must follow this parameter order.
   */
  protected LayoutForecastTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actualGroup, ImageView actualGroupSep,
      MontserratMediumTextView actualValue, MontserratMediumTextView analystCount,
      LinearLayout analystGroup, LinearLayout avgEstmGroup,
      MontserratMediumTextView avgEstmValue, ImageView avgGroupSep, LinearLayout highGroup,
      ImageView highGroupSep, MontserratMediumTextView highValue, LinearLayout lowGroup,
      ImageView lowGroupSep, MontserratMediumTextView lowValue, LinearLayout priceContainer,
      LinearLayout surpriseGroup, ImageView surpriseGroupSep,
      MontserratMediumTextView surpriseValue, MontserratBoldTextView yearDropdown) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actualGroup = actualGroup;
    this.actualGroupSep = actualGroupSep;
    this.actualValue = actualValue;
    this.analystCount = analystCount;
    this.analystGroup = analystGroup;
    this.avgEstmGroup = avgEstmGroup;
    this.avgEstmValue = avgEstmValue;
    this.avgGroupSep = avgGroupSep;
    this.highGroup = highGroup;
    this.highGroupSep = highGroupSep;
    this.highValue = highValue;
    this.lowGroup = lowGroup;
    this.lowGroupSep = lowGroupSep;
    this.lowValue = lowValue;
    this.priceContainer = priceContainer;
    this.surpriseGroup = surpriseGroup;
    this.surpriseGroupSep = surpriseGroupSep;
    this.surpriseValue = surpriseValue;
    this.yearDropdown = yearDropdown;
  }

  public final LinearLayout actualGroup;

  public final ImageView actualGroupSep;

  public final MontserratMediumTextView actualValue;

  public final MontserratMediumTextView analystCount;

  public final LinearLayout analystGroup;

  public final LinearLayout avgEstmGroup;

  public final MontserratMediumTextView avgEstmValue;

  public final ImageView avgGroupSep;

  public final LinearLayout highGroup;

  public final ImageView highGroupSep;

  public final MontserratMediumTextView highValue;

  public final LinearLayout lowGroup;

  public final ImageView lowGroupSep;

  public final MontserratMediumTextView lowValue;

  /**
   * In the concrete subclass this field receives the layout's root view, slot 0 of the bindings
   * array.
   */
  public final LinearLayout priceContainer;

  public final LinearLayout surpriseGroup;

  public final ImageView surpriseGroupSep;

  public final MontserratMediumTextView surpriseValue;

  public final MontserratBoldTextView yearDropdown;

  @NonNull
  public static LayoutForecastTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the view is not attached and gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForecastTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<LayoutForecastTableBinding>inflateInternal(inflater, R.layout.layout_forecast_table, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForecastTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload that takes a component, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForecastTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a detached root view that the caller must add to a
    // parent itself.
    return ViewDataBinding.<LayoutForecastTableBinding>inflateInternal(inflater, R.layout.layout_forecast_table, null, false, component);
  }

  public static LayoutForecastTableBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForecastTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view hierarchy was inflated from layout_forecast_table.
    return (LayoutForecastTableBinding)bind(component, view, R.layout.layout_forecast_table);
  }
}
