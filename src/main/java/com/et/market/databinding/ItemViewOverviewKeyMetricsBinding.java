/*
 * Declares the typed view references of the key-metrics overview card, plus static helpers that
 * inflate the item_view_overview_key_metrics layout or attach to a view already inflated from it.
 * Each metric is held as a pair of views: a field ending in Text, typed as a regular-weight font
 * view, and a field ending in Value, typed as a medium-weight one. A headline and a tooltip image
 * complete the set. A concrete subclass passes the mapped views in, and callers then read or write
 * the public fields directly.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

@SuppressWarnings("unchecked")
public abstract class ItemViewOverviewKeyMetricsBinding extends ViewDataBinding {
    /**
     * Paired fields share a prefix, such as betaText and betaValue. The constructor takes its view
     * parameters in the same order as these fields.
     */
    @NonNull
    public final MontserratRegularTextView betaText;

    @NonNull
    public final MontserratMediumTextView betaValue;

    @NonNull
    public final MontserratRegularTextView bookText;

    @NonNull
    public final MontserratMediumTextView bookValue;

    @NonNull
    public final MontserratRegularTextView dividendYieldText;

    @NonNull
    public final MontserratMediumTextView dividendYieldValue;

    @NonNull
    public final MontserratRegularTextView epsText;

    @NonNull
    public final MontserratMediumTextView epsValue;

    @NonNull
    public final MontserratRegularTextView faceText;

    @NonNull
    public final MontserratMediumTextView faceValue;

    @NonNull
    public final MontserratRegularTextView fiftyTwoWeekHighText;

    @NonNull
    public final MontserratMediumTextView fiftyTwoWeekHighValue;

    @NonNull
    public final MontserratRegularTextView fiftyTwoWeekLowText;

    @NonNull
    public final MontserratMediumTextView fiftyTwoWeekLowValue;

    /**
     * This is the only extra-bold view; the card's other text views are regular or medium weight.
     */
    @NonNull
    public final MontserratExtraBoldTextView headline;

    @NonNull
    public final MontserratRegularTextView mCapRankText;

    @NonNull
    public final MontserratMediumTextView mCapRankValue;

    @NonNull
    public final MontserratRegularTextView mCapSalesText;

    @NonNull
    public final MontserratMediumTextView mCapSalesValue;

    @NonNull
    public final MontserratRegularTextView mCapText;

    @NonNull
    public final MontserratMediumTextView mCapValue;

    @NonNull
    public final MontserratRegularTextView pbRatioText;

    @NonNull
    public final MontserratMediumTextView pbRatioValue;

    @NonNull
    public final MontserratRegularTextView peRatioText;

    @NonNull
    public final MontserratMediumTextView peRatioValue;

    /**
     * This is the only field that is not a text view.
     */
    @NonNull
    public final ImageView tooltip;

    /**
     * All view arguments are stored as given in the matching final fields. Swapping two arguments
     * of the same type still compiles, but the card then shows values in the wrong places.
     */
    protected ItemViewOverviewKeyMetricsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MontserratRegularTextView betaText,
        MontserratMediumTextView betaValue, MontserratRegularTextView bookText,
        MontserratMediumTextView bookValue, MontserratRegularTextView dividendYieldText,
        MontserratMediumTextView dividendYieldValue, MontserratRegularTextView epsText,
        MontserratMediumTextView epsValue, MontserratRegularTextView faceText,
        MontserratMediumTextView faceValue, MontserratRegularTextView fiftyTwoWeekHighText,
        MontserratMediumTextView fiftyTwoWeekHighValue, MontserratRegularTextView fiftyTwoWeekLowText,
        MontserratMediumTextView fiftyTwoWeekLowValue, MontserratExtraBoldTextView headline,
        MontserratRegularTextView mCapRankText, MontserratMediumTextView mCapRankValue,
        MontserratRegularTextView mCapSalesText, MontserratMediumTextView mCapSalesValue,
        MontserratRegularTextView mCapText, MontserratMediumTextView mCapValue,
        MontserratRegularTextView pbRatioText, MontserratMediumTextView pbRatioValue,
        MontserratRegularTextView peRatioText, MontserratMediumTextView peRatioValue,
        ImageView tooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.betaText = betaText;
        this.betaValue = betaValue;
        this.bookText = bookText;
        this.bookValue = bookValue;
        this.dividendYieldText = dividendYieldText;
        this.dividendYieldValue = dividendYieldValue;
        this.epsText = epsText;
        this.epsValue = epsValue;
        this.faceText = faceText;
        this.faceValue = faceValue;
        this.fiftyTwoWeekHighText = fiftyTwoWeekHighText;
        this.fiftyTwoWeekHighValue = fiftyTwoWeekHighValue;
        this.fiftyTwoWeekLowText = fiftyTwoWeekLowText;
        this.fiftyTwoWeekLowValue = fiftyTwoWeekLowValue;
        this.headline = headline;
        this.mCapRankText = mCapRankText;
        this.mCapRankValue = mCapRankValue;
        this.mCapSalesText = mCapSalesText;
        this.mCapSalesValue = mCapSalesValue;
        this.mCapText = mCapText;
        this.mCapValue = mCapValue;
        this.pbRatioText = pbRatioText;
        this.pbRatioValue = pbRatioValue;
        this.peRatioText = peRatioText;
        this.peRatioValue = peRatioValue;
        this.tooltip = tooltip;
    }

    @NonNull
    public static ItemViewOverviewKeyMetricsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewOverviewKeyMetricsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewOverviewKeyMetricsBinding bind(@NonNull View view) {
        // Works on a view already inflated from this layout, so no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewKeyMetricsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class inflateInternal builds for the inflated views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_overview_key_metrics, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewKeyMetricsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_overview_key_metrics, null, false, component);
    }

    @Nullable
    @Deprecated
    public static ItemViewOverviewKeyMetricsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from this layout. The annotation allows a null
        // result.
        return (ItemViewOverviewKeyMetricsBinding) ViewDataBinding.bind(component, view, R.layout.item_view_overview_key_metrics);
    }
}
