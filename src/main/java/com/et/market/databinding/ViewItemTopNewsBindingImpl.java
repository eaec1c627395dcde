/*
 * Pushes the headline into headingTV and the image URL into imgView, and hides the image when the
 * URL is empty. Setters store the value, set a dirty bit (0x2 for headline, 0x1 for image URL),
 * notify the property id and request a rebind. executeBindings takes and clears the bits and
 * updates only the views whose masks match, with 0x4 meaning a full rebind. There are no view ids
 * to look up, so mapBindings finds all three slots by itself.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemTopNewsBindingImpl extends ViewItemTopNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Starts with every flag set so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemTopNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the LinearLayout root, slot 1 the headline view and slot 2 the image view.
     */
    private ViewItemTopNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.FaustinaMediumTextView) bindings[1]
            , (com.et.market.custom.control.CustomImageView) bindings[2]
            );
        this.headingTV.setTag(null);
        this.imgView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to both view masks (0x6 and 0x5), so it refreshes both views.
                mDirtyFlags = 0x4L;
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
        // Ids 102 and 99 route to setImageUrl and setHeadline. Any other id returns false and
        // stores nothing.
        if (102 == variableId) {
            setImageUrl((String) variable);
        }
        else if (99 == variableId) {
            setHeadline((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadline(@Nullable String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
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
        java.lang.String imageUrl = mImageUrl;
        java.lang.String headline = mHeadline;
        boolean imageUrlVisibility = false;
        int imageUrlVisibilityImgViewAndroidViewViewGONE = 0;

        // Example: setImageUrl("") sets 0x1, and 0x1 & 0x5 is nonzero. isEmpty gives true, so the
        // flag is false and the view becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !TextUtils.isEmpty(imageUrl)
                imageUrlVisibility = !android.text.TextUtils.isEmpty(imageUrl);
                if((dirtyFlags & 0x5L) != 0) {
                    if(imageUrlVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read !TextUtils.isEmpty(imageUrl) ? View.VISIBLE : View.GONE
                imageUrlVisibilityImgViewAndroidViewViewGONE = ((imageUrlVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Headline bit 0x2 or a full rebind. A null headline is passed to setText as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTV, headline);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgView.setVisibility(imageUrlVisibilityImgViewAndroidViewViewGONE);
            // Visibility is set before bindImage, and bindImage still receives a null or empty URL
            // after the view has been hidden.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imgView, imageUrl);
        }
    }
}
