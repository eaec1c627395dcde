/*
 * Holds the three text views of the about-us header layout: the company name, the summary and a
 * show-more text. It declares no bindable variables, so the view fields are all it exposes. Its
 * static inflate and bind methods resolve to R.layout.item_view_about_us_header_summary, using the
 * default component when none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class ItemViewAboutUsHeaderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutCompanyName;

  @NonNull
  public final MontserratMediumTextView aboutUsSummary;

  @NonNull
  public final MontserratMediumTextView aboutUsSummaryShowMore;

  /**
   * The fields are final and are set once from the views the subclass maps.
   */
  protected ItemViewAboutUsHeaderSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutCompanyName, MontserratMediumTextView aboutUsSummary,
      MontserratMediumTextView aboutUsSummaryShowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCompanyName = aboutCompanyName;
    this.aboutUsSummary = aboutUsSummary;
    this.aboutUsSummaryShowMore = aboutUsSummaryShowMore;
  }

  @NonNull
  public static ItemViewAboutUsHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewAboutUsHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewAboutUsHeaderSummaryBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewAboutUsHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ItemViewAboutUsHeaderSummaryBinding>inflateInternal(inflater, R.layout.item_view_about_us_header_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewAboutUsHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching.
    return ViewDataBinding.<ItemViewAboutUsHeaderSummaryBinding>inflateInternal(inflater, R.layout.item_view_about_us_header_summary, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewAboutUsHeaderSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (ItemViewAboutUsHeaderSummaryBinding)bind(component, view, R.layout.item_view_about_us_header_summary);
  }
}
