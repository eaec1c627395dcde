/*
 * Declares the views and the two variables of the stock-report search layout, and offers static
 * factories that inflate that layout or bind an existing view to it. Subclasses implement the
 * setters that trigger rebinding, while the getters here return the last stored values. Every
 * factory returns a binding built through ViewDataBinding and cast to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratMediumTextInputEditText;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class StockReportSearchFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView back;

    public final MontserratMediumTextInputEditText etSearch;

    public final MontserratRegularTextView etSuggestions;

    public final LinearLayout llContainer;

    public final ProgressBar progressBar;

    public final RelativeLayout searchBar;

    public final RelativeLayout topBar;

    public final MontserratRegularTextView tvNoContent;

    public final MontserratRegularTextView tvSugg1;

    public final MontserratRegularTextView tvSugg2;

    public final MontserratRegularTextView tvSugg3;

    public final MontserratRegularTextView tvSugg4;

    /**
     * Backing fields written by the subclass setters. Until a setter runs, the getters return null
     * and 0.
     */
    protected java.lang.String mErrorString;

    protected int mFetchStatus;

    protected StockReportSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView back
        , MontserratMediumTextInputEditText etSearch
        , MontserratRegularTextView etSuggestions
        , LinearLayout llContainer
        , ProgressBar progressBar
        , RelativeLayout searchBar
        , RelativeLayout topBar
        , MontserratRegularTextView tvNoContent
        , MontserratRegularTextView tvSugg1
        , MontserratRegularTextView tvSugg2
        , MontserratRegularTextView tvSugg3
        , MontserratRegularTextView tvSugg4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.etSearch = etSearch;
        this.etSuggestions = etSuggestions;
        this.llContainer = llContainer;
        this.progressBar = progressBar;
        this.searchBar = searchBar;
        this.topBar = topBar;
        this.tvNoContent = tvNoContent;
        this.tvSugg1 = tvSugg1;
        this.tvSugg2 = tvSugg2;
        this.tvSugg3 = tvSugg3;
        this.tvSugg4 = tvSugg4;
    }

    /**
     * In StockReportSearchFragmentBindingImpl this stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setErrorString(java.lang.String errorString);

    public java.lang.String getErrorString() {
        return mErrorString;
    }
    public abstract void setFetchStatus(int fetchStatus);

    public int getFetchStatus() {
        return mFetchStatus;
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static StockReportSearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockReportSearchFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned view is not added to
        // any container.
        return (StockReportSearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_report_search_fragment, null, false, bindingComponent);
    }

    public static StockReportSearchFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockReportSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (StockReportSearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_report_search_fragment,
                    root, attachToRoot, bindingComponent);
    }

    public static StockReportSearchFragmentBinding bind(View view) {
        // Binds a view that is already inflated, using the default binding component.
        return bind( view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StockReportSearchFragmentBinding bind(View view, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (StockReportSearchFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.stock_report_search_fragment);
    }

}
