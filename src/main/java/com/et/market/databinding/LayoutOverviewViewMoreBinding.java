/*
 * Holds the two views of the view-more layout as public fields and offers static factories that
 * inflate the layout or bind an existing view, each routed through ViewDataBinding with the
 * layout's resource id. The no-component overloads forward to the component-taking ones, and the
 * instance returned is the concrete subclass that fills the fields.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public abstract class LayoutOverviewViewMoreBinding extends ViewDataBinding {

    public final MontserratBoldTextView tvViewAll;
    /**
     * viewAll is the layout's root view; the subclass passes binding slot 0 here.
     */
    public final ConstraintLayout viewAll;

    protected LayoutOverviewViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MontserratBoldTextView tvViewAll
            , ConstraintLayout viewAll
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvViewAll = tvViewAll;
        this.viewAll = viewAll;

    }
    // Static binding getters
    public static LayoutOverviewViewMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the default binding component taken from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutOverviewViewMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_overview_view_more, root, attachToRoot, component);
    }
    public static LayoutOverviewViewMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutOverviewViewMoreBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // params applied and the caller must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_overview_view_more, null, false, component);
    }
    public static LayoutOverviewViewMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutOverviewViewMoreBinding bind(View view, Object component) {
        // Looks up or creates the binding for an already inflated view of this layout and narrows
        // it to this type.
        return (LayoutOverviewViewMoreBinding)bind(component, view, R.layout.layout_overview_view_more);
    }
}
