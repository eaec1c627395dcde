/*
 * Concrete binding for the peers card. mapBindings fills a five-slot view array from the layout,
 * and slots 2 to 4 go to the parent constructor. The included feedback binding is watched as the
 * single local field. mDirtyFlags records pending work under the object's lock: invalidateAll and
 * a change in the included binding set bits, and executeBindings clears them and forwards the pass
 * to the child. The binding has no variables of its own, so a rebind does nothing here beyond
 * driving the child.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.et.market.BR;
import com.et.market.R;

public class ItemViewOverviewPeersBindingImpl extends ItemViewOverviewPeersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 2 receives the feedback layout that is included inside the view in slot 1. The size
        // 5 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"layout_sectional_feedback"},
            new int[] {2},
            new int[] {com.et.market.R.layout.layout_sectional_feedback});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428467, 3); // headline
        sViewsWithIds.put(R.id.items_container, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewOverviewPeersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemViewOverviewPeersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included feedback binding, which onFieldChange
        // handles as field id 0. Slot 0 is the root CardView and slot 1 is its ConstraintLayout
        // child.
        super(bindingComponent, root, 1
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.et.market.databinding.LayoutSectionalFeedbackBinding) bindings[2]
            );
        // Links the child binding to this one so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutSectionalFeedback);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the general invalidation flag. The child is invalidated too, so
                // hasPendingBindings stays true until both have run.
                mDirtyFlags = 0x2L;
        }
        layoutSectionalFeedback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included layout observes the same lifecycle.
        layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSectionalFeedback((com.et.market.databinding.LayoutSectionalFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSectionalFeedback(LayoutSectionalFeedbackBinding LayoutSectionalFeedback, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during its pass sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSectionalFeedback);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSectionalFeedback
        flag 1 (0x2L): null
    flag mapping end*/
}
