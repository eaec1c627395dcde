/*
 * Binds the overview header card. It maps the inflated views into typed fields and records pending
 * work in a dirty-bit mask. On each binding pass it shows either the company chart or its error
 * container, depending on showChartError. Setters and change callbacks only set bits and call
 * requestRebind; executeBindings later takes and clears the mask under the lock and applies what
 * the bits cover. The included no-data layout is a child binding that gets the same invalidation,
 * lifecycle owner and binding pass as this one, and its changes arrive through onFieldChange as
 * local field 0.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewOverviewHeaderBindingImpl extends ItemViewOverviewHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 17 covers slots 0 through 16. Slot 1, the inner ConstraintLayout, hosts the
        // included no-data layout, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"layout_no_data_available"},
                new int[] {4}, new int[] {R.layout.layout_no_data_available});
        // Views found by id go to slots 5 to 16. Slots 0 to 3 are not in this table, and the
        // constructor clears their tags once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427921, 5);
        sViewsWithIds.put(R.id.rupee_icon, 6);
        sViewsWithIds.put(R.id.company_ltp, 7);
        sViewsWithIds.put(2131427819, 8);
        sViewsWithIds.put(R.id.exchange, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.sector_industry_sme, 11);
        sViewsWithIds.put(R.id.company_chart_period_cb, 12);
        sViewsWithIds.put(R.id.candle_chart, 13);
        sViewsWithIds.put(R.id.more_chart, 14);
        sViewsWithIds.put(R.id.error_message, 15);
        sViewsWithIds.put(R.id.content_group, 16);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bit 0x1 marks a change in the included no-data binding, 0x2 a new showChartError value and
     * 0x4 a full invalidation. The starting all-ones value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemViewOverviewHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemViewOverviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here the included no-data binding. Each
        // cast must match both the view type in that slot and the parameter order of the parent
        // constructor, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[8]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.et.market.company.helper.ChartPeriodCompoundButton) bindings[12]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[7]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.et.fonts.MontserratRegularTextView) bindings[15]
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[11]
            , (com.et.fonts.MontserratRegularTextView) bindings[10]
            );
        this.companyChart.setTag(null);
        this.companyChartErrorContainer.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches the included no-data binding to this one as its container.
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        // Queues a first pass, so the chart visibility is applied even if showChartError is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it is enough, because the 0x6 mask in
                // executeBindings already includes that bit.
                mDirtyFlags = 0x4L;
        }
        noDataAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout also counts, so callers waiting on this binding
        // also wait on the child.
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 223 is the id of the showChartError variable
        if (223 == variableId) {
            // A value of another type throws ClassCastException here. A null Boolean is accepted
            // and later unboxes to false.
            setShowChartError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowChartError(@Nullable Boolean ShowChartError) {
        this.mShowChartError = ShowChartError;
        synchronized(this) {
            // Bit 0x2 is the bit executeBindings tests before recomputing the two visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes against the same lifecycle.
        this.noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included no-data binding registered in the constructor.
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(LayoutNoDataAvailableBinding NoDataAvailable, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass re-runs the child binding without
                    // touching the chart visibilities.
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
            // The mask is taken and cleared under the lock. A setter called during this pass
            // therefore sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read once, so both visibilities come from the same value even if the setter
        // runs meanwhile.
        java.lang.Boolean showChartError = mShowChartError;
        int showChartErrorViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowChartErrorViewGONEViewVISIBLE = 0;

        // Mask 0x6 is bits 0x2 and 0x4. Only a new showChartError or a full invalidation
        // recomputes the visibilities; a change from the child alone (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(showChartError)
                boolean safeUnboxShowChartError = androidx.databinding.ViewDataBinding.safeUnbox(showChartError);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxShowChartError) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(showChartError) ? View.GONE : View.VISIBLE
                showChartErrorViewVISIBLEViewGONE = ((safeUnboxShowChartError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(showChartError) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowChartErrorViewGONEViewVISIBLE = ((safeUnboxShowChartError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, showChartError true makes the chart GONE and the error container
            // VISIBLE, while false or null gives the reverse.
            this.companyChart.setVisibility(showChartErrorViewVISIBLEViewGONE);
            this.companyChartErrorContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowChartErrorViewGONEViewVISIBLE);
        }
        // Runs the included binding's pass every time, whichever bits were set.
        executeBindingsOn(noDataAvailable);
    }
}
