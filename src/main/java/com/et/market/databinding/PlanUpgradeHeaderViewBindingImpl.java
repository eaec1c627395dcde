/*
 * Applies a heading string to the headingUpgrades text view of the header layout. setHeading
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * bits and, when bit 0x1 or the full-refresh bit 0x2 is present, passes the heading to the
 * androidx TextViewBindingAdapter.setText. The two separator views are only located by id and are
 * never updated.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;

public class PlanUpgradeHeaderViewBindingImpl extends PlanUpgradeHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The separators have ids but no bound values, so they are registered here to land in
        // slots 2 and 3 of the binding array. Slot 0 is the root and slot 1 is the heading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_separator_heading, 2);
        sViewsWithIds.put(R.id.right_separator_heading, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at first, so pending work is reported before the first bind.
     */
    private long mDirtyFlags = -1L;
    public PlanUpgradeHeaderViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlanUpgradeHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.headingUpgrades.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1L with 0x2 and queues the first bind, which writes the heading even while
        // it is still null.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 is known here. Any other id returns false, and a non-String value fails the
        // cast.
        if (98 == variableId) {
            setHeading((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeading(@Nullable String Heading) {
        this.mHeading = Heading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String heading = mHeading;

        // 0x3 covers both the heading bit and the full-refresh bit, so even a null heading is
        // written on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headingUpgrades, heading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): null
    flag mapping end*/
}
