/*
 * Binds the top category item: the heading, description and story-count strings go to their text
 * views, while the image URL is only stored. Setters set a bit in mDirtyFlags and request a
 * rebind. executeBindings swaps the bits to zero under the lock and updates each text view whose
 * own bit, or the 0x10 full-refresh bit, is set.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ItemPrimeListingTopCategoryBindingImpl extends ItemPrimeListingTopCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view is found by its id and placed in slot 4, so it has no binding tag and
        // gets no setTag call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemPrimeListingTopCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the tagged views at 0 to 3 and the image view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPrimeListingTopCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the heading is slot 1, the description
        // slot 2 and the story count slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[1]
            , (com.et.market.library.controls.CircularImageViewNew) bindings[4]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[3]
            );
        this.categoryContainer.setTag(null);
        this.descTv.setTag(null);
        this.headingTv.setTag(null);
        this.storyCountTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On its own, 0x10 matches every mask in executeBindings, so all three text views
                // are refreshed.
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

    /**
     * Maps each id a setter notifies back to that setter; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (256 == variableId) {
            setStoryCountText((String) variable);
        }
        else if (98 == variableId) {
            setHeading((String) variable);
        }
        else if (103 == variableId) {
            setImgUrl((String) variable);
        }
        else if (52 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoryCountText(@Nullable String StoryCountText) {
        this.mStoryCountText = StoryCountText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setHeading(@Nullable String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this one neither sets bit 0x4 nor notifies observers nor requests
     * a rebind; the value is only readable through getImgUrl.
     */
    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a setter called during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String heading = mHeading;
        java.lang.String description = mDescription;
        java.lang.String storyCountText = mStoryCountText;

        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, description);
        }
        // Example: setHeading sets 0x2. Since 0x2 & 0x12 is nonzero, the heading updates, while
        // 0x18 and 0x11 both give 0 and the other views keep their text.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTv, heading);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyCountTv, storyCountText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): storyCountText
        flag 1 (0x2L): heading
        flag 2 (0x4L): imgUrl
        flag 3 (0x8L): description
        flag 4 (0x10L): null
    flag mapping end*/
}
