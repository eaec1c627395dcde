/*
 * Abstract binding for the big-image embedded news item. It exposes the image view and the
 * headline text view as final fields. Six bound variables (an image type string, a GaModel, an
 * image URL, a NewsItemNew, the headline text and a StoryItemClickListener) sit in protected
 * fields that subclass setters write and plain getters read. The static bind and inflate overloads
 * cast the base helpers' result to this type for R.layout.item_view_embed_big_image_news_list. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

public abstract class ItemViewEmbedBigImageNewsListBinding extends ViewDataBinding {
  /**
   * Each getter returns its field as it stands, which is null until a subclass assigns it.
   */
  protected String mEmbedImageType;

  protected GaModel mGaObj;

  protected String mNewsImageUrl;

  protected NewsItemNew mNewsItem;

  protected String mNewsText;

  protected StoryItemClickListener mStoryItemClickListener;

  public final ImageView ivNewsList;

  public final FaustinaSemiBoldTextView tvHeadline;

  /**
   * _localFieldCount is passed straight through; the concrete subclass decides how many observed
   * slots exist.
   */
  protected ItemViewEmbedBigImageNewsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNewsList, FaustinaSemiBoldTextView tvHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsList = ivNewsList;
    this.tvHeadline = tvHeadline;
  }

  /**
   * The abstract setters leave storage and refresh behaviour to the concrete binding.
   */
  public abstract void setEmbedImageType(String embedImageType);

  public String getEmbedImageType() {
    return this.mEmbedImageType;
  }

  public abstract void setGaObj(GaModel gaObj);

  public GaModel getGaObj() {
    return this.mGaObj;
  }

  public abstract void setNewsImageUrl(String newsImageUrl);

  public String getNewsImageUrl() {
    return this.mNewsImageUrl;
  }

  public abstract void setNewsItem(NewsItemNew newsItem);

  public NewsItemNew getNewsItem() {
    return this.mNewsItem;
  }

  public abstract void setNewsText(String newsText);

  public String getNewsText() {
    return this.mNewsText;
  }

  public abstract void setStoryItemClickListener(StoryItemClickListener storyItemClickListener);

  public StoryItemClickListener getStoryItemClickListener() {
    return this.mStoryItemClickListener;
  }

  @Deprecated
  public static ItemViewEmbedBigImageNewsListBinding bind(View root, Object component) {
    // root must belong to item_view_embed_big_image_news_list for the cast to hold.
    return (ItemViewEmbedBigImageNewsListBinding)bind(component, root, R.layout.item_view_embed_big_image_news_list);
  }

  public static ItemViewEmbedBigImageNewsListBinding bind(View root) {
    // The default binding component comes from DataBindingUtil.getDefaultComponent().
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewEmbedBigImageNewsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null. attachToRoot decides whether the new view is added to root.
    return (ItemViewEmbedBigImageNewsListBinding)inflateInternal(inflater, R.layout.item_view_embed_big_image_news_list, root, attachToRoot, component);
  }

  public static ItemViewEmbedBigImageNewsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewEmbedBigImageNewsListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned view is unattached and gets no parent layout
    // parameters.
    return (ItemViewEmbedBigImageNewsListBinding)inflateInternal(inflater, R.layout.item_view_embed_big_image_news_list, null, false, component);
  }

  public static ItemViewEmbedBigImageNewsListBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
