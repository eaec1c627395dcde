/*
 * Declares the contact-us item binding, which has no bindable variables. Instead it exposes
 * fourteen views as public final fields: header and value text views for address, contact,
 * industry, annual report and listed-on, a download text, a Group and a LinearLayout. A subclass
 * supplies the views through the constructor, so content has to be set on these views directly
 * after inflating with the static factories against R.layout.item_view_contact_us.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ItemViewContactUsBinding extends ViewDataBinding {
  @NonNull
  public final MontserratSemiBoldTextView address;

  @NonNull
  public final MontserratMediumTextView addressHeader;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references in the
   * layout, so those views can be shown or hidden together with one call.
   */
  @NonNull
  public final Group annualReportGroup;

  @NonNull
  public final MontserratMediumTextView annualReportHeader;

  @NonNull
  public final MontserratBoldTextView annualReportText;

  @NonNull
  public final MontserratMediumTextView contactHeader;

  @NonNull
  public final MontserratSemiBoldTextView contactLine1;

  @NonNull
  public final MontserratSemiBoldTextView contactLine2;

  @NonNull
  public final MontserratSemiBoldTextView contactLine3;

  @NonNull
  public final MontserratBoldTextView downloadPdf;

  @NonNull
  public final MontserratSemiBoldTextView industry;

  @NonNull
  public final MontserratMediumTextView industryHeader;

  @NonNull
  public final MontserratMediumTextView listedOnHeader;

  @NonNull
  public final LinearLayout llListedOn;

  /**
   * Arguments come in alphabetical field order and are assigned one to one. A subclass that passes
   * views in another order attaches them to the wrong fields, and its casts catch only the cases
   * where the types differ.
   */
  protected ItemViewContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratSemiBoldTextView address, MontserratMediumTextView addressHeader,
      Group annualReportGroup, MontserratMediumTextView annualReportHeader,
      MontserratBoldTextView annualReportText, MontserratMediumTextView contactHeader,
      MontserratSemiBoldTextView contactLine1, MontserratSemiBoldTextView contactLine2,
      MontserratSemiBoldTextView contactLine3, MontserratBoldTextView downloadPdf,
      MontserratSemiBoldTextView industry, MontserratMediumTextView industryHeader,
      MontserratMediumTextView listedOnHeader, LinearLayout llListedOn) {
    // _localFieldCount sizes the parent's table of observed fields, which onFieldChange indexes by
    // local id.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressHeader = addressHeader;
    this.annualReportGroup = annualReportGroup;
    this.annualReportHeader = annualReportHeader;
    this.annualReportText = annualReportText;
    this.contactHeader = contactHeader;
    this.contactLine1 = contactLine1;
    this.contactLine2 = contactLine2;
    this.contactLine3 = contactLine3;
    this.downloadPdf = downloadPdf;
    this.industry = industry;
    this.industryHeader = industryHeader;
    this.listedOnHeader = listedOnHeader;
    this.llListedOn = llListedOn;
  }

  /**
   * Non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones,
   * which perform the inflation.
   */
  @NonNull
  public static ItemViewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewContactUsBinding>inflateInternal(inflater, R.layout.item_view_contact_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewContactUsBinding>inflateInternal(inflater, R.layout.item_view_contact_us, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast holds only for a tree inflated from
    // item_view_contact_us.
    return (ItemViewContactUsBinding)bind(component, view, R.layout.item_view_contact_us);
  }
}
