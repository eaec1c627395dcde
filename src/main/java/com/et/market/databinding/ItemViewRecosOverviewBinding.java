/*
 * Declares the typed view holder for the item_view_recos_overview layout: thirteen public
 * references, twelve of them views inside a CardView root and one the binding of an included
 * layout, plus four bindable variables and static factories. Every inflate and bind overload
 * resolves through ViewDataBinding with R.layout.item_view_recos_overview and returns the subclass
 * whose constructor fills the final fields in parameter order. Beyond the retry listener, fetch
 * status and error type, a fourth variable, recoErrorType, is declared with its own abstract
 * setter. The getters return only the last stored values.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
 * Obtained only through inflate or bind; the protected constructor is called by the subclass.
 */
public abstract class ItemViewRecosOverviewBinding extends ViewDataBinding {
  @NonNull
  public final MontserratSemiBoldTextView analystCount;

  @NonNull
  public final MontserratExtraBoldTextView header;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final IndicatorStayLayout indicatorStayLayout;

  /**
   * This is the binding of an included layout, not a View, so that layout's own views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;

  @NonNull
  public final RelativeLayout meanContainer;

  @NonNull
  public final MontserratBoldTextView meanText;

  @NonNull
  public final LinearLayout newsRecoContainer;

  /**
   * The CardView that is the layout's root view in this binding.
   */
  @NonNull
  public final CardView overviewRecoContainer;

  @NonNull
  public final MontserratExtraBoldTextView recentRecoHeader;

  @NonNull
  public final MontserratMediumTextView recoInstance;

  @NonNull
  public final LinearLayout signalContainer;

  @NonNull
  public final LinearLayout tableContainer;

  /**
   * Protected so subclass setters can store into them directly; each getter below reads its field
   * back unchanged.
   */
  @Bindable
  protected Interfaces.OnRetryClickListener mRetryClickListener;

  @Bindable
  protected int mFetchStatus;

  @Bindable
  protected int mErrorType;

  /**
   * A second error code, separate from mErrorType, for which the subclass triggers its own rebind.
   */
  @Bindable
  protected int mRecoErrorType;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the included binding
   * counts as one of them there.
   */
  protected ItemViewRecosOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratSemiBoldTextView analystCount,
      MontserratExtraBoldTextView header, IndicatorSeekBar indicatorSeekBar,
      IndicatorStayLayout indicatorStayLayout, LayoutSectionalFeedbackBinding layoutSectionalFeedback,
      RelativeLayout meanContainer, MontserratBoldTextView meanText, LinearLayout newsRecoContainer,
      CardView overviewRecoContainer, MontserratExtraBoldTextView recentRecoHeader,
      MontserratMediumTextView recoInstance, LinearLayout signalContainer,
      LinearLayout tableContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analystCount = analystCount;
    this.header = header;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorStayLayout = indicatorStayLayout;
    this.layoutSectionalFeedback = layoutSectionalFeedback;
    this.meanContainer = meanContainer;
    this.meanText = meanText;
    this.newsRecoContainer = newsRecoContainer;
    this.overviewRecoContainer = overviewRecoContainer;
    this.recentRecoHeader = recentRecoHeader;
    this.recoInstance = recoInstance;
    this.signalContainer = signalContainer;
    this.tableContainer = tableContainer;
  }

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
   * Abstract like the other setters, so the subclass alone decides whether changing it refreshes
   * the views.
   */
  public abstract void setRecoErrorType(int recoErrorType);

  public int getRecoErrorType() {
    return mRecoErrorType;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated CardView is also added to
   * root.
   */
  @NonNull
  public static ItemViewRecosOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Please switch to using the version without the component parameter.
   */
  @NonNull
  @Deprecated
  public static ItemViewRecosOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewRecosOverviewBinding>inflateInternal(inflater, R.layout.item_view_recos_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so parent layout params are not applied and the
   * caller must add the root itself.
   */
  @NonNull
  public static ItemViewRecosOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Please switch to using the version without the component parameter.
   */
  @NonNull
  @Deprecated
  public static ItemViewRecosOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewRecosOverviewBinding>inflateInternal(inflater, R.layout.item_view_recos_overview, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_view_recos_overview hierarchy; the cast assumes
   * the binding found for it is of this type.
   */
  public static ItemViewRecosOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Please switch to using the version without the component parameter.
   */
  @Deprecated
  public static ItemViewRecosOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewRecosOverviewBinding)ViewDataBinding.bind(component, view, R.layout.item_view_recos_overview);
  }
}
