/*
 * Implements the trending stock binding, which has no variables and no expressions, so its only
 * work is to find the views and keep the dirty mask consistent. The constructor maps the layout
 * into seven slots, hands them to the base class and calls invalidateAll. The executeBindings pass
 * that follows only clears the mask, so hasPendingBindings turns false after one pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.R;

public class ViewStoryTrendingStockBindingImpl extends ViewStoryTrendingStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are filled by view id, and slot 0, the root container, is found through its
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.et.market.R.id.desc, 2);
        sViewsWithIds.put(com.et.market.R.id.companyName, 3);
        sViewsWithIds.put(com.et.market.R.id.ltp, 4);
        sViewsWithIds.put(com.et.market.R.id.trend_stock_change, 5);
        sViewsWithIds.put(com.et.market.R.id.read_insight, 6);
    }

    public ViewStoryTrendingStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStoryTrendingStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[4]
            , (com.et.fonts.MontserratBoldTextView) bindings[6]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            , (com.et.fonts.FaustinaRegularTextView) bindings[5]
            );
        // Only the root was found through its tag, so only its tag is cleared.
        this.insightContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding has; setting it only makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only resets the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
