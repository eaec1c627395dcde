/*
 * Binds the view_item_story_related_news layout and exposes its RecyclerView as
 * rvNewsListTemplateStory. It holds two bindable values, an int itemSize and a String
 * relatedNewsHeaderName. The inflate and bind factories route to ViewDataBinding with that fixed
 * layout, and the abstract setters are left to a subclass. The getters return whatever those
 * setters stored.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;

public abstract class ViewItemStoryRelatedNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNewsListTemplateStory;

  /**
   * Primitive, so it reads 0 before setItemSize runs; relatedNewsHeaderName below stays null until
   * set.
   */
  @Bindable
  protected int mItemSize;

  @Bindable
  protected String mRelatedNewsHeaderName;

  /**
   * The RecyclerView is supplied by the subclass from the inflated layout and stays fixed for the
   * life of the binding.
   */
  protected ViewItemStoryRelatedNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNewsListTemplateStory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNewsListTemplateStory = rvNewsListTemplateStory;
  }

  public abstract void setItemSize(int itemSize);

  public int getItemSize() {
    return mItemSize;
  }

  public abstract void setRelatedNewsHeaderName(@Nullable String relatedNewsHeaderName);

  @Nullable
  public String getRelatedNewsHeaderName() {
    return mRelatedNewsHeaderName;
  }

  @NonNull
  public static ViewItemStoryRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads inflate view_item_story_related_news here or below; the
    // others add the default component and delegate.
    return ViewDataBinding.<ViewItemStoryRelatedNewsBinding>inflateInternal(inflater, R.layout.view_item_story_related_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached.
    return ViewDataBinding.<ViewItemStoryRelatedNewsBinding>inflateInternal(inflater, R.layout.view_item_story_related_news, null, false, component);
  }

  public static ViewItemStoryRelatedNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryRelatedNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of a view_item_story_related_news layout.
    return (ViewItemStoryRelatedNewsBinding)bind(component, view, R.layout.view_item_story_related_news);
  }
}
