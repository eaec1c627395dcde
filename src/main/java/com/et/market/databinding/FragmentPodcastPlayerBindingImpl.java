/*
 * Binds the podcast player layout by watching three values, durationLeft, headLine and isLive,
 * through a four-bit dirty mask and writing the changed ones to three TextViews in
 * executeBindings. Each setter stores a value, sets its bit and requests a rebind. executeBindings
 * snapshots and clears the mask, then either shows the live string with a small red circle
 * drawable at both ends or shows the remaining-time text with no drawable, and copies the headline
 * into the title. The binding has no observable fields, so onFieldChange never reports a change.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class FragmentPodcastPlayerBindingImpl extends FragmentPodcastPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 3 hold views found by binding tag: the root
        // FrameLayout, the seek bar text, the title and one unnamed TextView, while the sixteen
        // ids below place id-only views in slots 4 to 19.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_big_player, 4);
        sViewsWithIds.put(R.id.iv_compress, 5);
        sViewsWithIds.put(R.id.large_view, 6);
        sViewsWithIds.put(R.id.pod_cast_seek_bar, 7);
        sViewsWithIds.put(R.id.btn_restart, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.btn_play, 10);
        sViewsWithIds.put(R.id.btn_pause, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
        sViewsWithIds.put(R.id.fl_small_player, 13);
        sViewsWithIds.put(R.id.iv_expand, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.small_view, 16);
        sViewsWithIds.put(R.id.btn_play_small, 17);
        sViewsWithIds.put(R.id.btn_pause_small, 18);
        sViewsWithIds.put(R.id.progress_small, 19);
    }
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * The bits are 0x1 for durationLeft, 0x2 for headLine, 0x4 for isLive and 0x8 for a full
     * invalidation; the initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentPodcastPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. The arguments follow the order
        // of the base constructor's parameter list, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views carry binding tags, so only they have their tags cleared.
        this.flPodcast.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.podCastSeekBarTextView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xd, 0xc and 0xa), so an
                // invalidation refreshes all three TextViews.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending work simply means a nonzero mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (67 == variableId) {
            setDurationLeft((String) variable);
        }
        else if (94 == variableId) {
            setHeadLine((String) variable);
        }
        else if (118 == variableId) {
            setIsLive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies the same property id
     * that setVariable uses, and requests a rebind.
     */
    public void setDurationLeft(@Nullable String DurationLeft) {
        this.mDurationLeft = DurationLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setHeadLine(@Nullable String HeadLine) {
        this.mHeadLine = HeadLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setIsLive(@Nullable Boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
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
            // The mask is read and cleared under the lock, so a setter called during this pass
            // schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String durationLeft = mDurationLeft;
        java.lang.String tvTitleAndroidStringHeadLine = null;
        java.lang.String headLine = mHeadLine;
        java.lang.Boolean isLive = mIsLive;
        boolean isLiveBoolean = false;
        java.lang.String isLiveTvTitleAndroidStringLiveDurationLeft = null;
        android.graphics.drawable.Drawable isLiveAndroidxAppcompatContentResourcesGetDrawableMboundView3ContextDrawableRedCircleSmallMboundView3ContextDrawableRedCircleSmall = null;
        android.graphics.drawable.Drawable isLiveDrawablePodCastSeekBarTextView = null;

        // 0xd covers durationLeft, isLive or a full invalidation, which are the inputs to both
        // status texts; safeUnbox turns a null isLive into false.
        if ((dirtyFlags & 0xdL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLive)
                isLiveBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLive);
            if((dirtyFlags & 0xdL) != 0) {
                if(isLiveBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isLiveBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            // Both status TextViews get the same text: the live string resource when isLive is
            // true, otherwise durationLeft, which may be null. For example, with isLive null and
            // durationLeft "12:30", both show "12:30" with no drawable.
            isLiveTvTitleAndroidStringLiveDurationLeft = ((isLiveBoolean) ? (mboundView3.getResources().getString(R.string.live)) : (durationLeft));
            tvTitleAndroidStringHeadLine = ((isLiveBoolean) ? (podCastSeekBarTextView.getResources().getString(R.string.live)) : (durationLeft));
            // The drawables depend only on isLive or a full invalidation (0xc), so a change to
            // durationLeft alone does not reload them; each TextView gets its own drawable loaded
            // from its own context.
            if ((dirtyFlags & 0xcL) != 0) {
                isLiveAndroidxAppcompatContentResourcesGetDrawableMboundView3ContextDrawableRedCircleSmallMboundView3ContextDrawableRedCircleSmall = ((isLiveBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.red_circle_small)) : (null));
                isLiveDrawablePodCastSeekBarTextView = ((isLiveBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(podCastSeekBarTextView.getContext(), R.drawable.red_circle_small)) : (null));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same drawable, or null, is set at both the start and the end of each TextView,
            // so live text is flanked on both sides and non-live text has any drawable removed.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView3, isLiveAndroidxAppcompatContentResourcesGetDrawableMboundView3ContextDrawableRedCircleSmallMboundView3ContextDrawableRedCircleSmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView3, isLiveAndroidxAppcompatContentResourcesGetDrawableMboundView3ContextDrawableRedCircleSmallMboundView3ContextDrawableRedCircleSmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.podCastSeekBarTextView, isLiveDrawablePodCastSeekBarTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.podCastSeekBarTextView, isLiveDrawablePodCastSeekBarTextView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, isLiveTvTitleAndroidStringLiveDurationLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.podCastSeekBarTextView, tvTitleAndroidStringHeadLine);
        }
        // 0xa means a headLine change (0x2) or a full invalidation, and tvTitle shows the headline
        // exactly as given, including null.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, headLine);
        }
    }
}
