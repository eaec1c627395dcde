/*
 * Locates the news item's root, headline, image and divider once and hands the last three to the
 * base class. mapBindings fills four slots: slots 1 to 3 by view id through sViewsWithIds, and
 * slot 0, the root, by its binding tag. hasPendingBindings reports true from construction until
 * the first executeBindings pass clears bit 0x1.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ViewItemNewsBindingImpl extends ViewItemNewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.imgView, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ViewItemNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes divider, headline and image in that order, so the slots are
        // read as 3, 1 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.et.fonts.FaustinaMediumTextView) bindings[1]
            , (com.et.market.custom.control.CustomImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The other three views are found by id, so only the root's tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone marks a pending pass, since there is nothing else to refresh.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
