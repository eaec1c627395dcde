/*
 * Holds the company detail screen's fetch status, error type and retry listener, and pushes them
 * into its views. Each setter stores a value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes a snapshot of the bits, hands the error type and retry listener to the
 * included no-internet binding, and sets the visibility of the progress bar, the pager and that
 * include from the fetch status. The include shares this binding's lifecycle owner, invalidation
 * and pending state, and it is run at the end of each pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public class FragmentNewCompanyDetailBindingImpl extends FragmentNewCompanyDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots come from mapBindings. The root at index 0 holds the
        // layout_company_no_internet_connection include, bound in slot 3, while slots 1 and 2 hold
        // the progress bar and the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_company_no_internet_connection"}, new int[]{3}, new int[]{ R.layout.layout_company_no_internet_connection});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView1;
    /**
     * Every bit stays set until the constructor's invalidateAll. The bits are 0x1 for an include
     * change, 0x2 for the retry listener, 0x4 for the fetch status, 0x8 for the error type and
     * 0x10 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewCompanyDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewCompanyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutCompanyNoInternetConnectionBinding) bindings[3]
            , (ViewPager) bindings[2]
            );
        // Registers the include as a child binding; invalidation, pending checks, the lifecycle
        // owner and each pass are forwarded to it below.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks that executeBindings tests, so this one bit alone
                // rebinds every view.
                mDirtyFlags = 0x10L;
        }
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts, because the pass ends by running it.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Null for the fetch status or error type throws
        // NullPointerException when unboxed.
        if (201 == variableId) {
            setRetryClickListener((Interfaces.OnRetryClickListener) variable);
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

    public void setErrorType(int errorType) {
        this.mErrorType = errorType;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, which just pushes the error type into the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setFetchStatus(int fetchStatus) {
        this.mFetchStatus = fetchStatus;
        synchronized(this) {
            // For example, a new status sets 0x4. Since 0x4 & 0x14 is nonzero, visibility is
            // recomputed, while 0x4 & 0x18 and 0x4 & 0x12 are zero, so the include's error type
            // and listener are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener) {
        this.mRetryClickListener = retryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNoInternet((LayoutCompanyNoInternetConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNoInternet(LayoutCompanyNoInternetConnectionBinding llNoInternet, int fieldId) {
        switch (fieldId) {
            // Any change in the include sets 0x1, which no mask in executeBindings tests. It only
            // marks this binding pending, so that executeBindingsOn runs the include.
            case 0: {
                synchronized(this) {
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
        // Reading and clearing under one lock keeps a bit set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        int fetchStatus = mFetchStatus;
        int errorType = mErrorType;
        boolean fetchStatusSuccess = false;
        boolean fetchStatusError = false;
        int viewPagerViewVISIBLEViewGONE = 0;
        int llNoInternetViewVISIBLEViewGONE = 0;
        boolean fetchStatusFetching = false;
        int mboundView1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            // fetch status 0 shows the progress bar, 1 the pager and 2 the no-internet layout
            fetchStatusSuccess = (fetchStatus) == 1;
            fetchStatusError = (fetchStatus) == 2;
            fetchStatusFetching = (fetchStatus) == 0;
            if((dirtyFlags & 0x14L) != 0) {
                if(fetchStatusSuccess) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(fetchStatusError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(fetchStatusFetching) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // For example, status 1 shows only the pager, 2 only the no-internet include and 0
            // only the progress bar. Any other value, such as 3, hides all three.
            viewPagerViewVISIBLEViewGONE = ((fetchStatusSuccess) ? (View.VISIBLE) : (View.GONE));
            llNoInternetViewVISIBLEViewGONE = ((fetchStatusError) ? (View.VISIBLE) : (View.GONE));
            mboundView1ViewVISIBLEViewGONE = ((fetchStatusFetching) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The error type is set on the include before executeBindingsOn, so it takes effect in
            // this pass.
            this.llNoInternet.setErrorType(errorType);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.llNoInternet.getRoot().setVisibility(llNoInternetViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(mboundView1ViewVISIBLEViewGONE);
            this.viewPager.setVisibility(viewPagerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // This runs the include last, after its error type and listener have been updated.
        executeBindingsOn(llNoInternet);
    }
}
