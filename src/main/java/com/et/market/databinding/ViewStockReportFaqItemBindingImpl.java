/*
 * Concrete FAQ row binding. It locates the root, the text view, the divider and the shadow, keeps
 * one text variable, and sends that text to a custom adapter whenever the text changes or a full
 * rebind happens. Bit 0x1 marks a text change and 0x2 marks a full rebind. executeBindings takes
 * and clears both bits under the object lock before it updates the view.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ViewStockReportFaqItemBindingImpl extends ViewStockReportFaqItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The divider and shadow are found by their ids and placed in slots 2 and 3. The text view
        // (slot 1) and the root (slot 0) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.shadow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewStockReportFaqItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total. Their order must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStockReportFaqItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.et.fonts.MontserratRegularTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockReportFaq.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial bits with just 0x2, which the single check in
        // executeBindings still matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending text bit is absorbed into the full
                // rebind.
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
        // Only id 81 belongs to this layout. Any other id returns false and leaves the binding
        // unchanged.
        if (81 == variableId) {
            setFaqText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqText(@Nullable String FaqText) {
        this.mFaqText = FaqText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String faqText = mFaqText;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both a text change and a full rebind. A null faqText is handed to
            // the adapter unchanged.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStockReportsFAQ(this.stockReportFaq, faqText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
