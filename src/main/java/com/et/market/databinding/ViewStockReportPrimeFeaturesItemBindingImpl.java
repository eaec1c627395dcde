/*
 * Concrete binding for the prime features item: its layout includes the prime block item, and this
 * class forwards its values to that nested binding, so one set of setters drives both. Each setter
 * marks a bit in mDirtyFlags. executeBindings copies the changed values into the child, with
 * footerText becoming the child's tncText, sets the title view, and then runs the child's pass at
 * once through executeBindingsOn. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach the child, so parent and child refresh and observe lifecycles together.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;

public class ViewStockReportPrimeFeaturesItemBindingImpl extends ViewStockReportPrimeFeaturesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the root (slot 0) includes the block item layout, whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_stock_report_prime_block_item"},
            new int[]{2}, new int[]{R.layout.view_stock_report_prime_block_item});
        // Views that have ids but no bound values get slots 3 to 6 so they can be exposed as
        // public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.why_et_prime_logo, 3);
        sViewsWithIds.put(R.id.prime_benefits_recycler_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.shadow, 6);
    }
    // views for binding
    @NonNull
    private final ViewStockReportPrimeBlockItemBinding mboundView0;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView1;

    /**
     * The constructor's invalidateAll at once replaces this with 0x80, the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ViewStockReportPrimeFeaturesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots and puts the included layout's binding object, not its
        // view, into slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewStockReportPrimeFeaturesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 5 divider, 4 recycler, 0 root container, 6 shadow, 3 logo.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (ViewStockReportPrimeBlockItemBinding) bindings[2];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.et.fonts.MontserratRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.readMoreStoryContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, and the child is invalidated too,
                // so both layers redraw fully.
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can hold pending changes even when this binding has none, so both are checked.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 283 (title) and 86 (footerText) are accepted here, while the block binding's setVariable
     * returns false for both.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (303 == variableId) {
            setViewPlansText((String) variable);
        }
        else if (200 == variableId) {
            setReportHeader((String) variable);
        }
        else if (89 == variableId) {
            setGaLabel((String) variable);
        }
        else if (88 == variableId) {
            setGaDimension((String) variable);
        }
        else if (283 == variableId) {
            setTitle((String) variable);
        }
        else if (86 == variableId) {
            setFooterText((String) variable);
        }
        else if (251 == variableId) {
            setStockReportClickListener((com.et.market.interfaces.StockReportClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * These bit values differ from the block binding's (viewPlansText is 0x1 here but 0x2 there),
     * so masks cannot be copied between the two classes.
     */
    public void setViewPlansText(@Nullable String ViewPlansText) {
        this.mViewPlansText = ViewPlansText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }
    public void setReportHeader(@Nullable String ReportHeader) {
        this.mReportHeader = ReportHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    public void setGaLabel(@Nullable String GaLabel) {
        this.mGaLabel = GaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setGaDimension(@Nullable String GaDimension) {
        this.mGaDimension = GaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setFooterText(@Nullable String FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setStockReportClickListener(@Nullable com.et.market.interfaces.StockReportClickListener StockReportClickListener) {
        this.mStockReportClickListener = StockReportClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the child the same owner, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String viewPlansText = mViewPlansText;
        java.lang.String reportHeader = mReportHeader;
        java.lang.String gaLabel = mGaLabel;
        java.lang.String gaDimension = mGaDimension;
        java.lang.String title = mTitle;
        java.lang.String footerText = mFooterText;
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;

        // Each mask joins one variable's bit with 0x80; for example, 0x82 passes after
        // setReportHeader or on a full refresh.
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView0.setReportHeader(reportHeader);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView0.setViewPlansText(viewPlansText);
        }
        // Example: setFooterText sets 0x20, so this test passes. The child's setTncText then sets
        // the child's 0x8 bit, and executeBindingsOn refreshes the child's terms view within the
        // same pass.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView0.setTncText(footerText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView0.setGaLabel(gaLabel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView0.setGaDimension(gaDimension);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setStockReportClickListener(stockReportClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Flushes the child's pending changes, including those just set above, as part of this
        // pass.
        executeBindingsOn(mboundView0);
    }
}
