/*
 * Binds one prime widget item. Setting the news item fills the image through
 * ImageDataBindingAdapter.bindImage, and fills the min-read and synopsis texts from the item's
 * minRead and hl values. The root ConstraintLayout gets one click listener object, attached on the
 * first binding pass; at the moment of a click it reads the current listener, news item and
 * GaModel and forwards them to onStoryItemClick. Setters mark dirty bits under the object's lock
 * and request a rebind, and executeBindings consumes those bits and updates only the views tied to
 * them.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

public class ViewItemStoryPrimeWidgetPagerItemBindingImpl extends ViewItemStoryPrimeWidgetPagerItemBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bookmark_iv has an id but no binding expression, so mapBindings finds it by id and
        // stores it at slot 4 instead of locating it through a tag.
        sViewsWithIds.put(R.id.bookmark_iv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemStoryPrimeWidgetPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 synopsis, 3 min-read text, 4 bookmark icon, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeWidgetPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (com.et.fonts.FaustinaMediumTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views that carried a binding tag are cleared; bookmarkIv was found by id and is
        // left as it is.
        this.mboundView0.setTag(null);
        this.primeWidgetImage.setTag(null);
        this.primeWidgetMinRead.setTag(null);
        this.primeWidgetSynopsis.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created just before invalidateAll, so the first executeBindings has a
        // non-null listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x8, the flag that attaches the click listener; 0x8 is also
                // inside the 0x9 mask, so the first pass binds the image and texts too.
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
        // Ids 154, 90 and 30 reach setNewsItem, setGaObj and setClickListener; any other id
        // returns false.
        boolean variableSet = true;
        if (154 == variableId) {
            setNewsItem((NewsItemNew) variable);
        }
        else if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setNewsItem(@Nullable NewsItemNew NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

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
        java.lang.String newsItemIm = null;
        com.et.market.models.NewsItemNew newsItem = mNewsItem;
        java.lang.String newsItemHl = null;
        java.lang.String newsItemMinRead = null;

        // 0x9 is newsItem (0x1) or full invalidation (0x8). A null newsItem leaves all three
        // strings null, so the image adapter gets null and both texts are set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (newsItem != null) {
                    // read newsItem.im
                    newsItemIm = newsItem.getIm();
                    // read newsItem.hl
                    newsItemHl = newsItem.getHl();
                    // read newsItem.minRead
                    newsItemMinRead = newsItem.getMinRead();
                }
        }
        // Only a full invalidation attaches the click listener. Changing the listener or gaObj
        // needs no rebind because the callback reads them at click time. For example, setGaObj
        // sets 0x2, which matches neither 0x9 nor 0x8, so that pass touches no view.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.primeWidgetImage, newsItemIm);
            TextViewBindingAdapter.setText(this.primeWidgetMinRead, newsItemMinRead);
            TextViewBindingAdapter.setText(this.primeWidgetSynopsis, newsItemHl);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback1;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        // newsItem
        com.et.market.models.NewsItemNew newsItem = mNewsItem;
        // gaObj
        com.et.market.analytics.GaModel gaObj = mGaObj;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, the click is dropped; newsItem and gaObj are passed as they are,
        // null included.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onStoryItemClick(callbackArg_0, newsItem, gaObj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): gaObj
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag mapping end*/
}
