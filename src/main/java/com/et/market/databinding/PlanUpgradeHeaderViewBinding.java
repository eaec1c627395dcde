/*
 * Declares the view handles and the heading variable for the plan_upgrade_header_view layout, and
 * offers static inflate and bind methods that build an instance from that layout. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated overloads, which
 * pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. setHeading is
 * left abstract for the subclass that applies the text.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class PlanUpgradeHeaderViewBinding extends ViewDataBinding {

    public final com.et.fonts.MontserratBoldTextView headingUpgrades;
    public final android.view.View leftSeparatorHeading;
    public final android.view.View rightSeparatorHeading;
    /**
     * Holds the last heading stored by the subclass's setHeading; getHeading returns it, and it is
     * null until a value is set.
     */
    protected String mHeading;

    protected PlanUpgradeHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.et.fonts.MontserratBoldTextView headingUpgrades
        , android.view.View leftSeparatorHeading
        , android.view.View rightSeparatorHeading
    ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.headingUpgrades = headingUpgrades;
        this.leftSeparatorHeading = leftSeparatorHeading;
        this.rightSeparatorHeading = rightSeparatorHeading;
    }

    @NonNull
    public static PlanUpgradeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanUpgradeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static PlanUpgradeHeaderViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanUpgradeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_header_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlanUpgradeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_upgrade_header_view, null, false, component);
    }

    @Deprecated
    public static PlanUpgradeHeaderViewBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from plan_upgrade_header_view.
        return (PlanUpgradeHeaderViewBinding) ViewDataBinding.bind(component, view, R.layout.plan_upgrade_header_view);
    }

    public abstract void setHeading(@Nullable String Heading);

    public String getHeading() {
        return mHeading;
    }
}
