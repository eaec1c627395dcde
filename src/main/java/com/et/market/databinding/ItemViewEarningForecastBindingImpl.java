/*
 * Concrete binding for the earning-forecast card. It maps the view tree, registers the two
 * included layouts as contained bindings observed in local slots 0 and 1, and turns the two error
 * codes into visibility for two error groups and the no-data panel. The error setters OR a dirty
 * bit in and request a rebind. executeBindings then takes a snapshot of the bits under the lock
 * and recomputes only the values whose masks are hit. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to both included bindings.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public class ItemViewEarningForecastBindingImpl extends ItemViewEarningForecastBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves 12 slots. setIncludes(1, ...) places the two included layouts inside the view
        // at index 1, the ConstraintLayout, and fills slots 4 and 5 with their bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"layout_forecast_table", "layout_no_data_available"}
            , new int[] {4, 5}
            , new int[] {R.layout.layout_forecast_table, R.layout.layout_no_data_available});
        // Slots 2 and 3, the two groups whose visibility is bound, are not in this id table. The
        // constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.hiChartView, 7);
        sViewsWithIds.put(R.id.valueincr, 8);
        sViewsWithIds.put(R.id.seprator, 9);
        sViewsWithIds.put(R.id.highlights_heading, 10);
        sViewsWithIds.put(R.id.insight_container, 11);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemViewEarningForecastBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemViewEarningForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local fields matches the two included bindings handled by onFieldChange
        // cases 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.et.market.databinding.LayoutForecastTableBinding) bindings[4]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[6]
            , (com.highsoft.highcharts.core.HIChartView) bindings[7]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.et.market.databinding.LayoutNoDataAvailableBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (com.et.fonts.MontserratMediumItalicTextView) bindings[8]
            );
        this.forecastErrGroup.setTag(null);
        // Registering the included binding as contained links it to this binding so it is rebound
        // as part of this one.
        setContainedBinding(this.forecastTableLayout);
        this.hightlistErrGroup.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noDataAvailable);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Every mask tested in executeBindings (0x44,
                // 0x60, 0x64) contains it, so a full invalidation recomputes all three
                // visibilities.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        forecastTableLayout.invalidateAll();
        noDataAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card is pending if it or either included layout still has work.
        if (forecastTableLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the setter passes to notifyPropertyChanged, for example 69 for
        // the forecast error. Any other id returns false, and a null value for an int id fails
        // when it is unboxed.
        if (70 == variableId) {
            setEarningHighlightsError((int) variable);
        }
        else if (201 == variableId) {
            setRetryClickListener((Interfaces.OnRetryClickListener) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((int) variable);
        }
        else if (69 == variableId) {
            setEarningForecastError((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarningForecastError(int EarningForecastError) {
        this.mEarningForecastError = EarningForecastError;
        synchronized(this) {
            // 0x20 marks the forecast error as changed, and 0x4 below marks the highlights error.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setEarningHighlightsError(int EarningHighlightsError) {
        this.mEarningHighlightsError = EarningHighlightsError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        // This stores the value without setting a dirty bit or requesting a rebind, so no view
        // reacts to it.
        this.mFetchStatus = FetchStatus;
    }
    @Override
    public void setRetryClickListener(Interfaces.OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts follow the same lifecycle as this card.
        forecastTableLayout.setLifecycleOwner(lifecycleOwner);
        noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForecastTableLayout((com.et.market.databinding.LayoutForecastTableBinding) object, fieldId);
            case 1 :
                return onChangeNoDataAvailable((com.et.market.databinding.LayoutNoDataAvailableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForecastTableLayout(com.et.market.databinding.LayoutForecastTableBinding ForecastTableLayout, int fieldId) {
        // fieldId 0 means the whole included binding changed. Its bit (0x1 here, 0x2 below) makes
        // this binding pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDataAvailable(com.et.market.databinding.LayoutNoDataAvailableBinding NoDataAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int earningHighlightsError = mEarningHighlightsError;
        int earningForecastError = mEarningForecastError;
        boolean earningHighlightsErrorEqualsInt404Boolean = false;
        int earningHighlightsErrorGroupViewGONEViewVISIBLE = 0;
        boolean earningForecastErrorEqualsInt404Boolean = false;
        int earningForecastErrorGroupViewGONEViewVISIBLE = 0;
        boolean earningForecastErrorAndHighlightsErrorEqualsInt404Boolean = false;
        int noDataAvailableViewVISIBLEViewGONE = 0;

        // 0x44 is the highlights bit or the full-invalidation bit.
        if ((dirtyFlags & 0x44L) != 0) {
                earningHighlightsErrorEqualsInt404Boolean = earningHighlightsError == 404;
            if((dirtyFlags & 0x44L) != 0) {
                if(earningHighlightsErrorEqualsInt404Boolean) {
                        // The high bits record which branch was taken. Of these, only 0x100 is
                        // tested later in this method.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                earningHighlightsErrorGroupViewGONEViewVISIBLE = earningHighlightsErrorEqualsInt404Boolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x64 also covers the highlights bit, because the no-data visibility depends on both
        // codes.
        if ((dirtyFlags & 0x64L) != 0) {
                earningForecastErrorEqualsInt404Boolean = earningForecastError == 404;
            if((dirtyFlags & 0x64L) != 0) {
                if(earningForecastErrorEqualsInt404Boolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The narrower 0x60 covers only the forecast bit or full invalidation, which is all
            // forecastErrGroup needs.
            if((dirtyFlags & 0x60L) != 0) {
                if(earningForecastErrorEqualsInt404Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                earningForecastErrorGroupViewGONEViewVISIBLE = earningForecastErrorEqualsInt404Boolean ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Example: the forecast changes to 404 with the highlights unchanged (flags 0x20). The
        // block at 409 is skipped, but 0x100 is set above, so the highlights comparison is
        // recomputed here and the combined test below uses a fresh value.
        if ((dirtyFlags & 0x100L) != 0) {
                earningHighlightsErrorEqualsInt404Boolean = earningHighlightsError == 404;
            if((dirtyFlags & 0x44L) != 0) {
                if(earningHighlightsErrorEqualsInt404Boolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Example: forecast 404 and highlights 500 give false, so the panel is GONE. With both at
        // 404 the panel is VISIBLE and both error groups are GONE.
        if ((dirtyFlags & 0x64L) != 0) {
                // the "no data" view is shown only when both requests failed with 404
                earningForecastErrorAndHighlightsErrorEqualsInt404Boolean = earningForecastErrorEqualsInt404Boolean ? earningHighlightsErrorEqualsInt404Boolean : false;
            if((dirtyFlags & 0x64L) != 0) {
                if(earningForecastErrorAndHighlightsErrorEqualsInt404Boolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                noDataAvailableViewVISIBLEViewGONE = earningForecastErrorAndHighlightsErrorEqualsInt404Boolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The forecast group is visible for any code other than 404, including the default 0.
            this.forecastErrGroup.setVisibility(earningForecastErrorGroupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.hightlistErrGroup.setVisibility(earningHighlightsErrorGroupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Visibility is set on the included layout's root view, not on a view of this layout.
            this.noDataAvailable.getRoot().setVisibility(noDataAvailableViewVISIBLEViewGONE);
        }
        // The included bindings run after this card's views are updated, in the same pass.
        executeBindingsOn(forecastTableLayout);
        executeBindingsOn(noDataAvailable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
