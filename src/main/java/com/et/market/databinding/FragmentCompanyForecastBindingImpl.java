/*
 * Binds the forecast layout to a retry listener, a fetch status and an error type, and coordinates
 * two included bindings: sectional feedback and no-internet. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears the bits under the lock,
 * sets visibilities from fetchStatus and forwards errorType and the listener only to the
 * no-internet include. Both includes are invalidated, given the lifecycle owner and executed with
 * this binding, but only the no-internet one receives values.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class FragmentCompanyForecastBindingImpl extends FragmentCompanyForecastBinding {

    /**
     * Records two includes under root view 0: sectional feedback in slot 3 and no-internet in slot
     * 4 of a 5-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sectional_feedback", "layout_company_no_internet_connection"},
            new int[] {3, 4},
            new int[] {R.layout.layout_sectional_feedback, R.layout.layout_company_no_internet_connection});
        // Null because no views are found by id; all five slots come from tags and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ProgressBar in slot 1, shown only while fetchStatus is 0.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentCompanyForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 root, 1 progress bar, 2 llContainer, 3 sectional feedback, 4
        // no-internet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is sectional feedback and 1 is no-internet, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.et.market.databinding.LayoutSectionalFeedbackBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) bindings[4]
            );
        // Both includes are registered as children, so their changes report here and their
        // bindings run in this pass.
        setContainedBinding(this.layoutSectionalFeedback);
        this.llContainer.setTag(null);
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a full first pass so every view and both includes are bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this class the full-refresh bit is 0x20, one position higher than in a layout
                // with one include, because each include takes one low bit.
                mDirtyFlags = 0x20L;
        }
        // Each include tracks its own dirty state, so both are invalidated for a full refresh.
        layoutSectionalFeedback.invalidateAll();
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any bit is set here or either include has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes ids 201, 84 and 76 to the listener, fetchStatus and errorType setters; unboxing
        // turns the Integer into the int argument.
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
            // Any other id is rejected with false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x24, so a new listener reaches the include without
            // recomputing visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            // Bit 0x8 is in mask 0x28, so a new fetchStatus recomputes all three visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            // Bit 0x10 is in mask 0x30 only, so it only forwards errorType to the no-internet
            // include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed to both includes so they follow the same lifecycle.
        layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order in the constructor: 0 sectional feedback, 1
        // no-internet.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSectionalFeedback((com.et.market.databinding.LayoutSectionalFeedbackBinding) object, fieldId);
            case 1 :
                return onChangeLlNoInternet((com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSectionalFeedback(com.et.market.databinding.LayoutSectionalFeedbackBinding LayoutSectionalFeedback, int fieldId) {
        // Field id 0 from the feedback include sets bit 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNoInternet(com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding LlNoInternet, int fieldId) {
        // Field id 0 from the no-internet include sets bit 0x2; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock keeps a bit set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so the pass works on one consistent set of values.
        com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        int fetchStatus = mFetchStatus;
        int errorType = mErrorType;
        int llContainerVisibility = 0;
        int llNoInternetVisibility = 0;
        int mboundView1Visibility = 0;

        // 0x28 is fetchStatus (0x8) or full refresh (0x20). Example: after setFetchStatus(1) the
        // flags hold 0x8, and 0x8 & 0x28 is non-zero.
        if ((dirtyFlags & 0x28L) != 0) {

                boolean fetchStatusIsOne = fetchStatus == 1;
                boolean fetchStatusIsTwo = fetchStatus == 2;
                boolean fetchStatusIsZero = fetchStatus == 0;

            if((dirtyFlags & 0x28L) != 0) {
                    if(fetchStatusIsOne) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            if((dirtyFlags & 0x28L) != 0) {
                    if(fetchStatusIsTwo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if((dirtyFlags & 0x28L) != 0) {
                    if(fetchStatusIsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }

            // Continuing that example, status 1 makes llContainer VISIBLE and the other two GONE;
            // a status such as 5 hides all three.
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

        if ((dirtyFlags & 0x28L) != 0) {
            this.llContainer.setVisibility(llContainerVisibility);
            // The include is a binding, so its root view takes the visibility.
            this.llNoInternet.getRoot().setVisibility(llNoInternetVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // 0x30 matches an errorType change (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            this.llNoInternet.setErrorType(errorType);
        }
        // 0x24 matches a listener change (0x4) or a full refresh; the stored listener, null
        // included, is passed on.
        if ((dirtyFlags & 0x24L) != 0) {
            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // The feedback include gets no values here, but its own pending changes still run in this
        // pass, before the no-internet include.
        executeBindingsOn(layoutSectionalFeedback);
        executeBindingsOn(llNoInternet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSectionalFeedback
        flag 1 (0x2L): llNoInternet
        flag 2 (0x4L): retryClickListener
        flag 3 (0x8L): fetchStatus
        flag 4 (0x10L): errorType
        flag 5 (0x20L): null
        flag 6 (0x40L): fetchStatus == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): fetchStatus == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): fetchStatus == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): fetchStatus == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): fetchStatus == 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): fetchStatus == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
