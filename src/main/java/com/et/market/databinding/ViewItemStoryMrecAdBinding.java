/*
 * Declares the binding type for an ad slot layout: a progress ImageView, an advertisement label
 * and a LinearLayout container, plus two variables, clickListener and isAdLoaded. The
 * implementation supplies both setters, and each getter returns the field that the setter stored.
 * The static inflate and bind helpers pass the view_item_story_mrec_ad layout id to
 * ViewDataBinding. Callers therefore get the registered implementation, typed as this class.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewItemStoryMrecAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adMrecProgress;

  @NonNull
  public final MontserratRegularTextView advertisementLable;

  @NonNull
  public final LinearLayout llParentDfp;

  /**
   * Stored by the implementation without raising a dirty flag, so setting it schedules no rebind.
   */
  protected StoryItemClickListener mClickListener;

  /**
   * A boxed Boolean, so it can be null; the implementation treats null as false, which keeps the
   * progress image visible.
   */
  protected Boolean mIsAdLoaded;

  protected ViewItemStoryMrecAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adMrecProgress, MontserratRegularTextView advertisementLable,
      LinearLayout llParentDfp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMrecProgress = adMrecProgress;
    this.advertisementLable = advertisementLable;
    this.llParentDfp = llParentDfp;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsAdLoaded(@Nullable Boolean isAdLoaded);

  @Nullable
  public Boolean getIsAdLoaded() {
    return mIsAdLoaded;
  }

  @NonNull
  public static ViewItemStoryMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryMrecAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryMrecAdBinding bind(@NonNull View view) {
    // The view must be the root of a view_item_story_mrec_ad layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the result is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewItemStoryMrecAdBinding>inflateInternal(inflater, R.layout.view_item_story_mrec_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemStoryMrecAdBinding>inflateInternal(inflater, R.layout.view_item_story_mrec_ad, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMrecAdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the mapper returning this layout's implementation for the view.
    return (ViewItemStoryMrecAdBinding)bind(bindingComponent, view, R.layout.view_item_story_mrec_ad);
  }
}
