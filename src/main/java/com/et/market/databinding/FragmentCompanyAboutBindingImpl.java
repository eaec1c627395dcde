/*
 * Concrete binding for the company about screen. It switches among a progress bar, the content
 * container and an included no-internet layout according to an integer fetch status, and passes
 * the error type and retry listener down to the included layout's binding. Each setter sets one
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits, updates only the
 * parts whose masks match, then runs the nested binding's pending work. Invalidation, pending-work
 * checks and lifecycle owner changes are forwarded to the nested binding so both stay in step.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public class FragmentCompanyAboutBindingImpl extends FragmentCompanyAboutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots are used; the included layout sits inside the root view (slot 0) and its
        // binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_company_no_internet_connection"}, new int[]{3}, new int[]{R.layout.layout_company_no_internet_connection});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public FragmentCompanyAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots map as 0 root ConstraintLayout, 1 ProgressBar, 2 llContainer, 3 llNoInternet
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the nested binding, which appears as local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) bindings[3]
            );
        this.llContainer.setTag(null);
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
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
        // Work pending in the nested binding counts too, so callers waiting on pending bindings
        // also wait for the included layout.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (201 == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((int) variable);
        }
        else if (76 == variableId) {
            setErrorType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClickListener(@Nullable Interfaces.OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x10, which every mask in executeBindings includes, and
            // invalidates the nested binding as well so both fully rebind.
            mDirtyFlags = 0x10L;
        }
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle owner as this one.
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding. A change to its field id 0 sets bit 0x1 and returns
        // true, signalling that this binding needs a pass; other fields return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlNoInternet((com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNoInternet(LayoutCompanyNoInternetConnectionBinding LlNoInternet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so setters running during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        int fetchStatus = mFetchStatus;
        int errorType = mErrorType;

        boolean fetchStatusInt1 = false;
        boolean fetchStatusInt0 = false;
        int llContainerAndroidVisibilityIntVISIBLEgONE84 = 0;
        int fetchStatusInt2AndroidDatabindingViewDataBindingIntINT8AndroidDatabindingViewDataBindingIntINT0 = 0;
        int fetchStatusInt0AndroidDatabindingViewDataBindingIntINT8AndroidDatabindingViewDataBindingIntINT0 = 0;
        boolean fetchStatusInt2 = false;

        // Each status value shows exactly one view: 0 the progress bar, 1 llContainer, 2 the
        // no-internet layout, and any other value hides all three. Example: fetchStatus 2 gives
        // GONE, VISIBLE, GONE for the container, the no-internet root and the progress bar.
        if ((dirtyFlags & 0x14L) != 0) {


            // read fetchStatus == 1
            fetchStatusInt1 = (fetchStatus) == (1);
            // read fetchStatus == 2
            fetchStatusInt2 = (fetchStatus) == (2);
            // read fetchStatus == 0
            fetchStatusInt0 = (fetchStatus) == (0);


            if ((dirtyFlags & 0x14L) != 0) {
                if(fetchStatusInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(fetchStatusInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(fetchStatusInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read fetchStatus == 1 ? View.VISIBLE : View.GONE
            llContainerAndroidVisibilityIntVISIBLEgONE84 = ((fetchStatusInt1) ? (View.VISIBLE) : (View.GONE));
            // read fetchStatus == 2 ? View.VISIBLE : View.GONE
            fetchStatusInt2AndroidDatabindingViewDataBindingIntINT8AndroidDatabindingViewDataBindingIntINT0 = ((fetchStatusInt2) ? (View.VISIBLE) : (View.GONE));
            // read fetchStatus == 0 ? View.VISIBLE : View.GONE
            fetchStatusInt0AndroidDatabindingViewDataBindingIntINT8AndroidDatabindingViewDataBindingIntINT0 = ((fetchStatusInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Values are pushed into the nested binding before executeBindingsOn below, so the
        // included layout applies them within this same pass.
        if ((dirtyFlags & 0x18L) != 0) {

            this.llNoInternet.setErrorType(errorType);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All three visibilities are set together, so a status change never leaves two of
            // these views visible.
            this.llContainer.setVisibility(llContainerAndroidVisibilityIntVISIBLEgONE84);
            this.llNoInternet.getRoot().setVisibility(fetchStatusInt2AndroidDatabindingViewDataBindingIntINT8AndroidDatabindingViewDataBindingIntINT0);
            this.mboundView1.setVisibility(fetchStatusInt0AndroidDatabindingViewDataBindingIntINT8AndroidDatabindingViewDataBindingIntINT0);
        }
        // Runs the nested binding's pending work on every pass, even when none of this binding's
        // own masks matched.
        executeBindingsOn(llNoInternet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNoInternet
        flag 1 (0x2L): retryClickListener
        flag 2 (0x4L): fetchStatus
        flag 3 (0x8L): errorType
        flag 4 (0x10L): null
        flag 5 (0x20L): fetchStatus == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): fetchStatus == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): fetchStatus == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): fetchStatus == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): fetchStatus == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): fetchStatus == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
