/*
 * Binds a prime top-news hero-story layout to a set of story values: heading, category, audio
 * label, summary, story outlines, image URL, read-time text and prime/free flags. Each setter
 * stores its value, sets a bit in mDirtyFlags under a lock, notifies the property id and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. Visibility, top padding and icon margins are derived from whether strings are
 * empty and whether Booleans unbox to true. The outline container's visibility combines two
 * inputs: it is shown when the outline list has items, or otherwise when the summary text is
 * non-empty.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.et.market.R;

public class ViewPrimeTopNewsListingHeroStoryBindingImpl extends ViewPrimeTopNewsListingHeroStoryBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 10 to 13 in the bindings
     * array, which is why the array is sized 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_slug_container, 10);
        sViewsWithIds.put(R.id.image_container, 11);
        sViewsWithIds.put(R.id.bookmark_iv, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }
    /**
     * The layout's top ConstraintLayout, taken from slot 0 of the bindings array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewPrimeTopNewsListingHeroStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array; the private
        // constructor then reads views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewPrimeTopNewsListingHeroStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call gets a local field count of 0 because no observable fields are tracked.
        // Each slot is cast to its expected view type, so a layout whose slot holds another class
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.et.fonts.MontserratMediumTextView) bindings[1]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.et.fonts.FaustinaBoldTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            );
        // Tags are cleared on every bound view after mapBindings has located them.
        this.audioTv.setTag(null);
        this.categoryTV.setTag(null);
        this.headingImageView.setTag(null);
        this.headingTV.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outlineContainer.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view finds
        // it.
        setRootTag(root);
        // Forces the first executeBindings to update every view, whatever the setters have done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 alone is part of every mask tested in
                // executeBindings and so already selects all updates.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id equals the one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false without storing anything, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (98 == variableId) {
            setHeading((String) variable);
        }
        else if (124 == variableId) {
            setIsPrimePlus((Boolean) variable);
        }
        else if (260 == variableId) {
            setStoryOutlines((java.util.ArrayList<java.lang.String>) variable);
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
        else if (276 == variableId) {
            setSummaryText((String) variable);
        }
        else if (121 == variableId) {
            setIsPrime((Boolean) variable);
        }
        else if (222 == variableId) {
            setShowBookProgress((Boolean) variable);
        }
        else if (115 == variableId) {
            setIsFreeRead((Boolean) variable);
        }
        else if (295 == variableId) {
            setUrl((String) variable);
        }
        else if (191 == variableId) {
            setReadTimeWithAuthorNameText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(String Heading) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify listeners, then request a rebind, so the next pass sees both the value and the
        // bit.
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsPrimePlus(Boolean IsPrimePlus) {
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setStoryOutlines(java.util.ArrayList<java.lang.String> StoryOutlines) {
        this.mStoryOutlines = StoryOutlines;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Override
    public void setIsplaying(Boolean Isplaying) {
        this.mIsplaying = Isplaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setCategory(String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAudioText(String AudioText) {
        this.mAudioText = AudioText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSummaryText(String SummaryText) {
        this.mSummaryText = SummaryText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    @Override
    public void setIsPrime(Boolean IsPrime) {
        this.mIsPrime = IsPrime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setShowBookProgress(Boolean ShowBookProgress) {
        this.mShowBookProgress = ShowBookProgress;
    }
    @Override
    public void setIsFreeRead(Boolean IsFreeRead) {
        this.mIsFreeRead = IsFreeRead;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setUrl(String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    @Override
    public void setReadTimeWithAuthorNameText(String ReadTimeWithAuthorNameText) {
        this.mReadTimeWithAuthorNameText = ReadTimeWithAuthorNameText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * The switch is empty because no observable fields are registered, so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets a new bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all derived values in this pass come from one
        // consistent snapshot.
        java.lang.String heading = mHeading;
        java.lang.Boolean isPrimePlus = mIsPrimePlus;
        java.util.ArrayList<java.lang.String> storyOutlines = mStoryOutlines;
        java.lang.Boolean isplaying = mIsplaying;
        java.lang.String category = mCategory;
        java.lang.String audioText = mAudioText;
        java.lang.String summaryText = mSummaryText;
        java.lang.Boolean isPrime = mIsPrime;
        java.lang.Boolean isFreeRead = mIsFreeRead;
        java.lang.String url = mUrl;
        java.lang.String readTimeWithAuthorNameText = mReadTimeWithAuthorNameText;
        boolean safeUnboxIsPrimePlus = false;
        int isPrimePlusViewVISIBLEViewGONE = 0;
        boolean storyOutlinesSizeInt0 = false;
        boolean categoryIsEmpty = false;
        boolean categoryIsNotEmpty = false;
        float headingTVAndroidDimenDimen_4dpHeadingTVAndroidDimenDimen_28dp = 0;
        int categoryIsEmptyViewGONEViewVISIBLE = 0;
        boolean safeUnboxIsPrime = false;
        int isPrimeViewVISIBLEViewGONE = 0;
        boolean audioTextIsEmpty = false;
        boolean storyOutlinesIsNotNull = false;
        int audioTextIsEmptyViewGONEViewVISIBLE = 0;
        int storyOutlinesSize = 0;
        boolean summaryTextIsEmpty = false;
        boolean summaryTextIsNotEmpty = false;
        boolean safeUnboxIsFreeRead = false;
        int isFreeReadViewVISIBLEViewGONE = 0;
        boolean urlIsEmpty = false;
        int urlIsEmptyViewGONEViewVISIBLE = 0;
        boolean hasStoryOutlines = false;
        boolean hasOutlineContent = false;
        int hasOutlineContentViewVISIBLEViewGONE = 0;

        // Mask 0x1002 means isPrimePlus changed or everything was invalidated. safeUnbox turns
        // null into false, so a null flag hides the icon.
        if ((dirtyFlags & 0x1002L) != 0) {

                // read ViewDataBinding.safeUnbox(isPrimePlus)
                safeUnboxIsPrimePlus = ViewDataBinding.safeUnbox(isPrimePlus);
            if((dirtyFlags & 0x1002L) != 0) {
                if(safeUnboxIsPrimePlus) {
                        // Bits above 0x1000 exist only in the local copy and record branch
                        // outcomes for this pass; only 0x8000000 and 0x100000000 are tested again
                        // later.
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isPrimePlus) ? View.VISIBLE : View.GONE
                isPrimePlusViewVISIBLEViewGONE = ((safeUnboxIsPrimePlus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1044 covers storyOutlines, summaryText and invalidateAll, because the outline
        // container depends on both values.
        if ((dirtyFlags & 0x1044L) != 0) {

                // read storyOutlines != null
                storyOutlinesIsNotNull = (storyOutlines) != (null);
            if((dirtyFlags & 0x1044L) != 0) {
                if(storyOutlinesIsNotNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // The second test implies the first, so this block runs only when audioText changed or
        // everything was invalidated. An isplaying change alone skips it.
        if (((dirtyFlags & 0x1028L) != 0) && ((dirtyFlags & 0x1020L) != 0)) {

                // read TextUtils.isEmpty(audioText)
                audioTextIsEmpty = android.text.TextUtils.isEmpty(audioText);
            if((dirtyFlags & 0x1020L) != 0) {
                if(audioTextIsEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read TextUtils.isEmpty(audioText) ? View.GONE : View.VISIBLE
                audioTextIsEmptyViewGONEViewVISIBLE = ((audioTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a category of "" gives categoryIsEmpty true, so categoryTV becomes GONE,
        // categoryIsNotEmpty is false and the heading top padding uses dimen_28dp instead of
        // dimen_4dp.
        if ((dirtyFlags & 0x1010L) != 0) {

                // read TextUtils.isEmpty(category)
                categoryIsEmpty = android.text.TextUtils.isEmpty(category);
            if((dirtyFlags & 0x1010L) != 0) {
                if(categoryIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read !TextUtils.isEmpty(category)
                categoryIsNotEmpty = !categoryIsEmpty;
                // read TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE
                categoryIsEmptyViewGONEViewVISIBLE = ((categoryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x1010L) != 0) {
                if(categoryIsNotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read !TextUtils.isEmpty(category) ? dimen_4dp : dimen_28dp
                headingTVAndroidDimenDimen_4dpHeadingTVAndroidDimenDimen_28dp = headingTV.getResources().getDimension((categoryIsNotEmpty) ? (R.dimen.dimen_4dp) : (R.dimen.dimen_28dp));
        }
        if ((dirtyFlags & 0x1080L) != 0) {

                // read ViewDataBinding.safeUnbox(isPrime)
                safeUnboxIsPrime = ViewDataBinding.safeUnbox(isPrime);
            if((dirtyFlags & 0x1080L) != 0) {
                if(safeUnboxIsPrime) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isPrime) ? View.VISIBLE : View.GONE
                isPrimeViewVISIBLEViewGONE = ((safeUnboxIsPrime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

                // read ViewDataBinding.safeUnbox(isFreeRead)
                safeUnboxIsFreeRead = ViewDataBinding.safeUnbox(isFreeRead);
            if((dirtyFlags & 0x1200L) != 0) {
                if(safeUnboxIsFreeRead) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isFreeRead) ? View.VISIBLE : View.GONE
                isFreeReadViewVISIBLEViewGONE = ((safeUnboxIsFreeRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1400L) != 0) {

                // read TextUtils.isEmpty(url)
                urlIsEmpty = android.text.TextUtils.isEmpty(url);
            if((dirtyFlags & 0x1400L) != 0) {
                if(urlIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE
                urlIsEmptyViewGONEViewVISIBLE = ((urlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Bit 0x100000000 is set only when storyOutlines was non-null in this pass, so size() is
        // never called on null here.
        if ((dirtyFlags & 0x100000000L) != 0) {

                if (storyOutlines != null) {
                    // read storyOutlines.size()
                    storyOutlinesSize = storyOutlines.size();
                }

                // read storyOutlines.size() > 0
                storyOutlinesSizeInt0 = (storyOutlinesSize) > (0);
        }
        // hasStoryOutlines is true only for a non-null list with at least one element. An empty
        // list counts the same as null.
        if ((dirtyFlags & 0x1044L) != 0) {

                // read (storyOutlines != null) ? (storyOutlines.size() > 0) : false
                hasStoryOutlines = ((storyOutlinesIsNotNull) ? (storyOutlinesSizeInt0) : (false));
            if((dirtyFlags & 0x1044L) != 0) {
                if(hasStoryOutlines) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Bit 0x8000000 marks that there are no outlines, so summaryText is checked only then.
        // Example: storyOutlines null and summaryText "x" give hasStoryOutlines false,
        // summaryTextIsNotEmpty true and a VISIBLE container.
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read !TextUtils.isEmpty(summaryText)
                summaryTextIsEmpty = android.text.TextUtils.isEmpty(summaryText);
                summaryTextIsNotEmpty = !summaryTextIsEmpty;
        }
        // When outlines exist, the summary text is ignored for visibility and the container is
        // shown.
        if ((dirtyFlags & 0x1044L) != 0) {

                // read hasStoryOutlines ? true : !TextUtils.isEmpty(summaryText)
                hasOutlineContent = ((hasStoryOutlines) ? (true) : (summaryTextIsNotEmpty));
            if((dirtyFlags & 0x1044L) != 0) {
                if(hasOutlineContent) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read hasOutlineContent ? View.VISIBLE : View.GONE
                hasOutlineContentViewVISIBLEViewGONE = ((hasOutlineContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The apply phase begins here. Each view is touched only when a mask that includes its
        // input bits matches.
        if ((dirtyFlags & 0x1020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioTv, audioText);
            this.audioTv.setVisibility(audioTextIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1028L) != 0) {

            // Runs for an isplaying change as well as an audioText change. When audioText changed,
            // this runs after the plain setText on the same view.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setBriefLabelText(this.audioTv, isplaying, audioText);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTV, category);
            this.categoryTV.setVisibility(categoryIsEmptyViewGONEViewVISIBLE);
            // The heading's top padding and both prime icon margins all follow the category
            // emptiness computed above.
            ViewBindingAdapter.setPaddingTop(this.headingTV, headingTVAndroidDimenDimen_4dpHeadingTVAndroidDimenDimen_28dp);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView3, categoryIsNotEmpty);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView4, categoryIsNotEmpty);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // An empty or null URL hides the image view. bindImage is still called with that URL.
            this.headingImageView.setVisibility(urlIsEmptyViewGONEViewVISIBLE);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.headingImageView, url);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTV, heading);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.imageView3.setVisibility(isPrimePlusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.imageView4.setVisibility(isPrimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.imageView5.setVisibility(isFreeReadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1044L) != 0) {

            // Receives both the outline list and the summary text, because the container shows one
            // or the other.
            this.outlineContainer.setVisibility(hasOutlineContentViewVISIBLEViewGONE);
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setPrimeStoryOutlinesListing(this.outlineContainer, storyOutlines, summaryText);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Updated for a change to this text or for a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, readTimeWithAuthorNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): isPrimePlus
        flag 2 (0x4L): storyOutlines
        flag 3 (0x8L): isplaying
        flag 4 (0x10L): category
        flag 5 (0x20L): audioText
        flag 6 (0x40L): summaryText
        flag 7 (0x80L): isPrime
        flag 9 (0x200L): isFreeRead
        flag 10 (0x400L): url
        flag 11 (0x800L): readTimeWithAuthorNameText
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
