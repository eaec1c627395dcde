/*
 * Binds the item_view_recos views to the three variables, and only errorType changes what is
 * shown. setErrorType sets a dirty bit and requests a rebind; executeBindings later takes and
 * clears the dirty bits under the lock, turns errorType into a visibility and applies it to eight
 * views. invalidateAll forces the same pass, and the constructor calls it once, so the first pass
 * runs with the initial errorType of 0, which is not 404 and leaves those views VISIBLE. The retry
 * listener and fetch status are only stored.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.BR;
import com.et.market.R;

public class ItemViewRecosBindingImpl extends ItemViewRecosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.reco_instance, 10);
        sViewsWithIds.put(R.id.indicatorSeekBar, 11);
        sViewsWithIds.put(R.id.table_container, 12);
        sViewsWithIds.put(R.id.recent_reco_header, 13);
        sViewsWithIds.put(R.id.recent_error_container, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private because these views have no entry in the id table and are bound only for
     * visibility.
     */
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ItemViewRecosBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the 15-slot array the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemViewRecosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast must match the view type in the layout at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[2]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[9]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[8]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[11]
            , (com.warkiz.widget.IndicatorStayLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[13]
            , (com.et.fonts.MontserratMediumTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags mapBindings used to find these views, so their tags are free for other
        // code.
        this.analystCount.setTag(null);
        this.highlightsHeading.setTag(null);
        this.indicatorStayLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.meanContainer.setTag(null);
        this.meanText.setTag(null);
        this.signalContainer.setTag(null);
        // Records this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first binding pass; without it no view would reflect errorType until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of the 0xc mask in executeBindings, so an invalidate refreshes
                // every bound view even if errorType never changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setErrorType, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the three known ids; the int casts unbox an Integer, so a null or
     * non-Integer value throws instead of being ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.retryClickListener == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        }
        else if (BR.fetchStatus == variableId) {
            setFetchStatus((int) variable);
        }
        else if (BR.errorType == variableId) {
            setErrorType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        // Only stores the value; no dirty bit or rebind follows, so setting this alone does not
        // refresh any view.
        this.mRetryClickListener = RetryClickListener;
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
    }
    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            // Bit 0x4 is the errorType bit, inside the 0xc mask that executeBindings checks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields there is nothing to react to, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter running during the pass sets
            // a fresh bit instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound = false;
        int errorType = mErrorType;

        // The local errorType is reused to hold the visibility: errorType 404 gives View.GONE, and
        // any other value, such as 0 or 500, gives View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read errorType == 404
                errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound = (errorType) == (404);
            if((dirtyFlags & 0xcL) != 0) {
                if(errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read errorType == 404 ? View.GONE : View.VISIBLE
            errorType = ((errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same visibility goes to all eight views, so they are shown or hidden together.
            this.analystCount.setVisibility(errorType);
            this.highlightsHeading.setVisibility(errorType);
            this.indicatorStayLayout.setVisibility(errorType);
            this.mboundView3.setVisibility(errorType);
            this.mboundView6.setVisibility(errorType);
            this.meanContainer.setVisibility(errorType);
            this.meanText.setVisibility(errorType);
            this.signalContainer.setVisibility(errorType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
