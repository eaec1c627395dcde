/*
 * Declares the typed handle for the mutual-fund header layout: a headline and an as-of-date text
 * view held as final fields, plus static bind and inflate entry points. Each shorter overload
 * fills in DataBindingUtil's default component and falls through to a deprecated overload. That
 * overload asks ViewDataBinding to bind or inflate R.layout.item_view_company_mf_header and casts
 * the result to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class ItemViewCompanyMfHeaderBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the subclass supplies the view it mapped for R.id.headline.
     */
    @NonNull
    public final MontserratExtraBoldTextView headline;
    /**
     * Set once in the constructor from the view mapped for R.id.mf_data_on_date.
     */
    @NonNull
    public final MontserratMediumTextView mfDataOnDate;

    /**
     * localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0.
     */
    protected ItemViewCompanyMfHeaderBinding(Object bindingComponent, View view, int localFieldCount,
                                             MontserratExtraBoldTextView headline,
                                             MontserratMediumTextView mfDataOnDate) {
        super(bindingComponent, view, localFieldCount);
        this.headline = headline;
        this.mfDataOnDate = mfDataOnDate;
    }

    public static ItemViewCompanyMfHeaderBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(); a view whose layout is different will not cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the two-argument overload, which inflates with no parent and attachToParent
     * false, so the root is left unattached.
     */
    @NonNull
    public static ItemViewCompanyMfHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fails with a ClassCastException if the binding found for the view is of another type.
     */
    @Deprecated
    public static ItemViewCompanyMfHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemViewCompanyMfHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_company_mf_header);
    }

    /**
     * The full inflate path: viewGroup and attachToParent go straight to inflateInternal, and with
     * attachToParent true the new root is added to viewGroup.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyMfHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemViewCompanyMfHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_mf_header, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Behaves like the four-argument form, with the default component filled in.
     */
    @NonNull
    public static ItemViewCompanyMfHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equals the four-argument form with a null parent and attachToParent false.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyMfHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemViewCompanyMfHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_mf_header, null, false, bindingComponent);
    }
}
