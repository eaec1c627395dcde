/*
 * Binds two values to a related-news row: an item count that shows or hides the whole root layout,
 * and a header string shown in the bold title view. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The RecyclerView found in binding slot 2
 * is handed to the base class and is not touched here.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public class ViewItemStoryRelatedNewsBindingImpl extends ViewItemStoryRelatedNewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the recycler view in slot 2 of the bindings array so mapBindings can find it, even
        // though no expression is bound to it.
        sViewsWithIds.put(R.id.rv_news_list_template_story, 2);
    }
    // views
    private final LinearLayout rootLayout;
    private final MontserratBoldTextView headerView;
    /**
     * Bits: 0x1 itemSize, 0x2 header name, 0x4 full rebind. The field starts at -1 but the
     * constructor's invalidateAll sets it to 4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStoryRelatedNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 slots: the root LinearLayout at 0, the header text view at 1 and
        // the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryRelatedNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (MontserratBoldTextView) bindings[1];
        this.headerView.setTag(null);
        setRootTag(root);
        // Marks every bound value dirty, so the first executeBindings fills both the visibility
        // and the header text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the full-rebind bit, and it sits in both masks that executeBindings tests
                // (0x5 and 0x6), so every bound view is refreshed.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A false return tells the caller that this layout has no variable with the given id. A
        // value of the wrong type fails the cast.
        if (138 == variableId) {
            setItemSize((Integer) variable);
        }
        else if (198 == variableId) {
            setRelatedNewsHeaderName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSize(int ItemSize) {
        this.mItemSize = ItemSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setRelatedNewsHeaderName(String RelatedNewsHeaderName) {
        this.mRelatedNewsHeaderName = RelatedNewsHeaderName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSize = mItemSize;
        java.lang.String relatedNewsHeaderName = mRelatedNewsHeaderName;
        int rootVisibility = 0;

        // 0x5 means itemSize changed or a full rebind. For example, itemSize 0 gives GONE for the
        // whole row and itemSize 3 gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read itemSize > 0
                boolean hasItems = itemSize > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(hasItems) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (itemSize > 0) ? View.VISIBLE : View.GONE
                rootVisibility = hasItems ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        // 0x6 means the header name changed or a full rebind. A null name is passed on to setText
        // as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.headerView, relatedNewsHeaderName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }
}
