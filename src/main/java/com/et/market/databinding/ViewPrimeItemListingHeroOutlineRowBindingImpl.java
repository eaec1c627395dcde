/*
 * Fills the single text view of the hero-outline row from the highlightText variable. The setter
 * stores the text, sets bit 0x1 in mDirtyFlags under a lock and calls requestRebind.
 * executeBindings copies and clears the flags and sets the text when that bit or the full-refresh
 * bit 0x2 is set. The constructor calls invalidateAll, so the first pass always writes the text,
 * even if it is null.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewPrimeItemListingHeroOutlineRowBindingImpl extends ViewPrimeItemListingHeroOutlineRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout is reached through tags, not through a separate
        // list of ids.
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewPrimeItemListingHeroOutlineRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps two slots: index 0 is the RelativeLayout root and index 1 is tvHlt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPrimeItemListingHeroOutlineRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.FaustinaRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHlt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh; it replaces the initial -1 so that only the defined
                // bits stay set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 100 is accepted. Any other id returns false so that the caller can detect a
        // variable this layout does not declare.
        if (100 == variableId) {
            setHighlightText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlightText(String HighlightText) {
        this.mHighlightText = HighlightText;
        synchronized(this) {
            // Sets only the highlight bit; OR-ing keeps any pending full refresh so that it is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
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
        java.lang.String highlightText = mHighlightText;

        // Mask 0x3 covers both the highlight bit and the full-refresh bit; a null highlightText is
        // passed through to the text adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvHlt, highlightText);
        }
    }
}
