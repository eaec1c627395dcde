/*
 * Gives typed access to the views of the item_view_pa_chart layout. These are a Highcharts
 * HIChartView, movement label and value text views, a range color View with its text, and a
 * ConstraintLayout Barrier. Instances come from the static inflate or bind methods, which route
 * through ViewDataBinding with this layout's id. The concrete subclass built there passes the
 * views to the protected constructor, which only stores them.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.highsoft.highcharts.core.HIChartView;

@SuppressWarnings("unchecked")
public abstract class ItemViewPaChartBinding extends ViewDataBinding {
    /**
     * A Barrier positions constraints against the farthest edge of the views it references, so it
     * holds no content to set.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * A Highcharts view. Chart options must be set on it by callers, because nothing here
     * configures it.
     */
    @NonNull
    public final HIChartView paHiChartView;

    @NonNull
    public final MontserratBoldTextView paMovementText;

    @NonNull
    public final MontserratBoldTextView paMovementValue;

    @NonNull
    public final View paRangeColor;

    @NonNull
    public final MontserratSemiBoldTextView paRangeText;

    /**
     * Arguments map to fields by position, so the subclass must pass them in exactly this order.
     */
    protected ItemViewPaChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, HIChartView paHiChartView, MontserratBoldTextView paMovementText,
        MontserratBoldTextView paMovementValue, View paRangeColor,
        MontserratSemiBoldTextView paRangeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.paHiChartView = paHiChartView;
        this.paMovementText = paMovementText;
        this.paMovementValue = paMovementValue;
        this.paRangeColor = paRangeColor;
        this.paRangeText = paRangeText;
    }

    @NonNull
    public static ItemViewPaChartBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params are applied to
     * the root.
     */
    @NonNull
    public static ItemViewPaChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewPaChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewPaChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewPaChartBinding>inflateInternal(inflater, R.layout.item_view_pa_chart, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemViewPaChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewPaChartBinding>inflateInternal(inflater, R.layout.item_view_pa_chart, null, false, component);
    }

    /**
     * The cast holds only for a view inflated from this layout.
     */
    @Deprecated
    public static ItemViewPaChartBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemViewPaChartBinding)bind(component, view, R.layout.item_view_pa_chart);
    }
}
