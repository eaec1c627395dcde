/*
 * Declares the state and entry points of the company-shareholding layout binding: the retry
 * listener, error type and fetch status variables, the content container, the included no-internet
 * binding, and static factories for the fragment_company_shareholding layout. The setters are
 * abstract; the concrete subclass marks each change dirty and schedules a rebind, while the
 * getters only return the stored fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, and the versions
 * without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentCompanyShareholdingBinding extends ViewDataBinding {
    // it will hold the variable values in a field
    protected Interfaces.OnRetryClickListener mRetryClickListener;
    /**
     * The subclass hands this value to the included no-internet layout during its bind pass.
     */
    protected int mErrorType;
    /**
     * In the subclass's bind pass, 0 shows the progress bar, 1 the content and 2 the error layout;
     * other values hide all three.
     */
    protected int mFetchStatus;

    public final LinearLayout llContainer;
    /**
     * Binding of the included no-internet layout; the subclass shows or hides it through its root
     * view.
     */
    public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

    protected FragmentCompanyShareholdingBinding(Object bindingComponent, View root, int localFieldCount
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
     * Uses the default binding component from DataBindingUtil.getDefaultComponent(). With attachToRoot true, the view is added
     * to root.
     */
    public static FragmentCompanyShareholdingBinding inflate(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompanyShareholdingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentCompanyShareholdingBinding inflate(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding class tied to
        // fragment_company_shareholding.
        return (FragmentCompanyShareholdingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_shareholding,
                root, attachToRoot, bindingComponent);
    }

    /**
     * The subclass stores the value and requests a rebind, so the views change on the next pass,
     * not during this call.
     */
    public abstract void setRetryClickListener(Interfaces.OnRetryClickListener RetryClickListener);

    public Interfaces.OnRetryClickListener getRetryClickListener() {
        // Null until a listener has been set.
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
    public static FragmentCompanyShareholdingBinding inflate(LayoutInflater inflater,
                                                             Object bindingComponent) {
        // No parent and attachToRoot false: the caller must attach the returned root view itself.
        return (FragmentCompanyShareholdingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_shareholding, null, false,
                bindingComponent);
    }

    public static FragmentCompanyShareholdingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentCompanyShareholdingBinding bind(View view, Object bindingComponent) {
        // Works only on a view inflated from fragment_company_shareholding; the layout id selects
        // the binding class to create.
        return (FragmentCompanyShareholdingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_company_shareholding);
    }
}
