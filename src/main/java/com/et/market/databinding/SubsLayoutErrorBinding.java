/*
 * Abstract binding for the subs_layout_error layout. It holds a retry button, an error text view,
 * and the error string and retry handler variables, whose setters the generated subclass must
 * implement so that setting them triggers a rebind. Every static inflate and bind factory funnels
 * into ViewDataBinding with R.layout.subs_layout_error, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public abstract class SubsLayoutErrorBinding extends ViewDataBinding {
    @NonNull
    public final MontserratSemiBoldTextView btnRetry;
    @NonNull
    public final FaustinaBoldTextView tvError;
    /**
     * SubsLayoutErrorBindingImpl's setters store into these fields and then request a rebind;
     * writing the fields directly skips that request.
     */
    protected String mErrorString;
    protected RetryHandler mRetryHandler;
    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * SubsLayoutErrorBindingImpl passes 0.
     */
    protected SubsLayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MontserratSemiBoldTextView btnRetry, FaustinaBoldTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.tvError = tvError;
    }
    public abstract void setErrorString(@Nullable String errorString);
    @Nullable
    public String getErrorString() {
        return mErrorString;
    }
    public abstract void setRetryHandler(@Nullable RetryHandler retryHandler);
    @Nullable
    public RetryHandler getRetryHandler() {
        return mRetryHandler;
    }
    @NonNull
    public static SubsLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent(), so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubsLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id given here generates this binding type.
        return (SubsLayoutErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subs_layout_error, root, attachToRoot, component);
    }
    @NonNull
    public static SubsLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubsLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the result unattached, so no parent layout params are
        // applied.
        return (SubsLayoutErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subs_layout_error, null, false, component);
    }
    public static SubsLayoutErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubsLayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one; the view must be the root of
        // subs_layout_error for the cast to succeed.
        return (SubsLayoutErrorBinding)bind(component, view, R.layout.subs_layout_error);
    }
}
