/*
 * Typed handle on the fragment_company_about layout. bind and inflate create an instance through
 * ViewDataBinding, and llContainer and llNoInternet expose the content container and the included
 * no-internet layout. The protected fields hold the fetch status, error type and retry listener,
 * set through abstract setters. A subclass implements the setters and maps those values onto the
 * views during its binding pass.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public abstract class FragmentCompanyAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;

    /**
     * Binding of an included layout, so its own variables are set through it rather than through
     * views of this layout.
     */
    @NonNull
    public final LayoutCompanyNoInternetConnectionBinding llNoInternet;

    /**
     * Primitive state values are 0 until their setters run; what each value shows is decided by
     * the subclass's binding code.
     */
    protected int mErrorType;

    protected int mFetchStatus;

    /**
     * Null until set; the getter returns whatever was last stored.
     */
    protected Interfaces.OnRetryClickListener mRetryClickListener;

    /**
     * Stores the container view and the nested binding found in the inflated hierarchy.
     */
    protected FragmentCompanyAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout llContainer, LayoutCompanyNoInternetConnectionBinding llNoInternet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.llNoInternet = llNoInternet;
    }

    public static FragmentCompanyAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup root, boolean attachToRoot) {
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
    public static FragmentCompanyAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails in the base bind call or in the cast if the view was not inflated from
        // fragment_company_about.
        return (FragmentCompanyAboutBinding) bind(component, view, R.layout.fragment_company_about);
    }

    @Deprecated
    @NonNull
    public static FragmentCompanyAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCompanyAboutBinding>inflateInternal(inflater, R.layout.fragment_company_about, root, attachToRoot, component);
    }

    /**
     * Abstract so the concrete binding can mark the value dirty and schedule a rebind.
     */
    public abstract void setErrorType(int ErrorType);

    public abstract void setFetchStatus(int FetchStatus);

    public abstract void setRetryClickListener(@Nullable Interfaces.OnRetryClickListener RetryClickListener);

    @NonNull
    public static FragmentCompanyAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompanyAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<FragmentCompanyAboutBinding>inflateInternal(inflater, R.layout.fragment_company_about, null, false, component);
    }
}
