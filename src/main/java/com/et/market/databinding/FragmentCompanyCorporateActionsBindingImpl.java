/*
 * Binds the corporate-actions layout to three values (a retry listener, a fetch status and an
 * error type) and keeps an included no-internet binding in step with it. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits under the object's lock and touches only the views whose inputs changed. The fetch
 * status picks which of the progress bar, the expandable list and the no-internet panel is
 * visible. The error type and retry listener are passed into the included binding before it runs
 * its own pending bindings.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class FragmentCompanyCorporateActionsBindingImpl extends FragmentCompanyCorporateActionsBinding {

    /**
     * Records one include under the root view (index 0): the no-internet layout, whose binding
     * goes into slot 3 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_company_no_internet_connection"},
            new int[] {3},
            new int[] {R.layout.layout_company_no_internet_connection});
        // Null because no view here is looked up by id; slots 0 to 2 come from view tags and slot
        // 3 from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar in slot 1; executeBindings shows it only while fetchStatus is 0.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    /**
     * mapBindings walks the inflated tree and returns a 4-slot array: 0 root, 1 progress bar, 2
     * expandable list, 3 included no-internet binding.
     */
    public FragmentCompanyCorporateActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyCorporateActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the include is field 0, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[2]
            , (com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) bindings[3]
            );
        this.listView.setTag(null);
        // Registers the include as a child binding so its changes arrive in onFieldChange and it
        // is rebound along with this one.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to its root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a full first pass so every view gets a visibility and the include gets its error
        // type and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x14, 0x18, 0x12), so this
                // single bit rebinds all three groups; it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so a full refresh must invalidate it as well.
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the include still has work queued.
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
        // Dispatches on the variable id to the typed setter; the boxed Integer values are unboxed
        // into the int setters.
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
            // An unknown id changes nothing and reports false, so the caller can tell the variable
            // is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        // Views are not touched here: the value is stored, bit 0x2 marks it for the next
        // executeBindings pass, and observers of id 201 are notified.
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
            // Bit 0x8 only makes the next pass forward errorType to the include; visibilities stay
            // as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything lifecycle-aware in it follows the same
        // lifecycle as this binding.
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
        // Only field id 0 from the include sets bit 0x1 and returns true; any other id is ignored
        // and reports false.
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
        // Reading and clearing in one locked step means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass uses one consistent set of values.
        com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
        int fetchStatus = mFetchStatus;
        int errorType = mErrorType;
        int listViewVisibility = 0;
        int llNoInternetVisibility = 0;
        int mboundView1Visibility = 0;

        // Visibilities are recomputed only when fetchStatus changed (0x4) or everything was
        // invalidated (0x10).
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

            // Each known status shows exactly one view. For fetchStatus 2, the list is GONE, the
            // no-internet panel VISIBLE and the progress bar GONE. Any value outside 0 to 2, such
            // as 3, leaves all three GONE.
            if (fetchStatusIsOne) {
                listViewVisibility = View.VISIBLE;
            } else {
                listViewVisibility = View.GONE;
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
            this.listView.setVisibility(listViewVisibility);
            // llNoInternet is a binding, not a view, so its root view carries the visibility.
            this.llNoInternet.getRoot().setVisibility(llNoInternetVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // 0x18 matches an errorType change or a full refresh; the value goes through the include's
        // own setter, which queues the include's rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.llNoInternet.setErrorType(errorType);
        }
        // 0x12 matches a listener change or a full refresh; a null listener is forwarded
        // unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // Runs the include's pending bindings now, so the values forwarded above reach its views
        // in this same pass.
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
