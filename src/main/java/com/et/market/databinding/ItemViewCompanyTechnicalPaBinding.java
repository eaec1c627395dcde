/*
 * Holds typed references to the views of item_view_company_technical_pa, including the included
 * no-data layout as its own binding. It also offers static inflate and bind entry points. Each
 * entry point ends in ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Callers reach the views
 * through the public final fields, which a subclass sets once through the protected constructor.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class ItemViewCompanyTechnicalPaBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * This is the binding of the included layout, not a plain view. Its root view is reached through
   * getRoot().
   */
  @NonNull
  public final LayoutNoDataAvailableBinding noDataAvailable;

  @NonNull
  public final LinearLayout paChartsContainer;

  @NonNull
  public final LinearLayout paExcludeItemContainer;

  @NonNull
  public final MontserratExtraBoldTextView paHeadline;

  @NonNull
  public final MontserratMediumTextView paPeriod;

  @NonNull
  public final ImageView paTooltip;

  /**
   * Parameters run in alphabetical order of field name, not in layout order. A subclass must pass
   * its located views in this order.
   */
  protected ItemViewCompanyTechnicalPaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group contentGroup, LayoutNoDataAvailableBinding noDataAvailable,
      LinearLayout paChartsContainer, LinearLayout paExcludeItemContainer,
      MontserratExtraBoldTextView paHeadline, MontserratMediumTextView paPeriod,
      ImageView paTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.noDataAvailable = noDataAvailable;
    this.paChartsContainer = paChartsContainer;
    this.paExcludeItemContainer = paExcludeItemContainer;
    this.paHeadline = paHeadline;
    this.paPeriod = paPeriod;
    this.paTooltip = paTooltip;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned tree is not added
   * to it.
   */
  @NonNull
  public static ItemViewCompanyTechnicalPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the component from DataBindingUtil.getDefaultComponent() in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns an unattached tree, because it inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemViewCompanyTechnicalPaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ItemViewCompanyTechnicalPaBinding>inflateInternal(inflater, R.layout.item_view_company_technical_pa, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyTechnicalPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewCompanyTechnicalPaBinding>inflateInternal(inflater, R.layout.item_view_company_technical_pa, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemViewCompanyTechnicalPaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyTechnicalPaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_view_company_technical_pa.
    return (ItemViewCompanyTechnicalPaBinding)bind(component, view, R.layout.item_view_company_technical_pa);
  }
}
