/*
 * Binds one news-list row to eleven nullable display values and applies them to the row's text
 * views, icons, divider views and background. Each of these setters stores its value, sets its own
 * bit in mDirtyFlags, announces the property id and asks for a rebind. executeBindings later
 * copies and clears the flags under the object lock, then recomputes and writes only the view
 * groups whose bit, or the full-refresh bit 0x2000, is set. The constructor resolves every view
 * from the layout and then invalidates everything, so the first pass writes all views.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ViewPrimeHomeListItemViewBindingImpl extends ViewPrimeHomeListItemViewBinding  {

    /**
     * No included layouts are mapped for this row, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound expression; the numbers are their slots in the
        // 18-entry bindings array, after the bound views in slots 0 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_slug_container, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.bookmark_iv, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView14;

    public ViewPrimeHomeListItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 18 slots, indices 0 to 17,
        // which the private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewPrimeHomeListItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to, which is why
        // onFieldChange below never reacts; the casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.et.fonts.MontserratMediumTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.et.fonts.MontserratRegularTextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[10]
            );
        // Clearing each captured view's tag drops the layout markers mapBindings used to locate
        // bound views.
        this.audioTv.setTag(null);
        this.categoryTV.setTag(null);
        this.divider.setTag(null);
        this.headingTV.setTag(null);
        this.imageView.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        this.shadow.setTag(null);
        this.viewAllContainer.setTag(null);
        this.viewAllTv.setTag(null);
        // Storing this binding on the root lets a later bind or lookup on the same view return
        // this instance.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2000, so the first
        // executeBindings refreshes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask tested in executeBindings, from 0x2001 to 0x2800,
                // so this single bit makes every block run.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set; setters set bits and executeBindings
            // clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes an integer variable id to its typed setter and returns false for an unknown id;
        // the value is cast to the setter's type, so a wrong type throws ClassCastException, while
        // null passes.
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
            else if (146 == variableId) {
                setMinsRead((String) variable);
            }
            else if (291 == variableId) {
                setType((com.et.market.article.models.PrimeHomeListingDivider) variable);
            }
            else if (103 == variableId) {
                setImgUrl((String) variable);
            }
            else if (6 == variableId) {
                setAudioText((String) variable);
            }
            else if (119 == variableId) {
                setIsMarketsTheme((Boolean) variable);
            }
            else if (121 == variableId) {
                setIsPrime((Boolean) variable);
            }
            else if (300 == variableId) {
                setViewAllText((String) variable);
            }
            else if (115 == variableId) {
                setIsFreeRead((Boolean) variable);
            }
            else if (152 == variableId) {
                setNewsClickListener((com.et.market.interfaces.NewsClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHeading(@Nullable String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x2001 mask, which updates headingTV alone.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of property 98 first, then executeBindings is scheduled to push the
        // new value into the view.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsPrimePlus(@Nullable Boolean IsPrimePlus) {
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            // Bit 0x2 gates only the visibility of imageView3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setIsplaying(@Nullable Boolean Isplaying) {
        this.mIsplaying = Isplaying;
    }
    @Override
    public void setCategory(@Nullable String Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x8 gates categoryTV's text and visibility plus the icon margins of imageView3
            // and imageView4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMinsRead(@Nullable String MinsRead) {
        this.mMinsRead = MinsRead;
        synchronized(this) {
            // Bit 0x10 gates the text and visibility of readTimeWithAuthorNameTV.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable com.et.market.article.models.PrimeHomeListingDivider Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x20 gates every divider-related view: divider, the two unnamed views, shadow
            // and viewAllContainer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // Bit 0x40 gates imageView's visibility and its image load.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setAudioText(@Nullable String AudioText) {
        this.mAudioText = AudioText;
        synchronized(this) {
            // Bit 0x80 gates audioTv's text and visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsMarketsTheme(@Nullable Boolean IsMarketsTheme) {
        this.mIsMarketsTheme = IsMarketsTheme;
        synchronized(this) {
            // Bit 0x100 gates only the root's background.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setIsPrime(@Nullable Boolean IsPrime) {
        this.mIsPrime = IsPrime;
        synchronized(this) {
            // Bit 0x200 gates only the visibility of imageView4.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setViewAllText(@Nullable String ViewAllText) {
        this.mViewAllText = ViewAllText;
        synchronized(this) {
            // Bit 0x400 gates only the text of viewAllTv.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    @Override
    public void setIsFreeRead(@Nullable Boolean IsFreeRead) {
        this.mIsFreeRead = IsFreeRead;
        synchronized(this) {
            // Bit 0x800 gates only the visibility of imageView5.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setNewsClickListener(@Nullable com.et.market.interfaces.NewsClickListener NewsClickListener) {
        this.mNewsClickListener = NewsClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step; a setter that runs afterwards sets a
        // fresh bit and requests another pass, so its change is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a pass uses one consistent value per variable
        // even if a setter runs mid-pass.
        java.lang.String heading = mHeading;
        java.lang.Boolean isPrimePlus = mIsPrimePlus;
        java.lang.String category = mCategory;
        java.lang.String minsRead = mMinsRead;
        com.et.market.article.models.PrimeHomeListingDivider type = mType;
        java.lang.String imgUrl = mImgUrl;
        java.lang.String audioText = mAudioText;
        java.lang.Boolean isMarketsTheme = mIsMarketsTheme;
        java.lang.Boolean isPrime = mIsPrime;
        java.lang.String viewAllText = mViewAllText;
        java.lang.Boolean isFreeRead = mIsFreeRead;

        // These defaults reach views only when the block that computes them also ran, because each
        // compute block and its apply block share a mask; an int 0 equals View.VISIBLE.
        boolean isPrimePlusUnboxed = false;
        int imageView3Visibility = 0;
        boolean categoryIsEmpty = false;
        int categoryIsEmptyViewGONEViewVISIBLE = 0;
        boolean hasCategory = false;
        boolean hasMinsRead = false;
        int hasMinsReadViewVISIBLEViewINVISIBLE = 0;
        boolean typeItemDividerITEMDIVIDER = false;
        int typeItemDividerITEMDIVIDERViewVISIBLEViewGONE = 0;
        boolean typeViewAllSectionDividerVIEWALLSECTIONDIVIDER = false;
        int typeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE = 0;
        boolean typeSectionDividerSECTIONDIVIDER = false;
        int typeSectionDividerSECTIONDIVIDERViewVISIBLEViewTypeSectionDividerSECTIONDIVIDERViewVISIBLETypeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE = 0;
        boolean hasImgUrl = false;
        int hasImgUrlViewVISIBLEViewGONE = 0;
        boolean hasAudioText = false;
        int hasAudioTextViewVISIBLEViewGONE = 0;
        boolean isPrimeUnboxed = false;
        int imageView4Visibility = 0;
        boolean isFreeReadUnboxed = false;
        int imageView5Visibility = 0;

        if ((dirtyFlags & 0x2002L) != 0) {

                // read isPrimePlus ? View.VISIBLE : View.GONE
                isPrimePlusUnboxed = safeUnbox(isPrimePlus);
            if((dirtyFlags & 0x2002L) != 0) {
                if(isPrimePlusUnboxed) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                imageView3Visibility = ((isPrimePlusUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2008L) != 0) {

                // read TextUtils.isEmpty(category)
                categoryIsEmpty = android.text.TextUtils.isEmpty(category);
            if((dirtyFlags & 0x2008L) != 0) {
                if(categoryIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                categoryIsEmptyViewGONEViewVISIBLE = ((categoryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !TextUtils.isEmpty(category)
                hasCategory = !categoryIsEmpty;
        }
        if ((dirtyFlags & 0x2010L) != 0) {

                // read !TextUtils.isEmpty(minsRead)
                hasMinsRead = !android.text.TextUtils.isEmpty(minsRead);
            if((dirtyFlags & 0x2010L) != 0) {
                if(hasMinsRead) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x2020L) != 0) {

                // read type == PrimeHomeListingDivider.ITEM_DIVIDER
                typeItemDividerITEMDIVIDER = (type) == (com.et.market.article.models.PrimeHomeListingDivider.ITEM_DIVIDER);
                // read type == PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER
                typeViewAllSectionDividerVIEWALLSECTIONDIVIDER = (type) == (com.et.market.article.models.PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER);
                // read type == PrimeHomeListingDivider.SECTION_DIVIDER
                typeSectionDividerSECTIONDIVIDER = (type) == (com.et.market.article.models.PrimeHomeListingDivider.SECTION_DIVIDER);
            if((dirtyFlags & 0x2020L) != 0) {
                if(typeItemDividerITEMDIVIDER) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x2020L) != 0) {
                if(typeViewAllSectionDividerVIEWALLSECTIONDIVIDER) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x2020L) != 0) {
                if(typeSectionDividerSECTIONDIVIDER) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read typeItemDividerITEMDIVIDER ? View.VISIBLE : View.GONE
                typeItemDividerITEMDIVIDERViewVISIBLEViewGONE = ((typeItemDividerITEMDIVIDER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read typeViewAllSectionDividerVIEWALLSECTIONDIVIDER ? View.VISIBLE : View.GONE
                typeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE = ((typeViewAllSectionDividerVIEWALLSECTIONDIVIDER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2040L) != 0) {

                // read !TextUtils.isEmpty(imgUrl)
                hasImgUrl = !android.text.TextUtils.isEmpty(imgUrl);
            if((dirtyFlags & 0x2040L) != 0) {
                if(hasImgUrl) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // An empty imgUrl removes imageView from layout with GONE.
                hasImgUrlViewVISIBLEViewGONE = ((hasImgUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2080L) != 0) {

                // read !TextUtils.isEmpty(audioText)
                hasAudioText = !android.text.TextUtils.isEmpty(audioText);
            if((dirtyFlags & 0x2080L) != 0) {
                if(hasAudioText) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // Audio text shows only when non-empty, for example "" gives GONE.
                hasAudioTextViewVISIBLEViewGONE = ((hasAudioText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2200L) != 0) {

                // read isPrime ? View.VISIBLE : View.GONE
                isPrimeUnboxed = safeUnbox(isPrime);
            if((dirtyFlags & 0x2200L) != 0) {
                if(isPrimeUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // A null isPrime unboxes to false and hides imageView4.
                imageView4Visibility = ((isPrimeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2800L) != 0) {

                // read isFreeRead ? View.VISIBLE : View.GONE
                isFreeReadUnboxed = safeUnbox(isFreeRead);
            if((dirtyFlags & 0x2800L) != 0) {
                if(isFreeReadUnboxed) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // A null isFreeRead unboxes to false and hides imageView5.
                imageView5Visibility = ((isFreeReadUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            if((dirtyFlags & 0x2020L) != 0) {
                if(typeSectionDividerSECTIONDIVIDER || typeViewAllSectionDividerVIEWALLSECTIONDIVIDER) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // read typeSectionDividerSECTIONDIVIDER ? View.VISIBLE : typeSectionDividerSECTIONDIVIDER ? View.VISIBLE : typeViewAllSectionDividerVIEWALLSECTIONDIVIDER ? View.VISIBLE : View.GONE
                typeSectionDividerSECTIONDIVIDERViewVISIBLEViewTypeSectionDividerSECTIONDIVIDERViewVISIBLETypeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE = ((typeSectionDividerSECTIONDIVIDER) ? (android.view.View.VISIBLE) : (((typeSectionDividerSECTIONDIVIDER) ? (android.view.View.VISIBLE) : (((typeViewAllSectionDividerVIEWALLSECTIONDIVIDER) ? (android.view.View.VISIBLE) : (android.view.View.GONE))))));
        }
        if ((dirtyFlags & 0x2010L) != 0) {

                // read hasMinsRead ? View.VISIBLE : View.INVISIBLE
                hasMinsReadViewVISIBLEViewINVISIBLE = ((hasMinsRead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioTv, audioText);
            this.audioTv.setVisibility(hasAudioTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTV, category);
            this.categoryTV.setVisibility(categoryIsEmptyViewGONEViewVISIBLE);
            // Margins of the two prime icons follow whether a category is shown, and they are
            // recomputed only when category changes, not when isPrimePlus or isPrime change.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView3, hasCategory);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView4, hasCategory);
        }
        // Traced values: ITEM_DIVIDER shows only slot 11; SECTION_DIVIDER shows divider, slot 14
        // and shadow; VIEW_ALL_SECTION_DIVIDER shows those three plus viewAllContainer; null shows
        // none.
        if ((dirtyFlags & 0x2020L) != 0) {

            this.divider.setVisibility(typeSectionDividerSECTIONDIVIDERViewVISIBLEViewTypeSectionDividerSECTIONDIVIDERViewVISIBLETypeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE);
            // The adapter receives type itself, including null, after the visibility is set.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setBriefLabelImage(this.divider, type);
            this.mboundView11.setVisibility(typeItemDividerITEMDIVIDERViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(typeSectionDividerSECTIONDIVIDERViewVISIBLEViewTypeSectionDividerSECTIONDIVIDERViewVISIBLETypeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE);
            this.shadow.setVisibility(typeSectionDividerSECTIONDIVIDERViewVISIBLEViewTypeSectionDividerSECTIONDIVIDERViewVISIBLETypeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE);
            this.viewAllContainer.setVisibility(typeViewAllSectionDividerVIEWALLSECTIONDIVIDERViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTV, heading);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            this.imageView.setVisibility(hasImgUrlViewVISIBLEViewGONE);
            // bindImage is still called when imgUrl is empty, after the view has been set to GONE.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imageView, imgUrl);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            this.imageView3.setVisibility(imageView3Visibility);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.imageView4.setVisibility(imageView4Visibility);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            this.imageView5.setVisibility(imageView5Visibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {

            // A null isMarketsTheme reaches the background adapter as false.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setMarketsThemeNewsItemBackground(this.mboundView0, safeUnbox(isMarketsTheme));
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, minsRead);
            // Text is set even when empty, with the visibility chosen above.
            this.readTimeWithAuthorNameTV.setVisibility(hasMinsReadViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            // viewAllTv's text updates for any type; whether it shows depends on
            // viewAllContainer's visibility from the type block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewAllTv, viewAllText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
