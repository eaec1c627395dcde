/*
 * Fills a layout of an image and two texts from three strings. Each setter stores its value, sets
 * one bit (subTitle 0x1, title 0x2, imgUrl 0x4) and requests a rebind. executeBindings clears the
 * bits under the lock and updates each view whose own bit or the full-rebind bit 0x8 is set. No
 * click handling exists here.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSubscriptionStockReportsSingleBenefitBindingImpl extends ItemSubscriptionStockReportsSingleBenefitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscriptionStockReportsSingleBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the ConstraintLayout root at 0, the image at 1, the title at 2
        // and the subtitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionStockReportsSingleBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order of image, subtitle, title, so index 3
        // comes before index 2 here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (com.et.fonts.MontserratBoldTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockReportBenefitImg.setTag(null);
        this.stockReportBenefitSubTitle.setTag(null);
        this.stockReportBenefitTitle.setTag(null);
        setRootTag(root);
        // Sets 0x8, which lies in all three masks, so the first pass fills the image and both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each known id is routed to its setter. Any other id returns false and sets nothing.
        if (265 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (283 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0xc, so a new URL touches the image alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x9, which sets the subtitle text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0xa, which sets the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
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
            // Copying and clearing inside the lock keeps bits from setters that run mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;
        java.lang.String imgUrl = mImgUrl;

        // For example, a lone setImgUrl leaves flags 0x4. Then 0x4 & 0xc is nonzero, while 0x4 &
        // 0x9 and 0x4 & 0xa are zero, so only the image is rebound.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null URL is passed to bindImage as it is.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.stockReportBenefitImg, imgUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null subtitle is passed to the text adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockReportBenefitSubTitle, subTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockReportBenefitTitle, title);
        }
    }


    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): imgUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
