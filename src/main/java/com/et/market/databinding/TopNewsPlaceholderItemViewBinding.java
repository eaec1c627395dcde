/*
 * Abstract binding for the top_news_placeholder_item_view layout. It exposes the divider and
 * header as plain Views and declares no variables. The static factories either inflate the layout
 * or bind an existing view, all through ViewDataBinding with
 * R.layout.top_news_placeholder_item_view. Overloads without a component use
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

import com.et.market.R;

public abstract class TopNewsPlaceholderItemViewBinding extends ViewDataBinding {
    @NonNull
    public final View tnDivider;
    @NonNull
    public final View tnHeader;
    /**
     * Receives the two views the subclass found with mapBindings;
     * TopNewsPlaceholderItemViewBindingImpl passes 0 for _localFieldCount.
     */
    protected TopNewsPlaceholderItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                View tnDivider, View tnHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tnDivider = tnDivider;
        this.tnHeader = tnHeader;
    }
    @NonNull
    public static TopNewsPlaceholderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopNewsPlaceholderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component-taking forms do the actual inflation, and every other inflate overload
        // ends here or at the no-parent form below.
        return (TopNewsPlaceholderItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_news_placeholder_item_view, root, attachToRoot, component);
    }
    @NonNull
    public static TopNewsPlaceholderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopNewsPlaceholderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so nothing is attached and no parent layout params apply.
        return (TopNewsPlaceholderItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_news_placeholder_item_view, null, false, component);
    }
    public static TopNewsPlaceholderItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopNewsPlaceholderItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; otherwise the cast of the result will not
        // hold.
        return (TopNewsPlaceholderItemViewBinding)bind(component, view, R.layout.top_news_placeholder_item_view);
    }
}
