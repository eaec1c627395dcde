/*
 * Concrete binding for the forecast overview layout. The constructor maps the view tree into a
 * 12-slot array, hands the typed slots to the parent, registers the included feedback binding as a
 * contained child, and then marks everything dirty. A long of dirty bits, guarded by
 * synchronized(this), records pending work: invalidateAll and the child's change callback set
 * bits, and executeBindings clears them. The four variable setters only store their values.
 * executeBindings updates no views of its own and only runs the feedback child's pending bindings.
 * Invalidation and the lifecycle owner are also passed down to that child.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.et.market.R;
import com.et.market.company.helper.Interfaces.OnRetryClickListener;

public class ItemViewForecastOverviewBindingImpl extends ItemViewForecastOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root card, 1 is the inner ConstraintLayout, 2 is the included
        // feedback binding, and 3 to 11 are the views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Declares that the view in slot 1 holds one include of layout_sectional_feedback, whose
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_sectional_feedback"},
            new int[] {2},
            new int[] {R.layout.layout_sectional_feedback});
        // Maps each view id to its slot index. For example, R.id.header maps to 3, so mapBindings
        // stores that view in bindings[3], which the constructor casts to the header field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tabs_compound_button, 4);
        sViewsWithIds.put(R.id.price_forcast_chart, 5);
        sViewsWithIds.put(R.id.markers, 6);
        sViewsWithIds.put(R.id.hi_chart_revenue, 7);
        sViewsWithIds.put(R.id.hi_chart_earning, 8);
        sViewsWithIds.put(R.id.highlights_heading, 9);
        sViewsWithIds.put(R.id.insight_container, 10);
        sViewsWithIds.put(R.id.barrier2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewForecastOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills the array, so the private constructor
        // receives every view already located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemViewForecastOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local field 0 for watching the included feedback
        // binding, and each cast slot must line up with the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (com.highsoft.highcharts.core.HIChartView) bindings[8]
            , (com.highsoft.highcharts.core.HIChartView) bindings[7]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.et.market.databinding.LayoutSectionalFeedbackBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.webkit.WebView) bindings[5]
            , (com.et.market.company.helper.TabsCompoundButton) bindings[4]
            );
        // Registers the child binding so that its changes are reported to onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutSectionalFeedback);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view, so the tag is free for other
        // uses.
        this.mboundView1.setTag(null);
        this.overviewForecastContainer.setTag(null);
        // Links the root view to this binding, so a later bind call on the same root can find it.
        setRootTag(root);
        // Marks all state dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value. hasPendingBindings only tests for nonzero,
                // so any set bit counts as pending.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so the next pass rebinds the feedback layout too.
        layoutSectionalFeedback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, even when this binding's own flags are zero.
        if (layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not listed below returns false, which tells the caller this layout does not
        // declare that variable.
        boolean variableSet = true;
            if (201 == variableId) {
                setRetryClickListener((OnRetryClickListener) variable);
            }
            else if (192 == variableId) {
                // The (int) cast unboxes the Object: a null throws NullPointerException and a
                // non-Integer throws ClassCastException.
                setRecoErrorType((int) variable);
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

    @Override
    public void setErrorType(int ErrorType) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so nothing on
        // screen changes from this call alone.
        this.mErrorType = ErrorType;
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
    }
    @Override
    public void setRecoErrorType(int RecoErrorType) {
        this.mRecoErrorType = RecoErrorType;
    }
    @Override
    public void setRetryClickListener(@Nullable OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so its observers follow the same lifecycle as this
        // binding.
        layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the feedback binding, is observed, and every other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSectionalFeedback((com.et.market.databinding.LayoutSectionalFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSectionalFeedback(com.et.market.databinding.LayoutSectionalFeedbackBinding LayoutSectionalFeedback, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id from the child is
        // ignored.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the pass
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work immediately rather than waiting for its own
        // scheduled pass.
        executeBindingsOn(layoutSectionalFeedback);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
