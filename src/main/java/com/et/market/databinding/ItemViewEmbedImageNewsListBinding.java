/*
 * Typed binding for the item_view_embed_image_news_list layout: it exposes the news image and
 * headline views, keeps six bound variables in protected fields and returns them through getters.
 * Subclasses supply the setters, which also mark the value for rebinding. The static inflate and
 * bind methods obtain an instance through ViewDataBinding, which builds the subclass registered
 * for this layout, and cast it to this type.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

/**
 * Getters return the fields directly, so they show the last setter value even before a rebind has
 * applied it to the views.
 */
public abstract class ItemViewEmbedImageNewsListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNewsList;
    @NonNull
    public final com.et.fonts.FaustinaSemiBoldTextView tvHeadline;
    /**
     * The binding only notices a new reference set through a setter; changes made inside these
     * objects do not trigger a rebind.
     */
    protected String mNewsImageUrl;
    protected String mEmbedImageType;
    protected com.et.market.article.listener.StoryItemClickListener mStoryItemClickListener;
    protected com.et.market.models.NewsItemNew mNewsItem;
    protected com.et.market.analytics.GaModel mGaObj;
    protected String mNewsText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the two views come
     * from its mapped bindings array.
     */
    protected ItemViewEmbedImageNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNewsList
        , com.et.fonts.FaustinaSemiBoldTextView tvHeadline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewsList = ivNewsList;
        this.tvHeadline = tvHeadline;
    }
    public abstract void setNewsImageUrl(@Nullable String NewsImageUrl);
    @Nullable
    public String getNewsImageUrl() {
        return mNewsImageUrl;
    }
    public abstract void setEmbedImageType(@Nullable String EmbedImageType);
    @Nullable
    public String getEmbedImageType() {
        return mEmbedImageType;
    }
    public abstract void setStoryItemClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener StoryItemClickListener);
    @Nullable
    public com.et.market.article.listener.StoryItemClickListener getStoryItemClickListener() {
        return mStoryItemClickListener;
    }
    public abstract void setNewsItem(@Nullable com.et.market.models.NewsItemNew NewsItem);
    @Nullable
    public com.et.market.models.NewsItemNew getNewsItem() {
        return mNewsItem;
    }
    public abstract void setGaObj(@Nullable com.et.market.analytics.GaModel GaObj);
    @Nullable
    public com.et.market.analytics.GaModel getGaObj() {
        return mGaObj;
    }
    public abstract void setNewsText(@Nullable String NewsText);
    @Nullable
    public String getNewsText() {
        return mNewsText;
    }
    @NonNull
    public static ItemViewEmbedImageNewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingComponent set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewEmbedImageNewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under root and binds it; with attachToRoot true the row is also
        // added to root.
        return (ItemViewEmbedImageNewsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_embed_image_news_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemViewEmbedImageNewsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewEmbedImageNewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the row detached, so no parent layout params are
        // applied.
        return (ItemViewEmbedImageNewsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_embed_image_news_list, null, false, component);
    }
    @NonNull
    public static ItemViewEmbedImageNewsListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewEmbedImageNewsListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ItemViewEmbedImageNewsListBinding) ViewDataBinding.bind(component, view, R.layout.item_view_embed_image_news_list);
    }
}
