/*
 * Binds three nullable variables (a timing flag, a duration string and a play-status string) onto
 * a header layout with an image view, a root layout, a status text view, a timing text view and a
 * separator view. Each setter stores its value, sets one bit in mDirtyFlags under the object lock,
 * notifies listeners and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The constructor maps the root's views into five
 * slots and then invalidates everything, so the first pass writes every view.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public class ViewPrimeHeaderListenWidgetBindingImpl extends ViewPrimeHeaderListenWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // listenImageView has no binding expression, so it is found by its id and placed in slot 4
        // of the bindings array that the constructor unpacks.
        sViewsWithIds.put(R.id.listenImageView, 4);
    }
    // views
    @NonNull
    private final View boundView2;

    public ViewPrimeHeaderListenWidgetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of view slots mapBindings fills while walking the root's view tree;
        // slots 0 to 4 are read in the private constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPrimeHeaderListenWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (MontserratMediumTextView) bindings[1]
            , (MontserratRegularTextView) bindings[3]
            );
        // Slot 2 is held only privately as a plain View, because only its visibility is bound.
        this.boundView2 = (View) bindings[2];
        // Clears the tags the bound views carried so they no longer hold the markers used while
        // mapping.
        this.boundView2.setTag(null);
        this.mediaPlayerLayout.setTag(null);
        this.textStateTv.setTag(null);
        this.timingTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 overlaps each of the masks 0x9, 0xa and 0xc
                // tested in executeBindings, so the next pass rewrites every bound view whatever
                // was set before.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time a setter or invalidateAll marks a bit until
            // executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the variable id against each known id; a wrong value type throws
        // ClassCastException, and an unknown id returns false without storing anything.
        if (229 == variableId) {
            setShowPodcastTiming((Boolean) variable);
        }
        else if (66 == variableId) {
            setDuration((String) variable);
        }
        else if (174 == variableId) {
            setPlayStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPodcastTiming(@Nullable Boolean ShowPodcastTiming) {
        this.mShowPodcastTiming = ShowPodcastTiming;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x9, so changing the flag refreshes the visibility and
            // padding on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setPlayStatusText(@Nullable String PlayStatusText) {
        this.mPlayStatusText = PlayStatusText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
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
            // Reads and zeroes the flags inside one lock, so a setter that runs during this pass
            // marks a new bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showPodcastTiming = mShowPodcastTiming;
        String duration = mDuration;
        String playStatusText = mPlayStatusText;
        int timingVisibility = 0;
        float textAlign = 0f;

        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset flag hides the timing.
                boolean shouldShowPodcastTiming = ViewDataBinding.safeUnbox(showPodcastTiming);
            if((dirtyFlags & 0x9L) != 0) {
                if(shouldShowPodcastTiming) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, true gives visibility 0 (View.VISIBLE) with dimen_0dp start padding,
            // and false gives 8 (View.GONE) with dimen_12dp start padding on the status text.
            if(shouldShowPodcastTiming) {
                        timingVisibility = 0;
                    textAlign = textStateTv.getResources().getDimension(R.dimen.dimen_0dp);
            }
            else {
                        timingVisibility = 8;
                    textAlign = textStateTv.getResources().getDimension(R.dimen.dimen_12dp);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The separator and the timing text share one visibility, so both show or hide
            // together.
            this.boundView2.setVisibility(timingVisibility);
                ViewBindingAdapter.setPaddingStart(this.textStateTv, textAlign);
            this.timingTv.setVisibility(timingVisibility);
        }
        // Mask 0xa is the duration bit 0x2 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                TextViewBindingAdapter.setText(this.timingTv, duration);
        }
        // Mask 0xc is the status-text bit 0x4 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.textStateTv, playStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showPodcastTiming
        flag 1 (0x2L): duration
        flag 2 (0x4L): playStatusText
        flag 3 (0x8L): null
        flag 4 (0x10L): showPodcastTiming? View.VISIBLE : View.GONE
        flag 5 (0x20L): showPodcastTiming? View.VISIBLE : View.GONE
        flag 6 (0x40L): showPodcastTiming? @dimen/dimen_0dp : @dimen/dimen_12dp
        flag 7 (0x80L): showPodcastTiming? @dimen/dimen_0dp : @dimen/dimen_12dp
    flag mapping end*/
}
