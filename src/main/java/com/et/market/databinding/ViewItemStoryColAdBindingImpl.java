/*
 * Binding for the column ad layout that drives one view: adMrecProgress is hidden once isAdLoaded
 * is true and shown while it is false or null. setIsAdLoaded sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll sets 0x4. executeBindings consumes the bits under the object lock and
 * updates visibility when either bit is set. The root and progress image are found by binding
 * tags, and the label and container are found by id.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public class ViewItemStoryColAdBindingImpl extends ViewItemStoryColAdBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The label and container carry no binding tags, so mapBindings finds them by id and
        // stores them at slots 2 and 3. Slot 0 is the root and slot 1 the progress image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advertisement_lable, 2);
        sViewsWithIds.put(R.id.col_ad_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemStoryColAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 to 3 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryColAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags that located the tagged views; the id-mapped views are left alone.
        this.adMrecProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the progress image gets a visibility before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings tests the mask 0x5, so this
                // alone refreshes the view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are recognised; anything else returns false without touching state.
        if (105 == variableId) {
            setIsAdLoaded((Boolean) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setIsAdLoaded(@Nullable Boolean IsAdLoaded) {
        // Stores first, then sets bit 0x1 under the lock, so the scheduled rebind sees the new
        // value.
        this.mIsAdLoaded = IsAdLoaded;
        synchronized(this) {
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
            // Takes and clears the bits together, so a concurrent setter's bit is either seen now
            // or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAdLoaded = mIsAdLoaded;
        int isAdLoadedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps null to false. Example: isAdLoaded true gives View.GONE, while
                // false or null gives View.VISIBLE.
                if(androidx.databinding.ViewDataBinding.safeUnbox(isAdLoaded)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isAdLoaded ? View.GONE : View.VISIBLE
                isAdLoadedViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isAdLoaded)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Without bit 0x1 or 0x4 the image keeps its previous visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.adMrecProgress.setVisibility(isAdLoadedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAdLoaded
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): isAdLoaded ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isAdLoaded ? View.GONE : View.VISIBLE
    flag mapping end*/
}
