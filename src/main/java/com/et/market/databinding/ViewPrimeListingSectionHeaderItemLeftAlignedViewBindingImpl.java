/*
 * Pushes the heading and the writers-on-panel flag into two text views of the left-aligned header
 * layout. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears those bits under the object's lock and writes only the
 * views whose inputs changed. Both text views get the same heading, and the flag picks which one
 * is visible. Bit 0x1 tracks the heading, 0x2 the flag, and 0x4 forces a full pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;

public class ViewPrimeListingSectionHeaderItemLeftAlignedViewBindingImpl extends ViewPrimeListingSectionHeaderItemLeftAlignedViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final MontserratBoldTextView mboundView1;
    private final MontserratMediumTextView mboundView2;

    public ViewPrimeListingSectionHeaderItemLeftAlignedViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 for the root layout, and 1 and 2 for the bold and
        // medium text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPrimeListingSectionHeaderItemLeftAlignedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MontserratBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MontserratMediumTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks, so every
                // view is rewritten.
                mDirtyFlags = 0x4L;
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
        // Ids 98 and 132 route to the two setters, and any other id returns false so the caller
        // can tell the variable does not belong here. A value of the wrong type throws
        // ClassCastException at the cast.
        if (98 == variableId) {
            setHeading((String) variable);
        }
        else if (132 == variableId) {
            setIsWritersOnPanel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            // The value is stored before the bit is set and the rebind requested, so the pass this
            // schedules reads the new heading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setIsWritersOnPanel(Boolean IsWritersOnPanel) {
        this.mIsWritersOnPanel = IsWritersOnPanel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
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
            // Because the flags are copied and zeroed under the lock, a setter called during this
            // pass sets a fresh bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String heading = mHeading;
        int androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanelViewGONEViewVISIBLE = 0;
        java.lang.Boolean isWritersOnPanel = mIsWritersOnPanel;
        int isWritersOnPanelViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanel = false;

        // Runs when the flag changed or on a full pass. safeUnbox maps null to false, so a null
        // flag behaves like false.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isWritersOnPanel)
                androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanel = androidx.databinding.ViewDataBinding.safeUnbox(isWritersOnPanel);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanel) {
                        // These higher bits only mark the chosen branch in the local copy, because
                        // mDirtyFlags was already cleared.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isWritersOnPanel) ? GONE : VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanelViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanel) ? (View.GONE) : (View.VISIBLE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isWritersOnPanel) ? GONE : VISIBLE
                isWritersOnPanelViewGONEViewVISIBLE = ((!androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanel) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x5 matches the heading bit or the full-pass bit, so a flag-only change (0x2) skips the
        // text writes.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, heading);
            TextViewBindingAdapter.setText(this.mboundView2, heading);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsWritersOnPanelViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isWritersOnPanelViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
