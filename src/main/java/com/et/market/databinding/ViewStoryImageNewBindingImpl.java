/*
 * Binds an image URL and an agency string onto the story image layout. The URL is loaded into
 * imgView with a white placeholder, and the agency string goes to agencyTv, which is hidden when
 * the string is null or empty. Of the four setters, only setImageURL and setAgency set dirty bits
 * and request a rebind; setRelatedVideo and setStoryItemClickListener just store their values.
 * executeBindings clears the bits under the lock and updates each view whose mask matches, with
 * 0x10 as the refresh bit from invalidateAll.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ViewStoryImageNewBindingImpl extends ViewStoryImageNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six id-only views take slots 3 to 8; slot 1 is imgView and slot 2 is agencyTv, the only
        // views given values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.slideshowTitle, 5);
        sViewsWithIds.put(R.id.headlineText, 6);
        sViewsWithIds.put(R.id.imageZoom, 7);
        sViewsWithIds.put(R.id.imgAgency, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewStoryImageNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one for each index from 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewStoryImageNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.et.market.custom.control.CustomImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.agencyTv.setTag(null);
        this.imgView.setTag(null);
        // The root RelativeLayout is slot 0; its tag is cleared like those of the two bound views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, which both masks contain, so the first pass loads the image and
        // sets the agency text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 199, 101, 5 and 259 go to their setters; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (199 == variableId) {
            setRelatedVideo((com.et.market.models.RelatedVideos) variable);
        }
        else if (101 == variableId) {
            setImageURL((String) variable);
        }
        else if (5 == variableId) {
            setAgency((String) variable);
        }
        else if (259 == variableId) {
            setStoryItemClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelatedVideo(@Nullable com.et.market.models.RelatedVideos RelatedVideo) {
        // Stores the value without setting a dirty bit, calling notifyPropertyChanged or
        // requesting a rebind, so this call changes no view.
        this.mRelatedVideo = RelatedVideo;
    }
    @Override
    public void setImageURL(@Nullable String ImageURL) {
        this.mImageURL = ImageURL;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setAgency(@Nullable String Agency) {
        this.mAgency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStoryItemClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener StoryItemClickListener) {
        // Also only stored; no flag is set and no rebind follows.
        this.mStoryItemClickListener = StoryItemClickListener;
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
        java.lang.String imageURL = mImageURL;
        java.lang.String agency = mAgency;
        // Starts as VISIBLE and becomes GONE only when the agency is missing; it is applied only
        // inside the same 0x14 case below.
        int agencyVisibility = View.VISIBLE;

        // 0x14 is the agency bit 0x4 plus the refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                // agency text is shown only when present
                boolean hasAgency = !TextUtils.isEmpty(agency);
            // Records the chosen case in the local copy only, as 0x40 for non-empty or 0x20 for
            // empty; mDirtyFlags is not touched.
            if((dirtyFlags & 0x14L) != 0) {
                if(hasAgency) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: an agency of null or "" makes hasAgency false, so the visibility becomes
            // GONE; an agency of "Staff" keeps it VISIBLE.
            if (!hasAgency) {
                agencyVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyTv, agency);
            // Text and visibility are both set on every agency change, so a view hidden earlier is
            // shown again when a non-empty agency arrives.
            this.agencyTv.setVisibility(agencyVisibility);
        }
        // 0x12 is the imageURL bit 0x2 plus the refresh bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            // The placeholder drawable is fetched from imgView's context each time the image is
            // rebound, and is passed with the URL, which may be null.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imgView, imageURL, AppCompatResources.getDrawable(this.imgView.getContext(), R.drawable.placeholder_white));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relatedVideo
        flag 1 (0x2L): imageURL
        flag 2 (0x4L): agency
        flag 3 (0x8L): storyItemClickListener
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): agency is empty, View.GONE
        flag 6 (0x40L): agency is not empty, View.VISIBLE
    flag mapping end*/
}
