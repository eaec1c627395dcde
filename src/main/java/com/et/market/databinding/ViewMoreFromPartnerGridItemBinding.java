/*
 * Declares the base binding for a partner grid item, exposing one text view and holding a click
 * listener, a GaModel and a NewsItemNew. A subclass stores and binds these values. Every static
 * inflate and bind resolves to ViewDataBinding.inflateInternal or bind with the
 * view_more_from_partner_grid_item layout, then casts the result. The default component is used
 * when none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

public abstract class ViewMoreFromPartnerGridItemBinding extends ViewDataBinding {

  @NonNull
  public final FaustinaMediumTextView readMoreAdapterItem;
  /**
   * Set through the abstract setters and returned as stored by the getters; each is null until
   * set.
   */
  protected StoryItemClickListener mClickListener;
  protected GaModel mGaObj;
  protected NewsItemNew mNewsItem;
  protected ViewMoreFromPartnerGridItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull FaustinaMediumTextView readMoreAdapterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readMoreAdapterItem = readMoreAdapterItem;
  }
  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }
  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }
  @Nullable
  public NewsItemNew getNewsItem() {
    return mNewsItem;
  }
  /**
   * The subclass reads all three fields when a click arrives, so a later setter call changes what
   * the next click passes on.
   */
  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);
  public abstract void setGaObj(@Nullable GaModel gaObj);
  public abstract void setNewsItem(@Nullable NewsItemNew newsItem);
  @NonNull
  public static ViewMoreFromPartnerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewMoreFromPartnerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewMoreFromPartnerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewMoreFromPartnerGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_more_from_partner_grid_item, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ViewMoreFromPartnerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewMoreFromPartnerGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_more_from_partner_grid_item, null, false, component);
  }
  public static ViewMoreFromPartnerGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewMoreFromPartnerGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from view_more_from_partner_grid_item.
    return (ViewMoreFromPartnerGridItemBinding)bind(component, view, R.layout.view_more_from_partner_grid_item);
  }
}
