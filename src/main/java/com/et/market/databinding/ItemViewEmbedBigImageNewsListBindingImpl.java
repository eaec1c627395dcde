/*
 * Binds one news list row: a headline, a news image loaded from a URL, a second image set from an
 * embed type string, and a click on the root layout that passes the row's item and analytics
 * object to a listener. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose bits are set. The listener, item and analytics object never reach a view; the click
 * callback reads them when a click happens.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The single root click callback, created with source id 1, calls back into
 * _internalCallbackOnClick on this instance through the Listener interface.
 */
public class ItemViewEmbedBigImageNewsListBindingImpl extends ItemViewEmbedBigImageNewsListBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView embedImageView;
    // listeners
    private final android.view.View.OnClickListener rootClickCallback;

    public ItemViewEmbedBigImageNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus three bound views, each cast by index in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemViewEmbedBigImageNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root LinearLayout, 1 ivNewsList, 2 embedImageView, 3 tvHeadline; if the
        // layout shifts them, the casts fail or wire the wrong view. The 0 is the number of
        // observable local fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[3]
            );
        this.ivNewsList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.embedImageView = (android.widget.ImageView) bindings[2];
        this.embedImageView.setTag(null);
        this.tvHeadline.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x40 alone, so the first pass binds every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites any pending per-variable bits, which loses nothing
                // because 0x40 passes every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setNewsImageUrl((String) variable);
        }
        else if (72 == variableId) {
            setEmbedImageType((String) variable);
        }
        else if (259 == variableId) {
            setStoryItemClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (154 == variableId) {
            setNewsItem((com.et.market.models.NewsItemNew) variable);
        }
        else if (90 == variableId) {
            setGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (159 == variableId) {
            setNewsText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsImageUrl(@Nullable String NewsImageUrl) {
        // The field is written before bit 0x1 is set, so any pass that sees the bit reads the new
        // URL.
        this.mNewsImageUrl = NewsImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setEmbedImageType(@Nullable String EmbedImageType) {
        this.mEmbedImageType = EmbedImageType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setStoryItemClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener StoryItemClickListener) {
        // No mask in executeBindings tests bit 0x4; the new listener takes effect because the
        // click callback reads the field at click time.
        this.mStoryItemClickListener = StoryItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setNewsItem(@Nullable com.et.market.models.NewsItemNew NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable com.et.market.analytics.GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setNewsText(@Nullable String NewsText) {
        this.mNewsText = NewsText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so this reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsImageUrl = mNewsImageUrl;
        java.lang.String embedImageType = mEmbedImageType;
        java.lang.String newsText = mNewsText;

        // Mask 0x41 means newsImageUrl changed or a full invalidate happened. For example, after
        // only setNewsText the flags are 0x20: 0x20 & 0x41 is 0, so the image is not reloaded,
        // while 0x20 & 0x60 sets the headline.
        if ((dirtyFlags & 0x41L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.ivNewsList, newsImageUrl);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootLayout.setOnClickListener(rootClickCallback);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImageWithEmbed(this.embedImageView, embedImageType);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, newsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // A null listener makes the click do nothing; a null item or analytics object is passed
        // through as it is.
        com.et.market.article.listener.StoryItemClickListener storyItemClickListener = mStoryItemClickListener;
        com.et.market.models.NewsItemNew newsItem = mNewsItem;
        com.et.market.analytics.GaModel gaObj = mGaObj;
        if (storyItemClickListener != null) {
            storyItemClickListener.onStoryItemClick(view, newsItem, gaObj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsImageUrl
        flag 1 (0x2L): embedImageType
        flag 2 (0x4L): storyItemClickListener
        flag 3 (0x8L): newsItem
        flag 4 (0x10L): gaObj
        flag 5 (0x20L): newsText
        flag 6 (0x40L): null
    flag mapping end*/
}
