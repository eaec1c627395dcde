/*
 * Implements the sectional feedback binding, which has no bound expressions of its own. It creates
 * the included feedback binding, passes the lifecycle owner on to it and runs that include's
 * pending bindings on each pass. A two-slot array holds the root card in slot 0 and the include in
 * slot 1, and mDirtyFlags only records whether a pass is due.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewSectionalFeedbackBindingImpl extends ItemViewSectionalFeedbackBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * This is null because no view in this layout is located by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    static {
        // The include is declared on the root in slot 0 and is created into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_sectional_feedback"}, new int[]{1}, new int[]{R.layout.layout_sectional_feedback});
    }

    public ItemViewSectionalFeedbackBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemViewSectionalFeedbackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The field count of 1 matches onFieldChange, which handles only local field 0, the
        // include.
        super(bindingComponent, view, 1, (LayoutSectionalFeedbackBinding) bindings[1], (CardView) bindings[0]);
        setContainedBinding(this.layoutSectionalFeedback);
        this.parentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, and bit 1 is set when the include reports a change.
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        this.layoutSectionalFeedback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        this.layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutSectionalFeedback((LayoutSectionalFeedbackBinding) object, fieldId);
    }

    private boolean onChangeLayoutSectionalFeedback(LayoutSectionalFeedbackBinding layoutSectionalFeedback, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells ViewDataBinding that the include's change was handled, and
            // ViewDataBinding then requests a rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole local pass, since no local view takes a bound value; the
        // include then applies its own changes.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutSectionalFeedback);
    }
}
