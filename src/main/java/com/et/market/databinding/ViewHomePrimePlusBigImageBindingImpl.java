/*
 * Shows a big-image story row with a headline, category, read time, an image and three badge
 * icons. The category, read time, image and each badge are hidden when their value is empty or
 * false. Setters store a value, raise its bit in mDirtyFlags and ask for a rebind. executeBindings
 * copies and clears the bits, computes a visibility for each changed value, and then applies text,
 * visibility and image only where the matching mask is set. Every mask includes 0x200, the
 * full-refresh bit set by invalidateAll, so the first pass after construction updates every bound
 * view, while author name and list type are stored but never read during binding.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;

public class ViewHomePrimePlusBigImageBindingImpl extends ViewHomePrimePlusBigImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_container, 8);
        sViewsWithIds.put(R.id.ll_slug_container, 9);
        sViewsWithIds.put(R.id.bookmark_iv, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewHomePrimePlusBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHomePrimePlusBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields, hence the empty onFieldChange. Slot 0 is
        // the root ConstraintLayout, kept only in mboundView0 because the parent class has no
        // field for it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.et.fonts.MontserratMediumTextView) bindings[2]
            , (android.view.View) bindings[11]
            , (com.et.fonts.FaustinaBoldTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.et.fonts.MontserratRegularTextView) bindings[7]
            );
        // Tags of the bound views are cleared after mapBindings has located them; views in
        // sViewsWithIds are left as they are.
        this.bigImageView.setTag(null);
        this.categoryTV.setTag(null);
        this.headingTV.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 drops any other pending bits, which loses nothing because 0x200
                // is part of every mask in executeBindings.
                mDirtyFlags = 0x200L;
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
        // Ids match those the setters report through notifyPropertyChanged, except authorName (9)
        // and listType (140), whose setters report nothing. An unknown id returns false and
        // changes no state.
        if (124 == variableId) {
            setIsPrimePlus((java.lang.Boolean) variable);
        }
        else if (102 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setIsPrime((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setCategory((java.lang.String) variable);
        }
        else if (146 == variableId) {
            setMinsRead((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setAuthorName((java.lang.String) variable);
        }
        else if (115 == variableId) {
            setIsFreeRead((java.lang.Boolean) variable);
        }
        else if (140 == variableId) {
            setListType((com.et.market.views.itemviews.BaseItemViewNew.LIST_TYPE) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPrimePlus(@Nullable java.lang.Boolean IsPrimePlus) {
        // The field is written before its bit is set, and executeBindings reads the fields only
        // after clearing the bits, so the pass sees this value or a newer one.
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setHeadline(@Nullable java.lang.String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setIsPrime(@Nullable java.lang.Boolean IsPrime) {
        this.mIsPrime = IsPrime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setCategory(@Nullable java.lang.String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMinsRead(@Nullable java.lang.String MinsRead) {
        this.mMinsRead = MinsRead;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setAuthorName(@Nullable java.lang.String AuthorName) {
        // Only stores the value: there is no dirty bit, no notifyPropertyChanged and no rebind,
        // and executeBindings never reads mAuthorName.
        this.mAuthorName = AuthorName;
    }
    public void setIsFreeRead(@Nullable java.lang.Boolean IsFreeRead) {
        // Null is allowed and makes imageView5 GONE, because executeBindings unboxes null as
        // false.
        this.mIsFreeRead = IsFreeRead;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setListType(@Nullable com.et.market.views.itemviews.BaseItemViewNew.LIST_TYPE ListType) {
        // Like setAuthorName, this only stores the value; executeBindings does not read mListType.
        this.mListType = ListType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so nothing is reported and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // raises a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.Boolean isPrimePlus = mIsPrimePlus;
        final java.lang.String imageUrl = mImageUrl;
        final java.lang.String headline = mHeadline;
        final java.lang.Boolean isPrime = mIsPrime;
        final java.lang.String category = mCategory;
        final java.lang.String minsRead = mMinsRead;
        final java.lang.Boolean isFreeRead = mIsFreeRead;

        boolean isCategoryNotEmpty = false;

        // View.VISIBLE is 0, so these defaults would mean visible. Each one is applied only under
        // the same mask that computes it, so an uncomputed default never reaches a view.
        int isPrimePlusViewVISIBLEViewGONE = 0;
        int isImageUrlViewVISIBLEViewGONE = 0;
        int isPrimeViewVISIBLEViewGONE = 0;
        int isCategoryViewVISIBLEViewGONE = 0;
        int isMinsReadViewVISIBLEViewGONE = 0;
        int isFreeReadViewVISIBLEViewGONE = 0;

        // Example: setIsPrimePlus(null) leaves dirtyFlags at 0x1. Then 0x1 & 0x201 is nonzero and
        // safeUnbox(null) is false, so imageView3 becomes GONE, and no other block runs.
        if ((dirtyFlags & 0x201L) != 0) {

                // null counts as false
                boolean isPrimePlusUnboxed = ViewDataBinding.safeUnbox(isPrimePlus);
                if((dirtyFlags & 0x201L) != 0) {
                    if(isPrimePlusUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                isPrimePlusViewVISIBLEViewGONE = ((isPrimePlusUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x202L) != 0) {

                // TextUtils.isEmpty treats null and a zero-length string alike, so both hide
                // bigImageView.
                boolean isImageUrlNotEmpty = !TextUtils.isEmpty(imageUrl);
                if((dirtyFlags & 0x202L) != 0) {
                    if(isImageUrlNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                isImageUrlViewVISIBLEViewGONE = ((isImageUrlNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x208L) != 0) {

                boolean isPrimeUnboxed = ViewDataBinding.safeUnbox(isPrime);
                if((dirtyFlags & 0x208L) != 0) {
                    if(isPrimeUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                isPrimeViewVISIBLEViewGONE = ((isPrimeUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: setCategory with a zero-length string leaves 0x10. Only this block and the
        // category text block match, so categoryTV gets that text and GONE, and both prime icons
        // get their margins recomputed with false. The visibility of imageView3 and imageView4
        // stays as it was.
        if ((dirtyFlags & 0x210L) != 0) {

                isCategoryNotEmpty = !TextUtils.isEmpty(category);
                if((dirtyFlags & 0x210L) != 0) {
                    if(isCategoryNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                isCategoryViewVISIBLEViewGONE = ((isCategoryNotEmpty) ? (View.VISIBLE) : (View.GONE));

                // Both prime icons are adjusted here, so their margins follow the category, while
                // isPrime and isPrimePlus change only their visibility.
                ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView3, isCategoryNotEmpty);

                ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView4, isCategoryNotEmpty);
        }
        if ((dirtyFlags & 0x220L) != 0) {

                boolean isMinsReadNotEmpty = !TextUtils.isEmpty(minsRead);
                if((dirtyFlags & 0x220L) != 0) {
                    if(isMinsReadNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                isMinsReadViewVISIBLEViewGONE = ((isMinsReadNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // safeUnbox maps a null Boolean to false, so an unset free-read flag hides
                // imageView5.
                boolean isFreeReadUnboxed = ViewDataBinding.safeUnbox(isFreeRead);
                if((dirtyFlags & 0x280L) != 0) {
                    if(isFreeReadUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                isFreeReadViewVISIBLEViewGONE = ((isFreeReadUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only after every visibility is computed, and each write repeats the
        // mask of the block that computed its value.
        if ((dirtyFlags & 0x201L) != 0) {

            this.imageView3.setVisibility(isPrimePlusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.bigImageView.setVisibility(isImageUrlViewVISIBLEViewGONE);
            // The URL reaches the image adapter even when it is empty; in that case the view has
            // just been set to GONE.
            ImageDataBindingAdapter.bindImage4x3(this.bigImageView, imageUrl);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.imageView4.setVisibility(isPrimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // TextViewBindingAdapter.setText sets the text only when it differs from the current
            // text, which avoids needless relayouts.
            TextViewBindingAdapter.setText(this.categoryTV, category);
            this.categoryTV.setVisibility(isCategoryViewVISIBLEViewGONE);
        }
        // Headline has no visibility rule; a null headline goes to setText as is.
        if ((dirtyFlags & 0x204L) != 0) {

            TextViewBindingAdapter.setText(this.headingTV, headline);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.imageView5.setVisibility(isFreeReadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // Only minsRead reaches this view; the author name is not combined into it.
            TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, minsRead);
            this.readTimeWithAuthorNameTV.setVisibility(isMinsReadViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPrimePlus
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): headline
        flag 3 (0x8L): isPrime
        flag 4 (0x10L): category
        flag 5 (0x20L): minsRead
        flag 7 (0x80L): isFreeRead
        flag 9 (0x200L): null
    flag mapping end*/
}
