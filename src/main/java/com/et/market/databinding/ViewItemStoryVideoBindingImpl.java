/*
 * Fills the story video item from its bindable fields and routes image taps to a
 * StoryItemClickListener. Each setter stores its value, ORs its bit into mDirtyFlags under the
 * instance lock, notifies the property id and requests a rebind. executeBindings then takes the
 * flags and updates only the views whose masks match. Bit 0x20 means a full rebind and is part of
 * every view mask, so the constructor's invalidateAll refreshes all views and attaches the click
 * handler. Taps on imgView reach _internalCallbackOnClick, which reads the listener and value
 * current at that moment.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class ViewItemStoryVideoBindingImpl extends ViewItemStoryVideoBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 6. Slots 0 to 3 (rlImg as root, imgView, heading, tvCaption)
        // are the bound views that mapBindings locates itself, giving seven slots in all.
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.imgZoom, 5);
        sViewsWithIds.put(R.id.seperator, 6);
    }
    // Starts with every flag set so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ViewItemStoryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            );
        this.heading.setTag(null);
        this.imgView.setTag(null);
        this.rlImg.setTag(null);
        this.tvCaption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x20 bit is set. Every view mask in executeBindings includes it, so
                // this bit alone refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Maps each known variable id to its setter. Any other id changes nothing and returns
        // false.
        if (25 == variableId) {
            setCaption((String) variable);
        }
        else if (98 == variableId) {
            setHeading((String) variable);
        }
        else if (298 == variableId) {
            setValue((String) variable);
        }
        else if (101 == variableId) {
            setImageURL((String) variable);
        }
        else if (259 == variableId) {
            setStoryItemClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setHeading(@Nullable String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            // No view mask tests 0x4, so a new value changes nothing on screen; the value is read
            // only when the image is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }
    public void setImageURL(@Nullable String ImageURL) {
        this.mImageURL = ImageURL;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public void setStoryItemClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener StoryItemClickListener) {
        this.mStoryItemClickListener = StoryItemClickListener;
        synchronized(this) {
            // Bit 0x10 is in no mask either. The listener is looked up on each click, so no rebind
            // step is needed to start using it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(259);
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
            // Copying and clearing under the lock means a setter that runs while views update sets
            // a fresh bit, which is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caption = mCaption;
        java.lang.String heading = mHeading;
        java.lang.String imageURL = mImageURL;
        int captionVisibility = 0;
        int headingVisibility = 0;
        boolean androidTextTextUtilsIsEmptyCaption = false;
        boolean androidTextTextUtilsIsEmptyHeading = false;

        // Caption bit 0x1 or full-rebind bit 0x20. Example: a null or empty caption makes isEmpty
        // true, so the flag is false and the caption view is set to GONE; a caption of "Watch"
        // gives VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

                // read !TextUtils.isEmpty(caption)
                androidTextTextUtilsIsEmptyCaption = !android.text.TextUtils.isEmpty(caption);
                if((dirtyFlags & 0x21L) != 0) {
                    if(androidTextTextUtilsIsEmptyCaption) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read !TextUtils.isEmpty(caption) ? View.VISIBLE : View.GONE
                captionVisibility = ((androidTextTextUtilsIsEmptyCaption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same test for the heading, under bits 0x2 and 0x20. Example: setHeading alone sets 0x2,
        // and 0x2 & 0x21 is 0, so the caption block is skipped.
        if ((dirtyFlags & 0x22L) != 0) {

                // read !TextUtils.isEmpty(heading)
                androidTextTextUtilsIsEmptyHeading = !android.text.TextUtils.isEmpty(heading);
                if((dirtyFlags & 0x22L) != 0) {
                    if(androidTextTextUtilsIsEmptyHeading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read !TextUtils.isEmpty(heading) ? View.VISIBLE : View.GONE
                headingVisibility = ((androidTextTextUtilsIsEmptyHeading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, heading);
            this.heading.setVisibility(headingVisibility);
        }
        // Attached only on a full rebind, since mCallback42 never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgView.setOnClickListener(mCallback42);
        }
        // Image URL bit 0x8 or a full rebind. bindImage receives the URL even when it is null or
        // empty, and imgView's visibility is not touched.
        if ((dirtyFlags & 0x28L) != 0) {

            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imgView, imageURL);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaption, caption);
            this.tvCaption.setVisibility(captionVisibility);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // storyItemClickListener != null
        boolean storyItemClickListenerJavaLangObjectNull = false;
        com.et.market.article.listener.StoryItemClickListener storyItemClickListener = mStoryItemClickListener;
        java.lang.String value = mValue;

        // With no listener set, a tap is ignored. The source id is not checked, since this binding
        // has a single click callback.
        storyItemClickListenerJavaLangObjectNull = (storyItemClickListener) != (null);
        if (storyItemClickListenerJavaLangObjectNull) {

            storyItemClickListener.onVideoItemClick(callbackArg_0, value);
        }
    }
}
