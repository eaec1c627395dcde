/*
 * Typed binding for the story column ad layout. It exposes the progress image, the label text view
 * and the ad container, plus two bindable inputs, a click listener and an isAdLoaded flag. The
 * setters are abstract and supplied by the subclass, and the getters return the last stored value
 * or null. Every inflate and bind overload resolves R.layout.view_item_story_col_ad through the
 * data binding library, and the short forms supply the default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewItemStoryColAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adMrecProgress;

  @NonNull
  public final MontserratRegularTextView advertisementLable;

  @NonNull
  public final LinearLayout colAdContainer;

  /**
   * Last listener given to setClickListener; null until one is set.
   */
  @Bindable
  protected StoryItemClickListener mClickListener;

  /**
   * Boxed flag; the subclass treats null the same as false, which keeps the progress image
   * visible.
   */
  @Bindable
  protected Boolean mIsAdLoaded;

  /**
   * Receives views already located by the subclass's mapBindings call. The final fields fix them
   * for the life of the binding.
   */
  protected ViewItemStoryColAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adMrecProgress, MontserratRegularTextView advertisementLable,
      LinearLayout colAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMrecProgress = adMrecProgress;
    this.advertisementLable = advertisementLable;
    this.colAdContainer = colAdContainer;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass marks this input dirty and schedules a rebind that toggles adMrecProgress.
   */
  public abstract void setIsAdLoaded(@Nullable Boolean isAdLoaded);

  @Nullable
  public Boolean getIsAdLoaded() {
    return mIsAdLoaded;
  }

  @NonNull
  public static ViewItemStoryColAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryColAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component. With attachToRoot false, root only provides
    // layout parameters.
    return ViewDataBinding.<ViewItemStoryColAdBinding>inflateInternal(inflater, R.layout.view_item_story_col_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryColAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryColAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller attaches the returned root.
    return ViewDataBinding.<ViewItemStoryColAdBinding>inflateInternal(inflater, R.layout.view_item_story_col_ad, null, false, component);
  }

  public static ViewItemStoryColAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryColAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing root view of this layout; the cast assumes view was
    // inflated from it.
    return (ViewItemStoryColAdBinding)bind(component, view, R.layout.view_item_story_col_ad);
  }
}
