/*
 * Holds the section name for the home header layout and offers inflate and bind entry points tied
 * to R.layout.view_home_prime_plus_header. No views are exposed. Callers set the name through the
 * abstract setter, and the subclass writes it to its text view on the next binding pass.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ViewHomePrimePlusHeaderBinding extends ViewDataBinding {

    /**
     * Stays null until setSectionName is called; getSectionName returns it as stored.
     */
    protected String mSectionName;

    protected ViewHomePrimePlusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSectionName(String sectionName);

    public String getSectionName() {
        return mSectionName;
    }

    /**
     * Inflates with the default binding component held by DataBindingUtil.
     */
    public static ViewHomePrimePlusHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the cast assumes inflateInternal builds a binding of
     * this type for this layout id.
     */
    @Deprecated
    public static ViewHomePrimePlusHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ((ViewHomePrimePlusHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_prime_plus_header, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching, using DataBindingUtil's default component.
     */
    public static ViewHomePrimePlusHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomePrimePlusHeaderBinding inflate(LayoutInflater inflater,
        Object component) {
        return ((ViewHomePrimePlusHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_prime_plus_header, null, false, component));
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ViewHomePrimePlusHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomePrimePlusHeaderBinding bind(View view, Object component) {
        return (ViewHomePrimePlusHeaderBinding)bind(component, view, R.layout.view_home_prime_plus_header);
    }
}
