/*
 * Typed handle on the fragment_company_corporate_actions layout, with an ExpandableListView for
 * the content and an included no-internet layout exposed as its own binding. Static bind and
 * inflate methods create instances through ViewDataBinding. The protected fields hold the fetch
 * status, error type and retry listener, which a subclass sets through the abstract setters and
 * maps onto the views.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public abstract class FragmentCompanyCorporateActionsBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView listView;

    /**
     * Nested binding of the included layout; its variables are set through it rather than through
     * this layout's views.
     */
    @NonNull
    public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

    /**
     * Stays 0 until setFetchStatus or setErrorType runs, since primitives have no null state.
     */
    protected int mErrorType;

    protected int mFetchStatus;

    /**
     * Null until set; the getter returns whatever was last stored.
     */
    protected Interfaces.OnRetryClickListener mRetryClickListener;

    /**
     * Stores the list view and nested binding found in the inflated hierarchy; _localFieldCount is
     * the number of observed fields the base class tracks.
     */
    protected FragmentCompanyCorporateActionsBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, ExpandableListView listView,
                                                     LayoutCompanyNoInternetConnectionBinding llNoInternet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.llNoInternet = llNoInternet;
    }

    public static FragmentCompanyCorporateActionsBinding bind(@NonNull View view) {
        // Uses the default component, so binding adapters registered on it apply.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyCorporateActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public int getErrorType() {
        return mErrorType;
    }

    public int getFetchStatus() {
        return mFetchStatus;
    }

    @Nullable
    public Interfaces.OnRetryClickListener getRetryClickListener() {
        return mRetryClickListener;
    }

    @Deprecated
    @NonNull
    public static FragmentCompanyCorporateActionsBinding bind(@NonNull View view,
                                                              @Nullable Object component) {
        // Fails in the base bind call or in the cast if the view came from another layout.
        return (FragmentCompanyCorporateActionsBinding) bind(component, view, R.layout.fragment_company_corporate_actions);
    }

    @Deprecated
    @NonNull
    public static FragmentCompanyCorporateActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCompanyCorporateActionsBinding>inflateInternal(inflater, R.layout.fragment_company_corporate_actions, root, attachToRoot, component);
    }

    /**
     * Abstract so the concrete binding can record the change and schedule a rebind.
     */
    public abstract void setErrorType(int ErrorType);

    public abstract void setFetchStatus(int FetchStatus);

    public abstract void setRetryClickListener(@Nullable Interfaces.OnRetryClickListener RetryClickListener);

    @NonNull
    public static FragmentCompanyCorporateActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompanyCorporateActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return ViewDataBinding.<FragmentCompanyCorporateActionsBinding>inflateInternal(inflater, R.layout.fragment_company_corporate_actions, null, false, component);
    }
}
