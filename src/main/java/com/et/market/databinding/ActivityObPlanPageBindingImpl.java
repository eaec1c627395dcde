/*
 * Binds the views of the activity_ob_plan_page layout and fills in the sub-heading, the only view
 * here that takes a value from binding. The constructor locates all views once through
 * mapBindings, clears their binding tags and calls invalidateAll, which marks everything dirty and
 * asks for a rebind. executeBindings then runs when the library schedules it and, while the flag
 * is set, passes a string resource through TextViewBindingAdapter.setHTMLText. There are no
 * variables or observed fields, so after the first pass only another invalidateAll makes the
 * binding dirty again.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class ActivityObPlanPageBindingImpl extends ActivityObPlanPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.skip_obplanpage, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.container_1, 5);
        sViewsWithIds.put(R.id.headingTv, 6);
        sViewsWithIds.put(R.id.button_continue_reading, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityObPlanPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityObPlanPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Slot numbers must match sViewsWithIds;
        // for example banner is read from slot 2 because R.id.banner maps to 2.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (MontserratExtraBoldTextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (MontserratExtraBoldTextView) bindings[6]
            , (ScrollView) bindings[4]
            , (MontserratMediumTextView) bindings[3]
            , (MontserratMediumTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags used to find the bound views; setRootTag then stores this binding on the
        // root so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        this.subHeadingTv.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the sub-heading is filled even though no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as every write to mDirtyFlags in this class.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps an invalidation that arrives
            // during the pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Markup handling of the resource text is left to setHTMLText in the subscription
                // binding adapter.
                TextViewBindingAdapter.setHTMLText(this.subHeadingTv, subHeadingTv.getResources().getString(R.string.enjoy_these_benefits_as_an_et_prime_member));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
