/*
 * Declares the typed handle for the peers-insights layout, holding a headline view and the
 * LinearLayout meant for item rows. The overloads without a component use DataBindingUtil's
 * default and fall through to deprecated overloads. Those overloads bind or inflate
 * R.layout.item_view_company_peers_insights through ViewDataBinding and cast the result to this
 * type.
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

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public abstract class ItemViewCompanyPeersInsightsBinding extends ViewDataBinding {

    /**
     * Set from the view mapped for R.id.headline.
     */
    @NonNull
    public final MontserratExtraBoldTextView headline;
    /**
     * Set from the view mapped for R.id.items_container.
     */
    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * The subclass passes 0 for localFieldCount, so the base class tracks no observable fields.
     */
    protected ItemViewCompanyPeersInsightsBinding(Object bindingComponent, View view, int localFieldCount,
                                                  MontserratExtraBoldTextView headline,
                                                  LinearLayout itemsContainer) {
        super(bindingComponent, view, localFieldCount);
        this.headline = headline;
        this.itemsContainer = itemsContainer;
    }

    public static ItemViewCompanyPeersInsightsBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, via the two-argument overload.
     */
    @NonNull
    public static ItemViewCompanyPeersInsightsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A ClassCastException follows if the view is bound to a different layout's type.
     */
    @Deprecated
    public static ItemViewCompanyPeersInsightsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemViewCompanyPeersInsightsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_company_peers_insights);
    }

    /**
     * viewGroup and attachToParent reach inflateInternal unchanged; true adds the new root to
     * viewGroup.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyPeersInsightsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemViewCompanyPeersInsightsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_peers_insights, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Same as the four-argument form, with the default component.
     */
    @NonNull
    public static ItemViewCompanyPeersInsightsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and attachToParent false.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyPeersInsightsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemViewCompanyPeersInsightsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_peers_insights, null, false, bindingComponent);
    }
}
