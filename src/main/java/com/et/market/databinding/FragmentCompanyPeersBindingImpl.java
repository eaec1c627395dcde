/*
 * Drives the company-peers fragment screen from three values: a retry listener, an integer fetch
 * status and an integer error type. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the same lock, then
 * updates only the views whose inputs changed. The fetch status decides which of three views is
 * visible: the content LinearLayout, the included no-internet layout or the ProgressBar. The error
 * type and listener are passed down to the included binding, which is then bound in the same pass.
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

public class FragmentCompanyPeersBindingImpl extends FragmentCompanyPeersBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots are mapped. Slot 0, the root, holds one include, the no-internet
        // layout, and its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_company_no_internet_connection"}, new int[]{3}, new int[]{R.layout.layout_company_no_internet_connection});
        // No extra views are collected by id, so only the tagged views and the include fill the
        // slots.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1 of the mapped bindings; executeBindings changes nothing on it but its visibility.
     */
    private final ProgressBar mboundView1;

    /**
     * Bit layout: 0x1 included binding changed, 0x2 listener, 0x4 fetch status, 0x8 error type,
     * 0x10 full refresh. It starts with every bit set, and the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentCompanyPeersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of four: [0] the root ConstraintLayout, [1] the
        // ProgressBar, [2] the content LinearLayout and [3] the included binding.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCompanyPeersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, index 0, which onFieldChange treats
        // as the included binding.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (LayoutCompanyNoInternetConnectionBinding) bindings[3]
        );
        this.llContainer.setTag(null);
        // Links llNoInternet to this binding as its container, so the child is managed together
        // with this one.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view, so a later bind on that view finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would keep their layout defaults
        // until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x14, 0x18, 0x12), so the next
            // pass reapplies visibility, error type and listener whatever changed.
            mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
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
        // A clean parent can still have a pending child, so the included binding is asked as well.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter. An unknown id returns false, so the caller learns that
        // the variable is not part of this layout.
        if (201 == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        } else if (84 == variableId) {
            // The (int) cast unboxes an Integer, so null throws NullPointerException and a
            // non-Integer throws ClassCastException.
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
        // Uses the same id that setVariable maps to the listener, then queues a rebind rather than
        // binding at once.
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized (this) {
            // Bit 0x4 is what lets the visibility block in executeBindings run after a status
            // change.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized (this) {
            // Bit 0x8 only triggers passing the error type to the included layout; visibility is
            // left as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding works against the same lifecycle owner as this one.
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared (count 1 in the constructor), and it is the
        // included binding.
        switch (localFieldId) {
            case 0:
                return onChangeLlNoInternet((com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlNoInternet(com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding LlNoInternet, int fieldId) {
        // Only a change to the whole included binding (BR._all) is recorded. A single-property
        // change returns false and is ignored here.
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass is driven from the same
        // snapshot.
        final Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        final int fetchStatus = mFetchStatus;
        final int errorType = mErrorType;
        int containerVisibility = 0;
        int noInternetVisibility = 0;
        int progressVisibility = 0;
        boolean showContent = false;
        boolean showError = false;
        boolean showProgress = false;

        // Runs on a fetch-status change (0x4) or a full refresh (0x10). Example: status 2 sets
        // only showError, so the container is GONE, the error view VISIBLE and the progress bar
        // GONE; a status outside 0 to 2 hides all three.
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
            // Views that are not chosen get GONE, not INVISIBLE, so they take no layout space.
            containerVisibility = showContent ? View.VISIBLE : View.GONE;
            noInternetVisibility = showError ? View.VISIBLE : View.GONE;
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        }
        // Mask 0x18 is the error-type bit 0x8 plus the full-refresh bit 0x10. After setErrorType
        // alone the flags are 0x8, so this runs but the visibility block does not.
        if ((dirtyFlags & 0x18L) != 0) {
            llNoInternet.setErrorType(errorType);
        }
        // 0x12 is the listener bit plus full refresh; the listener, even null, is passed on as it
        // is.
        if ((dirtyFlags & 0x12L) != 0) {
            llNoInternet.setRetryClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.llContainer.setVisibility(containerVisibility);
            // The included layout is shown or hidden through its root view, since this binding
            // holds no separate view field for it.
            llNoInternet.getRoot().setVisibility(noInternetVisibility);
            mboundView1.setVisibility(progressVisibility);
        }

        // Binds the included layout now, in this same pass, so the error type and listener just
        // handed to it reach its views without waiting for a later rebind.
        ViewDataBinding.executeBindingsOn(llNoInternet);
    }
}
