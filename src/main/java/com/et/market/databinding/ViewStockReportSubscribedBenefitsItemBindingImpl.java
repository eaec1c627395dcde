/*
 * Fills the subscribed-benefits layout from five variables: header, sub-header, user-name benefit
 * text, sub-footer text and a list of StockReportSectionData. Each setter records a dirty bit and
 * requests a rebind. executeBindings copies the values, tests each bit against its mask and calls
 * the matching adapter: plain text goes through TextViewBindingAdapter, the two HTML strings
 * through HTML adapters, and the list through setStockReportsData on the container. Bit 0x20 is
 * the full-refresh bit that invalidateAll sets.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ViewStockReportSubscribedBenefitsItemBindingImpl extends ViewStockReportSubscribedBenefitsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound value get the fixed slots 6, 7 and 8 in the bindings
        // array; the root and the five bound views use slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stock_report_separator, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.shadow, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewStockReportSubscribedBenefitsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one for each index from 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewStockReportSubscribedBenefitsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: divider is 7, shadow 8, container 3, header 1,
        // sub-header 2, separator 6, terms view 5 and user-name view 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.et.fonts.MontserratRegularTextView) bindings[1]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockReportBenefitContainer.setTag(null);
        this.stockReportBenefitHeader.setTag(null);
        this.stockReportBenefitSubHeader.setTag(null);
        this.stockReportTnc.setTag(null);
        // Only the root and the five bound views have their tags cleared; the id-only views in
        // slots 6 to 8 are left alone.
        this.stockReportUsernameBenefit.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x20, which every mask in executeBindings contains, so the first
        // pass updates all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 95, 264, 297, 263 and 14 go to their setters, and each setter passes the same id to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (95 == variableId) {
            setHeader((String) variable);
        }
        else if (264 == variableId) {
            setSubHeader((String) variable);
        }
        else if (297 == variableId) {
            setUserNameBenefit((String) variable);
        }
        else if (263 == variableId) {
            setSubFooterText((String) variable);
        }
        else if (14 == variableId) {
            // The cast is unchecked because of type erasure: a non-List value throws
            // ClassCastException, but the element type of the list is not checked here.
            setBenefits((java.util.List<com.et.market.models.StockReportSectionData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setUserNameBenefit(@Nullable String UserNameBenefit) {
        this.mUserNameBenefit = UserNameBenefit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }
    @Override
    public void setSubFooterText(@Nullable String SubFooterText) {
        this.mSubFooterText = SubFooterText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setBenefits(@Nullable java.util.List<com.et.market.models.StockReportSectionData> Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            // Bit 0x10 marks the list and is set on every call, even when the same list object is
            // passed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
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
            // Snapshot-and-clear under the lock, so a bit set by a setter during the updates below
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.String subHeader = mSubHeader;
        java.lang.String userNameBenefit = mUserNameBenefit;
        java.lang.String subFooterText = mSubFooterText;
        java.util.List<com.et.market.models.StockReportSectionData> benefits = mBenefits;
        // The list is redrawn only after setBenefits or invalidateAll, because onFieldChange
        // tracks nothing. Changing the list in place has no effect until setBenefits is called
        // again.
        if ((dirtyFlags & 0x30L) != 0) {

            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStockReportsData(this.stockReportBenefitContainer, benefits);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockReportBenefitHeader, header);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockReportBenefitSubHeader, subHeader);
        }
        // Worked example: after setSubFooterText alone, the flags are 0x8, and 0x8 & 0x28 is the
        // only nonzero test, so only stockReportTnc is updated.
        if ((dirtyFlags & 0x28L) != 0) {

            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setHtmlClickable(this.stockReportTnc, subFooterText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Uses the TextViewBindingAdapter from the subscription package, not the androidx one
            // used for the header, to render the text as HTML.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.stockReportUsernameBenefit, userNameBenefit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): subHeader
        flag 2 (0x4L): userNameBenefit
        flag 3 (0x8L): subFooterText
        flag 4 (0x10L): benefits
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
