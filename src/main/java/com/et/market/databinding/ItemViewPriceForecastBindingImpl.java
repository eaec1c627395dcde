/*
 * Turns three error-code inputs into visibility for the forecast chart, two error groups, an error
 * message and an included no-data layout. Each error setter stores the value, sets a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under the lock and
 * recomputes only the visibilities whose inputs changed. Bit 0x2 marks the highlights error, 0x8
 * the forecast error, 0x20 the chart error and 0x40 a full invalidate. Higher bits are set only in
 * the local copy, to record which branch each condition took.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public class ItemViewPriceForecastBindingImpl extends ItemViewPriceForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 binding slots; the view in slot 1, the inner ConstraintLayout, includes
        // layout_no_data_available, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1
            , new String[] {"layout_no_data_available"}
            , new int[] {6}
            , new int[] {R.layout.layout_no_data_available});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 21. Slots 0 to 5 (root card, inner layout, chart,
        // error message and the two groups) are located through their binding tags, which the
        // constructor later clears.
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.current_year, 8);
        sViewsWithIds.put(R.id.value_change, 9);
        sViewsWithIds.put(R.id.stock_value, 10);
        sViewsWithIds.put(R.id.price_container, 11);
        sViewsWithIds.put(R.id.high_price, 12);
        sViewsWithIds.put(R.id.high_price_change, 13);
        sViewsWithIds.put(R.id.mean_price, 14);
        sViewsWithIds.put(R.id.mean_price_change, 15);
        sViewsWithIds.put(R.id.low_price, 16);
        sViewsWithIds.put(R.id.low_price_change, 17);
        sViewsWithIds.put(R.id.valueincr, 18);
        sViewsWithIds.put(R.id.seprator, 19);
        sViewsWithIds.put(R.id.highlights_heading, 20);
        sViewsWithIds.put(R.id.insight_container, 21);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemViewPriceForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the highest index used, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemViewPriceForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the included binding, tracked as
        // local field 0. Arguments follow the base constructor's parameter order, not slot order;
        // for example, currentYear comes from slot 8 and errorMessage from slot 3.
        super(bindingComponent, root, 1
            , (com.et.fonts.MontserratRegularTextView) bindings[8]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[7]
            , (com.et.fonts.MontserratMediumTextView) bindings[12]
            , (com.et.fonts.MontserratMediumTextView) bindings[13]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[20]
            , (LinearLayout) bindings[21]
            , (com.et.fonts.MontserratMediumTextView) bindings[16]
            , (com.et.fonts.MontserratMediumTextView) bindings[17]
            , (com.et.fonts.MontserratMediumTextView) bindings[14]
            , (com.et.fonts.MontserratMediumTextView) bindings[15]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[6]
            , (LinearLayout) bindings[11]
            , (android.webkit.WebView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.view.View) bindings[19]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.et.fonts.MontserratMediumItalicTextView) bindings[18]
            );
        // Clears the binding tags on the views this class later writes to, once mapBindings has
        // used those tags to find them.
        this.errorMessage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so changes in it reach onFieldChange as local
        // field 0.
        setContainedBinding(this.noDataAvailable);
        this.priceForcastChart.setTag(null);
        this.priceForecastErrGroup.setTag(null);
        this.priceHightlistErrGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every visibility mask in executeBindings includes 0x40, so a full invalidate
                // recomputes every view. Assigning rather than OR-ing replaces any earlier bits.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the included layout, so both refresh on the next pass.
        noDataAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L with all bits set, so this is true from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each listed numeric variable id routes to one setter, and unknown ids leave variableSet
        // false. The (int) casts unbox an Integer, so a null or non-Integer value throws instead
        // of setting anything.
        if (181 == variableId) {
            setPriceHighlightsError((int) variable);
        }
        else if (201 == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        }
        else if (180 == variableId) {
            setPriceForecastError((int) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((int) variable);
        }
        else if (179 == variableId) {
            setPriceChartError((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceHighlightsError(int PriceHighlightsError) {
        this.mPriceHighlightsError = PriceHighlightsError;
        synchronized(this) {
            // 0x2 appears only in masks 0x4a and 0x42, so this change recomputes the highlights
            // group and the no-data layout but not the chart or the error message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(@Nullable Interfaces.OnRetryClickListener RetryClickListener) {
        // Only stores the listener: no dirty bit and no rebind request, and executeBindings does
        // not read it.
        this.mRetryClickListener = RetryClickListener;
    }

    @Override
    public void setPriceForecastError(int PriceForecastError) {
        this.mPriceForecastError = PriceForecastError;
        synchronized(this) {
            // 0x8 appears in masks 0x4a, 0x48 and 0x68, so the forecast error affects the no-data
            // layout, the forecast group and the error message.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setFetchStatus(int FetchStatus) {
        // Stored without a dirty bit or rebind request; executeBindings does not read it.
        this.mFetchStatus = FetchStatus;
    }

    @Override
    public void setPriceChartError(int PriceChartError) {
        this.mPriceChartError = PriceChartError;
        synchronized(this) {
            // 0x20 appears only in masks 0x68 and 0x60, which cover the error message and the
            // chart.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included noDataAvailable binding, the only observed object; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(LayoutNoDataAvailableBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in none of the visibility masks, so it only makes
                        // hasPendingBindings true until the next executeBindings clears it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes with the same lifecycle as
        // this one.
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a setter running meanwhile also marks a
        // bit, so the next pass picks up its value.
        int priceHighlightsError = mPriceHighlightsError;
        int priceForecastError = mPriceForecastError;
        int priceChartError = mPriceChartError;
        int priceHightlistErrGroupVisibility = 0;
        int priceForecastErrGroupVisibility = 0;
        int priceForcastChartVisibility = 0;
        int noDataAvailableVisibility = 0;
        int errorMessageVisibility = 0;
        boolean priceHighlightsError404 = false;
        boolean priceForecastError404 = false;
        boolean priceForecastErrorNot404 = false;
        boolean priceChartError404 = false;
        boolean priceChartError502 = false;
        boolean priceChartError404OrPriceChartError502 = false;
        boolean noDataAvailableShown = false;
        boolean errorMessageShown = false;

        // Runs when the highlights or forecast error changed, or on a full invalidate, because the
        // no-data layout depends on the highlights comparison.
        if ((dirtyFlags & 0x4aL) != 0L) {
            // read priceHighlightsError == 404
            priceHighlightsError404 = (priceHighlightsError) == (404);

            if ((dirtyFlags & 0x4aL) != 0L) {
                if(priceHighlightsError404) {
                        // 0x400 records highlights == 404, which the block further down uses to
                        // re-read the forecast error when only the highlights error changed.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Reached only on a highlights change or a full invalidate: error 404 yields 8
            // (View.GONE), and any other value yields 0 (View.VISIBLE).
            if ((dirtyFlags & 0x42L) != 0L) {
                if(priceHighlightsError404) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read priceHighlightsError == 404 ? GONE : VISIBLE
                priceHightlistErrGroupVisibility = ((priceHighlightsError404) ? (8) : (0));
            }
        }
        // Forecast error changed or full invalidate: 404 hides the forecast group, and any other
        // value shows it.
        if ((dirtyFlags & 0x48L) != 0L) {
            // read priceForecastError == 404
            priceForecastError404 = (priceForecastError) == (404);

            if ((dirtyFlags & 0x48L) != 0L) {
                if(priceForecastError404) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read priceForecastError == 404 ? GONE : VISIBLE
            priceForecastErrGroupVisibility = ((priceForecastError404) ? (8) : (0));
        }
        // Mask 0x68 includes forecast changes because the error message depends on both codes;
        // chart == 502 sets 0x400000 so the forecast comparison is made below.
        if ((dirtyFlags & 0x68L) != 0L) {
            // read priceChartError == 502
            priceChartError502 = (priceChartError) == (502);

            if ((dirtyFlags & 0x68L) != 0L) {
                if(priceChartError502) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // The 404 test feeds only the chart's own visibility, so a change to the forecast
            // error alone skips it.
            if ((dirtyFlags & 0x60L) != 0L) {
                // read priceChartError == 404
                priceChartError404 = (priceChartError) == (404);

                if ((dirtyFlags & 0x60L) != 0L) {
                    if(priceChartError404) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // The chart is hidden when its error is 404 or 502; for example, 502 fails the 404 test,
        // falls back to the 502 test and gets visibility 8.
        if ((dirtyFlags & 0x60L) != 0L) {
            // read priceChartError == 404 ? true : priceChartError == 502
            priceChartError404OrPriceChartError502 = ((priceChartError404) ? (true) : (priceChartError502));

            if ((dirtyFlags & 0x60L) != 0L) {
                if(priceChartError404OrPriceChartError502) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read (priceChartError == 404 || priceChartError == 502) ? GONE : VISIBLE
            priceForcastChartVisibility = ((priceChartError404OrPriceChartError502) ? (8) : (0));
        }
        // values needed only by the conditional branches below
        if ((dirtyFlags & 0x400400L) != 0L) {
            // The highlights error was 404, so the no-data check needs the forecast comparison
            // even when only the highlights error changed and the 0x48 block was skipped.
            if ((dirtyFlags & 0x400L) != 0L) {
                // read priceForecastError == 404
                priceForecastError404 = (priceForecastError) == (404);

                if ((dirtyFlags & 0x48L) != 0L) {
                    if(priceForecastError404) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // The error message depends on the forecast error only when the chart error is 502.
            if ((dirtyFlags & 0x400000L) != 0L) {
                // read priceForecastError != 404
                priceForecastErrorNot404 = (priceForecastError) != (404);
            }
        }
        // The no-data layout shows only when both the highlights and forecast errors are 404; for
        // example, highlights 404 with forecast 500 gives false.
        if ((dirtyFlags & 0x4aL) != 0L) {
            // read priceHighlightsError == 404 ? priceForecastError == 404 : false
            noDataAvailableShown = ((priceHighlightsError404) ? (priceForecastError404) : (false));

            if ((dirtyFlags & 0x4aL) != 0L) {
                if(noDataAvailableShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // This is inverted relative to the groups: 0 (shown) when the condition holds, 8
            // (GONE) otherwise.
            noDataAvailableVisibility = ((noDataAvailableShown) ? (0) : (8));
        }
        // The error message shows only when the chart error is 502 and the forecast error is not
        // 404; for example, chart 502 with forecast 404 keeps it hidden.
        if ((dirtyFlags & 0x68L) != 0L) {
            // read priceChartError == 502 ? priceForecastError != 404 : false
            errorMessageShown = ((priceChartError502) ? (priceForecastErrorNot404) : (false));

            if ((dirtyFlags & 0x68L) != 0L) {
                if(errorMessageShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            errorMessageVisibility = ((errorMessageShown) ? (0) : (8));
        }

        // Each view is written only when one of its inputs is dirty, using the same mask that
        // computed its value, so the default 0 of an uncomputed local is never applied.
        if ((dirtyFlags & 0x68L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.noDataAvailable.getRoot().setVisibility(noDataAvailableVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.priceForcastChart.setVisibility(priceForcastChartVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.priceForecastErrGroup.setVisibility(priceForecastErrGroupVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.priceHightlistErrGroup.setVisibility(priceHightlistErrGroupVisibility);
        }
        // Runs the included binding's pending work after this layout's visibilities are set.
        executeBindingsOn(noDataAvailable);
    }
}
