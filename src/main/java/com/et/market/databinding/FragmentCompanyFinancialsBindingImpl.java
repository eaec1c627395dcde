/*
 * Connects the financials layout to a retry listener, a fetch status and an error type, with an
 * included no-internet binding as its one observed child. Setters only record a value and set a
 * bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, sets the
 * visibility of the progress bar, the LinearLayout container and the no-internet panel from
 * fetchStatus, and forwards errorType and the listener into the include. The include is
 * invalidated, given the lifecycle owner and executed together with this binding, so both refresh
 * in the same pass.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class FragmentCompanyFinancialsBindingImpl extends FragmentCompanyFinancialsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the bindings array at 4 and records that the no-internet layout is included under
        // view 0, with its binding placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_company_no_internet_connection"},
            new int[] {3},
            new int[] {R.layout.layout_company_no_internet_connection});
        // No id-based lookups are needed; every slot is reached through tags or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ProgressBar in slot 1, visible only for fetchStatus 0.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentCompanyFinancialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots filled by mapBindings: 0 the ConstraintLayout root, 1 the ProgressBar, 2
        // llContainer, 3 llNoInternet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyFinancialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the include; onFieldChange routes case 0 to
        // it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) bindings[3]
            );
        this.llContainer.setTag(null);
        // Makes the include a child whose changes report back here and whose bindings run inside
        // this one's pass.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full pass so no view is left at its inflated visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and every mask tested in executeBindings contains it, so
                // the next pass redoes every view.
                mDirtyFlags = 0x10L;
        }
        // Cascades the full refresh into the include, which tracks its own dirty state.
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set here or while the include still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps an id to its setter: 201 to the listener, 84 to fetchStatus, 76 to errorType.
        if (201 == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((java.lang.Integer) variable);
        }
        else if (76 == variableId) {
            setErrorType((java.lang.Integer) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x12, so a new listener is forwarded without recomputing
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x14, so a new fetchStatus recomputes all three visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so a new error type reaches the include without
            // touching visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include follows the same lifecycle.
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNoInternet((com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNoInternet(com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding LlNoInternet, int fieldId) {
        // Any field id other than 0 from the include is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a concurrent setter's bit
        // survives for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        int fetchStatus = mFetchStatus;
        int errorType = mErrorType;
        int llContainerVisibility = 0;
        int llNoInternetVisibility = 0;
        int mboundView1Visibility = 0;

        // Example: after setFetchStatus(0) the flags hold 0x4, and 0x4 & 0x14 is non-zero, so the
        // progress bar becomes the only visible view.
        if ((dirtyFlags & 0x14L) != 0) {

                boolean fetchStatusIsOne = fetchStatus == 1;
                boolean fetchStatusIsTwo = fetchStatus == 2;
                boolean fetchStatusIsZero = fetchStatus == 0;

            if((dirtyFlags & 0x14L) != 0) {
                    if(fetchStatusIsOne) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            if((dirtyFlags & 0x14L) != 0) {
                    if(fetchStatusIsTwo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            if((dirtyFlags & 0x14L) != 0) {
                    if(fetchStatusIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }

            // Status 1 shows llContainer alone and status 2 the no-internet panel alone; any other
            // value besides 0 hides all three.
            if (fetchStatusIsOne) {
                llContainerVisibility = View.VISIBLE;
            } else {
                llContainerVisibility = View.GONE;
            }
            if (fetchStatusIsTwo) {
                llNoInternetVisibility = View.VISIBLE;
            } else {
                llNoInternetVisibility = View.GONE;
            }
            if (fetchStatusIsZero) {
                mboundView1Visibility = View.VISIBLE;
            } else {
                mboundView1Visibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.llContainer.setVisibility(llContainerVisibility);
            // The include is a binding, so its visibility is applied to its root view.
            this.llNoInternet.getRoot().setVisibility(llNoInternetVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs on an errorType change or a full refresh, handing the value to the include's
            // own setter.
            this.llNoInternet.setErrorType(errorType);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs on a listener change or a full refresh; the include receives the listener,
            // including null, as stored.
            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // Applies the include's pending bindings immediately, so the forwarded values show in the
        // same pass.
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
