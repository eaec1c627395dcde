/*
 * Concrete binding for the insights overview card. It maps the inflated views into its parent's
 * fields and forwards invalidation, the lifecycle owner and binding passes to the included
 * sectional-feedback layout. The card binds no variables of its own, so each pass only clears the
 * dirty mask and runs the child's pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewOverviewInsightsBindingImpl extends ItemViewOverviewInsightsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 11 covers slots 0 to 10. Slot 1 hosts the included feedback layout, whose
        // binding goes to slot 2, and views found by id fill slots 3 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_sectional_feedback"},
                new int[] {2}, new int[] {R.layout.layout_sectional_feedback});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428467, 3);
        sViewsWithIds.put(R.id.rank, 4);
        sViewsWithIds.put(R.id.ranking_year, 5);
        sViewsWithIds.put(R.id.rank_image, 6);
        sViewsWithIds.put(R.id.rank_group, 7);
        sViewsWithIds.put(R.id.items_container, 8);
        sViewsWithIds.put(R.id.fade, 9);
        sViewsWithIds.put(R.id.sign_in_wall_container, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bit 0x1 marks a change in the feedback binding and 0x2 a full invalidation. Any nonzero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemViewOverviewInsightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemViewOverviewInsightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed local field, the feedback binding. Each cast must match both
        // the view in that slot and the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.et.market.databinding.LayoutSectionalFeedbackBinding) bindings[2]
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Attaches the included feedback binding to this one as its container.
        setContainedBinding(this.layoutSectionalFeedback);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass for this card and, through invalidateAll, for the feedback layout
        // too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // A pending pass in the feedback layout also makes this binding report pending work.
        if (layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched, so every id is reported as set and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the feedback layout observing against the same lifecycle owner.
        this.layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the feedback binding registered in the constructor.
                return onChangeLayoutSectionalFeedback((com.et.market.databinding.LayoutSectionalFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSectionalFeedback(LayoutSectionalFeedbackBinding LayoutSectionalFeedback, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only schedules a pass. executeBindings does not test it, because it
                    // re-runs the child on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since nothing in this pass depends on which
            // one was set.
            mDirtyFlags = 0;
        }
        // Runs the feedback layout's pass on every pass of this card.
        executeBindingsOn(layoutSectionalFeedback);
    }
}
