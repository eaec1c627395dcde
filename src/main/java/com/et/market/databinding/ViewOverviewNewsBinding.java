/*
 * Declares a binding for the overview news row that only exposes its six views: dateTime, type and
 * recosSignal text views, a headline, a divider and the root ConstraintLayout. It has no bindable
 * values, so callers fill the views directly through these fields. Every static inflate and bind
 * resolves to ViewDataBinding.inflateInternal or bind with the view_overview_news layout, then
 * casts the result. The component defaults to DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ViewOverviewNewsBinding extends ViewDataBinding {

  @NonNull
  public final MontserratMediumTextView dateTime;
  @NonNull
  public final View dividerView;
  @NonNull
  public final FaustinaSemiBoldTextView headline;
  /**
   * parentLayout is the root of the layout, which the subclass takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout parentLayout;
  @NonNull
  public final MontserratSemiBoldTextView recosSignal;
  @NonNull
  public final MontserratMediumTextView type;
  /**
   * The subclass passes each view already cast to the type declared here; the fields are final and
   * set once.
   */
  protected ViewOverviewNewsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MontserratMediumTextView dateTime, @NonNull View dividerView,
      @NonNull FaustinaSemiBoldTextView headline, @NonNull ConstraintLayout parentLayout,
      @NonNull MontserratSemiBoldTextView recosSignal, @NonNull MontserratMediumTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
    this.dividerView = dividerView;
    this.headline = headline;
    this.parentLayout = parentLayout;
    this.recosSignal = recosSignal;
    this.type = type;
  }
  @NonNull
  public static ViewOverviewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewOverviewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewOverviewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewOverviewNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_overview_news, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ViewOverviewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through as given and may be null.
    return (ViewOverviewNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_overview_news, null, false, component);
  }
  public static ViewOverviewNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewOverviewNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_overview_news.
    return (ViewOverviewNewsBinding)bind(component, view, R.layout.view_overview_news);
  }
}
