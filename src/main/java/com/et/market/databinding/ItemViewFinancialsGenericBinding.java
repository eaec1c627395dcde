/*
 * Typed binding for the item_view_financials_generic layout, giving direct field access to eleven
 * named views: text labels, an insight container, a RelativeLayout, a FrameLayout, a TableView, a
 * plain View, and two ConstraintLayout groups. It declares no bound variables. Static inflate and
 * bind methods build the registered subclass through ViewDataBinding and cast it to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.evrencoskun.tableview.TableView;

public abstract class ItemViewFinancialsGenericBinding extends ViewDataBinding {

  @NonNull
  public final View backgroundViewMore;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so one call shows or hides a whole set.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RelativeLayout fade;

  @NonNull
  public final MontserratExtraBoldTextView financialsHeadline;

  @NonNull
  public final MontserratMediumTextView financialsType;

  @NonNull
  public final LinearLayout insightContainer;

  @NonNull
  public final FrameLayout signInWallGeneric;

  @NonNull
  public final TableView tableContainer;

  @NonNull
  public final MontserratMediumItalicTextView valuesAreInUnit;

  @NonNull
  public final Group viewMore;

  @NonNull
  public final TextView viewMoreTextView;

  /**
   * The view arguments come in alphabetical field order, not layout order, and the subclass takes
   * each one from its own slot in the bindings array.
   */
  protected ItemViewFinancialsGenericBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundViewMore, Group contentGroup, RelativeLayout fade,
      MontserratExtraBoldTextView financialsHeadline, MontserratMediumTextView financialsType,
      LinearLayout insightContainer, FrameLayout signInWallGeneric, TableView tableContainer,
      MontserratMediumItalicTextView valuesAreInUnit, Group viewMore, TextView viewMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundViewMore = backgroundViewMore;
    this.contentGroup = contentGroup;
    this.fade = fade;
    this.financialsHeadline = financialsHeadline;
    this.financialsType = financialsType;
    this.insightContainer = insightContainer;
    this.signInWallGeneric = signInWallGeneric;
    this.tableContainer = tableContainer;
    this.valuesAreInUnit = valuesAreInUnit;
    this.viewMore = viewMore;
    this.viewMoreTextView = viewMoreTextView;
  }

  @NonNull
  public static ItemViewFinancialsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewFinancialsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout under root and binds it, adding it to root only when attachToRoot is
    // true.
    return (ItemViewFinancialsGenericBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_financials_generic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewFinancialsGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewFinancialsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and stays unattached.
    return (ItemViewFinancialsGenericBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_financials_generic, null, false, component);
  }

  public static ItemViewFinancialsGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewFinancialsGenericBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemViewFinancialsGenericBinding)bind(component, view, R.layout.item_view_financials_generic);
  }
}
