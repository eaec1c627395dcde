/*
 * Binds a list screen that shows one of three children, a progress include, an error include or a
 * RecyclerView, according to an integer fetch status, and passes the error details and list setup
 * on to them. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes a snapshot of the flags, clears them, and
 * recomputes only the outputs whose input bits are set. It then runs the two included bindings.
 * invalidateAll marks every input dirty through one bit and also invalidates both includes, so
 * calling it in the constructor makes the first bind apply everything.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public class MySubscriptionDetailListingBindingImpl extends MySubscriptionDetailListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds two includes whose bindings land at slots 2 and 3 of the 4-slot
        // bindings array; slot 1 is the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_error_subs", "layout_progress_subs"},
                new int[] {2, 3},
                new int[] {R.layout.layout_error_subs, R.layout.layout_progress_subs});
        // No views are mapped by id alone; every bound view comes through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * The list view whose visibility follows the fetch status and whose adapter setup is handed to
     * ListingBindingAdapter in executeBindings.
     */
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public MySubscriptionDetailListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree once into a 4-element array and hands it to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MySubscriptionDetailListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two ids onFieldChange handles, one for each
        // include.
        super(bindingComponent, root, 2
            , (com.et.market.databinding.LayoutErrorSubsBinding) bindings[2]
            , (com.et.market.databinding.LayoutProgressSubsBinding) bindings[3]
            );
        // Links each include to this binding as its container, so the parent drives the include's
        // binding passes.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutProgress);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass applies every value, nulls
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x400 alone is enough
                // because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        // The includes keep their own dirty state, so each must be invalidated separately.
        layoutError.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding too.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps each numeric variable id to its typed setter; an unmatched id leaves state
        // unchanged and returns false. A value of the wrong type throws ClassCastException, and
        // the int and boolean casts unbox, so a null value throws NullPointerException.
        boolean variableSet = true;
        if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (227 == variableId) {
            setShowOnlyErrorMessage((Boolean) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((int) variable);
        }
        else if (4 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (139 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (120 == variableId) {
            setIsNestedScrollingEnabled((boolean) variable);
        }
        else if (135 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, set its own dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind; no view changes until
     * executeBindings runs.
     */
    public void setRetryHandler(RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setShowOnlyErrorMessage(Boolean ShowOnlyErrorMessage) {
        this.mShowOnlyErrorMessage = ShowOnlyErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public void setErrorString(String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * A value other than 0, 1 or 2 still sets the bit; executeBindings then finds all three
     * equality tests false and hides all three children.
     */
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public void setIsNestedScrollingEnabled(boolean IsNestedScrollingEnabled) {
        this.mIsNestedScrollingEnabled = IsNestedScrollingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setItemDecoration(androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so that their bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the progress include and 1 the error include; only fieldId 0 from
        // either sets a bit, and any other id returns false, reporting no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((com.et.market.databinding.LayoutProgressSubsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.et.market.databinding.LayoutErrorSubsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProgress(LayoutProgressSubsBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorSubsBinding LayoutError, int fieldId) {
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
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass sets bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.et.market.subscription.view.databindingadapter.RetryHandler retryHandler = mRetryHandler;
        java.lang.Boolean showOnlyErrorMessage = mShowOnlyErrorMessage;
        java.lang.String errorString = mErrorString;
        int fetchStatus = mFetchStatus;
        int fetchStatusLoadingViewVisibleViewGONE = 0;
        boolean fetchStatusLoadingStateERROR = false;
        int fetchStatusErrorViewVisibleViewGONE = 0;
        boolean fetchStatusLoadingStateCOMPLETE = false;
        int fetchStatusDataViewVisibleViewGONE = 0;
        boolean fetchStatusLoadingStateLOADING = false;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        boolean isNestedScrollingEnabled = mIsNestedScrollingEnabled;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        // Visibility is recomputed when fetchStatus changed or everything was invalidated. For
        // example, fetchStatus 1 makes LOADING and ERROR false and COMPLETE true, so the progress
        // and error roots become GONE and the RecyclerView becomes VISIBLE.
        if ((dirtyFlags & 0x420L) != 0) {

                // fetch status: 0 loading, 1 complete, 2 error
                fetchStatusLoadingStateERROR = (fetchStatus) == (2);
                fetchStatusLoadingStateCOMPLETE = (fetchStatus) == (1);
                fetchStatusLoadingStateLOADING = (fetchStatus) == (0);
            if((dirtyFlags & 0x420L) != 0) {
                if(fetchStatusLoadingStateERROR) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x420L) != 0) {
                if(fetchStatusLoadingStateCOMPLETE) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x420L) != 0) {
                if(fetchStatusLoadingStateLOADING) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // For 0, 1 or 2 exactly one of these three values is VISIBLE, because the three
                // equality tests exclude each other.
                fetchStatusLoadingViewVisibleViewGONE = ((fetchStatusLoadingStateLOADING) ? (View.VISIBLE) : (View.GONE));
                fetchStatusErrorViewVisibleViewGONE = ((fetchStatusLoadingStateERROR) ? (View.VISIBLE) : (View.GONE));
                fetchStatusDataViewVisibleViewGONE = ((fetchStatusLoadingStateCOMPLETE) ? (View.VISIBLE) : (View.GONE));
        }
        // Each error value is pushed into the error include only when its own bit or the
        // invalidate-all bit is set.
        if ((dirtyFlags & 0x404L) != 0) {

            this.layoutError.setRetryHandler(retryHandler);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.layoutError.setShowOnlyErrorMessage(showOnlyErrorMessage);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.layoutError.setErrorString(errorString);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.layoutError.getRoot().setVisibility(fetchStatusErrorViewVisibleViewGONE);
            this.layoutProgress.getRoot().setVisibility(fetchStatusLoadingViewVisibleViewGONE);
            this.mboundView1.setVisibility(fetchStatusDataViewVisibleViewGONE);
        }
        // 0x7c0 covers the adapter, layout manager, nested-scrolling and item-decoration bits plus
        // invalidate-all, so a change to any one of them re-applies all four together.
        if ((dirtyFlags & 0x7c0L) != 0) {

            com.et.market.subscription.view.databindingadapter.ListingBindingAdapter.bindListAdapter(this.mboundView1, adapter, itemDecoration, layoutManager, isNestedScrollingEnabled);
        }
        // The includes run their own pending bindings only after receiving the values above, so
        // the error include applies this pass's handler, flag and string.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutProgress);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProgress
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): retryHandler
        flag 3 (0x8L): showOnlyErrorMessage
        flag 4 (0x10L): errorString
        flag 5 (0x20L): fetchStatus
        flag 6 (0x40L): adapter
        flag 7 (0x80L): layoutManager
        flag 8 (0x100L): isNestedScrollingEnabled
        flag 9 (0x200L): itemDecoration
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): fetchStatus == 0 is false
        flag 12 (0x1000L): fetchStatus == 0 is true
        flag 13 (0x2000L): fetchStatus == 2 is false
        flag 14 (0x4000L): fetchStatus == 2 is true
        flag 15 (0x8000L): fetchStatus == 1 is false
        flag 16 (0x10000L): fetchStatus == 1 is true
    flag mapping end*/
}
