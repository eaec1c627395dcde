/*
 * Implements the spotlight card binding. Setters record their values and mark dirty bits,
 * executeBindings copies the text and image URL into the views, and one click callback on the root
 * ConstraintLayout forwards taps to the StoryItemClickListener. The bit layout is listed in the
 * flag mapping at the end of the class, with 0x40 standing for the full update that invalidateAll
 * sets. The click callback is created once in the constructor and attached only during a full
 * update. It reads the listener, GaModel and web URL fields at tap time, so changes to those three
 * need no view update.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewStorySpotlightBindingImpl extends ViewStorySpotlightBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found through their tags, which is why the
        // constructor clears each tag.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ViewStorySpotlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, hold the root, the headline, the inner text and the image,
        // in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStorySpotlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            , (com.et.market.library.controls.CircularImageView) bindings[3]
            , (com.et.fonts.FaustinaMediumTextView) bindings[2]
            );
        this.llStorySpotlight.setTag(null);
        this.spotlightHeadline.setTag(null);
        this.spotlightImgView.setTag(null);
        this.spotlightText.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this callback; it is created before invalidateAll schedules the
        // first pass that attaches it to the root.
        mCallback7 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers every update step, because each mask tested in
                // executeBindings contains it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter notifies, unknown ids return false, and every cast passes
        // null through unchanged.
        if (248 == variableId) {
            setSpotlightInnerText((java.lang.String) variable);
        }
        else if (247 == variableId) {
            setSpotlightImgUrl((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (90 == variableId) {
            setGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (246 == variableId) {
            setSpotlightHl((java.lang.String) variable);
        }
        else if (305 == variableId) {
            setWebUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpotlightInnerText(@Nullable String SpotlightInnerText) {
        this.mSpotlightInnerText = SpotlightInnerText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setSpotlightImgUrl(@Nullable String SpotlightImgUrl) {
        this.mSpotlightImgUrl = SpotlightImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 requests a rebind, but no step in executeBindings tests it; the new listener
            // is used on the next tap through _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable com.et.market.analytics.GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setSpotlightHl(@Nullable String SpotlightHl) {
        this.mSpotlightHl = SpotlightHl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    @Override
    public void setWebUrl(@Nullable String WebUrl) {
        this.mWebUrl = WebUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three displayed values are read once after the mask is taken; the other three inputs
        // are read only by the click callback.
        java.lang.String spotlightInnerText = mSpotlightInnerText;
        java.lang.String spotlightImgUrl = mSpotlightImgUrl;
        java.lang.String spotlightHl = mSpotlightHl;

        // The click callback is attached only on a full update, such as the first pass after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.llStorySpotlight.setOnClickListener(mCallback7);
        }
        // 0x50 is the headline bit 0x10 plus 0x40; for example, a single setSpotlightHl call
        // leaves dirtyFlags at 0x10, which passes this check and no other.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spotlightHeadline, spotlightHl);
        }
        // 0x42 covers the image URL bit 0x2; the URL, null included, goes to
        // ImageDataBindingAdapter.bindImage.
        if ((dirtyFlags & 0x42L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.spotlightImgView, spotlightImgUrl);
        }
        // 0x41 covers the inner-text bit 0x1, so the text changes only when setSpotlightInnerText
        // was called or on a full update.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spotlightText, spotlightInnerText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        com.et.market.analytics.GaModel gaObj = mGaObj;
        java.lang.String webUrl = mWebUrl;
        boolean clickListenerJavaLangObjectNull = false;



        // The fields are copied to locals first, so the null check and the call use the same
        // listener; with no listener the tap is ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // Passes the tapped view, the web URL and the GaModel exactly as last set, and either
            // of the last two may be null.
            clickListener.onSpotlightItemClick(callbackArg_0, webUrl, gaObj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spotlightInnerText
        flag 1 (0x2L): spotlightImgUrl
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): gaObj
        flag 4 (0x10L): spotlightHl
        flag 5 (0x20L): webUrl
        flag 6 (0x40L): null
    flag mapping end*/
}
