/*
 * Binds five string variables (audio text, heading, category, read-time text and image URL) onto
 * the views of one list-item layout, and hides a view when its string is empty. Each setter stores
 * its value, sets one bit in mDirtyFlags under a lock and calls requestRebind. executeBindings
 * later copies and clears those bits, then updates only the views whose own bit or the
 * full-refresh bit 0x20 is set. Whether the category is empty also sets the heading's top padding,
 * so those two views change together.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;

public class ViewPrimeHomeListPanacheItemViewBindingImpl extends ViewPrimeHomeListPanacheItemViewBinding {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of views that have no bound expression to their slots in the bindings
     * array: image_container goes to 6, bookmark_iv to 7 and divider to 8. Slots 0 to 5 hold the
     * root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 6);
        sViewsWithIds.put(R.id.bookmark_iv, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewPrimeHomeListPanacheItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once into an array of 9 views; the private constructor below
        // reads that array by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the array slots to the superclass in the order its constructor declares them, so
     * reordering the casts would assign views to the wrong fields.
     */
    private ViewPrimeHomeListPanacheItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.et.fonts.MontserratMediumTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not stay on
        // the views after binding.
        this.audioTv.setTag(null);
        this.categoryTV.setTag(null);
        this.headingImageView.setTag(null);
        this.headingTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every view gets filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it in, replacing any per-variable bits with
                // the single flag that every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and executeBindings use, so a bit being set or
            // cleared is not half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a numeric variable id to its typed setter and returns false for any id this
        // layout does not declare. Each cast assumes the caller passes a String or null.
        boolean variableSet = true;
        if (6 == variableId) {
            setAudioText((String) variable);
        }
        else if (98 == variableId) {
            setHeading((String) variable);
        }
        else if (27 == variableId) {
            setCategory((String) variable);
        }
        else if (146 == variableId) {
            setMinsRead((String) variable);
        }
        else if (103 == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioText(String AudioText) {
        this.mAudioText = AudioText;
        synchronized(this) {
            // Bit 0x1 marks audioText. The other setters use 0x2 (heading), 0x4 (category), 0x8
            // (minsRead) and 0x10 (imgUrl), and each mask in executeBindings combines one of these
            // bits with 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHeading(String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setCategory(String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMinsRead(String MinsRead) {
        this.mMinsRead = MinsRead;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Returns false because no variable here is an observable field, so no change can come through
     * this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A setter that runs while views are
            // being updated sets a fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioText = mAudioText;
        java.lang.String heading = mHeading;
        java.lang.String category = mCategory;
        java.lang.String minsRead = mMinsRead;
        java.lang.String imgUrl = mImgUrl;
        // Holds the top padding for headingTV, which is chosen by whether the category is empty.
        float categoryTVJavaLangStringHeadingTVContextFloatDimen155dpFloatDimen55dp = 0;
        int audioTextEmptyBooleanVISIBLEGONE = 0;
        int categoryEmptyBooleanVISIBLEGONE = 0;
        int imgUrlEmptyBooleanVISIBLEGONE = 0;
        boolean audioTextEmpty = false;
        boolean categoryEmpty = false;
        boolean imgUrlEmpty = false;

        // Runs when audioText changed or on a full refresh. TextUtils.isEmpty is true for null as
        // well as "", so either value hides audioTv.
        if ((dirtyFlags & 0x21L) != 0) {
            // read android.text.TextUtils.isEmpty(audioText)
            audioTextEmpty = android.text.TextUtils.isEmpty(audioText);
            if((dirtyFlags & 0x21L) != 0) {
                if(audioTextEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 8 and 0 are the values of View.GONE and View.VISIBLE, so an empty string removes the
            // view from layout instead of leaving a blank gap.
            audioTextEmptyBooleanVISIBLEGONE = audioTextEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read android.text.TextUtils.isEmpty(category)
            categoryEmpty = android.text.TextUtils.isEmpty(category);
            if((dirtyFlags & 0x24L) != 0) {
                if(categoryEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            categoryEmptyBooleanVISIBLEGONE = categoryEmpty ? 8 : 0;
        // Example: with category "" the categoryTV is GONE and headingTV takes the dimen_15dp
        // padding, while with category "Markets" it is VISIBLE and the padding comes from
        // dimen_5dp. The dimension is read through headingTV's resources.
        if(categoryEmpty) {
                categoryTVJavaLangStringHeadingTVContextFloatDimen155dpFloatDimen55dp = headingTV.getResources().getDimension(R.dimen.dimen_15dp);
        }else {
                categoryTVJavaLangStringHeadingTVContextFloatDimen155dpFloatDimen55dp = headingTV.getResources().getDimension(R.dimen.dimen_5dp);
        }
        }
        // Runs when imgUrl changed or on a full refresh; a null or empty URL hides
        // headingImageView.
        if ((dirtyFlags & 0x30L) != 0) {
            // read  android.text.TextUtils.isEmpty(imgUrl)
            imgUrlEmpty = android.text.TextUtils.isEmpty(imgUrl);
            if((dirtyFlags & 0x30L) != 0) {
                if(imgUrlEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            imgUrlEmptyBooleanVISIBLEGONE = imgUrlEmpty ? 8 : 0;
        }
        // Each view block below uses the same mask as the computation above it, so a view is only
        // written when its input was recomputed in this pass.
        if ((dirtyFlags & 0x21L) != 0) {
                TextViewBindingAdapter.setText(this.audioTv, audioText);
                this.audioTv.setVisibility(audioTextEmptyBooleanVISIBLEGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                TextViewBindingAdapter.setText(this.categoryTV, category);
                this.categoryTV.setVisibility(categoryEmptyBooleanVISIBLEGONE);
                // Applies the padding in the same block as the category text, so the heading's
                // position always matches whether the category is showing.
                ViewBindingAdapter.setPaddingTop(this.headingTV, categoryTVJavaLangStringHeadingTVContextFloatDimen155dpFloatDimen55dp);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.headingImageView.setVisibility(imgUrlEmptyBooleanVISIBLEGONE);
                // Sets visibility before loading, so an empty URL leaves the view GONE while the
                // image adapter still receives the empty value.
                ImageDataBindingAdapter.bindImage(this.headingImageView, imgUrl);
        }
        // Heading and minsRead need no emptiness check; their text is set directly and their views
        // keep whatever visibility the layout gives them.
        if ((dirtyFlags & 0x22L) != 0) {
                TextViewBindingAdapter.setText(this.headingTV, heading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, minsRead);
        }
    }
}
