package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.company.helper.Interfaces;

/**
 * Binding for the company detail screen: a progress bar, a view pager and an included no-internet
 * layout.
 */
public abstract class FragmentNewCompanyDetailBinding extends ViewDataBinding {

    /**
     * Included binding that receives the error type and retry listener and is shown only on fetch
     * status 2.
     */
    public final LayoutCompanyNoInternetConnectionBinding llNoInternet;
    public final ViewPager viewPager;

    /**
     * Forwarded as is to the included layout; its meaning is decided there.
     */
    protected int mErrorType;
    /**
     * Expected values are 0 fetching, 1 success and 2 error; any other value hides the progress
     * bar, pager and no-internet layout together.
     */
    protected int mFetchStatus;
    protected Interfaces.OnRetryClickListener mRetryClickListener;

    /**
     * The local field count tells the base class how many observed children to track; the
     * implementation passes one.
     */
    protected FragmentNewCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LayoutCompanyNoInternetConnectionBinding llNoInternet, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoInternet = llNoInternet;
        this.viewPager = viewPager;
    }

    public abstract void setErrorType(int errorType);

    public int getErrorType() {
        return mErrorType;
    }

    /**
     * Each of the three setters marks its own dirty bit and schedules a rebind.
     */
    public abstract void setFetchStatus(int fetchStatus);

    public int getFetchStatus() {
        return mFetchStatus;
    }

    public abstract void setRetryClickListener(Interfaces.OnRetryClickListener retryClickListener);

    public Interfaces.OnRetryClickListener getRetryClickListener() {
        return mRetryClickListener;
    }

    /**
     * Inflates the layout without a parent, using the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The binding of the inflated layout.
     */
    public static FragmentNewCompanyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the default DataBindingComponent.
     *
     * @param inflater       The LayoutInflater used to inflate the View.
     * @param container      The parent to which the View will be attached.
     * @param attachToParent Whether the inflated View should be attached to the parent.
     * @return The binding of the inflated layout.
     */
    public static FragmentNewCompanyDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given bindingComponent.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param container        The parent to which the View will be attached.
     * @param attachToParent   Whether the inflated View should be attached to the parent.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding of the inflated layout.
     */
    @Deprecated
    public static FragmentNewCompanyDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup container,
                                                          boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_new_company_detail, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given bindingComponent.
     *
     * @param inflater         The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding of the inflated layout.
     */
    @Deprecated
    public static FragmentNewCompanyDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // All inflate and bind overloads go to the same layout resource, which the cast in bind
        // relies on.
        return inflateInternal(inflater, R.layout.fragment_new_company_detail, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view hierarchy using the default DataBindingComponent.
     *
     * @param view The hierarchy of views that was not inflated.
     * @return The binding of the view.
     */
    public static FragmentNewCompanyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view hierarchy using the given bindingComponent.
     *
     * @param view             The hierarchy of views that was not inflated.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding of the view.
     */
    @Deprecated
    public static FragmentNewCompanyDetailBinding bind(View view, Object bindingComponent) {
        // The cast fails if the view was inflated from a different layout.
        return (FragmentNewCompanyDetailBinding) bind(bindingComponent, view, R.layout.fragment_new_company_detail);
    }
}
