/*
 * Concrete binding that keeps one dirty bit per input and, on each rebind, hides the RecyclerView
 * when isCarouselView is true and shows it otherwise. setIsCarouselView stores the value, sets bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 to force a full pass.
 * executeBindings copies and clears the bits under the object lock, then applies visibility when
 * either bit was set. The constructor maps both views from the root and calls invalidateAll, so
 * the first pass binds even if no setter runs.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemStoryAroundTheWebBindingImpl extends ViewItemStoryAroundTheWebBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no views found only by id;
        // mapBindings locates both views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewItemStoryAroundTheWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the container (the root) and index 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryAroundTheWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.aroundTheWebContainer.setTag(null);
        this.aroundWebRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the list's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because executeBindings tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only this id is handled; any other id returns false and changes nothing.
        if (108 == variableId) {
            setIsCarouselView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCarouselView(@Nullable Boolean IsCarouselView) {
        // The field is written before the dirty bit is set, so the rebind it schedules reads the
        // new value.
        this.mIsCarouselView = IsCarouselView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter that runs after this point
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCarouselView = mIsCarouselView;
        int isCarouselViewViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false. Example: true gives View.GONE, while false or
                // null gives View.VISIBLE.
                if(androidx.databinding.ViewDataBinding.safeUnbox(isCarouselView)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isCarouselView ? View.GONE : View.VISIBLE
                isCarouselViewViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isCarouselView)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // When neither bit is set the view keeps whatever visibility it last had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aroundWebRecyclerView.setVisibility(isCarouselViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCarouselView
        flag 1 (0x2L): null
        flag 2 (0x4L): isCarouselView ? View.GONE : View.VISIBLE
        flag 3 (0x8L): isCarouselView ? View.GONE : View.VISIBLE
    flag mapping end*/
}
