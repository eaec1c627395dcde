/*
 * Holds the views and three bindable inputs for a single scheme row of the mutual fund widget,
 * R.layout.view_item_story_mf_widget_item, plus static inflate and bind entry points for that
 * layout. ViewItemStoryMfWidgetItemBindingImpl implements the setters. The scheme fills the name,
 * secondary objective, fund size, star rating and invest label; the selected period picks the
 * return shown in tvReturn; and the click listener receives taps on the row and on tvInvest.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.views.StarView;

public abstract class ViewItemStoryMfWidgetItemBinding extends ViewDataBinding {
  /**
   * Root of the row; tapping it sends openMutualFundDetail, with the current scheme, to the click
   * listener.
   */
  @NonNull
  public final LinearLayout mfContextualItemParentContainer;

  @NonNull
  public final StarView starRating;

  @NonNull
  public final MontserratBoldTextView tvFundName;

  @NonNull
  public final MontserratRegularTextView tvFundSize;

  /**
   * Its text comes from the scheme's buy-client list, and tapping it sends
   * mutualFundInvestNowClick with the current scheme.
   */
  @NonNull
  public final MontserratSemiBoldTextView tvInvest;

  /**
   * Filled from both the scheme and the selected period, so it refreshes when either one changes.
   */
  @NonNull
  public final MontserratBoldTextView tvReturn;

  /**
   * No binding expression sets this view, so it keeps whatever the layout defines.
   */
  @NonNull
  public final MontserratRegularTextView tvReturnLabel;

  @NonNull
  public final MontserratBoldTextView tvSecondaryObj;

  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected MutualFundSchemesObject.MutualFundSchemeObject mMutualFundScheme;

  /**
   * A null value is treated as 0 when the row is bound.
   */
  @Bindable
  protected Integer mSelectedPeriod;

  /**
   * Receives views that the subclass constructor has already located; the local field count goes
   * straight to ViewDataBinding.
   */
  protected ViewItemStoryMfWidgetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mfContextualItemParentContainer, StarView starRating,
      MontserratBoldTextView tvFundName, MontserratRegularTextView tvFundSize,
      MontserratSemiBoldTextView tvInvest, MontserratBoldTextView tvReturn,
      MontserratRegularTextView tvReturnLabel, MontserratBoldTextView tvSecondaryObj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mfContextualItemParentContainer = mfContextualItemParentContainer;
    this.starRating = starRating;
    this.tvFundName = tvFundName;
    this.tvFundSize = tvFundSize;
    this.tvInvest = tvInvest;
    this.tvReturn = tvReturn;
    this.tvReturnLabel = tvReturnLabel;
    this.tvSecondaryObj = tvSecondaryObj;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  public abstract void setMutualFundScheme(
      @Nullable MutualFundSchemesObject.MutualFundSchemeObject mutualFundScheme);

  public abstract void setSelectedPeriod(@Nullable Integer selectedPeriod);

  /**
   * Each getter returns the value last passed to the matching setter, or null if none was set.
   */
  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public MutualFundSchemesObject.MutualFundSchemeObject getMutualFundScheme() {
    return mMutualFundScheme;
  }

  @Nullable
  public Integer getSelectedPeriod() {
    return mSelectedPeriod;
  }

  @NonNull
  public static ViewItemStoryMfWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryMfWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ViewItemStoryMfWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryMfWidgetItemBinding>inflateInternal(inflater, R.layout.view_item_story_mf_widget_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMfWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryMfWidgetItemBinding>inflateInternal(inflater, R.layout.view_item_story_mf_widget_item, null, false, component);
  }

  /**
   * The view must be the root of view_item_story_mf_widget_item for the cast to succeed.
   */
  @NonNull
  public static ViewItemStoryMfWidgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMfWidgetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemStoryMfWidgetItemBinding)bind(component, view, R.layout.view_item_story_mf_widget_item);
  }
}
