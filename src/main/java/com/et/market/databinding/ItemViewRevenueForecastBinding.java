/*
 * Declares the binding contract for the revenue forecast item layout. It exposes the layout's
 * views and two included sub-bindings as final fields. It holds four bound values (a fetch status,
 * a retry listener and two error codes), each with a plain getter, and leaves every setter
 * abstract for the concrete subclass. Static inflate and bind methods build an instance from
 * item_view_revenue_forecast. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it, and every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces;
import com.highsoft.highcharts.core.HIChartView;

public abstract class ItemViewRevenueForecastBinding extends ViewDataBinding {
    /**
     * These are the backing values for the bound variables. The getters below return them
     * directly, and the subclass setters write them.
     */
    protected int mFetchStatus;
    protected Interfaces.OnRetryClickListener mRetryClickListener;
    protected int mRevenueForecastError;
    protected int mRevenueHighlightsError;
    /**
     * The subclass's executeBindings sets this group's visibility from the forecast error code, as
     * it does for hightlistErrGroup from the highlights code.
     */
    public final Group forecastErrGroup;
    /**
     * This is the binding of an included layout, so the views inside that layout are reached
     * through this object rather than as fields here.
     */
    public final LayoutForecastTableBinding forecastTableLayout;
    public final MontserratExtraBoldTextView header;
    public final HIChartView hiChartView;
    public final MontserratExtraBoldTextView highlightsHeading;
    public final Group hightlistErrGroup;
    public final LinearLayout insightContainer;
    public final LayoutNoDataAvailableBinding noDataAvailable;
    public final View seprator;
    public final MontserratMediumItalicTextView valueincr;

    /**
     * Stores views that were already resolved from the inflated hierarchy. localFieldCount goes to
     * ViewDataBinding as the number of observed fields; the subclass passes 2, one for each
     * included binding.
     */
    protected ItemViewRevenueForecastBinding(Object bindingComponent, View view, int localFieldCount, Group forecastErrGroup, LayoutForecastTableBinding forecastTableLayout, MontserratExtraBoldTextView header, HIChartView hiChartView, MontserratExtraBoldTextView highlightsHeading, Group hightlistErrGroup, LinearLayout insightContainer, LayoutNoDataAvailableBinding noDataAvailable, View seprator, MontserratMediumItalicTextView valueincr) {
        super(bindingComponent, view, localFieldCount);
        this.forecastErrGroup = forecastErrGroup;
        this.forecastTableLayout = forecastTableLayout;
        this.header = header;
        this.hiChartView = hiChartView;
        this.highlightsHeading = highlightsHeading;
        this.hightlistErrGroup = hightlistErrGroup;
        this.insightContainer = insightContainer;
        this.noDataAvailable = noDataAvailable;
        this.seprator = seprator;
        this.valueincr = valueincr;
    }

    public int getRevenueHighlightsError() {
        return this.mRevenueHighlightsError;
    }

    /**
     * The subclass stores the code and requests a rebind, so the highlights error group's
     * visibility is recomputed on the next pass.
     */
    public abstract void setRevenueHighlightsError(int revenueHighlightsError);

    public int getFetchStatus() {
        return this.mFetchStatus;
    }

    /**
     * The subclass implementation only stores this value.
     */
    public abstract void setFetchStatus(int fetchStatus);

    public int getRevenueForecastError() {
        return this.mRevenueForecastError;
    }

    public abstract void setRevenueForecastError(int revenueForecastError);

    public Interfaces.OnRetryClickListener getRetryClickListener() {
        return this.mRetryClickListener;
    }

    public abstract void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener);

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent(), so callers need not pass one.
     */
    public static ItemViewRevenueForecastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewRevenueForecastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates item_view_revenue_forecast through the data binding machinery and casts the
        // returned binding to this type. attachToParent decides whether the root joins viewGroup.
        return (ItemViewRevenueForecastBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_revenue_forecast, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemViewRevenueForecastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewRevenueForecastBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return (ItemViewRevenueForecastBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_revenue_forecast, null, false, bindingComponent);
    }

    public static ItemViewRevenueForecastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewRevenueForecastBinding bind(View view, Object bindingComponent) {
        // Wraps a view that was already inflated from item_view_revenue_forecast instead of
        // inflating a new one.
        return (ItemViewRevenueForecastBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_revenue_forecast);
    }
}
