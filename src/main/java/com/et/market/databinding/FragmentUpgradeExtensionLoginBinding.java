/*
 * Exposes three views of layout fragment_upgrade_extension_login as public final fields set once
 * in the constructor, with no bindable variables. Static factories inflate that layout or bind an
 * existing view; the overloads without a component use the default one.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class FragmentUpgradeExtensionLoginBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the views the subclass looked up by id, and never
     * reassigned.
     */
    public final MontserratBoldTextView tvLoginProceed;
    public final ImageView unlockIv;
    public final MontserratSemiBoldTextView unlockUpgradeExtensionOffer;


    /**
     * The subclass passes each view from its mapped bindings array and gives 0 for
     * _localFieldCount, since nothing is observed.
     */
    protected FragmentUpgradeExtensionLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MontserratBoldTextView tvLoginProceed
        , ImageView unlockIv
        , MontserratSemiBoldTextView unlockUpgradeExtensionOffer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLoginProceed = tvLoginProceed;
        this.unlockIv = unlockIv;
        this.unlockUpgradeExtensionOffer = unlockUpgradeExtensionOffer;
    }

    /**
     * The overloads taking a component are deprecated; the others pass the default from DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static FragmentUpgradeExtensionLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentUpgradeExtensionLoginBinding>inflateInternal(inflater, R.layout.fragment_upgrade_extension_login, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentUpgradeExtensionLoginBinding inflate(LayoutInflater inflater, Object component) {
        // Has no parent, so the inflated view is returned unattached.
        return ViewDataBinding.<FragmentUpgradeExtensionLoginBinding>inflateInternal(inflater, R.layout.fragment_upgrade_extension_login, null, false, component);
    }
    public static FragmentUpgradeExtensionLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUpgradeExtensionLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUpgradeExtensionLoginBinding bind(View view, Object component) {
        // Binds a view that was already inflated, matched by layout id, instead of inflating a new
        // one.
        return (FragmentUpgradeExtensionLoginBinding)bind(component, view, R.layout.fragment_upgrade_extension_login);
    }
    public static FragmentUpgradeExtensionLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
