/*
 * Binds eleven nullable properties of a story list item onto its views: heading, category,
 * synopsis, audio label, play state, image url, read-time text, three Boolean icon flags and a
 * dark-theme flag. Each setter stores its value, sets one bit in mDirtyFlags and asks the
 * ViewDataBinding base class to schedule a rebind. executeBindings later takes and clears those
 * bits under the object lock and rewrites only the views whose inputs changed. Bit 0x800 is set by
 * invalidateAll and is part of every mask in executeBindings, so a full invalidate refreshes every
 * bound view. Setters can be called in any order, because views are written only inside
 * executeBindings.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;

public class ViewPrimeTopNewsListingNormalStoryWithThemeBindingImpl extends ViewPrimeTopNewsListingNormalStoryWithThemeBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and fills slots only from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get the fixed slots 11 to 14. Bound
        // views use slots 0 to 10, which is why mapBindings is asked for 15 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_slug_container, 11);
        sViewsWithIds.put(R.id.bookmark_iv, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.shadow, 14);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * A plain View in slot 1 whose background is the only thing bound to it; executeBindings picks
     * the background from isBlackTheme.
     */
    private final View mboundView1;
    /**
     * mapBindings walks the inflated hierarchy once and returns the 15-slot array, which the
     * private constructor reads by index.
     */
    public ViewPrimeTopNewsListingNormalStoryWithThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order; a slot mismatch would
     * throw ClassCastException or wire the wrong view. A local field count of 0 means no
     * observable objects are tracked.
     */
    private ViewPrimeTopNewsListingNormalStoryWithThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.et.fonts.MontserratMediumTextView) bindings[2]
            , (android.view.View) bindings[13]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            , (android.view.View) bindings[14]
            , (com.et.fonts.FaustinaRegularTextView) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so afterwards they carry no tag from this layout.
        this.audioTv.setTag(null);
        this.categoryTV.setTag(null);
        this.headingTV.setTag(null);
        this.imageView.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        this.synopsisTv.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the scheduled rebind reads all of
        // them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 is the catch-all bit, and it also replaces the
                // all-ones field initializer once construction finishes.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, when a setter or invalidateAll has run since the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id. An unknown id returns false so the caller can
        // tell it was not handled, and a value of the wrong type fails with ClassCastException in
        // the cast.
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
        else if (107 == variableId) {
            setIsBlackTheme((Boolean) variable);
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
    @Override
    public void setHeading(@Nullable String Heading) {
        // Every setter follows the same steps: store the field, OR in its own bit (here 0x1) under
        // the lock that executeBindings also takes, notify observers of its id, then schedule a
        // rebind. Bits accumulate, so several setters called before the rebind runs are applied
        // together in one pass.
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsPrimePlus(@Nullable Boolean IsPrimePlus) {
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setIsplaying(@Nullable Boolean Isplaying) {
        this.mIsplaying = Isplaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAudioText(@Nullable String AudioText) {
        this.mAudioText = AudioText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsPrime(@Nullable Boolean IsPrime) {
        this.mIsPrime = IsPrime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setIsBlackTheme(@Nullable Boolean IsBlackTheme) {
        this.mIsBlackTheme = IsBlackTheme;
        // Bit 0x40 drives three views at once: the heading text color, the synopsis text color and
        // the background of mboundView1.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setIsFreeRead(@Nullable Boolean IsFreeRead) {
        this.mIsFreeRead = IsFreeRead;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    @Override
    public void setSynopsis(@Nullable String Synopsis) {
        this.mSynopsis = Synopsis;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    @Override
    public void setReadTimeWithAuthorNameText(@Nullable String ReadTimeWithAuthorNameText) {
        this.mReadTimeWithAuthorNameText = ReadTimeWithAuthorNameText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can mark
        // this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock. A setter that runs during this pass sets its bit in the
        // now-empty mDirtyFlags, so the next pass picks it up instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view in this pass sees one consistent set
        // of values even if a setter runs meanwhile.
        java.lang.String heading = mHeading;
        java.lang.Boolean isPrimePlus = mIsPrimePlus;
        java.lang.Boolean isplaying = mIsplaying;
        java.lang.String category = mCategory;
        java.lang.String audioText = mAudioText;
        java.lang.Boolean isPrime = mIsPrime;
        java.lang.Boolean isBlackTheme = mIsBlackTheme;
        java.lang.Boolean isFreeRead = mIsFreeRead;
        java.lang.String url = mUrl;
        java.lang.String synopsis = mSynopsis;
        java.lang.String readTimeWithAuthorNameText = mReadTimeWithAuthorNameText;

        boolean getIsPrimePlus = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPrimePlus = false;
        boolean categoryIsEmptybooleanLongbooleanTrue = false;
        boolean categoryIsEmptybooleanLongboolean = false;
        int comAndroidEtMarketDividerDimenDimen_18dpintR_dimendimen_6dp = 0;
        int categoryIsEmptybooleanViewGONEViewVISIBLE = 0;
        boolean audioTextIsEmptybooleanLongboolean = false;
        boolean getIsPrime = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPrime = false;
        boolean getIsFreeRead = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFreeRead = false;
        int urlIsEmptybooleanViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBlackTheme = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsPrimePlusViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsPrimeViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsFreeReadViewVISIBLEViewGONE = 0;
        int audioTextIsEmptybooleanViewGONEViewVISIBLE = 0;
        boolean urlIsEmptyboolean = false;

        // Each block computes derived values only when its input's bit or the 0x800 catch-all is
        // set. For example, 0x802 is isPrimePlus (0x2) plus the catch-all (0x800).
        if ((dirtyFlags & 0x802L) != 0) {



                // A null Boolean leaves getIsPrimePlus false. safeUnbox below also maps null to
                // false, so a null isPrimePlus hides imageView3 just as false does.
                if (isPrimePlus != null) {
                    // read isPrimePlus.booleanValue()
                    getIsPrimePlus = isPrimePlus.booleanValue();
                }
            if((dirtyFlags & 0x802L) != 0) {
                if(getIsPrimePlus) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPrimePlus)
                androidxDatabindingViewDataBindingSafeUnboxIsPrimePlus = ViewDataBinding.safeUnbox(isPrimePlus);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPrimePlus) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsPrimePlusViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPrimePlus) ? (View.VISIBLE) : (View.GONE));
        }
        // audioTv becomes GONE when audioText is null or "", and VISIBLE for any non-empty string
        // such as "3 min".
        if ((dirtyFlags & 0x810L) != 0) {



                // read TextUtils.isEmpty(audioText)
                audioTextIsEmptybooleanLongboolean = TextUtils.isEmpty(audioText);
            if((dirtyFlags & 0x810L) != 0) {
                if(audioTextIsEmptybooleanLongboolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read TextUtils.isEmpty(audioText) ? View.GONE : View.VISIBLE
                audioTextIsEmptybooleanViewGONEViewVISIBLE = ((audioTextIsEmptybooleanLongboolean) ? (View.GONE) : (View.VISIBLE));
        }
        // One emptiness test on category feeds three outputs. A category of "Markets" gives
        // categoryTV VISIBLE, headingTV top padding from R.dimen.dimen_6dp, and true for the
        // slug-margin adapter. A null or "" category gives GONE, R.dimen.dimen_18dp and false.
        if ((dirtyFlags & 0x808L) != 0) {



                // read TextUtils.isEmpty(category)
                categoryIsEmptybooleanLongboolean = TextUtils.isEmpty(category);
            if((dirtyFlags & 0x808L) != 0) {
                if(categoryIsEmptybooleanLongboolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE
                categoryIsEmptybooleanViewGONEViewVISIBLE = ((categoryIsEmptybooleanLongboolean) ? (View.GONE) : (View.VISIBLE));
                // read !TextUtils.isEmpty(category)
                categoryIsEmptybooleanLongbooleanTrue = !categoryIsEmptybooleanLongboolean;
            if((dirtyFlags & 0x808L) != 0) {
                if(categoryIsEmptybooleanLongbooleanTrue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read !TextUtils.isEmpty(category) ? com.et.market.R.dimen.dimen_6dp : com.et.market.R.dimen.dimen_18dp
                comAndroidEtMarketDividerDimenDimen_18dpintR_dimendimen_6dp = ((categoryIsEmptybooleanLongbooleanTrue) ? (R.dimen.dimen_6dp) : (R.dimen.dimen_18dp));
        }
        // Same pattern as isPrimePlus: a null or false isPrime hides imageView4, and true shows
        // it.
        if ((dirtyFlags & 0x820L) != 0) {



                if (isPrime != null) {
                    // read isPrime.booleanValue()
                    getIsPrime = isPrime.booleanValue();
                }
            if((dirtyFlags & 0x820L) != 0) {
                if(getIsPrime) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPrime)
                androidxDatabindingViewDataBindingSafeUnboxIsPrime = ViewDataBinding.safeUnbox(isPrime);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPrime) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsPrimeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPrime) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the unboxed value is computed here, for the two text-color calls; the background
        // call later passes the boxed isBlackTheme unchanged.
        if ((dirtyFlags & 0x840L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isBlackTheme)
                androidxDatabindingViewDataBindingSafeUnboxIsBlackTheme = ViewDataBinding.safeUnbox(isBlackTheme);
        }
        // A null or false isFreeRead hides imageView5, and true shows it.
        if ((dirtyFlags & 0x880L) != 0) {



                if (isFreeRead != null) {
                    // read isFreeRead.booleanValue()
                    getIsFreeRead = isFreeRead.booleanValue();
                }
            if((dirtyFlags & 0x880L) != 0) {
                if(getIsFreeRead) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFreeRead)
                androidxDatabindingViewDataBindingSafeUnboxIsFreeRead = ViewDataBinding.safeUnbox(isFreeRead);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFreeRead) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsFreeReadViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsFreeRead) ? (View.VISIBLE) : (View.GONE));
        }
        // A null or empty url hides imageView, but the url is still handed to bindImage below.
        if ((dirtyFlags & 0x900L) != 0) {



                // read TextUtils.isEmpty(url)
                urlIsEmptyboolean = TextUtils.isEmpty(url);
            if((dirtyFlags & 0x900L) != 0) {
                if(urlIsEmptyboolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE
                urlIsEmptybooleanViewGONEViewVISIBLE = ((urlIsEmptyboolean) ? (View.GONE) : (View.VISIBLE));
        }
        // The text is set before the visibility, and both depend only on audioText (0x10) or the
        // catch-all.
        if ((dirtyFlags & 0x810L) != 0) {

                TextViewBindingAdapter.setText(this.audioTv, audioText);
            this.audioTv.setVisibility(audioTextIsEmptybooleanViewGONEViewVISIBLE);
        }
        // Mask 0x814 reruns this when either isplaying (0x4) or audioText (0x10) changes. It runs
        // after the setText above, so when both apply in one pass this adapter acts on audioTv
        // last.
        if ((dirtyFlags & 0x814L) != 0) {

                TextBindingAdapter.setBriefLabelText(this.audioTv, isplaying, audioText);
        }
        if ((dirtyFlags & 0x808L) != 0) {

                TextViewBindingAdapter.setText(this.categoryTV, category);
            this.categoryTV.setVisibility(categoryIsEmptybooleanViewGONEViewVISIBLE);
                // getDimension converts the chosen dimen resource to pixels for the current
                // display, so the padding follows screen density.
                ViewBindingAdapter.setPaddingTop(this.headingTV, this.headingTV.getResources().getDimension(comAndroidEtMarketDividerDimenDimen_18dpintR_dimendimen_6dp));

                // Both icons get the same non-empty-category flag, so their margins change
                // together with the category label.
                ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView3, categoryIsEmptybooleanLongbooleanTrue);
                ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView4, categoryIsEmptybooleanLongbooleanTrue);
        }
        // heading has no derived values, so only its own bit 0x1 or the catch-all sets the text.
        if ((dirtyFlags & 0x801L) != 0) {

                TextViewBindingAdapter.setText(this.headingTV, heading);
        }
        // Both colors of each pair are resolved from resources on every theme change. The adapter
        // receives the unboxed flag, with null already turned into false.
        if ((dirtyFlags & 0x840L) != 0) {

                TextBindingAdapter.setTextColorPrimeListing(this.headingTV, androidxDatabindingViewDataBindingSafeUnboxIsBlackTheme, ViewDataBinding.getColorFromResource(this.headingTV, R.color.color_000000_e4e4e4), ViewDataBinding.getColorFromResource(this.headingTV, R.color.color_ffffff_e4e4e4));
                // Unlike the two text-color calls, this one receives the boxed isBlackTheme, so a
                // null value reaches setBgPrimeListing as null.
                ImageDataBindingAdapter.setBgPrimeListing(this.mboundView1, isBlackTheme, ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_FFE9E2_743434), ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_000000));
                TextBindingAdapter.setTextColorPrimeListing(this.synopsisTv, androidxDatabindingViewDataBindingSafeUnboxIsBlackTheme, ViewDataBinding.getColorFromResource(this.synopsisTv, R.color.color_1b1b1b), ViewDataBinding.getColorFromResource(this.synopsisTv, R.color.color_e4e4e4));
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.imageView.setVisibility(urlIsEmptybooleanViewGONEViewVISIBLE);
                // The visibility is set first, and bindImage is called for any url, including null
                // or "".
                ImageDataBindingAdapter.bindImage(this.imageView, url);
        }
        // imageView3, imageView4 and imageView5 each follow only their own Boolean, with no
        // interplay between the three.
        if ((dirtyFlags & 0x802L) != 0) {

            this.imageView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPrimePlusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.imageView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPrimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.imageView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFreeReadViewVISIBLEViewGONE);
        }
        // This mask and the one below combine each text's own bit (0x400, 0x200) with the
        // catch-all 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {

                TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, readTimeWithAuthorNameText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                TextViewBindingAdapter.setText(this.synopsisTv, synopsis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): isPrimePlus
        flag 2 (0x4L): isplaying
        flag 3 (0x8L): category
        flag 4 (0x10L): audioText
        flag 5 (0x20L): isPrime
        flag 6 (0x40L): isBlackTheme
        flag 7 (0x80L): isFreeRead
        flag 8 (0x100L): url
        flag 9 (0x200L): synopsis
        flag 10 (0x400L): readTimeWithAuthorNameText
        flag 11 (0x800L): null
        flag 12 (0x1000L): TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): !TextUtils.isEmpty(category) ? @dimen/dimen_6dp : @dimen/dimen_18dp
        flag 15 (0x8000L): !TextUtils.isEmpty(category) ? @dimen/dimen_6dp : @dimen/dimen_18dp
        flag 16 (0x10000L): TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(isPrime) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(isPrime) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(isFreeRead) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(isFreeRead) ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): TextUtils.isEmpty(audioText) ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): TextUtils.isEmpty(audioText) ? View.GONE : View.VISIBLE
        flag 24 (0x1000000L): androidx.databinding.ViewDataBinding.safeUnbox(isPrimePlus) ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): androidx.databinding.ViewDataBinding.safeUnbox(isPrimePlus) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
