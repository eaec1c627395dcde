/*
 * Declares the typed binding for the around-the-web story layout. It holds the layout's container
 * and RecyclerView as final fields, plus a bindable isCarouselView flag whose setter the concrete
 * subclass supplies. Every static inflate and bind overload ends in the data binding library,
 * which inflates or looks up R.layout.view_item_story_around_the_web and returns the matching
 * binding instance. The shorter overloads only fill in the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;

public abstract class ViewItemStoryAroundTheWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aroundTheWebContainer;

  @NonNull
  public final RecyclerView aroundWebRecyclerView;

  /**
   * Last value given to setIsCarouselView, returned by getIsCarouselView; null until a value is
   * set.
   */
  @Bindable
  protected Boolean mIsCarouselView;

  /**
   * Called from the subclass constructor with views already located in the inflated layout. Both
   * view fields are final, so they stay fixed for the life of the binding.
   */
  protected ViewItemStoryAroundTheWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aroundTheWebContainer, RecyclerView aroundWebRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aroundTheWebContainer = aroundTheWebContainer;
    this.aroundWebRecyclerView = aroundWebRecyclerView;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the RecyclerView's
   * visibility follows the new flag on the next pass.
   */
  public abstract void setIsCarouselView(@Nullable Boolean isCarouselView);

  @Nullable
  public Boolean getIsCarouselView() {
    return mIsCarouselView;
  }

  @NonNull
  public static ViewItemStoryAroundTheWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryAroundTheWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<ViewItemStoryAroundTheWebBinding>inflateInternal(inflater, R.layout.view_item_story_around_the_web, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStoryAroundTheWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryAroundTheWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ViewItemStoryAroundTheWebBinding>inflateInternal(inflater, R.layout.view_item_story_around_the_web, null, false, component);
  }

  public static ViewItemStoryAroundTheWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryAroundTheWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id; the cast holds only
    // when view is the root of this layout.
    return (ViewItemStoryAroundTheWebBinding)bind(component, view, R.layout.view_item_story_around_the_web);
  }
}
