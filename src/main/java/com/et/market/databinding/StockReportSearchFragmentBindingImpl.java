/*
 * Shows one of three states of the search screen according to fetchStatus, and puts errorString
 * into the no-content text view. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then updates only the views whose inputs changed.
 * No observable fields are watched, so only these setters or invalidateAll cause updates.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class StockReportSearchFragmentBindingImpl extends StockReportSearchFragmentBinding {

    /**
     * There are no included layouts; views with no binding expressions are found by id and placed
     * in slots 5 to 13 of a 14-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.et_suggestions, 9);
        sViewsWithIds.put(R.id.tv_sugg1, 10);
        sViewsWithIds.put(R.id.tv_sugg2, 11);
        sViewsWithIds.put(R.id.tv_sugg3, 12);
        sViewsWithIds.put(R.id.tv_sugg4, 13);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container at binding slot 3, whose visibility follows fetchStatus == 2.
     */
    private final android.widget.LinearLayout mboundView3;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StockReportSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StockReportSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this binding is observed for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.et.fonts.MontserratMediumTextInputEditText) bindings[8]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            , (com.et.fonts.MontserratRegularTextView) bindings[11]
            , (com.et.fonts.MontserratRegularTextView) bindings[12]
            , (com.et.fonts.MontserratRegularTextView) bindings[13]
            );
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.tvNoContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4. Both masks in executeBindings include 0x4,
        // so the first pass sets every visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (74 == variableId) {
            setErrorString((java.lang.String) variable);
        }
        else if (84 == variableId) {
            // A null Integer throws NullPointerException when it is unboxed for
            // setFetchStatus(int).
            setFetchStatus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorString(java.lang.String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorString = mErrorString;
        int llContainerViewVISIBLE = 0;
        int mboundView3ViewGONE = 0;
        int progressBarViewVISIBLE = 0;
        int fetchStatus = mFetchStatus;
        boolean fetchStatusInt3 = false;
        boolean fetchStatusInt1 = false;
        boolean fetchStatusInt2 = false;

        // Worked cases: fetchStatus 3 shows only the progress bar, 1 shows only llContainer and 2
        // shows only mboundView3; 0 or any other value hides all three.
        if ((dirtyFlags & 0x6L) != 0) {


                // read fetchStatus == 3
                fetchStatusInt3 = ((fetchStatus) == (3));
                // read fetchStatus == 1
                fetchStatusInt1 = ((fetchStatus) == (1));
                // read fetchStatus == 2
                fetchStatusInt2 = ((fetchStatus) == (2));
            // These higher bits only record, in the local copy of the flags, which branch was
            // taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(fetchStatusInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(fetchStatusInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(fetchStatusInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read fetchStatus == 3 ? View.VISIBLE : View.GONE
                progressBarViewVISIBLE = ((fetchStatusInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (fetchStatus == 1) ? View.VISIBLE : View.GONE
                llContainerViewVISIBLE = ((fetchStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (fetchStatus == 2) ? View.VISIBLE : View.GONE
                mboundView3ViewGONE = ((fetchStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three visibilities are always set together, so switching state never leaves two
        // panels showing.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llContainer.setVisibility(llContainerViewVISIBLE);
            this.mboundView3.setVisibility(mboundView3ViewGONE);
            this.progressBar.setVisibility(progressBarViewVISIBLE);
        }
        // Runs when errorString changed or on a full rebind; a change to fetchStatus alone leaves
        // the text as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoContent, errorString);
        }
    }
}
