/*
 * Fills a grid item hosted inside an AdView. The brand goes into the sponsored label, the image
 * URL is loaded into the image view through ImageDataBindingAdapter.bindImage, and the title goes
 * into readMoreAdapterItem. Each setter stores its value, sets its own dirty bit, notifies the
 * change and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views whose own bit, or the full-refresh bit, is set.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.ixvevel.colombia.android.service.AdView;

public class ViewAroundTheWebGridItemBindingImpl extends ViewAroundTheWebGridItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only from_web_container, at slot 4. Slots 0 to 3 are found through the tags that the
     * constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_web_container, 4);
    }
    // views
    @NonNull
    private final AdView mboundView0;
    @NonNull
    private final ImageView mboundView1;

    /**
     * Bits: 0x1 brand, 0x2 title, 0x4 image URL, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;
    public ViewAroundTheWebGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAroundTheWebGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (FaustinaMediumTextView) bindings[2]
            );
        this.adTvSponsored.setTag(null);
        this.mboundView0 = (AdView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.readMoreAdapterItem.setTag(null);
        setRootTag(root);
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
        // 19, 283 and 102 match the ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (19 == variableId) {
            setBrand((String) variable);
        }
        else if (283 == variableId) {
            setTitle((String) variable);
        }
        else if (102 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable String Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Bits are ORed, so if several setters run before the pending pass, that one
        // executeBindings call sees all of their bits together.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.String brand = mBrand;
        java.lang.String title = mTitle;
        java.lang.String imageUrl = mImageUrl;
        // Each mask is the variable's bit plus 0x8. With flags 0x2, only titleDirty is nonzero
        // (0x2 & 0xa), so only the title is reset. With 0x8 after invalidateAll, all three masks
        // are nonzero and every view is refreshed.
        long titleDirty = dirtyFlags & 0xaL;
        long imageUrlDirty = dirtyFlags & 0xcL;
        long brandDirty = dirtyFlags & 0x9L;

        if ((brandDirty) != 0) {
            TextViewBindingAdapter.setText(this.adTvSponsored, brand);
        }
        if ((imageUrlDirty) != 0) {
            // This runs on the first pass even if setImageUrl was never called, in which case the
            // adapter receives null.
            ImageDataBindingAdapter.bindImage(this.mboundView1, imageUrl);
        }
        if ((titleDirty) != 0) {
            TextViewBindingAdapter.setText(this.readMoreAdapterItem, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): title
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
