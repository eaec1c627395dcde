/*
 * Declares the typed view holder for the item_view_recos layout: twelve public view references,
 * three bindable variables (a retry listener, a fetch status and an error type), and static
 * factories. Every inflate and bind overload ends in a ViewDataBinding call keyed on
 * R.layout.item_view_recos, which returns the subclass instance whose constructor fills these
 * final fields. The variable setters are abstract, so the subclass decides which of them mark the
 * views dirty and trigger a rebind. The getters only return the last value a setter stored.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

/**
 * Callers get an instance only through inflate or bind; the constructor is protected and takes
 * views the subclass has already located.
 */
public abstract class ItemViewRecosBinding extends ViewDataBinding {
  @NonNull
  public final MontserratSemiBoldTextView analystCount;

  @NonNull
  public final MontserratExtraBoldTextView header;

  @NonNull
  public final MontserratExtraBoldTextView highlightsHeading;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final IndicatorStayLayout indicatorStayLayout;

  @NonNull
  public final RelativeLayout meanContainer;

  @NonNull
  public final MontserratBoldTextView meanText;

  @NonNull
  public final LinearLayout recentErrorContainer;

  @NonNull
  public final MontserratExtraBoldTextView recentRecoHeader;

  @NonNull
  public final MontserratMediumTextView recoInstance;

  @NonNull
  public final LinearLayout signalContainer;

  @NonNull
  public final LinearLayout tableContainer;

  /**
   * Protected so that subclass setters can write these directly; the matching getters read them
   * back without any binding pass.
   */
  @Bindable
  protected Interfaces.OnRetryClickListener mRetryClickListener;

  @Bindable
  protected int mFetchStatus;

  @Bindable
  protected int mErrorType;

  /**
   * The views arrive in parameter order from the subclass's binding array, and _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected ItemViewRecosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratSemiBoldTextView analystCount, MontserratExtraBoldTextView header,
      MontserratExtraBoldTextView highlightsHeading, IndicatorSeekBar indicatorSeekBar,
      IndicatorStayLayout indicatorStayLayout, RelativeLayout meanContainer,
      MontserratBoldTextView meanText, LinearLayout recentErrorContainer,
      MontserratExtraBoldTextView recentRecoHeader, MontserratMediumTextView recoInstance,
      LinearLayout signalContainer, LinearLayout tableContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analystCount = analystCount;
    this.header = header;
    this.highlightsHeading = highlightsHeading;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorStayLayout = indicatorStayLayout;
    this.meanContainer = meanContainer;
    this.meanText = meanText;
    this.recentErrorContainer = recentErrorContainer;
    this.recentRecoHeader = recentRecoHeader;
    this.recoInstance = recoInstance;
    this.signalContainer = signalContainer;
    this.tableContainer = tableContainer;
  }

  /**
   * A null listener is accepted, as the annotation allows.
   */
  public abstract void setRetryClickListener(
      @Nullable Interfaces.OnRetryClickListener retryClickListener);

  @Nullable
  public Interfaces.OnRetryClickListener getRetryClickListener() {
    return mRetryClickListener;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setErrorType(int errorType);

  public int getErrorType() {
    return mErrorType;
  }

  /**
   * Uses the process-wide default component; with attachToRoot true the inflated root is added to
   * root as well as returned.
   */
  @NonNull
  public static ItemViewRecosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Please switch to using the version without the component parameter.
   */
  @NonNull
  @Deprecated
  public static ItemViewRecosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewRecosBinding>inflateInternal(inflater, R.layout.item_view_recos, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied
   * and the caller must add the root view itself.
   */
  @NonNull
  public static ItemViewRecosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Please switch to using the version without the component parameter.
   */
  @NonNull
  @Deprecated
  public static ItemViewRecosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewRecosBinding>inflateInternal(inflater, R.layout.item_view_recos, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_view_recos hierarchy; the cast assumes the
   * binding found for that layout is of this type.
   */
  public static ItemViewRecosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Please switch to using the version without the component parameter.
   */
  @Deprecated
  public static ItemViewRecosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewRecosBinding)ViewDataBinding.bind(component, view, R.layout.item_view_recos);
  }
}
