/*
 * Binds a partner grid item: the news item's getIm value goes to an ImageView, its getHl value
 * goes to a text view, and the root layout forwards clicks. Setters store values, set dirty bits
 * and request a rebind. executeBindings applies the news item on bit 0x2 or the invalidate bit
 * 0x8, and attaches the click handler only on 0x8. The click handler reads the current listener,
 * news item and GaModel at click time, so those values need no view update.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.analytics.GaModel;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

public class ViewMoreFromPartnerGridItemBindingImpl extends ViewMoreFromPartnerGridItemBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three slots come from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ViewMoreFromPartnerGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the ImageView and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMoreFromPartnerGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FaustinaMediumTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.readMoreAdapterItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // mCallback46 is created just before this call, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers both the click setup and the news-item bind in the next
                // pass.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false; a value of the wrong type for a known id fails its cast.
        if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (154 == variableId) {
            setNewsItem((NewsItemNew) variable);
        }
        else if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings; the new listener is seen when the next
            // click reads mClickListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setNewsItem(@Nullable NewsItemNew NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItemNew newsItem = mNewsItem;
        java.lang.String newsItemIm = null;
        java.lang.String newsItemHl = null;

        // Example: setNewsItem(null) sets 0x2. Since 0x2 & 0xa is non-zero, both values stay null,
        // and null is then passed to bindImage and setText.
        if ((dirtyFlags & 0xaL) != 0) {



                if (newsItem != null) {
                    // read newsItem.im
                    newsItemIm = newsItem.getIm();
                    // read newsItem.hl
                    newsItemHl = newsItem.getHl();
                }
        }
        // Only a full invalidate attaches the handler; it stays on the root layout, and
        // setClickListener does not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback46);
        }
        // Image and text are updated together from the same news-item snapshot.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageDataBindingAdapter.bindImage(this.mboundView1, newsItemIm);
                TextViewBindingAdapter.setText(this.readMoreAdapterItem, newsItemHl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        StoryItemClickListener clickListener = mClickListener;
        // newsItem
        NewsItemNew newsItem = mNewsItem;
        // gaObj
        GaModel gaObj = mGaObj;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With a null listener the click is dropped; newsItem and gaObj are forwarded even when
        // null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // sourceId is never consulted, so every click routed here reaches onPartnersItemClick
            // together with the clicked view.
            clickListener.onPartnersItemClick(callbackArg_0, newsItem, gaObj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): newsItem
        flag 2 (0x4L): gaObj
        flag 3 (0x8L): null
    flag mapping end*/
}
