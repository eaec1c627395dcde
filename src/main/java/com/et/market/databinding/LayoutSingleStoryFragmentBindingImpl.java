/*
 * Turns a status number into which of three views is visible, and passes the retry listener down
 * to the nested no-internet binding. The include is declared in sIncludes, mapped into slot 3 and
 * registered as a contained binding, so its changes can set flag 0x1 through onFieldChange.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the include. Each rebind
 * writes this layout first and then runs the include's own pass, so the listener it was just given
 * is bound in the same pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Shows the list, the progress bar or the no-internet view by status, and hands the retry
 * listener to the include.
 */
public class LayoutSingleStoryFragmentBindingImpl extends LayoutSingleStoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are used. Index 0, the root, includes no_internet_layout_new, and that
        // include's binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"no_internet_layout_new"},
            new int[] {3},
            new int[] {R.layout.no_internet_layout_new});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutSingleStoryFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSingleStoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for llNoInternet, which
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (NoInternetLayoutNewBinding) bindings[3]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listContainer.setTag(null);
        this.progressBar.setTag(null);
        // Registers the include so its property changes reach onFieldChange with local id 0;
        // without this call, flag 0x1 would never be set.
        setContainedBinding(this.llNoInternet);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the spare bit. Together with the 0xf test in executeBindings it forces a
                // full pass after invalidation.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so its own views also rebind on the next pass.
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
        // Pending work in the include also counts, so this reports false only when both bindings
        // are clean.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.et.market.BR.status == variableId) {
            // A value that is not an Integer throws ClassCastException. null is accepted and is
            // later treated as 0.
            setStatus((Integer) variable);
        }
        else if (com.et.market.BR.retryClickListener == variableId) {
            setRetryClickListener((com.et.market.article.interfaces.OnRetryPageRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.et.market.BR.status);
        super.requestRebind();
    }
    public void setRetryClickListener(@Nullable com.et.market.article.interfaces.OnRetryPageRefreshListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.et.market.BR.retryClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a BR._all change marks the include dirty; a change to a single property
                // returns false and schedules nothing here.
                if (fieldId == com.et.market.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer status = mStatus;
        com.et.market.article.interfaces.OnRetryPageRefreshListener retryClickListener = mRetryClickListener;

        // 0xf covers every bit, so any change, including one in the include, rewrites all three
        // visibilities and the listener.
        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns null into 0, so an unset status shows the progress bar. For example,
            // status 2 makes the list GONE, the no-internet root VISIBLE and the progress bar
            // GONE. A value such as 5 hides all three.
            int safeStatus = ViewDataBinding.safeUnbox(status);
            this.listContainer.setVisibility((safeStatus == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.llNoInternet.getRoot().setVisibility((safeStatus == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.progressBar.setVisibility((safeStatus == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // This only sets the include's variable and marks it dirty; the executeBindingsOn call
            // below performs the write.
            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // Runs after the block so the include's pass sees the listener set above. It runs even
        // when this binding had nothing dirty.
        executeBindingsOn(llNoInternet);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNoInternet
        flag 1 (0x2L): status
        flag 2 (0x4L): retryClickListener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
