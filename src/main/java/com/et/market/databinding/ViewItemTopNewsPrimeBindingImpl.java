/*
 * Fills the top-news row from three nullable strings: image URL, headline and read-time text. Each
 * setter records a dirty bit under the lock and requests a rebind. executeBindings swaps out the
 * bits and updates only the views those bits cover, with bit 0x8 from invalidateAll standing for
 * all of them. An empty URL makes the image GONE, while an empty read-time string makes its text
 * view INVISIBLE, so that line keeps its space.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.custom.control.CustomImageView;

public class ViewItemTopNewsPrimeBindingImpl extends ViewItemTopNewsPrimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, at slot 4; the heading, image and read-time views fill
        // slots 1 to 3 and the root ConstraintLayout fills slot 0.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewItemTopNewsPrimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemTopNewsPrimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor: divider, heading, image, then
        // read-time.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (FaustinaBoldTextView) bindings[1]
            , (CustomImageView) bindings[2]
            , (MontserratRegularTextView) bindings[3]
            );
        this.headingTV.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from 0x8 alone, discarding the all-ones initial value; each update mask
                // in executeBindings contains 0x8.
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
        // Each known id calls its setter, which also notifies listeners for that id; any other id
        // is rejected with false.
        if (102 == variableId) {
            setImageUrl((String) variable);
        }
        else if (99 == variableId) {
            setHeadline((String) variable);
        }
        else if (146 == variableId) {
            setMinsRead((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        // The lock guards only the bits; the field is written before the lock is taken.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setHeadline(@Nullable String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setMinsRead(@Nullable String MinsRead) {
        this.mMinsRead = MinsRead;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, nothing is tracked, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and cleared together, a setter that runs during this pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        int imageUrlVisibility = 0;
        boolean imageUrlIsEmpty1 = false;
        java.lang.String headline = mHeadline;
        java.lang.String minsRead = mMinsRead;
        int minsReadVisibility = 0;
        boolean minsReadIsEmpty = false;

        // Example: a new binding has bits 0x8. Since 0x8 & 0x9 is non-zero and imageUrl is null,
        // TextUtils.isEmpty is true, imageUrlIsEmpty1 is false and the image ends up GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            // imageUrl not empty
            imageUrlIsEmpty1 = !android.text.TextUtils.isEmpty(imageUrl);
            if((dirtyFlags & 0x9L) != 0) {
                if(imageUrlIsEmpty1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // imageUrl not empty ? VISIBLE : GONE
        imageUrlVisibility = ((imageUrlIsEmpty1) ? View.VISIBLE : View.GONE);
        }
        // With minsRead set to "5 min" the flag is true and the line is VISIBLE; null or "" gives
        // INVISIBLE rather than GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // minsRead not empty
            minsReadIsEmpty = !android.text.TextUtils.isEmpty(minsRead);
            if((dirtyFlags & 0xcL) != 0) {
                if(minsReadIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // minsRead not empty ? VISIBLE : INVISIBLE
        minsReadVisibility = ((minsReadIsEmpty) ? View.VISIBLE : View.INVISIBLE);
        }
        // Mask 0xa: only a headline change (0x2) or a full invalidate rewrites the heading.
        if ((0xaL & dirtyFlags) != 0) {

                TextViewBindingAdapter.setText(this.headingTV, headline);
        }
        // bindImage is called after the visibility change, even with a null or empty URL.
        if ((0x9L & dirtyFlags) != 0) {

            this.imageView.setVisibility(imageUrlVisibility);
            ImageDataBindingAdapter.bindImage(this.imageView, imageUrl);
        }
        // Mask 0xc: only a minsRead change or a full invalidate rewrites both the text and its
        // visibility.
        if ((0xcL & dirtyFlags) != 0) {

                TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, minsRead);
            this.readTimeWithAuthorNameTV.setVisibility(minsReadVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): headline
        flag 2 (0x4L): minsRead
        flag 3 (0x8L): null
        flag 4 (0x10L): !minsRead.empty ? VISIBLE : INVISIBLE
        flag 5 (0x20L): !minsRead.empty ? VISIBLE : INVISIBLE
        flag 6 (0x40L): !imageUrl.empty ? VISIBLE : GONE
        flag 7 (0x80L): !imageUrl.empty ? VISIBLE : GONE
    flag mapping end*/
}
