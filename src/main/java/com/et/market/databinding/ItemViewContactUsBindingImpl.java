/*
 * Binds the contact-us card layout, whose views show no bound data. The static table assigns
 * fourteen view ids to slots 1 to 14 of the bindings array, and slot 0 holds the root card.
 * mapBindings fills that array from the inflated tree, and the private constructor casts each slot
 * and passes it to the superclass. With no variables and no observed fields, invalidateAll only
 * sets one dirty bit and requests a rebind, and executeBindings only clears the flags.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class ItemViewContactUsBindingImpl extends ItemViewContactUsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are bindings-array indices. Each index must be unique and below
     * 15, the array size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.industry_header, 1);
        sViewsWithIds.put(R.id.industry, 2);
        sViewsWithIds.put(R.id.listed_on_header, 3);
        sViewsWithIds.put(R.id.ll_listed_on, 4);
        sViewsWithIds.put(R.id.address_header, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.contact_header, 7);
        sViewsWithIds.put(R.id.contact_line1, 8);
        sViewsWithIds.put(R.id.contact_line2, 9);
        sViewsWithIds.put(R.id.contact_line3, 10);
        sViewsWithIds.put(R.id.annual_report_header, 11);
        sViewsWithIds.put(R.id.annual_report_text, 12);
        sViewsWithIds.put(R.id.download_pdf, 13);
        sViewsWithIds.put(R.id.annual_report_group, 14);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemViewContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the root at index 0 plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemViewContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the superclass
        // parameter order, not index order, so slot 6 comes first and slot 1 comes near the end.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[6]
            , (com.et.fonts.MontserratMediumTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (com.et.fonts.MontserratMediumTextView) bindings[11]
            , (com.et.fonts.MontserratBoldTextView) bindings[12]
            , (com.et.fonts.MontserratMediumTextView) bindings[7]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[8]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[9]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[10]
            , (com.et.fonts.MontserratBoldTextView) bindings[13]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[2]
            , (com.et.fonts.MontserratMediumTextView) bindings[1]
            , (com.et.fonts.MontserratMediumTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can later be found from
        // that view.
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; any nonzero value makes hasPendingBindings
                // return true.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing a pending bind only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
