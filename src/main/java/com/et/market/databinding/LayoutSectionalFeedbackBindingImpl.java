/*
 * Binds a feedback row that has a header and two thumb images but no variables. mapBindings finds
 * the three inner views by id through sViewsWithIds, and the constructor hands them to the
 * superclass. invalidateAll sets the dirty flag once, and the rebind pass only clears it because
 * there is nothing to write.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

/**
 * Binds the header and the two thumbs of the sectional feedback row by their ids; it has no
 * variables, the item views set the header text and the click listeners themselves.
 */
public class LayoutSectionalFeedbackBindingImpl extends LayoutSectionalFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: header 1, thumbs up 2, thumbs down
        // 3. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sf_header, 1);
        sViewsWithIds.put(R.id.iv_thumbs_up, 2);
        sViewsWithIds.put(R.id.iv_thumbs_down, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public LayoutSectionalFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSectionalFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes thumbs down, thumbs up and header, which are slots 3, 2 and 1 in
        // that order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (MontserratMediumTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id while storing nothing, so the result never shows that a variable
        // is unknown.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which turns hasPendingBindings false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
