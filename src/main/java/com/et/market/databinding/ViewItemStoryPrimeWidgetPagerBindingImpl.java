/*
 * Each of the five setters stores its value, ORs its own bit into mDirtyFlags under the object's
 * lock, reports the change with its property id and requests a rebind. executeBindings later takes
 * and clears those bits in one step. When any bit is set, it hands all five current values to
 * StoryEmbedsBindingAdapter.setPrimeWidgetRecyclerItem for the RecyclerView, so a change to any
 * single value reapplies the whole widget. setVariable routes integer variable ids to the same
 * setters.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

public class ViewItemStoryPrimeWidgetPagerBindingImpl extends ViewItemStoryPrimeWidgetPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemStoryPrimeWidgetPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots from the tagged views: index 0 is the root ConstraintLayout
        // and index 1 the RecyclerView; with sIncludes and sViewsWithIds both null, no view is
        // found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeWidgetPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapping has found the views, so the markers used to locate them do
        // not stay on the views.
        this.mboundView0.setTag(null);
        this.primeWidgetRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just flag 0x20; since 0x20 lies inside
                // the 0x3f mask, the first pass still calls the adapter, with null lists and
                // position 0 if no setter has run yet.
                mDirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not use, so a caller can tell the value was
        // ignored; for a matched id, a value whose class does not fit the cast throws
        // ClassCastException.
        boolean variableSet = true;
        if (88 == variableId) {
            setGaDimension((Map<Integer, String>) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (165 == variableId) {
            setPagerPosition((Integer) variable);
        }
        else if (185 == variableId) {
            setPrimeWidgetItems((ArrayList<NewsItemNew>) variable);
        }
        else if (288 == variableId) {
            setTotalPrimeWidgetItems((ArrayList<NewsItemNew>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGaDimension(@Nullable Map<Integer, String> GaDimension) {
        this.mGaDimension = GaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is reported before the rebind request, so observers hear of it even
        // though the views update only on the next executeBindings.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPagerPosition(@Nullable Integer PagerPosition) {
        this.mPagerPosition = PagerPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setPrimeWidgetItems(@Nullable ArrayList<NewsItemNew> PrimeWidgetItems) {
        this.mPrimeWidgetItems = PrimeWidgetItems;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setTotalPrimeWidgetItems(@Nullable ArrayList<NewsItemNew> TotalPrimeWidgetItems) {
        this.mTotalPrimeWidgetItems = TotalPrimeWidgetItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<Integer, String> gaDimension = mGaDimension;
        StoryItemClickListener clickListener = mClickListener;
        java.lang.Integer pagerPosition = mPagerPosition;
        java.util.ArrayList<com.et.market.models.NewsItemNew> primeWidgetItems = mPrimeWidgetItems;
        java.util.ArrayList<com.et.market.models.NewsItemNew> totalPrimeWidgetItems = mTotalPrimeWidgetItems;
        // A null pagerPosition reaches the adapter as 0.
        int pagerPositionInt = 0;

        if ((dirtyFlags & 0x3fL) != 0) {



                if (pagerPosition != null) {
                    // read pagerPosition.intValue()
                    pagerPositionInt = pagerPosition.intValue();
                }
        }
        // Any bit of 0x3f, the five value flags plus 0x20, triggers the call. For example,
        // setPagerPosition(3) sets 0x4; 0x4 & 0x3f is nonzero, so the adapter receives the
        // RecyclerView, both lists, the listener, the map and 3.
        if ((dirtyFlags & 0x3fL) != 0) {

            com.et.market.article.dataBindingAdapter.StoryEmbedsBindingAdapter.setPrimeWidgetRecyclerItem(this.primeWidgetRecyclerView, primeWidgetItems, clickListener, gaDimension, totalPrimeWidgetItems, pagerPositionInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gaDimension
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): pagerPosition
        flag 3 (0x8L): primeWidgetItems
        flag 4 (0x10L): totalPrimeWidgetItems
        flag 5 (0x20L): null
        flag mapping end*/
}
