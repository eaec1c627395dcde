/*
 * Holds typed references to the views of the company mutual-fund item layout. These are the name,
 * type and star value, the AUM, amount-invested and percentage-change value and label pairs, a
 * start-SIP container with its divider and text, the CardView container and a ConstraintLayout
 * Barrier. Callers inflate the layout or bind an inflated view through the static methods, each
 * keyed by R.layout.item_view_company_mf. A subclass supplies the views through the protected
 * constructor.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ItemViewCompanyMfBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is positioned at the edge of the views it references, so other
   * views can be constrained to the widest of them.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Value half of the amount-invested pair; mfAmountInvestedText is its label.
   */
  @NonNull
  public final MontserratBoldTextView mfAmountInvested;

  @NonNull
  public final MontserratMediumTextView mfAmountInvestedText;

  @NonNull
  public final MontserratBoldTextView mfAum;

  @NonNull
  public final MontserratMediumTextView mfAumText;

  /**
   * CardView for the item container, exposed so callers can reach it directly.
   */
  @NonNull
  public final CardView mfItemContainer;

  @NonNull
  public final MontserratBoldTextView mfName;

  @NonNull
  public final MontserratBoldTextView mfPercentageChange;

  @NonNull
  public final MontserratMediumTextView mfPercentageChangeText;

  @NonNull
  public final MontserratSemiBoldTextView mfStarValue;

  /**
   * Holds the start-SIP views; mfStartSipDivider and mfStartSipText are listed beside it.
   */
  @NonNull
  public final LinearLayout mfStartSipContanier;

  /**
   * Typed as a plain View, so only View methods can be called on the divider without a cast.
   */
  @NonNull
  public final View mfStartSipDivider;

  @NonNull
  public final MontserratBoldTextView mfStartSipText;

  @NonNull
  public final MontserratRegularTextView mfType;

  /**
   * The parameter order is fixed and must match the subclass. Several parameters share a type,
   * such as mfAum, mfName and mfPercentageChange, so passing them in the wrong order still
   * compiles and binds the wrong views.
   */
  protected ItemViewCompanyMfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MontserratBoldTextView mfAmountInvested,
      MontserratMediumTextView mfAmountInvestedText, MontserratBoldTextView mfAum,
      MontserratMediumTextView mfAumText, CardView mfItemContainer, MontserratBoldTextView mfName,
      MontserratBoldTextView mfPercentageChange, MontserratMediumTextView mfPercentageChangeText,
      MontserratSemiBoldTextView mfStarValue, LinearLayout mfStartSipContanier, View mfStartSipDivider,
      MontserratBoldTextView mfStartSipText, MontserratRegularTextView mfType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.mfAmountInvested = mfAmountInvested;
    this.mfAmountInvestedText = mfAmountInvestedText;
    this.mfAum = mfAum;
    this.mfAumText = mfAumText;
    this.mfItemContainer = mfItemContainer;
    this.mfName = mfName;
    this.mfPercentageChange = mfPercentageChange;
    this.mfPercentageChangeText = mfPercentageChangeText;
    this.mfStarValue = mfStarValue;
    this.mfStartSipContanier = mfStartSipContanier;
    this.mfStartSipDivider = mfStartSipDivider;
    this.mfStartSipText = mfStartSipText;
    this.mfType = mfType;
  }

  @NonNull
  public static ItemViewCompanyMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemViewCompanyMfBinding>inflateInternal(inflater, R.layout.item_view_company_mf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewCompanyMfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewCompanyMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemViewCompanyMfBinding>inflateInternal(inflater, R.layout.item_view_company_mf, null, false, component);
  }

  public static ItemViewCompanyMfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewCompanyMfBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from item_view_company_mf for the cast to hold.
    return (ItemViewCompanyMfBinding)bind(component, view, R.layout.item_view_company_mf);
  }
}
