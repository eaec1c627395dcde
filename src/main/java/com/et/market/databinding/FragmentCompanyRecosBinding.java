/*
 * Declares the state and entry points of the company-recos layout binding: the three variables,
 * the content container, the included no-internet binding, and static factories that inflate
 * fragment_company_recos or bind a view already inflated from it. The setters are abstract, so the
 * concrete subclass decides how a change marks dirty state and schedules a rebind; the getters
 * just return the stored fields. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public abstract class FragmentCompanyRecosBinding extends ViewDataBinding {
    // it will hold the variable values in a field
    protected Interfaces.OnRetryClickListener mRetryClickListener;
    /**
     * Read by the subclass when it passes the error type on to the included layout.
     */
    protected int mErrorType;
    /**
     * Values 0, 1 and 2 each make one view visible in the subclass's bind pass; any other value
     * hides all three.
     */
    protected int mFetchStatus;

    public final LinearLayout llContainer;
    /**
     * Binding of the included no-internet layout; its root view is what gets shown or hidden.
     */
    public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

    protected FragmentCompanyRecosBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout LlContainer
            , LayoutCompanyNoInternetConnectionBinding LlNoInternet
    ) {
        // localFieldCount sizes the table of observed fields; the subclass passes 1, for the
        // included binding.
        super(bindingComponent, root, localFieldCount);
        this.llContainer = LlContainer;
        this.llNoInternet = LlNoInternet;
    }

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent(). With attachToRoot true, the inflated view
     * is added to root.
     */
    public static FragmentCompanyRecosBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompanyRecosBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated detached and the caller must add it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentCompanyRecosBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class tied to
        // fragment_company_recos.
        return (FragmentCompanyRecosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_recos,
                root, attachToRoot, bindingComponent);
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so views change on the
     * next pass, not at once.
     */
    public abstract void setRetryClickListener(Interfaces.OnRetryClickListener RetryClickListener);

    public Interfaces.OnRetryClickListener getRetryClickListener() {
        // Stays null until a listener is set.
        return mRetryClickListener;
    }

    public abstract void setErrorType(int ErrorType);

    public int getErrorType() {
        return mErrorType;
    }

    public abstract void setFetchStatus(int FetchStatus);

    public int getFetchStatus() {
        return mFetchStatus;
    }

    @Deprecated
    public static FragmentCompanyRecosBinding inflate(LayoutInflater inflater,
                                                      Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view has no parent
        // yet.
        return (FragmentCompanyRecosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_recos, null, false,
                bindingComponent);
    }

    public static FragmentCompanyRecosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentCompanyRecosBinding bind(View view, Object bindingComponent) {
        // The layout id tells the runtime which binding class to build for a view inflated from
        // fragment_company_recos.
        return (FragmentCompanyRecosBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_company_recos);
    }
}
