/*
 * Holds the views of the item_view_company_technical_atr layout: a headline with a tooltip image,
 * three label/value text-view pairs, a Group over the content, and a nested binding for an
 * included no-data layout. There are no bindable variables, so callers set text and visibility
 * through the public fields. All static factories resolve to the data binding library's
 * inflateInternal or bind with this layout id.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ItemViewCompanyTechnicalAtrBinding extends ViewDataBinding {
  @NonNull
  public final MontserratSemiBoldTextView atrFiveDaysText;

  @NonNull
  public final MontserratMediumTextView atrFiveDaysValue;

  @NonNull
  public final MontserratSemiBoldTextView atrFourteenDaysText;

  @NonNull
  public final MontserratMediumTextView atrFourteenDaysValue;

  @NonNull
  public final MontserratExtraBoldTextView atrHeadline;

  @NonNull
  public final ImageView atrTooltip;

  @NonNull
  public final MontserratSemiBoldTextView atrTwentyEightDaysText;

  @NonNull
  public final MontserratMediumTextView atrTwentyEightDaysValue;

  /**
   * A ConstraintLayout Group applies one visibility to every view it references, so the content
   * can be hidden or shown as a unit.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * This is the binding of an included layout rather than a plain view. Its views are reached
   * through its own fields and its root through getRoot().
   */
  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  /**
   * Arguments follow alphabetical field order. Several share a type, so a swapped argument would
   * compile but assign the wrong view to a field.
   */
  protected ItemViewCompanyTechnicalAtrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratSemiBoldTextView atrFiveDaysText,
      MontserratMediumTextView atrFiveDaysValue, MontserratSemiBoldTextView atrFourteenDaysText,
      MontserratMediumTextView atrFourteenDaysValue, MontserratExtraBoldTextView atrHeadline,
      ImageView atrTooltip, MontserratSemiBoldTextView atrTwentyEightDaysText,
      MontserratMediumTextView atrTwentyEightDaysValue, Group contentGroup,
      LayoutNoDataAvailableBinding noDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atrFiveDaysText = atrFiveDaysText;
    this.atrFiveDaysValue = atrFiveDaysValue;
    this.atrFourteenDaysText = atrFourteenDaysText;
    this.atrFourteenDaysValue = atrFourteenDaysValue;
    this.atrHeadline = atrHeadline;
    this.atrTooltip = atrTooltip;
    this.atrTwentyEightDaysText = atrTwentyEightDaysText;
    this.atrTwentyEightDaysValue = atrTwentyEightDaysValue;
    this.contentGroup = contentGroup;
    this.noDataAvailable = noDataAvailable;
  }

  @NonNull
  public static ItemViewCompanyTechnicalAtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalAtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater use the parent's layout params; with attachToRoot true, the
    // view is also added to it.
    return ViewDataBinding.<ItemViewCompanyTechnicalAtrBinding>inflateInternal(inflater, R.layout.item_view_company_technical_atr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewCompanyTechnicalAtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalAtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ItemViewCompanyTechnicalAtrBinding>inflateInternal(inflater, R.layout.item_view_company_technical_atr, null, false, component);
  }

  public static ItemViewCompanyTechnicalAtrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyTechnicalAtrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the view coming from
    // item_view_company_technical_atr.
    return (ItemViewCompanyTechnicalAtrBinding)bind(component, view, R.layout.item_view_company_technical_atr);
  }
}
