/*
 * Binds the stock-report PDF screen's variables to its views. Each setter stores a value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits
 * and updates only the views whose inputs changed. fetchStatus selects which of three panels is
 * visible, isPrimeUser swaps two containers, and text and listener values are passed into the
 * included error layout. Two click callbacks come back through _internalCallbackOnClick to the
 * StockReportClickListener, which reads the label fields at tap time. The two included bindings
 * are kept in step for invalidation, pending checks, lifecycle owner and execution.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

/**
 * Implements the callback Listener so that both click callbacks created in the constructor call
 * back into this object with source id 1 or 2.
 */
public class StockReportPdfFragmentBindingImpl extends StockReportPdfFragmentBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included under the root at binding index 0. The no-internet layout
     * fills slot 7 and the error layout fills slot 8, out of 11 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[]{"no_internet_layout_new", "stock_report_pdf_error_fragment"},
            new int[]{7, 8},
            new int[]{R.layout.no_internet_layout_new,
                R.layout.stock_report_pdf_error_fragment});
        // Views found by id rather than by binding tag: the divider goes into slot 9 and the PDF
        // container into slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stock_report_divider, 9);
        sViewsWithIds.put(R.id.stock_report_pdf_container, 10);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included error layout. During executeBindings it receives the company name,
     * error message, search label and click listener.
     */
    private final com.et.market.databinding.StockReportPdfErrorFragmentBinding mboundView01;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView5;
    private final com.et.fonts.MontserratMediumTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback56;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StockReportPdfFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array by tag, include and
        // id; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StockReportPdfFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, so the included no-internet binding can be observed
        // as local field 0 (see onFieldChange).
        super(bindingComponent, root, 1
            , (com.et.market.databinding.NoInternetLayoutNewBinding) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[4]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            );
        // Registering the included binding as contained ties its rebinding and lifecycle to this
        // binding.
        this.setContainedBinding(this.llNoInternet);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags used to locate views during mapBindings are cleared once each view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.et.market.databinding.StockReportPdfErrorFragmentBinding) bindings[8];
        this.setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.et.fonts.MontserratMediumTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.stockReportPdfViewPlanContainer.setTag(null);
        this.stockReportViewPlan.setTag(null);
        this.stockReportViewPlanText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.et.market.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // The field initializer set every bit, but invalidateAll narrows the flags to 0x400. Every
        // mask tested in executeBindings includes 0x400, so the first pass still updates all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is kept; any other pending bits are dropped, because
                // 0x400 already makes every branch run.
                mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so their own views are rebuilt in the same
        // pass.
        llNoInternet.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; the included bindings are
            // asked only if none of those flags are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (89 == variableId) {
            setGaLabel((java.lang.String) variable);
        }
        else if (88 == variableId) {
            setGaDimension((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setErrorMsg((java.lang.String) variable);
        }
        else if (211 == variableId) {
            setSearchGaLabel((java.lang.String) variable);
        }
        else if (125 == variableId) {
            setIsPrimeUser((java.lang.Boolean) variable);
        }
        else if (84 == variableId) {
            // The Integer is unboxed for setFetchStatus(int), so a null value throws
            // NullPointerException.
            setFetchStatus((java.lang.Integer) variable);
        }
        else if (302 == variableId) {
            setViewPlanText((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setCompanyName((java.lang.String) variable);
        }
        else if (251 == variableId) {
            setStockReportClickListener((com.et.market.interfaces.StockReportClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGaLabel(java.lang.String GaLabel) {
        // Each setter follows the same order: store the field, set its dirty bit under the lock,
        // notify observers of the property id, then schedule a rebind. No branch of
        // executeBindings tests bit 0x2; gaLabel is read only when a click arrives.
        this.mGaLabel = GaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setGaDimension(java.lang.String GaDimension) {
        // Like gaLabel, this value is not used during binding; only the plan-page click handler
        // reads it.
        this.mGaDimension = GaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setErrorMsg(java.lang.String ErrorMsg) {
        this.mErrorMsg = ErrorMsg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setSearchGaLabel(java.lang.String SearchGaLabel) {
        this.mSearchGaLabel = SearchGaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setIsPrimeUser(java.lang.Boolean IsPrimeUser) {
        // Bit 0x20 drives the visibility swap between mboundView5 and the view-plan container.
        this.mIsPrimeUser = IsPrimeUser;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        // Bit 0x40 decides which of the three fetch-state panels is shown.
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setViewPlanText(java.lang.String ViewPlanText) {
        this.mViewPlanText = ViewPlanText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(302);
        super.requestRebind();
    }
    @Override
    public void setCompanyName(java.lang.String CompanyName) {
        this.mCompanyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setStockReportClickListener(com.et.market.interfaces.StockReportClickListener StockReportClickListener) {
        this.mStockReportClickListener = StockReportClickListener;
        synchronized(this) {
            // Bit 0x200 passes the listener on to the included error layout; the click callbacks
            // in this class read the field directly.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to both included bindings so they observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.llNoInternet.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included no-internet binding, is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeLlNoInternet((com.et.market.databinding.NoInternetLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNoInternet(com.et.market.databinding.NoInternetLayoutNewBinding LlNoInternet, int fieldId) {
        // Only a change with field id 0 sets bit 0x1 and returns true to request a rebind; any
        // other id is ignored.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits that schedule the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so that a single pass uses one consistent set of values.
        java.lang.String errorMsg = mErrorMsg;
        java.lang.String searchGaLabel = mSearchGaLabel;
        java.lang.Boolean isPrimeUser = mIsPrimeUser;
        int fetchStatus = mFetchStatus;
        java.lang.String viewPlanText = mViewPlanText;
        java.lang.String companyName = mCompanyName;
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;
        int isPrimeUserViewVISIBLEViewGONE = 0;
        int isPrimeUserViewGONEViewVISIBLE = 0;
        int fetchStatusInt0ViewVISIBLEViewGONE = 0;
        int fetchStatusInt1ViewVISIBLEViewGONE = 0;
        int fetchStatusInt2ViewVISIBLEViewGONE = 0;

        // Runs when isPrimeUser changed or on a full rebind. For example, isPrimeUser = TRUE makes
        // the view-plan container VISIBLE and mboundView5 GONE, while FALSE or null gives the
        // reverse.
        if ((dirtyFlags & 0x420L) != 0) {

                // read isPrimeUser, null counts as false
                boolean isPrimeUserUnboxed = ViewDataBinding.safeUnbox(isPrimeUser);
            if((dirtyFlags & 0x420L) != 0) {
                if(isPrimeUserUnboxed) {
                        // These higher bits only record, in the local copy of the flags, which
                        // branch was taken.
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read isPrimeUser ? View.VISIBLE : View.GONE
                isPrimeUserViewVISIBLEViewGONE = ((isPrimeUserUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isPrimeUser ? View.GONE : View.VISIBLE
                isPrimeUserViewGONEViewVISIBLE = ((isPrimeUserUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Maps fetchStatus to one visible panel: 0 shows the no-internet layout, 1 shows
        // mboundView1 and 2 shows the error layout. Any other value, such as 3, leaves all three
        // GONE.
        if ((dirtyFlags & 0x440L) != 0) {

                // read fetchStatus == 1
                boolean fetchStatusInt1 = ((fetchStatus) == (1));
                // read fetchStatus == 2
                boolean fetchStatusInt2 = ((fetchStatus) == (2));
                // read fetchStatus == 0
                boolean fetchStatusInt0 = ((fetchStatus) == (0));
            if((dirtyFlags & 0x440L) != 0) {
                if(fetchStatusInt1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(fetchStatusInt2) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(fetchStatusInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (fetchStatus == 2) ? View.VISIBLE : View.GONE
                fetchStatusInt2ViewVISIBLEViewGONE = ((fetchStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (fetchStatus == 1) ? View.VISIBLE : View.GONE
                fetchStatusInt1ViewVISIBLEViewGONE = ((fetchStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (fetchStatus == 0) ? View.VISIBLE : View.GONE
                fetchStatusInt0ViewVISIBLEViewGONE = ((fetchStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the root views of the included layouts are toggled; the views inside them keep
        // their own visibility.
        if ((dirtyFlags & 0x440L) != 0) {
            this.llNoInternet.getRoot().setVisibility(fetchStatusInt0ViewVISIBLEViewGONE);
            this.mboundView01.getRoot().setVisibility(fetchStatusInt2ViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(fetchStatusInt1ViewVISIBLEViewGONE);
        }
        // The company name goes both to the included error layout and to the text view
        // mboundView6.
        if ((dirtyFlags & 0x500L) != 0) {
            this.mboundView01.setCompanyName(companyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, companyName);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.mboundView01.setErrorMsg(errorMsg);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.mboundView01.setSearchGaLabel(searchGaLabel);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView01.setStockReportClickListener(stockReportClickListener);
        }
        // Listeners are attached only on a full rebind because the callback objects never change,
        // so later variable changes need no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView5.setOnClickListener(mCallback57);
            this.stockReportViewPlan.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView5.setVisibility(isPrimeUserViewGONEViewVISIBLE);
            this.stockReportPdfViewPlanContainer.setVisibility(isPrimeUserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStockReportViewPlanText(this.stockReportViewPlanText, viewPlanText);
        }
        // The included bindings execute last, so values passed into them earlier in this pass are
        // applied in the same pass.
        executeBindingsOn(llNoInternet);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // stockReportClickListener
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;
        // stockReportClickListener != null
        boolean stockReportClickListenerJavaLangObjectNull = false;
        // searchGaLabel
        java.lang.String searchGaLabel = mSearchGaLabel;
        // gaLabel
        java.lang.String gaLabel = mGaLabel;
        // gaDimension
        java.lang.String gaDimension = mGaDimension;


        // Fields are read at click time, so the latest labels are sent without waiting for a
        // rebind, and a null listener turns the click into a no-op. Source id 2 comes from
        // mboundView5 and opens the report search with searchGaLabel; id 1 comes from
        // stockReportViewPlan and opens the plan page with gaLabel and gaDimension.
        switch(sourceId) {
            case 2: {
                // stockReportClickListener != null
                stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
                if (stockReportClickListenerJavaLangObjectNull) {


                    stockReportClickListener.openStockReportSearch(callbackArg_0, searchGaLabel);
                }
                break;
            }
            case 1: {
                // stockReportClickListener != null
                stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
                if (stockReportClickListenerJavaLangObjectNull) {


                    stockReportClickListener.openPlanPage(callbackArg_0, gaLabel, gaDimension);
                }
                break;
            }
        }
    }
}
