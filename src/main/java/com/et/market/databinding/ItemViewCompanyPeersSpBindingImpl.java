/*
 * Locates the peers layout's views once, then keeps the chart and its error panel in step with the
 * showChartError variable. Setting the variable records the value, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the dirty bits under the object lock and applies
 * both visibilities. invalidateAll, called from the constructor, forces a first pass, so the views
 * start in a consistent state even if the variable is never set.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewCompanyPeersSpBindingImpl extends ItemViewCompanyPeersSpBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 (the card root,
        // the error container and the chart) are not in this map; they are found through their
        // layout tags, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp_headline, 3);
        sViewsWithIds.put(R.id.sp_chart_table_cb, 4);
        sViewsWithIds.put(R.id.sp_chart_period_cb, 5);
        sViewsWithIds.put(R.id.error_message, 6);
        sViewsWithIds.put(R.id.chart_barrier, 7);
        sViewsWithIds.put(R.id.sp_company_text, 8);
        sViewsWithIds.put(R.id.sp_period, 9);
        sViewsWithIds.put(R.id.sp_companies_items_container, 10);
        sViewsWithIds.put(R.id.chart_group, 11);
        sViewsWithIds.put(R.id.tableContainer, 12);
        sViewsWithIds.put(R.id.add_more, 13);
        sViewsWithIds.put(R.id.values_are_in_unit, 14);
        sViewsWithIds.put(R.id.table_group, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundView0;

    public ItemViewCompanyPeersSpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15 as used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemViewCompanyPeersSpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange has nothing to react to and
        // always returns false.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratMediumTextView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.et.fonts.MontserratRegularTextView) bindings[6]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.et.market.company.helper.ChartPeriodCompoundButton) bindings[5]
            , (com.et.market.company.helper.ChartTableCompoundButton) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[8]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[9]
            , (com.evrencoskun.tableview.TableView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.et.fonts.MontserratMediumItalicTextView) bindings[14]
            );
        this.boundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags used during lookup; setRootTag then associates this binding with the
        // root view.
        this.boundView0.setTag(null);
        this.spChart.setTag(null);
        this.spChartErrorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. It overwrites rather than ORs, which is harmless
                // because any nonzero value in the low two bits triggers the same work in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 223 is the id this binding uses for showChartError, here and in notifyPropertyChanged.
        // Any other id returns false, and a non-Boolean value for 223 throws ClassCastException at
        // the cast.
        if (223 == variableId) {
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
            // Bit 0x1 marks showChartError as changed; the OR keeps any pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ShowChartError = mShowChartError;
        int ShowChartErrorSpChartErrorContainerVISIBLEViewGONE = 0;
        int ShowChartErrorSpChartViewGONEViewVISIBLE = 0;

        // safeUnbox maps null to false. For example, true gives the chart GONE and the error
        // container VISIBLE, while false or null gives the chart VISIBLE and the container GONE,
        // so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ShowChartError ? View.GONE : View.VISIBLE
                ShowChartErrorSpChartViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(ShowChartError))? android.view.View.GONE : android.view.View.VISIBLE;
                // read ShowChartError ? View.VISIBLE : View.GONE
                ShowChartErrorSpChartErrorContainerVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(ShowChartError))? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same mask as above: the views are touched only when the variable changed or a full
        // invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.spChart.setVisibility(ShowChartErrorSpChartViewGONEViewVISIBLE);
            this.spChartErrorContainer.setVisibility(ShowChartErrorSpChartErrorContainerVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShowChartError
        flag 1 (0x2L): null
        flag 2 (0x4L): ShowChartError ? View.GONE : View.VISIBLE
        flag 3 (0x8L): ShowChartError ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ShowChartError ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ShowChartError ? View.VISIBLE : View.GONE
    flag mapping end*/
}
