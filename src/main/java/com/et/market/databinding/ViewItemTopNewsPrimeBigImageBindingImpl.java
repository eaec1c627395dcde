/*
 * Binds three nullable strings onto a big-image news row: an image URL, a headline and a read-time
 * line. The image, heading and read-time views come from the superclass. Each setter stores its
 * value, sets one dirty bit under the object's lock and requests a rebind. executeBindings later
 * takes and clears all bits at once and updates only the views whose inputs changed. A null or
 * empty URL hides the image and a null or empty read-time string hides its text view, both as
 * GONE.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;

public class ViewItemTopNewsPrimeBigImageBindingImpl extends ViewItemTopNewsPrimeBigImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id, into slot 4; slots 0 to 3 are tagged views that the
        // private constructor casts by index.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewItemTopNewsPrimeBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, and the private constructor unpacks it by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemTopNewsPrimeBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (View) bindings[4]
            , (FaustinaBoldTextView) bindings[2]
            , (MontserratRegularTextView) bindings[3]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.bigImageView.setTag(null);
        this.headingTV.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x8 alone is enough because every
                // update mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and true again after any setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type for a known id fails the String
        // cast.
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
        synchronized(this) {
            // Bit 0x1 plus the invalidate bit 0x8 form mask 0x9, which gates the image updates.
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
     * No observable fields are registered (the local field count is 0), so a field change is never
     * handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter racing with this pass
        // leaves its bit for the next pass instead of losing it.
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

        // Example: after setImageUrl("") the bits are 0x1. Since 0x1 & 0x9 is non-zero,
        // TextUtils.isEmpty returns true, imageUrlIsEmpty1 becomes false and the image is set
        // GONE.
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
        // Mask 0xc is minsRead (0x4) or invalidate (0x8), so a headline-only change (0x2) skips
        // this block.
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

            // minsRead not empty ? VISIBLE : GONE
        minsReadVisibility = ((minsReadIsEmpty) ? View.VISIBLE : View.GONE);
        }
        // Visibility is set first, and bindImage4x3 still receives the URL even when it is null or
        // empty.
        if ((0x9L & dirtyFlags) != 0) {

            this.bigImageView.setVisibility(imageUrlVisibility);
            ImageDataBindingAdapter.bindImage4x3(this.bigImageView, imageUrl);
        }
        // Mask 0xa covers headline (0x2) and invalidate; the headline has no visibility rule, so a
        // null value goes straight to setText.
        if ((0xaL & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.headingTV, headline);
        }
        if ((0xcL & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, minsRead);

            // Text and visibility always change together here, because both depend on the same bit
            // check.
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
        flag 4 (0x10L): !minsRead.empty ? VISIBLE : GONE
        flag 5 (0x20L): !minsRead.empty ? VISIBLE : GONE
        flag 6 (0x40L): !imageUrl.empty ? VISIBLE : GONE
        flag 7 (0x80L): !imageUrl.empty ? VISIBLE : GONE
    flag mapping end*/
}
