/*
 * Declares the typed handle for the MREC ad layout, exposing two LinearLayouts as final fields.
 * The bind and inflate overloads without a component supply DataBindingUtil's default and fall
 * through to deprecated overloads. Those overloads call ViewDataBinding for
 * R.layout.item_view_company_mrec_ad and cast the result to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ItemViewCompanyMrecAdBinding extends ViewDataBinding {

    /**
     * Set from slot 1, the view mapped for R.id.ad_container.
     */
    @NonNull
    public final LinearLayout adContainer;
    /**
     * The root view of the layout, since the subclass passes slot 0 here.
     */
    @NonNull
    public final LinearLayout adView;

    /**
     * Parameter order is adContainer then adView; swapping them at a call site would assign the
     * root to the wrong field.
     */
    protected ItemViewCompanyMrecAdBinding(Object bindingComponent, View view, int localFieldCount,
                                           LinearLayout adContainer, LinearLayout adView) {
        super(bindingComponent, view, localFieldCount);
        this.adContainer = adContainer;
        this.adView = adView;
    }

    public static ItemViewCompanyMrecAdBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToParent false, via the two-argument overload.
     */
    @NonNull
    public static ItemViewCompanyMrecAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails if the view's binding is of another type.
     */
    @Deprecated
    public static ItemViewCompanyMrecAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemViewCompanyMrecAdBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_company_mrec_ad);
    }

    /**
     * Passes viewGroup and attachToParent unchanged to inflateInternal; with true, the new root is
     * added to viewGroup.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyMrecAdBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemViewCompanyMrecAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_mrec_ad, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Same as the four-argument form, with the default component.
     */
    @NonNull
    public static ItemViewCompanyMrecAdBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and no attach.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyMrecAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemViewCompanyMrecAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_mrec_ad, null, false, bindingComponent);
    }
}
