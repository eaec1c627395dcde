/*
 * Declares a binding type for a layout with no named views and no variables, so besides the
 * constructor it only offers static factories that inflate the layout or bind an existing view
 * through ViewDataBinding using its resource id.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class LayoutProgressSubsBinding extends ViewDataBinding {

    protected LayoutProgressSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        // The concrete subclass passes 0 local fields, as nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);

    }
    // Static binding getters
    public static LayoutProgressSubsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default component comes from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProgressSubsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_progress_subs, root, attachToRoot, component);
    }
    public static LayoutProgressSubsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProgressSubsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching; the caller adds the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_progress_subs, null, false, component);
    }
    public static LayoutProgressSubsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProgressSubsBinding bind(View view, Object component) {
        // Returns the binding for a view inflated from this layout, narrowed to this type.
        return (LayoutProgressSubsBinding)bind(component, view, R.layout.layout_progress_subs);
    }
}
