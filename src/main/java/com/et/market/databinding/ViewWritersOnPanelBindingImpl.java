/*
 * Concrete binding for the writers panel layout. The constructor maps the views into a six-slot
 * array: slot 0 is the root ConstraintLayout, slot 1 is viewAllTv, and slots 2 to 5 are the id'd
 * views. setViewAllText stores the text, sets dirty bit 0, notifies property 300 and requests a
 * rebind. executeBindings copies and clears the flags under a lock, then writes the text into
 * viewAllTv when bit 0 or bit 1 is set.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;

public class ViewWritersOnPanelBindingImpl extends ViewWritersOnPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are not listed here; mapBindings fills them for the root and for
        // viewAllTv.
        sViewsWithIds.put(R.id.pagerContainer, 2);
        sViewsWithIds.put(R.id.pagerWriters, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewWritersOnPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The array order does not follow the parameter order; for example, divider comes from slot 5
     * and viewAllTv from slot 1.
     */
    private ViewWritersOnPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.et.market.views.ViewPagerWrapContent) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAllTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for the whole layout, and executeBindings' 0x3 mask includes it, so
                // invalidating rewrites the text even when viewAllText did not change.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 300 is the id that setVariable and notifyPropertyChanged both use for viewAllText; any
        // other id returns false.
        if (300 == variableId) {
            setViewAllText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewAllText(@Nullable String ViewAllText) {
        this.mViewAllText = ViewAllText;
        synchronized(this) {
            // OR keeps any other bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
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
            // The flags are copied and cleared under the lock, so a setter call during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewAllText = mViewAllText;
        // Right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text is
        // applied even while it is null; after setViewAllText("All") the flags are 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.viewAllTv, viewAllText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewAllText
        flag 1 (0x2L): null
    flag mapping end*/
}
