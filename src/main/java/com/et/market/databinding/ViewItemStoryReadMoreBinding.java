/*
 * Binds the view_item_story_read_more layout and exposes its RecyclerView, a LinearLayout and one
 * bindable int, itemSize. The factories inflate or bind that fixed layout through ViewDataBinding.
 * setItemSize, implemented by a subclass, stores the value the binding acts on.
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

public abstract class ViewItemStoryReadMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView readMoreRecyclerView;

  @NonNull
  public final LinearLayout readMoreStoryContainer;

  /**
   * A primitive int, so it reads 0 until setItemSize is called.
   */
  @Bindable
  protected int mItemSize;

  protected ViewItemStoryReadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView readMoreRecyclerView, LinearLayout readMoreStoryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readMoreRecyclerView = readMoreRecyclerView;
    this.readMoreStoryContainer = readMoreStoryContainer;
  }

  public abstract void setItemSize(int itemSize);

  public int getItemSize() {
    return mItemSize;
  }

  @NonNull
  public static ViewItemStoryReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads inflate the fixed layout view_item_story_read_more; the
    // shorter ones add the default component and delegate.
    return ViewDataBinding.<ViewItemStoryReadMoreBinding>inflateInternal(inflater, R.layout.view_item_story_read_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached.
    return ViewDataBinding.<ViewItemStoryReadMoreBinding>inflateInternal(inflater, R.layout.view_item_story_read_more, null, false, component);
  }

  public static ViewItemStoryReadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryReadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a view_item_story_read_more layout.
    return (ViewItemStoryReadMoreBinding)bind(component, view, R.layout.view_item_story_read_more);
  }
}
