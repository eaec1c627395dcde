/*
 * Exposes the thirteen views of the item_view_overview_returns layout as public final fields.
 * These are a headline plus, for each of six periods named one day through five years, a
 * regular-weight label view and a medium-weight value view. Callers get an instance through the
 * static inflate or bind methods. These resolve to ViewDataBinding.inflateInternal or bind with
 * this layout's id, which builds the concrete subclass that supplies the views.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

@SuppressWarnings("unchecked")
public abstract class ItemViewOverviewReturnsBinding extends ViewDataBinding {
    /**
     * Label views use MontserratRegularTextView and value views use MontserratMediumTextView, so
     * each pair's fields differ in type as well as in name.
     */
    @NonNull
    public final MontserratRegularTextView fiveYearsText;

    @NonNull
    public final MontserratMediumTextView fiveYearsValue;

    @NonNull
    public final MontserratRegularTextView oneDayText;

    @NonNull
    public final MontserratMediumTextView oneDayValue;

    @NonNull
    public final MontserratRegularTextView oneMonthText;

    @NonNull
    public final MontserratMediumTextView oneMonthValue;

    @NonNull
    public final MontserratRegularTextView oneYearText;

    @NonNull
    public final MontserratMediumTextView oneYearValue;

    /**
     * The one extra-bold text view, kept apart from the period labels and values.
     */
    @NonNull
    public final MontserratExtraBoldTextView returnsHeadline;

    @NonNull
    public final MontserratRegularTextView threeMonthsText;

    @NonNull
    public final MontserratMediumTextView threeMonthsValue;

    @NonNull
    public final MontserratRegularTextView threeYearsText;

    @NonNull
    public final MontserratMediumTextView threeYearsValue;

    /**
     * Parameters arrive in alphabetical order of field name, not screen order. A subclass passing
     * views by position must keep this order, or its casts will misassign the views or fail.
     */
    protected ItemViewOverviewReturnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MontserratRegularTextView fiveYearsText, MontserratMediumTextView fiveYearsValue,
        MontserratRegularTextView oneDayText, MontserratMediumTextView oneDayValue,
        MontserratRegularTextView oneMonthText, MontserratMediumTextView oneMonthValue,
        MontserratRegularTextView oneYearText, MontserratMediumTextView oneYearValue,
        MontserratExtraBoldTextView returnsHeadline, MontserratRegularTextView threeMonthsText,
        MontserratMediumTextView threeMonthsValue, MontserratRegularTextView threeYearsText,
        MontserratMediumTextView threeYearsValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fiveYearsText = fiveYearsText;
        this.fiveYearsValue = fiveYearsValue;
        this.oneDayText = oneDayText;
        this.oneDayValue = oneDayValue;
        this.oneMonthText = oneMonthText;
        this.oneMonthValue = oneMonthValue;
        this.oneYearText = oneYearText;
        this.oneYearValue = oneYearValue;
        this.returnsHeadline = returnsHeadline;
        this.threeMonthsText = threeMonthsText;
        this.threeMonthsValue = threeMonthsValue;
        this.threeYearsText = threeYearsText;
        this.threeYearsValue = threeYearsValue;
    }

    /**
     * Delegates with the default component. Root is required here even though the deprecated
     * overload it calls accepts null.
     */
    @NonNull
    public static ItemViewOverviewReturnsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, passing a null root and false, so no parent layout params are applied.
     */
    @NonNull
    public static ItemViewOverviewReturnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static ItemViewOverviewReturnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewReturnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewOverviewReturnsBinding>inflateInternal(inflater, R.layout.item_view_overview_returns, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewReturnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewOverviewReturnsBinding>inflateInternal(inflater, R.layout.item_view_overview_returns, null, false, component);
    }

    /**
     * The cast holds only when the view belongs to this layout, because the id passed selects
     * which binding class is created.
     */
    @Deprecated
    public static ItemViewOverviewReturnsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemViewOverviewReturnsBinding)bind(component, view, R.layout.item_view_overview_returns);
    }
}
