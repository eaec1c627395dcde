/*
 * Concrete binding for the prime block item: it keeps the card root and three text views, and
 * turns each setter call into a bit in mDirtyFlags. On the next binding pass it copies only the
 * changed strings into their views: the header goes to the first text view as HTML, the plans text
 * to the second, and the terms text to the third as clickable HTML. The plans view's click
 * listener is a callback built around this binding, and _internalCallbackOnClick hands the
 * analytics strings, read at click time, to the listener's openPlanPage. The flag word is only
 * read or written while synchronized on this.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewStockReportPrimeBlockItemBindingImpl extends ViewStockReportPrimeBlockItemBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView1;
    @NonNull
    private final com.et.fonts.MontserratSemiBoldTextView mboundView2;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView3;
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it at once with the
     * lone 0x40 bit, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewStockReportPrimeBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views by binding index (0 the card, 1 to 3 the text views);
        // there are no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewStockReportPrimeBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to find each view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.et.fonts.MontserratRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratSemiBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback8 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending per-variable bits no longer matter
                // because 0x40 alone makes every view update.
                mDirtyFlags = 0x40L;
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

    /**
     * Maps a numeric property id to its typed setter and returns false for ids this layout does
     * not declare; a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setGaDimension((String) variable);
        }
        else if (303 == variableId) {
            setViewPlansText((String) variable);
        }
        else if (200 == variableId) {
            setReportHeader((String) variable);
        }
        else if (284 == variableId) {
            setTncText((String) variable);
        }
        else if (89 == variableId) {
            setGaLabel((String) variable);
        }
        else if (251 == variableId) {
            setStockReportClickListener((com.et.market.interfaces.StockReportClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGaDimension(@Nullable String GaDimension) {
        this.mGaDimension = GaDimension;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, because gaDimension is not shown in a view; it
            // is read when the plans view is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setViewPlansText(@Nullable String ViewPlansText) {
        this.mViewPlansText = ViewPlansText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }
    public void setReportHeader(@Nullable String ReportHeader) {
        this.mReportHeader = ReportHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    public void setTncText(@Nullable String TncText) {
        this.mTncText = TncText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    public void setGaLabel(@Nullable String GaLabel) {
        this.mGaLabel = GaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setStockReportClickListener(@Nullable com.et.market.interfaces.StockReportClickListener StockReportClickListener) {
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
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewPlansText = mViewPlansText;
        java.lang.String reportHeader = mReportHeader;
        java.lang.String tncText = mTncText;

        // Each mask pairs one variable's bit with 0x40. For example, after setTncText alone the
        // flags are 0x8, so only the 0x48 test passes and only the terms view is refreshed.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewPlansText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setHtmlClickable(this.mboundView3, tncText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.mboundView1, reportHeader);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;
        java.lang.String gaDimension = mGaDimension;
        java.lang.String gaLabel = mGaLabel;
        boolean stockReportClickListenerJavaLangObjectNull = false;

        // With a null listener the click does nothing.
        stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
        if (stockReportClickListenerJavaLangObjectNull) {

            stockReportClickListener.openPlanPage(callbackArg_0, gaLabel, gaDimension);
        }
    }
}
