/*
 * Implements the revenue forecast binding. The constructor maps the inflated views into a 12-slot
 * array, registers the two included bindings and calls invalidateAll so the first pass computes
 * every view. Three of the four setters store a value, set a bit in mDirtyFlags under the object
 * lock, notify observers and request a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views whose inputs changed. Together the two error codes decide three
 * visibilities: each error group is hidden when its code is 404, and the no-data layout shows only
 * when both codes are 404.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces;
import com.highsoft.highcharts.core.HIChartView;

public class ItemViewRevenueForecastBindingImpl extends ItemViewRevenueForecastBinding {
    /**
     * Describes the included layouts over the 12 binding slots; mapBindings uses it to create the
     * nested bindings in slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit values: 1 and 2 mark changes in the table and no-data includes, 4 the retry listener, 8
     * the highlights error, 32 the forecast error and 64 a full invalidation. 0x800 and 0x1000 are
     * set only inside executeBindings. Starting at -1 sets every bit, so hasPendingBindings
     * reports true before the first pass.
     */
    private long mDirtyFlags = -1;
    private final CardView mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // Both includes sit inside slot 1, the ConstraintLayout, and are created into slots 4 and
        // 5.
        sIncludes.setIncludes(1, new String[]{"layout_forecast_table", "layout_no_data_available"}, new int[]{4, 5}, new int[]{R.layout.layout_forecast_table, R.layout.layout_no_data_available});
        // Views found by id take slots 6 to 11. Slots 0 to 3 hold the root card, the constraint
        // layout and the two groups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.hiChartView, 7);
        sViewsWithIds.put(R.id.valueincr, 8);
        sViewsWithIds.put(R.id.seprator, 9);
        sViewsWithIds.put(R.id.highlights_heading, 10);
        sViewsWithIds.put(R.id.insight_container, 11);
    }

    public ItemViewRevenueForecastBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ItemViewRevenueForecastBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The field count of 2 matches onFieldChange, which treats local field 0 as the table
        // include and local field 1 as the no-data include.
        super(bindingComponent, view, 2, (Group) bindings[2], (LayoutForecastTableBinding) bindings[4], (MontserratExtraBoldTextView) bindings[6], (HIChartView) bindings[7], (MontserratExtraBoldTextView) bindings[10], (Group) bindings[3], (LinearLayout) bindings[11], (LayoutNoDataAvailableBinding) bindings[5], (View) bindings[9], (MontserratMediumItalicTextView) bindings[8]);
        this.forecastErrGroup.setTag(null);
        setContainedBinding(this.forecastTableLayout);
        this.hightlistErrGroup.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noDataAvailable);
        setRootTag(view);
        // Forces a first full pass while the values are still at their defaults. A code of 0 is
        // not 404, so both error groups start VISIBLE and the no-data layout starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask that executeBindings tests (0x48, 0x60, 0x68), so a full
            // invalidation recomputes all three visibilities. The includes are invalidated
            // separately because they keep their own flags.
            this.mDirtyFlags = 64;
        }
        this.forecastTableLayout.invalidateAll();
        this.noDataAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.forecastTableLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noDataAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.forecastTableLayout.setLifecycleOwner(lifecycleOwner);
        this.noDataAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id is reported as unhandled by returning false.
        if (localFieldId == 0) {
            return onChangeForecastTableLayout((LayoutForecastTableBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeNoDataAvailable((LayoutNoDataAvailableBinding) object, fieldId);
    }

    private boolean onChangeForecastTableLayout(LayoutForecastTableBinding forecastTableLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells ViewDataBinding that the change was handled, and
            // ViewDataBinding then requests a rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNoDataAvailable(LayoutNoDataAvailableBinding noDataAvailable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener) {
        this.mRetryClickListener = retryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // This is the same id that setVariable maps to this setter, so both routes notify
        // observers under one id.
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setRevenueHighlightsError(int revenueHighlightsError) {
        this.mRevenueHighlightsError = revenueHighlightsError;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    public void setFetchStatus(int fetchStatus) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, so a new fetch status alone changes no view.
        this.mFetchStatus = fetchStatus;
    }

    @Override
    public void setRevenueForecastError(int revenueForecastError) {
        this.mRevenueForecastError = revenueForecastError;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The integer ids are unboxed, so a null or non-Integer value for 204, 84 or 203 throws.
        // An unknown id returns false without touching state.
        if (201 == variableId) {
            setRetryClickListener((Interfaces.OnRetryClickListener) value);
        } else if (204 == variableId) {
            setRevenueHighlightsError(((Integer) value).intValue());
        } else if (84 == variableId) {
            setFetchStatus(((Integer) value).intValue());
        } else if (203 != variableId) {
            return false;
        } else {
            setRevenueForecastError(((Integer) value).intValue());
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass then sets its bit on the cleared word and gets a later pass, so its change is
            // not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int revenueHighlightsError = this.mRevenueHighlightsError;
        int revenueForecastError = this.mRevenueForecastError;
        boolean highlightsNotFound = false;
        int highlightsErrVisibility = 0;
        boolean forecastNotFound = false;
        int forecastErrVisibility = 0;
        int noDataVisibility = 0;

        // 0x48 is bit 8 (highlights error) or bit 64 (full invalidation).
        if ((dirtyFlags & 0x48L) != 0) {
            highlightsNotFound = revenueHighlightsError == 404;
            highlightsErrVisibility = highlightsNotFound ? View.GONE : View.VISIBLE;
        }
        // 0x68 adds bit 32, the forecast error, because the no-data check depends on both codes.
        if ((dirtyFlags & 0x68L) != 0) {
            forecastNotFound = revenueForecastError == 404;
            // Records which way the forecast test went: 0x1000 when the code is 404, 0x800
            // otherwise. The later step uses this to know whether the highlights code is needed.
            dirtyFlags |= forecastNotFound ? 0x1000L : 0x800L;
            if ((dirtyFlags & 0x60L) != 0) {
                // Narrowing to 0x60 keeps a change to the highlights code alone from touching the
                // forecast group. Only 404 hides that group; any other code, including 0, shows
                // it.
                forecastErrVisibility = forecastNotFound ? View.GONE : View.VISIBLE;
            }
        }
        // The highlights state is needed for the no-data check whenever the forecast is missing
        if ((dirtyFlags & 0x1000L) != 0) {
            highlightsNotFound = revenueHighlightsError == 404;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: only setRevenueForecastError(404) ran, so the flags are 32. The 0x48 step
            // is skipped, the forecast test sets 0x1000, and highlightsNotFound is then read from
            // the stored code. If that code is also 404 the no-data layout becomes VISIBLE;
            // otherwise it becomes GONE.
            boolean nothingFound = forecastNotFound && highlightsNotFound;
            noDataVisibility = nothingFound ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.forecastErrGroup.setVisibility(forecastErrVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.hightlistErrGroup.setVisibility(highlightsErrVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.noDataAvailable.getRoot().setVisibility(noDataVisibility);
        }
        // The included bindings run their own pending passes here, whether or not any local bit
        // was set.
        ViewDataBinding.executeBindingsOn(this.forecastTableLayout);
        ViewDataBinding.executeBindingsOn(this.noDataAvailable);
    }
}
