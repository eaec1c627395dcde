/*
 * Declares the two views of the subscription error layout, a retry button and an error text, along
 * with three bindable values: the error string, a retry handler and a nullable Boolean that limits
 * the layout to showing only the message. Static inflate and bind overloads create or attach a
 * binding for R.layout.layout_error_subs, and the short overloads forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public abstract class LayoutErrorSubsBinding extends ViewDataBinding {
    @NonNull
    public final MontserratSemiBoldTextView btnRetry;
    @NonNull
    public final FaustinaBoldTextView tvError;
    @Bindable
    protected String mErrorString;
    @Bindable
    protected RetryHandler mRetryHandler;
    /**
     * A boxed Boolean, so it can be null as well as true or false; the subclass treats null the
     * same as false.
     */
    @Bindable
    protected Boolean mShowOnlyErrorMessage;
    /**
     * The subclass passes btnRetry and tvError in this order, taken from its mapped view array.
     */
    protected LayoutErrorSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MontserratSemiBoldTextView btnRetry
        , FaustinaBoldTextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.tvError = tvError;
    }
    //getters and setters
    public String getErrorString() {
        return mErrorString;
    }

    public RetryHandler getRetryHandler() {
        return mRetryHandler;
    }

    /**
     * Returns the last value set, which may be null.
     */
    public Boolean getShowOnlyErrorMessage() {
        return mShowOnlyErrorMessage;
    }

    public abstract void setErrorString(@Nullable String value);

    public abstract void setRetryHandler(@Nullable RetryHandler value);

    public abstract void setShowOnlyErrorMessage(@Nullable Boolean value);

    //getters and setters end

    @NonNull
    public static LayoutErrorSubsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static LayoutErrorSubsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutErrorSubsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutErrorSubsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_error_subs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutErrorSubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutErrorSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without attaching, so the caller must attach the returned root view.
        return (LayoutErrorSubsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_error_subs, null, false, bindingComponent);
    }

    @Nullable
    @Deprecated
    public static LayoutErrorSubsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing, already inflated view of this layout instead of inflating a new one.
        return (LayoutErrorSubsBinding)bind(bindingComponent, view, R.layout.layout_error_subs);
    }
}
