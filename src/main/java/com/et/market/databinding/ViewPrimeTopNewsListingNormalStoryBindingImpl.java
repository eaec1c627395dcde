/*
 * Binds ten nullable values onto the views of one story row: heading, category, audio text,
 * synopsis, read-time text, an image url and four Boolean flags. Each setter stores its value,
 * sets its own bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Bit
 * 0x400 means "refresh everything" and is part of every mask, so invalidateAll, which the
 * constructor calls, makes the next pass write every view. setVariable reaches the same setters by
 * integer id.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ViewPrimeTopNewsListingNormalStoryBindingImpl
        extends ViewPrimeTopNewsListingNormalStoryBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression get fixed slots 10 to 13 in the bindings array; slots
     * 0 to 9 are the bound views, which mapBindings places from their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_slug_container, 10);
        sViewsWithIds.put(R.id.bookmark_iv, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.shadow, 13);
    }
    /**
     * Root ConstraintLayout from slot 0; it is held here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPrimeTopNewsListingNormalStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the bindings array from root with 14 slots, covering indices 0 through 13 that
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewPrimeTopNewsListingNormalStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast index must match the slot mapBindings or sViewsWithIds gave that view, or the
        // cast fails. The 0 is the local field count: no observable fields are tracked, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.et.fonts.MontserratMediumTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (android.view.View) bindings[13]
            , (com.et.fonts.FaustinaRegularTextView) bindings[6]
            );
        // The bound views were located through their tags; now that each is held in a field, those
        // tags are cleared.
        this.audioTv.setTag(null);
        this.categoryTV.setTag(null);
        this.headingTV.setTag(null);
        this.imageView.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        this.synopsisTv.setTag(null);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x400 so the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x400 alone, which loses nothing because every mask in
        // executeBindings includes 0x400.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or invalidateAll until executeBindings takes the flags and
        // zeroes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its setter and returns false, changing nothing, for an unknown id. A
     * value of the wrong type throws ClassCastException from the cast. Example: setVariable(27,
     * "Markets") calls setCategory and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setHeading((String) variable);
        }
        else if (124 == variableId) {
            setIsPrimePlus((Boolean) variable);
        }
        else if (134 == variableId) {
            setIsplaying((Boolean) variable);
        }
        else if (27 == variableId) {
            setCategory((String) variable);
        }
        else if (6 == variableId) {
            setAudioText((String) variable);
        }
        else if (121 == variableId) {
            setIsPrime((Boolean) variable);
        }
        else if (115 == variableId) {
            setIsFreeRead((Boolean) variable);
        }
        else if (295 == variableId) {
            setUrl((String) variable);
        }
        else if (279 == variableId) {
            setSynopsis((String) variable);
        }
        else if (191 == variableId) {
            setReadTimeWithAuthorNameText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: write the field, OR its own bit in under the lock so
     * concurrent setters cannot drop each other's bits, notify with the same id setVariable uses,
     * then request a rebind. Bits run 0x1 for heading up to 0x200 for read-time text.
     */
    public void setHeading(@Nullable String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setIsPrimePlus(@Nullable Boolean IsPrimePlus) {
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setIsplaying(@Nullable Boolean Isplaying) {
        this.mIsplaying = Isplaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setCategory(@Nullable String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setAudioText(@Nullable String AudioText) {
        this.mAudioText = AudioText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setIsPrime(@Nullable Boolean IsPrime) {
        this.mIsPrime = IsPrime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setIsFreeRead(@Nullable Boolean IsFreeRead) {
        this.mIsFreeRead = IsFreeRead;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    public void setSynopsis(@Nullable String Synopsis) {
        this.mSynopsis = Synopsis;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setReadTimeWithAuthorNameText(@Nullable String ReadTimeWithAuthorNameText) {
        this.mReadTimeWithAuthorNameText = ReadTimeWithAuthorNameText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step; a setter called while this pass runs
        // sets a fresh bit and requests another rebind instead of having its change erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String heading = mHeading;
        // Fields are copied to locals once so every view in this pass sees the same values even if
        // a setter runs meanwhile.
        java.lang.Boolean isPrimePlus = mIsPrimePlus;
        java.lang.Boolean isplaying = mIsplaying;
        java.lang.String category = mCategory;
        boolean categoryIsEmptyCategoryCategoryIsEmpty = false;
        boolean categoryIsNotEmpty = false;
        int categoryTVVISIBLEGONECategoryIsEmptyGONEVISIBLE = 0;
        float textViewTextSizeHeadingTVAndroidDimenDimen6dpHeadingTVAndroidDimenDimen18dp = 0;
        java.lang.String audioText = mAudioText;
        boolean audioTextIsEmptyAudioText = false;
        int audioTVVISIBLEGONEAudioTextIsEmptyGONEVISIBLE = 0;
        java.lang.Boolean isPrime = mIsPrime;
        java.lang.Boolean isFreeRead = mIsFreeRead;
        java.lang.String url = mUrl;
        java.lang.String synopsis = mSynopsis;
        java.lang.String readTimeWithAuthorNameText = mReadTimeWithAuthorNameText;
        boolean safeUnboxIsPrimePlus = false;
        boolean safeUnboxIsPrime = false;
        boolean safeUnboxIsFreeRead = false;
        int isPrimePlusVISIBLEGONEIsPrimePlusGONEVISIBLE = 0;
        int isPrimeGONEVISIBLEIsPrimeVISIBLEGONE = 0;
        int isFreeReadGONEVISIBLEIsFreeReadVISIBLEGONE = 0;
        boolean urlIsEmptyUrl = false;
        int imageViewVISIBLEGONEUrlIsEmptyGONEVISIBLE = 0;

        // 0x402 is the isPrimePlus bit or a full refresh. safeUnbox turns null into false, so a
        // null flag hides imageView3.
        if ((dirtyFlags & 0x402L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPrimePlus)
                safeUnboxIsPrimePlus = ViewDataBinding.safeUnbox(isPrimePlus);
            if((dirtyFlags & 0x402L) != 0) {
                if(safeUnboxIsPrimePlus) {
                        // Bits from 0x800 upward are set only on this local copy and are discarded
                        // when the method returns; mDirtyFlags never holds them.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read safeUnbox(isPrimePlus) ? View.VISIBLE : View.GONE
                isPrimePlusVISIBLEGONEIsPrimePlusGONEVISIBLE = safeUnboxIsPrimePlus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // TextUtils.isEmpty is true for both null and "", so either value hides categoryTV.
        if ((dirtyFlags & 0x408L) != 0) {

                // read TextUtils.isEmpty(category)
                categoryIsEmptyCategoryCategoryIsEmpty = android.text.TextUtils.isEmpty(category);
            if((dirtyFlags & 0x408L) != 0) {
                if(categoryIsEmptyCategoryCategoryIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read !TextUtils.isEmpty(category)
                categoryIsNotEmpty = !categoryIsEmptyCategoryCategoryIsEmpty;
                // read TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE
                categoryTVVISIBLEGONECategoryIsEmptyGONEVISIBLE = ((categoryIsEmptyCategoryCategoryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x408L) != 0) {
                if(categoryIsNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !TextUtils.isEmpty(category) ? @dimen/dimen_6dp : @dimen/dimen_18dp
                textViewTextSizeHeadingTVAndroidDimenDimen6dpHeadingTVAndroidDimenDimen18dp = headingTV.getResources().getDimension(categoryIsNotEmpty ? R.dimen.dimen_6dp : R.dimen.dimen_18dp);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                // read !TextUtils.isEmpty(audioText)
                audioTextIsEmptyAudioText = !android.text.TextUtils.isEmpty(audioText);
            if((dirtyFlags & 0x410L) != 0) {
                if(audioTextIsEmptyAudioText) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read !TextUtils.isEmpty(audioText) ? View.VISIBLE : View.GONE
                audioTVVISIBLEGONEAudioTextIsEmptyGONEVISIBLE = ((audioTextIsEmptyAudioText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x420L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPrime)
                safeUnboxIsPrime = ViewDataBinding.safeUnbox(isPrime);
            if((dirtyFlags & 0x420L) != 0) {
                if(safeUnboxIsPrime) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read safeUnbox(isPrime) ? View.VISIBLE : View.GONE
                isPrimeGONEVISIBLEIsPrimeVISIBLEGONE = safeUnboxIsPrime ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x440L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFreeRead)
                safeUnboxIsFreeRead = ViewDataBinding.safeUnbox(isFreeRead);
            if((dirtyFlags & 0x440L) != 0) {
                if(safeUnboxIsFreeRead) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read safeUnbox(isFreeRead) ? View.VISIBLE : View.GONE
                isFreeReadGONEVISIBLEIsFreeReadVISIBLEGONE = safeUnboxIsFreeRead ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x480L) != 0) {

                // read !TextUtils.isEmpty(url)
                urlIsEmptyUrl = !android.text.TextUtils.isEmpty(url);
            if((dirtyFlags & 0x480L) != 0) {
                if(urlIsEmptyUrl) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE
                imageViewVISIBLEGONEUrlIsEmptyGONEVISIBLE = ((urlIsEmptyUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x410L) != 0) {

            // Plain text is written first; when audioText changes, the setBriefLabelText call
            // below also runs because 0x414 contains 0x10, so that adapter's result is applied
            // last.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioTv, audioText);
            this.audioTv.setVisibility(audioTVVISIBLEGONEAudioTextIsEmptyGONEVISIBLE);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // 0x414 fires when isplaying (0x4) or audioText (0x10) changes, since the adapter
            // needs both values.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setBriefLabelText(this.audioTv, isplaying, audioText);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTV, category);
            this.categoryTV.setVisibility(categoryTVVISIBLEGONECategoryIsEmptyGONEVISIBLE);
            // The heading padding and both prime-icon margins depend on whether a category exists,
            // so they are refreshed together with categoryTV.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.headingTV, textViewTextSizeHeadingTVAndroidDimenDimen6dpHeadingTVAndroidDimenDimen18dp);
            // imageView3 and imageView4 get the same categoryIsNotEmpty value; their visibility is
            // set separately from isPrimePlus and isPrime.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView3, categoryIsNotEmpty);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView4, categoryIsNotEmpty);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTV, heading);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Visibility is set before the image is requested; bindImage still receives an empty
            // or null url when the view is hidden.
            this.imageView.setVisibility(imageViewVISIBLEGONEUrlIsEmptyGONEVISIBLE);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imageView, url);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.imageView3.setVisibility(isPrimePlusVISIBLEGONEIsPrimePlusGONEVISIBLE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.imageView4.setVisibility(isPrimeGONEVISIBLEIsPrimeVISIBLEGONE);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.imageView5.setVisibility(isFreeReadGONEVISIBLEIsFreeReadVISIBLEGONE);
        }
        // 0x600 is the read-time bit 0x200 or a full refresh.
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, readTimeWithAuthorNameText);
        }
        // 0x500 is the synopsis bit 0x100 or a full refresh.
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.synopsisTv, synopsis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
