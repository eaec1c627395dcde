/*
 * Binds a podcast story row. Nine values are held in fields; each setter marks its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later copies only the changed strings into
 * the text views and updates the duration visibility. Setters and executeBindings share
 * mDirtyFlags under the object's lock, so a change made during a pass sets a fresh bit and causes
 * another pass rather than being lost. One click callback is attached to the listen container; a
 * tap reads the current listener and podcast fields and forwards them to podcastPlayPauseClick.
 * setVariable lets generic callers set the same values by numeric id.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor can route taps
 * back into _internalCallbackOnClick.
 */
public class ViewItemStoryPodcastBindingImpl extends ViewItemStoryPodcastBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 7
        // and 8 of the bindings array; slots 0 to 6 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.story_comment_container, 7);
        sViewsWithIds.put(R.id.podcast_listen_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ViewItemStoryPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-slot array, one slot for each index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratMediumTextView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[6]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.et.fonts.FaustinaSemiBoldTextView) bindings[3]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag each tagged view carried so it could be located during mapping.
        this.addComment.setTag(null);
        this.durationTextView.setTag(null);
        this.listenTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.podcastStoryTitle.setTag(null);
        this.seeAllComment.setTag(null);
        this.storyPodListenContainer.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding from that
        // view.
        setRootTag(root);
        // listeners
        mCallback66 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Runs last because the first pass writes to every view and to mCallback66, so all of them
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, which every branch in executeBindings also tests, so one
                // full pass rewrites all texts, the visibility and the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false so the caller knows this layout has no such variable; a
        // value of the wrong type for a listed id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (112 == variableId) {
            setIsDurationVisible((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setDateLine((java.lang.String) variable);
        }
        else if (177 == variableId) {
            setPodcastPlayable((com.et.market.models.PodcastPlayable) variable);
        }
        else if (141 == variableId) {
            setListen((java.lang.String) variable);
        }
        else if (176 == variableId) {
            setPodcastItemViewListener((com.et.market.managers.Interfaces.HomePodcastItemViewListener) variable);
        }
        else if (94 == variableId) {
            setHeadLine((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (283 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDurationVisible(@Nullable java.lang.Boolean IsDurationVisible) {
        // Every setter keeps the same order: store the value, OR its bit under the lock, notify
        // observers with the id that setVariable also uses, then request a rebind. This one sets
        // 0x1, which selects the visibility branch.
        this.mIsDurationVisible = IsDurationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setDateLine(@Nullable java.lang.String dateLine) {
        this.mDateLine = dateLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPodcastPlayable(@Nullable com.et.market.models.PodcastPlayable podcastPlayable) {
        // No branch of executeBindings tests bit 0x4, so this leads to a pass that writes nothing;
        // the value is read only when the container is tapped.
        this.mPodcastPlayable = podcastPlayable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setListen(@Nullable java.lang.String listen) {
        this.mListen = listen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setPodcastItemViewListener(@Nullable com.et.market.managers.Interfaces.HomePodcastItemViewListener podcastItemViewListener) {
        // Bit 0x10 is likewise tested by no branch; the item listener is read at tap time.
        this.mPodcastItemViewListener = podcastItemViewListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setHeadLine(@Nullable java.lang.String headLine) {
        this.mHeadLine = headLine;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.String duration) {
        this.mDuration = duration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener clickListener) {
        // Bit 0x80 is tested by no branch either; the click listener is read when the tap happens,
        // not during binding.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so there is nothing to observe and no field
        // change ever forces a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once so every view in this pass sees the same set of values.
        java.lang.Boolean isDurationVisible = mIsDurationVisible;
        java.lang.String dateLine = mDateLine;
        java.lang.String listen = mListen;
        java.lang.String headLine = mHeadLine;
        java.lang.String duration = mDuration;
        java.lang.String title = mTitle;
        boolean isDurationVisibleSafeUnbox = false;
        int durationTextViewAndroidVisibleDurationTextViewAndroidGONE = 0;

        if ((dirtyFlags & 0x201L) != 0) {
                // read safeUnbox(isDurationVisible)
                isDurationVisibleSafeUnbox = ViewDataBinding.safeUnbox(isDurationVisible);
            if((dirtyFlags & 0x201L) != 0) {
                if(isDurationVisibleSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(isDurationVisible) ? View.VISIBLE : View.GONE
                durationTextViewAndroidVisibleDurationTextViewAndroidGONE = ((isDurationVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each mask is one variable's bit plus 0x200. For example, setTitle sets 0x100: 0x100 &
        // 0x300 is nonzero, so addComment is rewritten, while 0x100 & 0x240 is zero, so the
        // duration text is left unchanged.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addComment, title);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, duration);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // GONE rather than INVISIBLE, so the hidden duration also gives up its space in the
            // layout.
            this.durationTextView.setVisibility(durationTextViewAndroidVisibleDurationTextViewAndroidGONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenTextView, listen);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podcastStoryTitle, headLine);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeAllComment, dateLine);
        }
        // Attached only on a full pass; mCallback66 is final and reads the current listeners on
        // each tap, so it never needs re-attaching.
        if ((dirtyFlags & 0x200L) != 0) {

            this.storyPodListenContainer.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // podcastItemViewListener
        com.et.market.managers.Interfaces.HomePodcastItemViewListener podcastItemViewListener = mPodcastItemViewListener;
        // clickListener
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        // podcastPlayable
        com.et.market.models.PodcastPlayable podcastPlayable = mPodcastPlayable;



        // The fields were copied into locals above, so the null check and the call see the same
        // listener even if a setter replaces it meanwhile; with a null clickListener a tap does
        // nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.podcastPlayPauseClick(callbackArg_0, podcastPlayable, podcastItemViewListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDurationVisible
        flag 1 (0x2L): dateLine
        flag 2 (0x4L): podcastPlayable
        flag 3 (0x8L): listen
        flag 4 (0x10L): podcastItemViewListener
        flag 5 (0x20L): headLine
        flag 6 (0x40L): duration
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): title
        flag 9 (0x200L): null
        flag 10 (0x400L): safeUnbox(isDurationVisible) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(isDurationVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
