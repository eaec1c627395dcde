/*
 * Connects the recos_table_row views to the binding fields and carries no data: setVariable
 * ignores every value, and executeBindings only clears the dirty flag. The constructor finds the
 * views once through mapBindings. It uses sViewsWithIds for the three columns and the separator,
 * and the root LinearLayout sits in slot 0.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class RecosTableRowBindingImpl extends RecosTableRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 here must match the indices the constructor casts; if they drift apart, the
        // wrong view is cast into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.col1, 1);
        sViewsWithIds.put(R.id.col2, 2);
        sViewsWithIds.put(R.id.col3, 3);
        sViewsWithIds.put(R.id.title_seprator, 4);
    }
    private long mDirtyFlags = -1L;
    public RecosTableRowBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecosTableRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is col1, col2, col3, rowContainer, titleSeprator, so slots 1, 2, 3, 0
        // and 4 are passed in that sequence.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[1]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[2]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. The -1L start and this value both keep hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing the value, since this layout has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; there is nothing to write to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
