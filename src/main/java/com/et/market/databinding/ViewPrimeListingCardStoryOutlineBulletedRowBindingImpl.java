/*
 * Concrete row binding: it locates the root RelativeLayout, the text view and the bullet image in
 * the inflated tree, then keeps the text view in step with the highlight text. setHighlightText
 * stores the text, marks it dirty and requests a rebind; executeBindings later copies the text
 * into the view. The bit mask mDirtyFlags is shared by the setter, invalidateAll and
 * executeBindings, always under synchronized(this). Bit 0x1 means the text changed and 0x2 means
 * everything must be rebound.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;

public class ViewPrimeListingCardStoryOutlineBulletedRowBindingImpl extends ViewPrimeListingCardStoryOutlineBulletedRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the bullet image is located through its id; it lands in slot 2 of the bindings
        // array, beside slot 0 for the root and slot 1 for the text view.
        sViewsWithIds.put(R.id.bullet_iv, 2);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ViewPrimeListingCardStoryOutlineBulletedRowBindingImpl(DataBindingComponent bindable, View root) {
        // mapBindings walks the tree once and fills a three-slot array, which the private
        // constructor then reads by index.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPrimeListingCardStoryOutlineBulletedRowBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // Zero local fields: the row observes no observable objects, which matches onFieldChange
        // always returning false.
        super(bindable, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.et.fonts.FaustinaRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHlt.setTag(null);
        // Ties this binding to its root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the text view even before any text is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the initial all-ones value is replaced by just
                // the rebind-all bit.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        // Property id 100 is the same id setVariable routes to this setter.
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
            // Copying and clearing under the lock means that a setter called during this pass
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String highlightText = mHighlightText;

        // Mask 0x3 covers the text bit and the rebind-all bit. Right after construction the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, so the view receives the still-null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvHlt, highlightText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlightText
        flag 1 (0x2L): null
    flag mapping end*/
}
