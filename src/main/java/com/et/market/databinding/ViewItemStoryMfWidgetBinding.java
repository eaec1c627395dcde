/*
 * Declares the view handles and four bindable inputs for the mutual fund story widget layout,
 * R.layout.view_item_story_mf_widget, and provides static inflate and bind entry points that all
 * reach that layout through ViewDataBinding. ViewItemStoryMfWidgetBindingImpl fills in the
 * abstract setters. Each setter records the new value in its protected field, marks it dirty and
 * asks for a rebind, and the getters here read those fields back. Callers inflate or bind first,
 * then set the scheme object, return period, total record count and click listener.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.MutualFundSchemesObject;

public abstract class ViewItemStoryMfWidgetBinding extends ViewDataBinding {
  /**
   * When the load-more row is tapped, this view is passed to the click listener along with
   * loadMoreMfTv and mfContainer, so the listener can change all three while expanding or
   * collapsing.
   */
  @NonNull
  public final ImageView loadMoreMfIv;

  @NonNull
  public final MontserratBoldTextView loadMoreMfTv;

  @NonNull
  public final LinearLayout mfContainer;

  @NonNull
  public final LinearLayout mfContextualParent;

  @NonNull
  public final Spinner mfContextualSpinner;

  /**
   * Shown only when mTotalRecords is above 1; the implementing class attaches the expand/collapse
   * click handler to it.
   */
  @NonNull
  public final LinearLayout mfLoadMoreContainer;

  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected MutualFundSchemesObject mMutualFundSchemesObject;

  @Bindable
  protected String mSelectedReturnPeriod;

  /**
   * Only controls visibility: above 0 shows mfContextualParent, and above 1 also shows
   * mfLoadMoreContainer; null hides both.
   */
  @Bindable
  protected Integer mTotalRecords;

  /**
   * Receives views that the subclass constructor has already located; the local field count goes
   * straight to ViewDataBinding.
   */
  protected ViewItemStoryMfWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadMoreMfIv, MontserratBoldTextView loadMoreMfTv, LinearLayout mfContainer,
      LinearLayout mfContextualParent, Spinner mfContextualSpinner,
      LinearLayout mfLoadMoreContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreMfIv = loadMoreMfIv;
    this.loadMoreMfTv = loadMoreMfTv;
    this.mfContainer = mfContainer;
    this.mfContextualParent = mfContextualParent;
    this.mfContextualSpinner = mfContextualSpinner;
    this.mfLoadMoreContainer = mfLoadMoreContainer;
  }

  public abstract void setTotalRecords(@Nullable Integer totalRecords);

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  public abstract void setMutualFundSchemesObject(
      @Nullable MutualFundSchemesObject mutualFundSchemesObject);

  public abstract void setSelectedReturnPeriod(@Nullable String selectedReturnPeriod);

  /**
   * Each getter returns the value last given to its setter, or null if that setter was never
   * called.
   */
  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public MutualFundSchemesObject getMutualFundSchemesObject() {
    return mMutualFundSchemesObject;
  }

  @Nullable
  public String getSelectedReturnPeriod() {
    return mSelectedReturnPeriod;
  }

  @Nullable
  public Integer getTotalRecords() {
    return mTotalRecords;
  }

  @NonNull
  public static ViewItemStoryMfWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, by handing a null root and false to the component
   * overload.
   */
  @NonNull
  public static ViewItemStoryMfWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ViewItemStoryMfWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryMfWidgetBinding>inflateInternal(inflater, R.layout.view_item_story_mf_widget, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMfWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryMfWidgetBinding>inflateInternal(inflater, R.layout.view_item_story_mf_widget, null, false, component);
  }

  /**
   * The view must be the root of view_item_story_mf_widget, because the cast relies on
   * ViewDataBinding.bind returning the binding for that layout.
   */
  @NonNull
  public static ViewItemStoryMfWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMfWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemStoryMfWidgetBinding)bind(component, view, R.layout.view_item_story_mf_widget);
  }
}
