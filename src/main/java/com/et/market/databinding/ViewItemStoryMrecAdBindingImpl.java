/*
 * Toggles the ad progress image from isAdLoaded. setIsAdLoaded stores the value, sets flag 0x1,
 * notifies observers and schedules a rebind. executeBindings unboxes the value null-safely and
 * applies View.GONE when it is true and View.VISIBLE otherwise. setClickListener only stores the
 * listener, so no view reacts to it here. invalidateAll sets 0x4, which the 0x5 mask includes, so
 * the first pass sets the image's visibility before any variable is assigned.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public class ViewItemStoryMrecAdBindingImpl extends ViewItemStoryMrecAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label and container are found by id at slots 2 and 3; the progress image fills slot
        // 1 and the root fills slot 0.
        sViewsWithIds.put(R.id.advertisement_lable, 2);
        sViewsWithIds.put(R.id.llParentDfp, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewItemStoryMrecAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root, progress image, label and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryMrecAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MontserratRegularTextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.adMrecProgress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit; it makes the next pass recompute visibility from
                // the current mIsAdLoaded.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: clickListener
        if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        // 105: isAdLoaded
        else if (105 == variableId) {
            setIsAdLoaded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        // No flag or rebind follows, so changing the listener alone never runs executeBindings.
        this.mClickListener = ClickListener;
    }
    public void setIsAdLoaded(@Nullable Boolean IsAdLoaded) {
        this.mIsAdLoaded = IsAdLoaded;
        synchronized(this) {
            // Bit 0x1 marks isAdLoaded as changed; it is set under the lock that executeBindings
            // clears it under.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together lets a later setter re-mark them and trigger
            // another pass with its newer value.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAdLoaded = mIsAdLoaded;
        int isAdLoadedBooleanViewGONEViewVISIBLE = 0;
        boolean safeUnboxIsAdLoaded = false;

        if ((dirtyFlags & 0x5L) != 0) {



                    // read safeUnbox(isAdLoaded)
                    safeUnboxIsAdLoaded = ViewDataBinding.safeUnbox(isAdLoaded);

                if((dirtyFlags & 0x5L) != 0) {
                    if(safeUnboxIsAdLoaded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read safeUnbox(isAdLoaded) ? View.GONE : View.VISIBLE
                    isAdLoadedBooleanViewGONEViewVISIBLE = ((safeUnboxIsAdLoaded) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x5 combines the isAdLoaded bit 0x1 and the whole-layout bit 0x4, so the image is
        // updated only when one of them was set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.adMrecProgress.setVisibility(isAdLoadedBooleanViewGONEViewVISIBLE);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAdLoaded
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(isAdLoaded) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): safeUnbox(isAdLoaded) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
