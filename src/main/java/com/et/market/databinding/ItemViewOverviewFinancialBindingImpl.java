/*
 * Binds the financial overview card. Its CardView root holds a ConstraintLayout with three
 * included layouts (a view-more footer, a sectional feedback block and a no-data placeholder) and
 * seven views found by id, among them a chart view and a sign-in wall frame. Construction maps the
 * tree into a 12-slot array, passes the slots up, registers each include as a contained binding
 * and invalidates everything. mDirtyFlags, guarded by this object's lock, gets one bit per include
 * from change notifications plus a whole-layout bit. executeBindings clears it and forwards to the
 * three children in a fixed order.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.BR;
import com.et.market.R;

public class ItemViewOverviewFinancialBindingImpl extends ItemViewOverviewFinancialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root card, 1 the ConstraintLayout, 2 to 4 the includes, and 5 to 11 the
        // views found by id. The count of 12 must match the mapBindings call.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Tag names pair by position with slots and layouts, so layout_sectional_feedback goes to
        // slot 3 and is cast to LayoutSectionalFeedbackBinding below.
        sIncludes.setIncludes(1, 
            new String[] {"layout_overview_view_more", "layout_sectional_feedback", "layout_no_data_available"},
            new int[] {2, 3, 4},
            new int[] {com.et.market.R.layout.layout_overview_view_more,
                com.et.market.R.layout.layout_sectional_feedback,
                com.et.market.R.layout.layout_no_data_available});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headline, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.hi_chart_view, 7);
        sViewsWithIds.put(R.id.insight_container, 8);
        sViewsWithIds.put(R.id.fade, 9);
        sViewsWithIds.put(R.id.overview_finance_signin_wall, 10);
        // content_group takes the last slot, 11, and that slot is the first view argument passed
        // to the parent constructor.
        sViewsWithIds.put(R.id.content_group, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewOverviewFinancialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemViewOverviewFinancialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per include. Their ids 0 to 2 are the cases in
        // onFieldChange, which run in a different order from this argument list.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[5]
            , (com.highsoft.highcharts.core.HIChartView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.et.market.databinding.LayoutSectionalFeedbackBinding) bindings[3]
            , (com.et.market.databinding.LayoutOverviewViewMoreBinding) bindings[2]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Each include is registered so this binding is its container. All three are registered
        // before setRootTag runs.
        setContainedBinding(this.layoutSectionalFeedback);
        setContainedBinding(this.layoutViewMore);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the whole-layout bit, which sits above the three include bits, so
                // the next free bit would be 0x10.
                mDirtyFlags = 0x8L;
        }
        layoutViewMore.invalidateAll();
        layoutSectionalFeedback.invalidateAll();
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
        // Includes are asked in the same order that executeBindings runs them, and the first dirty
        // one ends the check.
        if (layoutViewMore.hasPendingBindings()) {
            return true;
        }
        if (layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewMore.setLifecycleOwner(lifecycleOwner);
        layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a BR._all change on noDataAvailable arrives as field 1, sets 0x2 and returns
        // true. Field ids other than 0, 1 and 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSectionalFeedback((com.et.market.databinding.LayoutSectionalFeedbackBinding) object, fieldId);
            case 1 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
            case 2 :
                return onChangeLayoutViewMore((com.et.market.databinding.LayoutOverviewViewMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSectionalFeedback(com.et.market.databinding.LayoutSectionalFeedbackBinding LayoutSectionalFeedback, int fieldId) {
        // Only BR._all counts. Any other property id from the feedback include leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(com.et.market.databinding.LayoutNoDataAvailableBinding LayoutNoDataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewMore(com.et.market.databinding.LayoutOverviewViewMoreBinding LayoutViewMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before forwarding means a notification raised by a child during
            // its pass sets a new bit rather than being lost.
            mDirtyFlags = 0;
        }
       // Children run in the order view-more, feedback, then no-data, the same order invalidateAll
       // uses.
       executeBindingsOn(layoutViewMore);
       executeBindingsOn(layoutSectionalFeedback);
       executeBindingsOn(noDataAvailable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSectionalFeedback
        flag 1 (0x2L): noDataAvailable
        flag 2 (0x4L): layoutViewMore
        flag 3 (0x8L): null
    flag mapping end*/
}
