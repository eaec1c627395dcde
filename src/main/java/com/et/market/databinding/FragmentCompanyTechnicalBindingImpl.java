/*
 * Implements the company-technical binding. It maps the inflated views (root, progress bar,
 * container and the included no-internet layout) and records which bindable values changed as bits
 * in mDirtyFlags. In executeBindings it turns the fetch status into visibility for three views and
 * forwards the error type and retry listener into the include. Each setter stores its value, sets
 * its bit, notifies observers and requests a rebind, while invalidateAll sets the bit that runs
 * every branch. The include's lifecycle owner and pending bindings are carried along so both
 * refresh in one pass.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.company.helper.Interfaces.OnRetryClickListener;

public class FragmentCompanyTechnicalBindingImpl extends FragmentCompanyTechnicalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the include sits at the root view (index 0) and lands in slot 3; no
        // views are looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_company_no_internet_connection"},
            new int[] {3},
            new int[] {R.layout.layout_company_no_internet_connection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCompanyTechnicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots as 0 root, 1 progress bar, 2 container and 3 include, which
        // the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyTechnicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) bindings[3]
            );
        this.llContainer.setTag(null);
        // Registers the include as a child of this binding so that its changes are reported here.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set every view, whatever the starting flags were.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings includes it, so all
                // branches run.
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
        // Pending work in the include counts as well, because executeBindings also runs the
        // include's bindings.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, so the caller knows the variable is not part of this layout. The int
        // casts unbox, so a null or non-Integer value throws.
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

    public void setRetryClickListener(@Nullable OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            // The setters use 0x2, 0x4 and 0x8 so that executeBindings updates only the views tied
            // to what changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner as this binding.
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
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records the include change; returning true tells the base class a rebind
                    // is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        int fetchStatus = mFetchStatus;
        boolean fetchStatusInt2 = false;
        boolean fetchStatusInt0 = false;
        int fetchStatusInt2LlContainerGoneVisible = 0;
        int fetchStatusInt2LlNoInternetVisibleGone = 0;
        int fetchStatusInt0mboundView1VisibleGone = 0;
        int errorType = mErrorType;

        if ((dirtyFlags & 0x14L) != 0) {

                    // Only statuses 0 and 2 are special. For example, status 1 makes both false,
                    // so the container shows while the progress bar and the no-internet view hide.
                    fetchStatusInt2 = fetchStatus == 2;
                    fetchStatusInt0 = fetchStatus == 0;
                    if ((dirtyFlags & 0x14L) != 0) {
                        if (fetchStatusInt2) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        if (fetchStatusInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    fetchStatusInt2LlContainerGoneVisible = ((fetchStatusInt2) ? (View.GONE) : (View.VISIBLE));
                    fetchStatusInt2LlNoInternetVisibleGone = ((fetchStatusInt2) ? (View.VISIBLE) : (View.GONE));
                    fetchStatusInt0mboundView1VisibleGone = ((fetchStatusInt0) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // With status 2 the container hides and the no-internet view shows; with status 0 the
            // progress bar and the container both show.
            this.llContainer.setVisibility(fetchStatusInt2LlContainerGoneVisible);
            this.llNoInternet.getRoot().setVisibility(fetchStatusInt2LlNoInternetVisibleGone);
            this.mboundView1.setVisibility(fetchStatusInt0mboundView1VisibleGone);
        }
        // 0x18 is the error-type bit or the full-refresh bit.
        if ((dirtyFlags & 0x18L) != 0) {

            this.llNoInternet.setErrorType(errorType);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // Runs the include's pending bindings now, so the values just pushed into it reach its
        // views in this same pass.
        executeBindingsOn(llNoInternet);
    }
}
