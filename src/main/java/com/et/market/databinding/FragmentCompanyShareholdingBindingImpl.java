/*
 * Drives the company-shareholding fragment screen from three inputs: a retry listener, an integer
 * fetch status and an integer error type. Each setter flags its input in mDirtyFlags and requests
 * a rebind. executeBindings takes the flags under a lock, clears them, and updates only what those
 * flags cover. Fetch status 0, 1 or 2 makes exactly one of the progress bar, content container or
 * included no-internet layout visible. The error type and listener are handed to the included
 * binding, which is bound at the end of the same pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public class FragmentCompanyShareholdingBindingImpl extends FragmentCompanyShareholdingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots; the include in the root (slot 0) is the no-internet layout, bound into slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_company_no_internet_connection"}, new int[]{3}, new int[]{R.layout.layout_company_no_internet_connection});
        // No views are gathered by id, so the four slots come from binding tags and the include.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1; its visibility is the only property this binding sets.
     */
    private final ProgressBar mboundView1;

    /**
     * 0x1 child changed, 0x2 listener, 0x4 fetch status, 0x8 error type, 0x10 full refresh. -1
     * sets every bit until invalidateAll in the constructor sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentCompanyShareholdingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The returned array holds [0] the root ConstraintLayout, [1] the ProgressBar, [2] the
        // content LinearLayout and [3] the included binding.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCompanyShareholdingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, index 0, is declared and stands for the included binding in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (LayoutCompanyNoInternetConnectionBinding) bindings[3]
        );
        this.llContainer.setTag(null);
        // Sets this binding as the container of the included one so both are handled as a unit.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so a later bind on it returns the same object.
        setRootTag(root);
        // Queues the initial full bind; skipping it would leave the views at their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x10, so all three updates run on the next
            // pass.
            mDirtyFlags = 0x10L;
        }
        // The child's own dirty state must be reset as well, or it might skip its own bind.
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can have pending work even when this binding has none.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by id to the setters; false for any other id tells the caller the variable is
        // not used here.
        if (201 == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        } else if (84 == variableId) {
            // The (int) cast unboxes, throwing NullPointerException for null and
            // ClassCastException for a non-Integer.
            setFetchStatus((int) variable);
        } else if (76 == variableId) {
            setErrorType((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRetryClickListener(com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under the listener's id and then queues a rebind; nothing on screen changes
        // inside this call.
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute all three visibilities.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized (this) {
            // Bit 0x8 causes only the error type to be passed down; the visibilities are
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding runs against the same lifecycle owner.
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only declared local field, index 0, is the included binding.
        switch (localFieldId) {
            case 0:
                return onChangeLlNoInternet((com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlNoInternet(com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding LlNoInternet, int fieldId) {
        // Records only a whole-binding change (BR._all); other field ids return false.
        if (fieldId == com.et.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of each field, so the whole pass uses consistent values.
        final Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        final int fetchStatus = mFetchStatus;
        final int errorType = mErrorType;
        int containerVisibility = 0;
        int noInternetVisibility = 0;
        int progressVisibility = 0;
        boolean showContent = false;
        boolean showError = false;
        boolean showProgress = false;

        // Runs for a status change (0x4) or full refresh (0x10). Example: status 1 sets only
        // showContent, so the container is VISIBLE and the error view and progress bar are GONE;
        // status -1 hides all three.
        if ((dirtyFlags & 0x14L) != 0) {
            // status 1 shows the content, 2 the error view, 0 the progress bar
            showContent = fetchStatus == 1;
            showError = fetchStatus == 2;
            showProgress = fetchStatus == 0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (showContent) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (showError) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (showProgress) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // GONE, not INVISIBLE, so hidden views leave no blank space.
            containerVisibility = showContent ? View.VISIBLE : View.GONE;
            noInternetVisibility = showError ? View.VISIBLE : View.GONE;
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        }
        // 0x18 is the error-type bit 0x8 plus full refresh. With flags 0x2 after
        // setRetryClickListener alone, this is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            llNoInternet.setErrorType(errorType);
        }
        // The listener bit 0x2 or a full refresh passes the listener down, null included.
        if ((dirtyFlags & 0x12L) != 0) {
            llNoInternet.setRetryClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.llContainer.setVisibility(containerVisibility);
            // The included layout's visibility is set on its root view.
            llNoInternet.getRoot().setVisibility(noInternetVisibility);
            mboundView1.setVisibility(progressVisibility);
        }

        // Runs the included binding's pending updates immediately, so the values passed above show
        // in this same pass.
        ViewDataBinding.executeBindingsOn(llNoInternet);
    }
}
