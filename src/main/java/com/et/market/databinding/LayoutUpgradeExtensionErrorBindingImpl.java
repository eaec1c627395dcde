/*
 * Writes upgradeErrorMsg into the layout's single TextView. The constructor maps two slots, the
 * root LinearLayout and the TextView, clears their tags and invalidates. setUpgradeErrorMsg stores
 * the text, sets bit 0x1 and requests a rebind. executeBindings copies and clears the bits under
 * the lock before setting the text.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Shows upgradeErrorMsg in the message view.
 */
public class LayoutUpgradeExtensionErrorBindingImpl extends LayoutUpgradeExtensionErrorBinding {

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
    private final LinearLayout mboundView0;
    /**
     * Kept private because the base class declares no view field for it; it is the only view that
     * receives a value.
     */
    @NonNull
    private final TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutUpgradeExtensionErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root and 1 is the message TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutUpgradeExtensionErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. It makes the 0x3 test pass, so the first pass
                // writes the text even if none was set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a String throws ClassCastException.
        if (com.et.market.BR.upgradeErrorMsg == variableId) {
            setUpgradeErrorMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpgradeErrorMsg(@Nullable String UpgradeErrorMsg) {
        this.mUpgradeErrorMsg = UpgradeErrorMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.et.market.BR.upgradeErrorMsg);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that races with this pass
            // leaves its bit for the following pass.
            mDirtyFlags = 0;
        }
        String upgradeErrorMsg = mUpgradeErrorMsg;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null message is passed through as is; TextViewBindingAdapter.setText skips the
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, upgradeErrorMsg);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upgradeErrorMsg
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
