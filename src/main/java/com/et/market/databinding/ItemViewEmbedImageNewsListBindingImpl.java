/*
 * Binds one news list row: a news image from a URL, a second image from an embed type string, a
 * headline text, and a root click that forwards the row's item and analytics object to a listener.
 * Its four bound views come from the mapped array in the order 0 root, 1 tvHeadline, 2 ivNewsList,
 * 3 embedImageView. Setters record values and raise bits in mDirtyFlags, and executeBindings later
 * applies only the changed ones. The click path reads its three values from fields at click time,
 * not from bound views.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the receiver of the generated OnClickListener, so the root click lands in
 * _internalCallbackOnClick.
 */
public class ItemViewEmbedImageNewsListBindingImpl extends ItemViewEmbedImageNewsListBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: there are no included layouts and no id lookups, only the four slots
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView embedImageView;
    // listeners
    private final android.view.View.OnClickListener rootClickCallback;

    public ItemViewEmbedImageNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemViewEmbedImageNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot order listed above; here slot 2 is the news image and slot
        // 1 is the headline.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[1]
            );
        // Each bound view's tag is cleared, and setRootTag then marks the root so the binding can
        // be recovered from it.
        this.ivNewsList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.embedImageView = (android.widget.ImageView) bindings[3];
        this.embedImageView.setTag(null);
        this.tvHeadline.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new com.et.market.generated.callback.OnClickListener(this, 1);
        // The all-ones start is narrowed to the 0x40 bit, which makes the first pass set every
        // view and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending variable bits are discarded, which is harmless because 0x40 matches
                // every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction or any setter until executeBindings clears the
                // flags.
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
        // The value is stored before its bit is raised, so a rebind that sees bit 0x1 uses the new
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
        this.mStoryItemClickListener = StoryItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setNewsItem(@Nullable com.et.market.models.NewsItemNew NewsItem) {
        // Bit 0x8 is set, but the item is only read on click, so no view changes when the item is
        // replaced.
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
        // No observable fields exist, so there is never a field change to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a concurrent setter's bit
            // survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsImageUrl = mNewsImageUrl;
        java.lang.String embedImageType = mEmbedImageType;
        java.lang.String newsText = mNewsText;

        // 0x41 is newsImageUrl or full invalidate. With flags 0x2 from setEmbedImageType alone,
        // only the 0x42 test passes and only the embed image rebinds.
        if ((dirtyFlags & 0x41L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.ivNewsList, newsImageUrl);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The callback object never changes, so it is attached only on full invalidation.
            this.rootLayout.setOnClickListener(rootClickCallback);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImageWithEmbed(this.embedImageView, embedImageType);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Mask 0x60 is newsText or full invalidate; a null text is passed to the adapter as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, newsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads the three fields when the click happens, so the latest set values are used even
        // before a rebind. The click is ignored when no listener is set.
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
