/*
 * Binds the view_item_story_prime_widget_pager layout to five values: a gaDimension map, a click
 * listener, a pager position, the items for this page and the full item list. Callers get an
 * instance from the inflate or bind factories, which pass that fixed layout resource to
 * ViewDataBinding. They then supply values through the abstract setters, which a subclass
 * implements. The getters return the protected fields those setters store, and the only view held
 * is the RecyclerView for the widget items.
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
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

public abstract class ViewItemStoryPrimeWidgetPagerBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass located in the inflated
   * layout, so callers reach it directly.
   */
  @NonNull
  public final RecyclerView primeWidgetRecyclerView;

  /**
   * The bindable fields are protected so the subclass setters can write them directly; each getter
   * below returns the field as last set, or null before its setter runs.
   */
  @Bindable
  protected Map<Integer, String> mGaDimension;

  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected Integer mPagerPosition;

  @Bindable
  protected ArrayList<NewsItemNew> mPrimeWidgetItems;

  @Bindable
  protected ArrayList<NewsItemNew> mTotalPrimeWidgetItems;

  protected ViewItemStoryPrimeWidgetPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView primeWidgetRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primeWidgetRecyclerView = primeWidgetRecyclerView;
  }

  public abstract void setGaDimension(@Nullable Map<Integer, String> gaDimension);

  @Nullable
  public Map<Integer, String> getGaDimension() {
    return mGaDimension;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPagerPosition(@Nullable Integer pagerPosition);

  @Nullable
  public Integer getPagerPosition() {
    return mPagerPosition;
  }

  public abstract void setPrimeWidgetItems(
      @Nullable ArrayList<NewsItemNew> primeWidgetItems);

  @Nullable
  public ArrayList<NewsItemNew> getPrimeWidgetItems() {
    return mPrimeWidgetItems;
  }

  public abstract void setTotalPrimeWidgetItems(
      @Nullable ArrayList<NewsItemNew> totalPrimeWidgetItems);

  @Nullable
  public ArrayList<NewsItemNew> getTotalPrimeWidgetItems() {
    return mTotalPrimeWidgetItems;
  }

  @NonNull
  public static ViewItemStoryPrimeWidgetPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeWidgetPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeWidgetPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Together with the overload below, this is where inflateInternal is called, so every factory
    // inflates view_item_story_prime_widget_pager; with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.<ViewItemStoryPrimeWidgetPagerBinding>inflateInternal(inflater, R.layout.view_item_story_prime_widget_pager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeWidgetPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any ViewGroup, so the
    // caller must add it.
    return ViewDataBinding.<ViewItemStoryPrimeWidgetPagerBinding>inflateInternal(inflater, R.layout.view_item_story_prime_widget_pager, null, false, component);
  }

  public static ViewItemStoryPrimeWidgetPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryPrimeWidgetPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemStoryPrimeWidgetPagerBinding)bind(component, view, R.layout.view_item_story_prime_widget_pager);
  }
}
