/*
 * Declares the views of item_view_company_technical_pl as public final fields. They include a
 * headline with tooltip, classicText, a pivot text and value pair, six r/s text and value pairs, a
 * Barrier, a Group and the included no-data binding. A subclass passes the located views once
 * through the protected constructor. The static inflate and bind overloads route through
 * ViewDataBinding with this layout id and fill in the default component when none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ItemViewCompanyTechnicalPlBinding extends ViewDataBinding {
  @NonNull
  public final MontserratMediumTextView classicText;

  /**
   * A ConstraintLayout Group: one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * This is the included layout's own binding, not a view. Use getRoot() to reach its root view.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  @NonNull
  public final MontserratSemiBoldTextView pivotText;

  @NonNull
  public final MontserratBoldTextView pivotValue;

  @NonNull
  public final MontserratExtraBoldTextView plHeadline;

  @NonNull
  public final ImageView plTooltip;

  /**
   * Each rN and sN pair pairs a label typed MontserratRegularTextView with a value typed
   * MontserratMediumTextView. The two are separate fields and are set independently.
   */
  @NonNull
  public final MontserratRegularTextView r1Text;

  @NonNull
  public final MontserratMediumTextView r1Value;

  @NonNull
  public final MontserratRegularTextView r2Text;

  @NonNull
  public final MontserratMediumTextView r2Value;

  @NonNull
  public final MontserratRegularTextView r3Text;

  @NonNull
  public final MontserratMediumTextView r3Value;

  @NonNull
  public final MontserratRegularTextView s1Text;

  @NonNull
  public final MontserratMediumTextView s1Value;

  @NonNull
  public final MontserratRegularTextView s2Text;

  @NonNull
  public final MontserratMediumTextView s2Value;

  @NonNull
  public final MontserratRegularTextView s3Text;

  @NonNull
  public final MontserratMediumTextView s3Value;

  /**
   * A ConstraintLayout Barrier draws nothing. It takes the edge of the views it references, so
   * constraints against it follow the widest or tallest of those views.
   */
  @NonNull
  public final Barrier sValuesBarrier;

  /**
   * Takes 20 views in alphabetical order of field name; for example, s3Value comes before
   * sValuesBarrier. A subclass must pass its located views in exactly this order.
   */
  protected ItemViewCompanyTechnicalPlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratMediumTextView classicText, Group contentGroup,
      LayoutNoDataAvailableBinding noDataAvailable, MontserratSemiBoldTextView pivotText,
      MontserratBoldTextView pivotValue, MontserratExtraBoldTextView plHeadline, ImageView plTooltip,
      MontserratRegularTextView r1Text, MontserratMediumTextView r1Value,
      MontserratRegularTextView r2Text, MontserratMediumTextView r2Value,
      MontserratRegularTextView r3Text, MontserratMediumTextView r3Value,
      MontserratRegularTextView s1Text, MontserratMediumTextView s1Value,
      MontserratRegularTextView s2Text, MontserratMediumTextView s2Value,
      MontserratRegularTextView s3Text, MontserratMediumTextView s3Value, Barrier sValuesBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classicText = classicText;
    this.contentGroup = contentGroup;
    this.noDataAvailable = noDataAvailable;
    this.pivotText = pivotText;
    this.pivotValue = pivotValue;
    this.plHeadline = plHeadline;
    this.plTooltip = plTooltip;
    this.r1Text = r1Text;
    this.r1Value = r1Value;
    this.r2Text = r2Text;
    this.r2Value = r2Value;
    this.r3Text = r3Text;
    this.r3Value = r3Value;
    this.s1Text = s1Text;
    this.s1Value = s1Value;
    this.s2Text = s2Text;
    this.s2Value = s2Value;
    this.s3Text = s3Text;
    this.s3Value = s3Value;
    this.sValuesBarrier = sValuesBarrier;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the returned tree stays
   * unattached.
   */
  @NonNull
  public static ItemViewCompanyTechnicalPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the component from DataBindingUtil.getDefaultComponent() in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout params from the XML are not applied.
   */
  @NonNull
  public static ItemViewCompanyTechnicalPlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null. When it is true, the inflated tree is
    // added to root before returning.
    return ViewDataBinding.<ItemViewCompanyTechnicalPlBinding>inflateInternal(inflater, R.layout.item_view_company_technical_pl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewCompanyTechnicalPlBinding>inflateInternal(inflater, R.layout.item_view_company_technical_pl, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating again.
   */
  public static ItemViewCompanyTechnicalPlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyTechnicalPlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_view_company_technical_pl. A view from another
    // layout yields a binding of a different type.
    return (ItemViewCompanyTechnicalPlBinding)bind(component, view, R.layout.item_view_company_technical_pl);
  }
}
