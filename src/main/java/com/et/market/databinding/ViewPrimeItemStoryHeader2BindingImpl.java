/*
 * Binds a prime story header: category label, headline, caption, agency, headline image, two prime
 * badge images, a prime logo and an included listen widget. It accepts thirteen variables through
 * setVariable. Most setters store the value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them, and updates only the views
 * whose mask overlaps the snapshot. Bit 0x4000, set by invalidateAll, is part of every mask that
 * guards a view update. The included listen widget is invalidated and given the lifecycle owner
 * along with this binding, receives duration, play status and timing values, and runs its own
 * bindings at the end of each pass.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;

public class ViewPrimeItemStoryHeader2BindingImpl extends ViewPrimeItemStoryHeader2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. The view in slot 0 holds the included listen widget
        // layout, whose binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"view_prime_header_listen_widget"}, new int[]{9}, new int[]{R.layout.view_prime_header_listen_widget});
        sViewsWithIds = new SparseIntArray();
        // These views have an id but no expression. They get slots 10 and 11 only so that the
        // constructor can pass them to the base class as a LinearLayout and a ConstraintLayout.
        sViewsWithIds.put(R.id.story_header_container, 10);
        sViewsWithIds.put(R.id.image_container, 11);
    }
    // views
    @NonNull
    private final MontserratSemiBoldTextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Starting at -1 marks every bit pending until the constructor's invalidateAll replaces it
     * with 0x4000.
     */
    private long mDirtyFlags = -1L;

    public ViewPrimeItemStoryHeader2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a twelve-entry array, placing each view or
        // included binding at its slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewPrimeItemStoryHeader2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included listen widget, which is observed as local
        // field 0. The casts pick slots in the base constructor's parameter order, not in slot
        // order.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (ViewPrimeHeaderListenWidgetBinding) bindings[9]
            , (ImageView) bindings[3]
            , (MontserratRegularTextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (FaustinaBoldTextView) bindings[5]
            );
        // Clearing the tags on bound views removes the markers that mapBindings used to find them.
        this.agencyTv.setTag(null);
        this.headLimeImage.setTag(null);
        this.headerContainer.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.listenContainer);
        this.mboundView1 = (MontserratSemiBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.primeStoryHeaderLogo.setTag(null);
        this.storyCaption.setTag(null);
        this.storyHeadline.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled here, so every view is set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit. Every mask that guards a view update below
                // includes it.
                mDirtyFlags = 0x4000L;
        }
        // The included widget is invalidated too, so its own views are redrawn in the same pass.
        listenContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included listen widget still has
            // unapplied bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listenContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (175 == variableId) {
            setPlayingStatusText((String) variable);
        }
        else if (124 == variableId) {
            setIsPrimePlus((Boolean) variable);
        }
        else if (229 == variableId) {
            setShowPodcastTiming((Boolean) variable);
        }
        else if (121 == variableId) {
            setIsPrime((Boolean) variable);
        }
        else if (259 == variableId) {
            setStoryItemClickListener((StoryItemClickListener) variable);
        }
        else if (295 == variableId) {
            setUrl((String) variable);
        }
        else if (258 == variableId) {
            setStoryHeadlineVar((String) variable);
        }
        else if (228 == variableId) {
            setShowPodcast((Boolean) variable);
        }
        else if (66 == variableId) {
            setDuration((String) variable);
        }
        else if (26 == variableId) {
            setCaptionVisibility((String) variable);
        }
        else if (5 == variableId) {
            setAgency((String) variable);
        }
        else if (255 == variableId) {
            setStoryCaptionVar((String) variable);
        }
        else if (28 == variableId) {
            setCategoryName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayingStatusText(@Nullable String PlayingStatusText) {
        // Each setter of this form stores the value, sets its own bit under the lock, notifies
        // observers of the property ID and requests a rebind. Here the bit is 0x2, which only the
        // play-status forward near the end of executeBindings checks.
        this.mPlayingStatusText = PlayingStatusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setIsPrimePlus(boolean IsPrimePlus) {
        // Bit 0x4 feeds both the visibility of mboundView2 and the visibility of
        // primeStoryHeaderLogo.
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setShowPodcastTiming(@Nullable Boolean ShowPodcastTiming) {
        // Bit 0x8 is only forwarded to the listen widget.
        this.mShowPodcastTiming = ShowPodcastTiming;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setIsPrime(boolean IsPrime) {
        // Bit 0x10 drives mboundView4 by itself, and drives mboundView2 together with isPrimePlus.
        this.mIsPrime = IsPrime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setStoryItemClickListener(@Nullable StoryItemClickListener StoryItemClickListener) {
        this.mStoryItemClickListener = StoryItemClickListener;
    }
    @Override
    public void setUrl(@Nullable String Url) {
        // Bit 0x40 reloads the headline image.
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    @Override
    public void setStoryHeadlineVar(@Nullable String StoryHeadlineVar) {
        this.mStoryHeadlineVar = StoryHeadlineVar;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setShowPodcast(@Nullable Boolean ShowPodcast) {
        // Bit 0x100 toggles the visibility of the whole listen widget root view.
        this.mShowPodcast = ShowPodcast;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCaptionVisibility(@Nullable String CaptionVisibility) {
        this.mCaptionVisibility = CaptionVisibility;
    }
    @Override
    public void setAgency(@Nullable String Agency) {
        this.mAgency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStoryCaptionVar(@Nullable String StoryCaptionVar) {
        this.mStoryCaptionVar = StoryCaptionVar;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setCategoryName(@Nullable String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listenContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the listen widget, is observed. Any other ID returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeListenContainer((ViewPrimeHeaderListenWidgetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenContainer(ViewPrimeHeaderListenWidgetBinding ListenContainer, int fieldId) {
        // fieldId 0 means the included binding changed as a whole. In that case bit 0x1 is
        // recorded and true is returned so that the base class schedules a rebind. Any other
        // property ID returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setter that runs during this
            // pass therefore sets a fresh bit for the next pass and does not lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listenContainerGone0 = 0;
        // Each field is copied once into a local, so the whole pass works from one set of values.
        java.lang.String playingStatusText = mPlayingStatusText;
        boolean isPrimePlus = mIsPrimePlus;
        java.lang.Boolean showPodcastTiming = mShowPodcastTiming;
        boolean isPrime = mIsPrime;
        java.lang.String url = mUrl;
        java.lang.String storyHeadlineVar = mStoryHeadlineVar;
        java.lang.Boolean showPodcast = mShowPodcast;
        java.lang.String duration = mDuration;
        int agencyLayoutAndroidVisibilityGoneAgencyLength0 = 0;
        java.lang.String agency = mAgency;
        int primeStoryHeaderLogoVisibility0 = 0;
        boolean isPrimePlusIsPrimePlus0 = false;
        java.lang.String storyCaptionVar = mStoryCaptionVar;
        int storyCaptionAndroidVisibilityGoneCaptionVisibilityLength0 = 0;
        java.lang.String categoryName = mCategoryName;
        int isPrimeAndroidVisibilityGoneANDIsPrimePlus0 = 0;
        int mboundView20 = 0;

        // isPrimePlus decides the visibility of primeStoryHeaderLogo. It is computed when isPrime,
        // isPrimePlus or a full refresh is pending.
        if ((dirtyFlags & 0x4014L) != 0) {



                // read isPrimePlus
                isPrimePlusIsPrimePlus0 = isPrimePlus;
            if((dirtyFlags & 0x4014L) != 0) {
                if(isPrimePlus) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x4004L) != 0) {
                if(isPrimePlus) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read isPrimePlus ? View.VISIBLE : View.GONE
                isPrimeAndroidVisibilityGoneANDIsPrimePlus0 = ((isPrimePlus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isPrime alone decides mboundView4. This runs before the local isPrime is forced to true
        // further down, so mboundView4 ignores isPrimePlus.
        if ((dirtyFlags & 0x4010L) != 0) {
            if((dirtyFlags & 0x4010L) != 0) {
                if(isPrime) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read isPrime ? View.VISIBLE : View.GONE
                primeStoryHeaderLogoVisibility0 = ((isPrime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns null into false, so a null showPodcast sets the listen widget to GONE.
        if ((dirtyFlags & 0x4100L) != 0) {


                // read showPodcast.booleanValue()
                boolean showPodcastValue = ViewDataBinding.safeUnbox(showPodcast);
            if((dirtyFlags & 0x4100L) != 0) {
                if(showPodcastValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read showPodcast ? View.VISIBLE : View.GONE
                listenContainerGone0 = ((showPodcastValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextUtils.isEmpty treats null and "" alike. Either one hides agencyTv with GONE, and any
        // non-empty text makes it VISIBLE.
        if ((dirtyFlags & 0x4800L) != 0) {


                // read (!agency.empty)
                boolean agencyNotEmpty = !TextUtils.isEmpty(agency);
            if((dirtyFlags & 0x4800L) != 0) {
                if(agencyNotEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read (!agency.empty) ? View.VISIBLE : View.GONE
                agencyLayoutAndroidVisibilityGoneAgencyLength0 = ((agencyNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The caption follows the same rule: a null or empty caption hides storyCaption.
        if ((dirtyFlags & 0x5000L) != 0) {


                // read (!CaptionVar.empty)
                boolean storyCaptionNotEmpty = !TextUtils.isEmpty(storyCaptionVar);
            if((dirtyFlags & 0x5000L) != 0) {
                if(storyCaptionNotEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read (!CaptionVar.empty) ? View.VISIBLE : View.GONE
                storyCaptionAndroidVisibilityGoneCaptionVisibilityLength0 = ((storyCaptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if((dirtyFlags & 0x2000000L) != 0) {
            if((dirtyFlags & 0x4010L) != 0) {
                if(isPrime) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                }
        }
        // Worked example: with isPrime false and isPrimePlus true, mboundView2 is VISIBLE,
        // mboundView4 is GONE and primeStoryHeaderLogo is VISIBLE. With both flags false, all
        // three are GONE.
        if ((dirtyFlags & 0x4014L) != 0) {
            // the badge in mboundView2 counts prime plus as prime
            if(isPrimePlusIsPrimePlus0) {
                    isPrime = true;
            }
            if((dirtyFlags & 0x4014L) != 0) {
                if(isPrime) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read isPrime ? View.VISIBLE : View.GONE
                mboundView20 = ((isPrime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // In the apply phase each view is touched only when its mask overlaps the snapshot.
        // Unchanged views are not set again.
        if ((dirtyFlags & 0x4014L) != 0) {

            this.mboundView2.setVisibility(mboundView20);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

            this.mboundView4.setVisibility(primeStoryHeaderLogoVisibility0);
        }
        if ((dirtyFlags & 0x4040L) != 0) {

            // Passes the URL and a white 16x9 placeholder drawable, resolved from the image view's
            // own context, to the image adapter.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.headLimeImage, url, androidx.appcompat.content.res.AppCompatResources.getDrawable(headLimeImage.getContext(), R.drawable.placeholder_white_16x9));
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // 0x6000 means a full refresh or a categoryName change.
            TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            // Both the text and the visibility of agencyTv come from the same agency value under
            // bit 0x800.
            TextViewBindingAdapter.setText(this.agencyTv, agency);
            this.agencyTv.setVisibility(agencyLayoutAndroidVisibilityGoneAgencyLength0);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            TextViewBindingAdapter.setText(this.storyHeadline, storyHeadlineVar);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            TextViewBindingAdapter.setText(this.storyCaption, storyCaptionVar);
            this.storyCaption.setVisibility(storyCaptionAndroidVisibilityGoneCaptionVisibilityLength0);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            this.primeStoryHeaderLogo.setVisibility(isPrimeAndroidVisibilityGoneANDIsPrimePlus0);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            // The visibility is set on the included layout's root view. Hiding it does not stop
            // the values below from being forwarded.
            this.listenContainer.getRoot().setVisibility(listenContainerGone0);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            // Each of these three forwards a value to a setter of the included binding, which
            // marks that binding dirty.
            this.listenContainer.setDuration(duration);
        }
        if ((dirtyFlags & 0x4002L) != 0) {

            this.listenContainer.setPlayStatusText(playingStatusText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            this.listenContainer.setShowPodcastTiming(showPodcastTiming);
        }
        // Runs the included binding's pending work immediately, so the values forwarded above
        // appear in this same pass.
        ViewDataBinding.executeBindingsOn(listenContainer);
    }
}
