/*
 * Holds typed references to the views of the item_view_overview_about_us layout. Along with the
 * text views, it exposes two ConstraintLayout Group objects and the bindings of two included
 * layouts, view-more and no-data. All are fixed at construction. The static inflate and bind
 * factories create or attach the binding through ViewDataBinding with that layout, using the
 * default component when the caller gives none.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ItemViewOverviewAboutUsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so toggling
   * this one shows or hides them together.
   */
  @NonNull
  public final Group annualReportGroup;

  @NonNull
  public final MontserratMediumTextView annualReportHeader;

  @NonNull
  public final MontserratBoldTextView annualReportText;

  /**
   * This is also a Group, so its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MontserratBoldTextView downloadPdf;

  @NonNull
  public final MontserratBoldTextView headline;

  /**
   * This is a nested binding, so the view-more layout's views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutOverviewViewMoreBinding layoutViewMore;

  @NonNull
  public final MontserratMediumTextView listedOnText;

  @NonNull
  public final MontserratSemiBoldTextView listedOnValue;

  /**
   * This is a nested binding for the no-data layout, whose views are reached through it.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  @NonNull
  public final MontserratMediumTextView summary;

  /**
   * The subclass must pass all eleven references in this parameter order, since each is stored
   * into the field of the same position.
   */
  protected ItemViewOverviewAboutUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group annualReportGroup,
      MontserratMediumTextView annualReportHeader, MontserratBoldTextView annualReportText,
      Group contentGroup, MontserratBoldTextView downloadPdf, MontserratBoldTextView headline,
      LayoutOverviewViewMoreBinding layoutViewMore, MontserratMediumTextView listedOnText,
      MontserratSemiBoldTextView listedOnValue, LayoutNoDataAvailableBinding noDataAvailable,
      MontserratMediumTextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annualReportGroup = annualReportGroup;
    this.annualReportHeader = annualReportHeader;
    this.annualReportText = annualReportText;
    this.contentGroup = contentGroup;
    this.downloadPdf = downloadPdf;
    this.headline = headline;
    this.layoutViewMore = layoutViewMore;
    this.listedOnText = listedOnText;
    this.listedOnValue = listedOnValue;
    this.noDataAvailable = noDataAvailable;
    this.summary = summary;
  }

  @NonNull
  public static ItemViewOverviewAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the caller attaches the
    // returned root.
    return ViewDataBinding.<ItemViewOverviewAboutUsBinding>inflateInternal(inflater, R.layout.item_view_overview_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewOverviewAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemViewOverviewAboutUsBinding>inflateInternal(inflater, R.layout.item_view_overview_about_us, null, false, component);
  }

  public static ItemViewOverviewAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewOverviewAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is not the root of item_view_overview_about_us.
    return (ItemViewOverviewAboutUsBinding)bind(component, view, R.layout.item_view_overview_about_us);
  }
}
