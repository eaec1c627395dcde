/*
 * Binds one benefits card of a stock-report screen: a header, a subheader, an HTML footer link,
 * and a container filled from a list of section data. A footer click passes the report id to a
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * changed values into the views. The footer click goes through a callback with source id 1, which
 * reads the current fields when the click happens.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.generated.callback.OnClickListener;
import com.et.market.interfaces.StockReportClickListener;
import com.et.market.models.StockReportSectionData;

import java.util.List;

public class ViewStockReportBenefitsItemBindingImpl extends ViewStockReportBenefitsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This single click handler is attached to the footer view and routes to
     * _internalCallbackOnClick with source id 1. It is attached only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ViewStockReportBenefitsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root layout and returns five view slots: 0 root, 1 header, 2
        // subheader, 3 container, 4 footer. The private constructor casts each slot to its view
        // type, so a layout edit that reorders or retypes these views breaks the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStockReportBenefitsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.et.fonts.MontserratRegularTextView) bindings[1]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[2]
            , (com.et.fonts.MontserratMediumTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings once the views have been
        // located.
        this.mboundView0.setTag(null);
        this.stockReportBenefitContainer.setTag(null);
        this.stockReportBenefitHeader.setTag(null);
        this.stockReportBenefitSubHeader.setTag(null);
        this.stockReportBenefitViewReport.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 1);
        // The field initializer sets every bit, but this call replaces them with just the
        // full-rebind bit 0x40. That bit is enough, because every check in executeBindings
        // includes 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. A full invalidation discards the
                // individual bits because 0x40 already selects every view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock because setters change the bits inside synchronized blocks,
            // possibly from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (210 == variableId) {
            setSampleReportId((String) variable);
        }
        else if (95 == variableId) {
            setHeader((String) variable);
        }
        else if (264 == variableId) {
            setSubHeader((String) variable);
        }
        else if (86 == variableId) {
            setFooterText((String) variable);
        }
        else if (14 == variableId) {
            setBenefits((List<StockReportSectionData>) variable);
        }
        else if (251 == variableId) {
            setStockReportClickListener((StockReportClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSampleReportId(@Nullable String SampleReportId) {
        this.mSampleReportId = SampleReportId;
        synchronized(this) {
            // Bit layout: 0x1 report id, 0x2 header, 0x4 subheader, 0x8 footer, 0x10 benefits,
            // 0x20 listener, 0x40 full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        // requestRebind schedules executeBindings instead of running it at once. Several setters
        // called in a row are therefore applied in one pass.
        super.requestRebind();
    }
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    public void setFooterText(@Nullable String FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setBenefits(@Nullable List<StockReportSectionData> Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setStockReportClickListener(@Nullable StockReportClickListener StockReportClickListener) {
        this.mStockReportClickListener = StockReportClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.String javaLangStringSampleReportId = mSampleReportId;
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;
        // stockReportClickListener != null
        boolean stockReportClickListenerJavaLangObjectNull = false;



        // The listener and report id are read at click time, so changing them after binding takes
        // effect without a rebind. With no listener the click does nothing, and a null report id
        // is passed on as is.
        stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
        if (stockReportClickListenerJavaLangObjectNull) {




            stockReportClickListener.openStockReportPDFFragment(callbackArg_0, javaLangStringSampleReportId);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock matters: a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String header = mHeader;
        java.lang.String subHeader = mSubHeader;
        java.lang.String footerText = mFooterText;
        java.util.List<com.et.market.models.StockReportSectionData> benefits = mBenefits;

        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Example: after only setBenefits, dirtyFlags is 0x10. This block runs, while the
            // header, subheader and footer blocks (masks 0x42, 0x44 and 0x48) are skipped.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStockReportsData(this.stockReportBenefitContainer, benefits);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.stockReportBenefitHeader, header);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.stockReportBenefitSubHeader, subHeader);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.stockReportBenefitViewReport, footerText);
        }
        // The click handler needs attaching only once, so it depends on the full-rebind bit alone.
        if ((dirtyFlags & 0x40L) != 0) {
            this.stockReportBenefitViewReport.setOnClickListener(mCallback64);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
