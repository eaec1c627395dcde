/*
 * Declares the typed handle for the peers table card. It holds the add-more link, a headline, a
 * TableView from the evrencoskun tableview library and a units note as final fields. The overloads
 * without a component supply DataBindingUtil's default and fall through to deprecated overloads.
 * Those overloads call ViewDataBinding for R.layout.item_view_company_peers_rp and cast the result
 * to this type.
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
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.evrencoskun.tableview.TableView;

public abstract class ItemViewCompanyPeersRpBinding extends ViewDataBinding {

    /**
     * Set from slot 4, the view mapped for R.id.add_more.
     */
    @NonNull
    public final MontserratMediumTextView addMore;
    /**
     * Set from slot 1, mapped for R.id.sp_headline.
     */
    @NonNull
    public final MontserratExtraBoldTextView spHeadline;
    /**
     * Set from slot 2, mapped for R.id.tableContainer.
     */
    @NonNull
    public final TableView tableContainer;
    /**
     * Set from slot 3, mapped for R.id.values_are_in_unit.
     */
    @NonNull
    public final MontserratMediumItalicTextView valuesAreInUnit;

    /**
     * The view parameters follow the field order here, not slot order, so callers must match this
     * order exactly.
     */
    protected ItemViewCompanyPeersRpBinding(Object bindingComponent, View view, int localFieldCount,
                                            MontserratMediumTextView addMore,
                                            MontserratExtraBoldTextView spHeadline,
                                            TableView tableContainer,
                                            MontserratMediumItalicTextView valuesAreInUnit) {
        super(bindingComponent, view, localFieldCount);
        this.addMore = addMore;
        this.spHeadline = spHeadline;
        this.tableContainer = tableContainer;
        this.valuesAreInUnit = valuesAreInUnit;
    }

    public static ItemViewCompanyPeersRpBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload.
     */
    @NonNull
    public static ItemViewCompanyPeersRpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails if the view's binding belongs to another layout.
     */
    @Deprecated
    public static ItemViewCompanyPeersRpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemViewCompanyPeersRpBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_company_peers_rp);
    }

    /**
     * Passes viewGroup and attachToParent unchanged to inflateInternal; with true, the root is
     * added to viewGroup.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyPeersRpBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemViewCompanyPeersRpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_peers_rp, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Same as the four-argument form, with the default component.
     */
    @NonNull
    public static ItemViewCompanyPeersRpBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and attachToParent false.
     */
    @Deprecated
    @NonNull
    public static ItemViewCompanyPeersRpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemViewCompanyPeersRpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_company_peers_rp, null, false, bindingComponent);
    }
}
