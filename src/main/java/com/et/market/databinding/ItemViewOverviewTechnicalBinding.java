/*
 * Holds the views of the item_view_overview_technical layout. These are a headline, two dividers,
 * four text views, a ConstraintLayout Group named contentGroup, and the bindings of two included
 * layouts: one for a view-more control and one for a no-data state. Every static factory reaches
 * inflateInternal or bind with this layout's id. The concrete subclass then supplies the views
 * through the protected constructor.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

@SuppressWarnings("unchecked")
public abstract class ItemViewOverviewTechnicalBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides those views together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final MontserratExtraBoldTextView headline;

    /**
     * Included bindings are typed by their own layout, so their views are reached through them.
     * The concrete subclass passes lifecycle owners and invalidation down to both.
     */
    @NonNull
    public final LayoutOverviewViewMoreBinding layoutViewMore;

    @NonNull
    public final LayoutNoDataAvailableBinding noDataAvailable;

    @NonNull
    public final MontserratRegularTextView tvBuySignal;

    @NonNull
    public final MontserratBoldTextView tvPivotValue;

    @NonNull
    public final MontserratRegularTextView tvPivotValueDescription;

    @NonNull
    public final MontserratRegularTextView tvPositiveMovement;

    /**
     * Takes views in alphabetical order of field name. The subclass casts array slots to match, so
     * the order and types must line up with the fields.
     */
    protected ItemViewOverviewTechnicalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Group contentGroup, View divider1, View divider2,
        MontserratExtraBoldTextView headline, LayoutOverviewViewMoreBinding layoutViewMore,
        LayoutNoDataAvailableBinding noDataAvailable, MontserratRegularTextView tvBuySignal,
        MontserratBoldTextView tvPivotValue, MontserratRegularTextView tvPivotValueDescription,
        MontserratRegularTextView tvPositiveMovement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.headline = headline;
        this.layoutViewMore = layoutViewMore;
        this.noDataAvailable = noDataAvailable;
        this.tvBuySignal = tvBuySignal;
        this.tvPivotValue = tvPivotValue;
        this.tvPivotValueDescription = tvPivotValueDescription;
        this.tvPositiveMovement = tvPositiveMovement;
    }

    /**
     * Delegates with DataBindingUtil's default component. The non-null root only supplies layout
     * params when attachToRoot is false.
     */
    @NonNull
    public static ItemViewOverviewTechnicalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no layout params derived from a parent.
     */
    @NonNull
    public static ItemViewOverviewTechnicalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewOverviewTechnicalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewTechnicalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewOverviewTechnicalBinding>inflateInternal(inflater, R.layout.item_view_overview_technical, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewTechnicalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewOverviewTechnicalBinding>inflateInternal(inflater, R.layout.item_view_overview_technical, null, false, component);
    }

    /**
     * Casts the found binding, so the view must be the root of this layout.
     */
    @Deprecated
    public static ItemViewOverviewTechnicalBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemViewOverviewTechnicalBinding)bind(component, view, R.layout.item_view_overview_technical);
    }
}
