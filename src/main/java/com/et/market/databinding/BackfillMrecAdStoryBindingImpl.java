/*
 * Turns the five ad values into view updates: brand and title become text, the image URL goes to
 * ImageDataBindingAdapter.bindImage, the call-to-action text sets both the button's text and its
 * visibility, and showContainer decides whether the ad container is shown. Each setter stores its
 * value, sets its own bit in mDirtyFlags, reports a property change and requests a rebind.
 * executeBindings later takes and clears all bits at once and touches only views whose bit, or the
 * full-rebind bit 0x20, is set, so several setters called before a rebind are applied together in
 * one pass.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.custom.control.CustomImageView;
import com.ixvevel.colombia.android.service.AdView;

public class BackfillMrecAdStoryBindingImpl extends BackfillMrecAdStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 come from view ids; slot 0 is the AdView root and slots 1 to 5 are the
        // tagged views that carry expressions, so mapBindings needs an array of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_ll_title, 6);
        sViewsWithIds.put(R.id.logo_colombia, 7);
        sViewsWithIds.put(R.id.ad_tv_ad, 8);
    }
    @NonNull
    private final AdView mboundView0;

    public BackfillMrecAdStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BackfillMrecAdStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the tags and sViewsWithIds; for example adImageView comes from
        // slot 5 and adLlTitle from slot 6.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (AppCompatButton) bindings[2]
            , (CustomImageView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            );
        this.adContainer.setTag(null);
        this.adCtnButton.setTag(null);
        this.adImageView.setTag(null);
        this.adTvSponsored.setTag(null);
        this.adTvTitle.setTag(null);
        this.mboundView0 = (AdView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        // Forces a first pass with every value still null: safeUnbox gives false and
        // TextUtils.isEmpty gives true, so the container and the button both start hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask in executeBindings includes it, so
                // this one bit refreshes every bound view.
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
    public void setBrand(@Nullable String brand) {
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.mBrand = brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id routes back to this setter in setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCtaText(@Nullable String ctaText) {
        this.mCtaText = ctaText;
        synchronized(this) {
            // ctaText owns bit 0x10, checked with mask 0x30 in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(@Nullable String imgUrl) {
        this.mImgUrl = imgUrl;
        synchronized(this) {
            // imgUrl owns bit 0x8, checked with mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setShowContainer(@Nullable Boolean showContainer) {
        this.mShowContainer = showContainer;
        synchronized(this) {
            // showContainer owns bit 0x4, checked with mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // title owns bit 0x2, checked with mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known id to its typed setter and returns false for any other id; a value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setBrand((String) variable);
        }
        else if (283 == variableId) {
            setTitle((String) variable);
        }
        else if (224 == variableId) {
            setShowContainer((Boolean) variable);
        }
        else if (103 == variableId) {
            setImgUrl((String) variable);
        }
        else if (39 == variableId) {
            setCtaText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // Values are read after the flags are taken, so a setter whose bit was taken here has its
        // value applied in this pass.
        String brand = mBrand;
        String title = mTitle;
        Boolean showContainer = mShowContainer;
        String imgUrl = mImgUrl;
        String ctaText = mCtaText;
        int showContainerVisibility = 0;
        int ctaTextVisibility = 0;
        boolean safeUnboxShowContainer = false;
        boolean ctaTextIsEmpty = false;

        // Runs for a showContainer change or a full rebind (0x4 | 0x20).
        if ((dirtyFlags & 0x24L) != 0) {
                // read safeUnbox(showContainer)
                safeUnboxShowContainer = ViewDataBinding.safeUnbox(showContainer);
            if((dirtyFlags & 0x24L) != 0) {
                if(safeUnboxShowContainer) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read safeUnbox(showContainer) ? View.VISIBLE : View.GONE
                showContainerVisibility = ((safeUnboxShowContainer) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after only setCtaText(""), dirtyFlags is 0x10; 0x10 & 0x24 is 0, so the
        // container is left alone, while 0x10 & 0x30 is non-zero, so the button is hidden and
        // given the empty text.
        if ((dirtyFlags & 0x30L) != 0) {
                // read TextUtils.isEmpty(ctaText)
                ctaTextIsEmpty = TextUtils.isEmpty(ctaText);
            if((dirtyFlags & 0x30L) != 0) {
                if(ctaTextIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read TextUtils.isEmpty(ctaText) ? View.GONE : View.VISIBLE
                ctaTextVisibility = ((ctaTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.adContainer.setVisibility(showContainerVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.adCtnButton.setVisibility(ctaTextVisibility);
            // The text is applied whether or not the button is visible, so its text always matches
            // the latest ctaText.
            TextViewBindingAdapter.setText(this.adCtnButton, ctaText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs for an imgUrl change or a full rebind; how a null or empty URL is handled is up
            // to bindImage.
            ImageDataBindingAdapter.bindImage(this.adImageView, imgUrl);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The brand value is shown in the sponsored label view.
            TextViewBindingAdapter.setText(this.adTvSponsored, brand);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs for a title change (0x2) or a full rebind.
            TextViewBindingAdapter.setText(this.adTvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): title
        flag 2 (0x4L): showContainer
        flag 3 (0x8L): imgUrl
        flag 4 (0x10L): ctaText
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(ctaText) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(ctaText) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): safeUnbox(showContainer) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(showContainer) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
