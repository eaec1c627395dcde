/*
 * Declares the views and bindable variables of the stock report benefits layout, along with the
 * ways to inflate or bind it. The public final fields hold views that the concrete subclass passes
 * to the constructor. The protected m-fields hold variables that the subclass's setters write and
 * the getters here return. Callers get an instance through inflate or bind and then push data
 * through the abstract setters; nothing here updates a view.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.StockReportSectionData;

import java.util.List;
import java.util.Map;

public abstract class ViewItemStoryStockReportBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final ConstraintLayout readMoreStoryContainer;
  @NonNull
  public final View shadow;
  @NonNull
  public final LinearLayout stockReportBenefitContainer;
  @NonNull
  public final View stockReportBenefitSeparator;
  @NonNull
  public final LinearLayout stockReportBenefitTop;
  @NonNull
  public final MontserratBoldTextView stockReportSyft;
  @NonNull
  public final MontserratRegularTextView subtitle;
  @NonNull
  public final AppCompatImageView whyEtPrimeLogo;
  /**
   * Receives views already located in the inflated tree, and _localFieldCount is forwarded as the
   * number of observable fields to track.
   */
  protected ViewItemStoryStockReportBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View divider, ConstraintLayout readMoreStoryContainer, View shadow, LinearLayout stockReportBenefitContainer, View stockReportBenefitSeparator, LinearLayout stockReportBenefitTop, MontserratBoldTextView stockReportSyft, MontserratRegularTextView subtitle, AppCompatImageView whyEtPrimeLogo
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.readMoreStoryContainer = readMoreStoryContainer;
    this.shadow = shadow;
    this.stockReportBenefitContainer = stockReportBenefitContainer;
    this.stockReportBenefitSeparator = stockReportBenefitSeparator;
    this.stockReportBenefitTop = stockReportBenefitTop;
    this.stockReportSyft = stockReportSyft;
    this.subtitle = subtitle;
    this.whyEtPrimeLogo = whyEtPrimeLogo;
  }
  /**
   * The setters are abstract, so the subclass decides whether a value schedules a rebind. The
   * getters only return the last stored value, or null if nothing has been set yet.
   */
  public abstract void setTitle(@Nullable String Title);
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubTitle(@Nullable String SubTitle);
  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  /**
   * These fields stay null until their setter runs, so code reading them through the getters must
   * allow for null.
   */
  @Nullable
  protected String mSubTitle;
  @Nullable
  protected String mTitle;
  public abstract void setItemGaLabel(@Nullable String ItemGaLabel);
  @Nullable
  public String getItemGaLabel() {
    return mItemGaLabel;
  }

  public abstract void setPrimeSubscriptionGaDimension(@Nullable Map<Integer, String> PrimeSubscriptionGaDimension);
  @Nullable
  public Map<Integer, String> getPrimeSubscriptionGaDimension() {
    return mPrimeSubscriptionGaDimension;
  }

  public abstract void setIsPrimeUser(@Nullable Boolean IsPrimeUser);
  @Nullable
  public Boolean getIsPrimeUser() {
    return mIsPrimeUser;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener ClickListener);
  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setBenefits(@Nullable List<StockReportSectionData> Benefits);
  @Nullable
  public List<StockReportSectionData> getBenefits() {
    return mBenefits;
  }

  public abstract void setStartYourTrial(@Nullable String StartYourTrial);
  @Nullable
  public String getStartYourTrial() {
    return mStartYourTrial;
  }

  @Nullable
  protected String mItemGaLabel;
  @Nullable
  protected StoryItemClickListener mClickListener;
  @Nullable
  protected String mStartYourTrial;
  @Nullable
  protected Map<Integer, String> mPrimeSubscriptionGaDimension;
  @Nullable
  protected Boolean mIsPrimeUser;
  @Nullable
  protected List<StockReportSectionData> mBenefits;
  @NonNull
  public static ViewItemStoryStockReportBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(); the overloads below that take a component
    // are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes no parent, so the root is inflated detached and takes no layout params from a parent.
   */
  @NonNull
  public static ViewItemStoryStockReportBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewItemStoryStockReportBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_item_story_stock_report_benefits, and when attachToRoot is true the new tree
    // is added to root.
    return (ViewItemStoryStockReportBenefitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_stock_report_benefits, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ViewItemStoryStockReportBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewItemStoryStockReportBenefitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_stock_report_benefits, null, false, component);
  }
  /**
   * bind wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewItemStoryStockReportBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewItemStoryStockReportBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the given view.
    return (ViewItemStoryStockReportBenefitsBinding) ViewDataBinding.bind(component, view, R.layout.view_item_story_stock_report_benefits);
  }
}
