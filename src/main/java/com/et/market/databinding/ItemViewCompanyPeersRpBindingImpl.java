/*
 * Wires the peers table card to its four views. The constructor maps five slots, with the CardView
 * root at 0, and reorders slots 4, 1, 2, 3 into the superclass's parameter order. It then tags the
 * root and schedules a rebind, which only clears the dirty flag, since the layout has no variables
 * or observed fields.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.evrencoskun.tableview.TableView;

public class ItemViewCompanyPeersRpBindingImpl extends ItemViewCompanyPeersRpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4 in layout order; slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp_headline, 1);
        sViewsWithIds.put(R.id.tableContainer, 2);
        sViewsWithIds.put(R.id.values_are_in_unit, 3);
        sViewsWithIds.put(R.id.add_more, 4);
    }

    /**
     * Kept here because the superclass has no field for the root.
     */
    @NonNull
    private final CardView mboundView0;

    /**
     * All bits set, so the binding is dirty until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemViewCompanyPeersRpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 5 covers the root plus the four mapped slots; adding an id at slot 5 would need
        // this count raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemViewCompanyPeersRpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // For example, slot 4 (add_more) goes first because the superclass takes addMore before
        // spHeadline.
        super(bindingComponent, view, 0
                , (MontserratMediumTextView) bindings[4]
                , (MontserratExtraBoldTextView) bindings[1]
                , (TableView) bindings[2]
                , (MontserratMediumItalicTextView) bindings[3]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's tag after mapBindings, before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Runs after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marks the binding clean; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

}
