/*
 * Binds the view_item_story_prime_widget_pager_item layout and exposes four final view fields: the
 * bookmark icon, the image, the min-read text and the synopsis text. It also holds three bindable
 * values: a click listener, a GaModel and a NewsItemNew. Callers get an instance from the inflate
 * or bind factories, which pass that layout resource to ViewDataBinding, and then supply values
 * through the abstract setters a subclass implements. The getters return the fields those setters
 * store.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

public abstract class ViewItemStoryPrimeWidgetPagerItemBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once in the constructor, in the parameter order bookmarkIv,
   * primeWidgetImage, primeWidgetMinRead, primeWidgetSynopsis, so a subclass must pass its views
   * in that order.
   */
  @NonNull
  public final ImageView bookmarkIv;

  @NonNull
  public final ImageView primeWidgetImage;

  @NonNull
  public final MontserratRegularTextView primeWidgetMinRead;

  @NonNull
  public final FaustinaMediumTextView primeWidgetSynopsis;

  /**
   * Protected so the subclass setters write them directly; each stays null until its setter runs.
   */
  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected GaModel mGaObj;

  @Bindable
  protected NewsItemNew mNewsItem;

  protected ViewItemStoryPrimeWidgetPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookmarkIv, ImageView primeWidgetImage,
      MontserratRegularTextView primeWidgetMinRead,
      FaustinaMediumTextView primeWidgetSynopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkIv = bookmarkIv;
    this.primeWidgetImage = primeWidgetImage;
    this.primeWidgetMinRead = primeWidgetMinRead;
    this.primeWidgetSynopsis = primeWidgetSynopsis;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGaObj(@Nullable GaModel gaObj);

  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }

  public abstract void setNewsItem(@Nullable NewsItemNew newsItem);

  @Nullable
  public NewsItemNew getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static ViewItemStoryPrimeWidgetPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeWidgetPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeWidgetPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking inflate overloads call inflateInternal with the fixed layout
    // view_item_story_prime_widget_pager_item; the shorter overloads add the default component and
    // delegate here.
    return ViewDataBinding.<ViewItemStoryPrimeWidgetPagerItemBinding>inflateInternal(inflater, R.layout.view_item_story_prime_widget_pager_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeWidgetPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the new root unattached.
    return ViewDataBinding.<ViewItemStoryPrimeWidgetPagerItemBinding>inflateInternal(inflater, R.layout.view_item_story_prime_widget_pager_item, null, false, component);
  }

  public static ViewItemStoryPrimeWidgetPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryPrimeWidgetPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a view_item_story_prime_widget_pager_item layout.
    return (ViewItemStoryPrimeWidgetPagerItemBinding)bind(component, view, R.layout.view_item_story_prime_widget_pager_item);
  }
}
