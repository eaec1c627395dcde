/*
 * Declares the views and the five variables of the subscribed-benefits layout, plus the static
 * ways to get an instance. inflate builds a new view tree from
 * R.layout.view_stock_report_subscribed_benefits_item, while bind attaches to a tree that already
 * exists. The constructor sets the eight view references once, from the order in which a subclass
 * passes them. The m-prefixed fields hold the latest variable values: the abstract setters write
 * them, and the getters return them as stored without reading any view.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.models.StockReportSectionData;

import java.util.List;

public abstract class ViewStockReportSubscribedBenefitsItemBinding extends ViewDataBinding {
  /**
   * Plain views with no value bound to them, held so callers can reach them directly.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout stockReportBenefitContainer;

  @NonNull
  public final MontserratRegularTextView stockReportBenefitHeader;

  @NonNull
  public final MontserratExtraBoldTextView stockReportBenefitSubHeader;

  @NonNull
  public final View stockReportSeparator;

  @NonNull
  public final MontserratRegularTextView stockReportTnc;

  @NonNull
  public final MontserratRegularTextView stockReportUsernameBenefit;

  /**
   * List drawn into stockReportBenefitContainer by the binding pass; null is allowed, as the
   * setter's annotation shows.
   */
  protected List<StockReportSectionData> mBenefits;

  /**
   * Header, sub-header, sub-footer and user-name texts; each may be null and is shown as it was
   * last set.
   */
  protected String mHeader;

  protected String mSubFooterText;

  protected String mSubHeader;

  protected String mUserNameBenefit;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views must
   * arrive in exactly this parameter order, whatever array slots they came from.
   */
  protected ViewStockReportSubscribedBenefitsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View shadow, LinearLayout stockReportBenefitContainer,
      MontserratRegularTextView stockReportBenefitHeader,
      MontserratExtraBoldTextView stockReportBenefitSubHeader, View stockReportSeparator,
      MontserratRegularTextView stockReportTnc,
      MontserratRegularTextView stockReportUsernameBenefit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.shadow = shadow;
    this.stockReportBenefitContainer = stockReportBenefitContainer;
    this.stockReportBenefitHeader = stockReportBenefitHeader;
    this.stockReportBenefitSubHeader = stockReportBenefitSubHeader;
    this.stockReportSeparator = stockReportSeparator;
    this.stockReportTnc = stockReportTnc;
    this.stockReportUsernameBenefit = stockReportUsernameBenefit;
  }

  /**
   * Replacing the list is what marks it for redrawing; changing its contents in place is not
   * noticed.
   */
  public abstract void setBenefits(@Nullable List<StockReportSectionData> Benefits);

  @Nullable
  public List<StockReportSectionData> getBenefits() {
    return mBenefits;
  }

  @NonNull
  public static ViewStockReportSubscribedBenefitsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which can be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportSubscribedBenefitsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ViewStockReportSubscribedBenefitsItemBinding>inflateInternal(inflater, R.layout.view_stock_report_subscribed_benefits_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStockReportSubscribedBenefitsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStockReportSubscribedBenefitsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewStockReportSubscribedBenefitsItemBinding>inflateInternal(inflater, R.layout.view_stock_report_subscribed_benefits_item, null, false, component);
  }

  public static ViewStockReportSubscribedBenefitsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStockReportSubscribedBenefitsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast assumes
    // the view really came from view_stock_report_subscribed_benefits_item.
    return (ViewStockReportSubscribedBenefitsItemBinding)bind(component, view, R.layout.view_stock_report_subscribed_benefits_item);
  }

  public abstract void setHeader(@Nullable String Header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  /**
   * The sub-footer text is bound as clickable HTML rather than as plain text.
   */
  public abstract void setSubFooterText(@Nullable String SubFooterText);

  @Nullable
  public String getSubFooterText() {
    return mSubFooterText;
  }

  public abstract void setSubHeader(@Nullable String SubHeader);

  @Nullable
  public String getSubHeader() {
    return mSubHeader;
  }

  /**
   * The user-name benefit text is bound as HTML.
   */
  public abstract void setUserNameBenefit(@Nullable String UserNameBenefit);

  @Nullable
  public String getUserNameBenefit() {
    return mUserNameBenefit;
  }
}
