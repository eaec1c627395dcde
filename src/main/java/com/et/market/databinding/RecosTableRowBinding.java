/*
 * Exposes the views of the recos_table_row layout as public final fields: three column text views,
 * a separator image and the row container. It also provides static inflate and bind methods that
 * build an instance from that layout. No variables are declared, so the caller sets column text
 * directly through col1 to col3. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class RecosTableRowBinding extends ViewDataBinding {

    public final com.et.fonts.MontserratSemiBoldTextView col1;
    public final com.et.fonts.MontserratSemiBoldTextView col2;
    public final com.et.fonts.MontserratSemiBoldTextView col3;
    /**
     * rowContainer is the layout's root view; the subclass fills it from slot 0 of the binding
     * array.
     */
    public final android.widget.LinearLayout rowContainer;
    public final android.widget.ImageView titleSeprator;
    /**
     * @param _bindingComponent The binding component responsible for this binding
     * @param _root             The root view for binding
     * @param _localFieldCount  The number of local fields for binding
     */
    protected RecosTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.et.fonts.MontserratSemiBoldTextView col1
        , com.et.fonts.MontserratSemiBoldTextView col2
        , com.et.fonts.MontserratSemiBoldTextView col3
        , android.widget.LinearLayout rowContainer
        , android.widget.ImageView titleSeprator
    ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0
        // because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.col1 = col1;
        this.col2 = col2;
        this.col3 = col3;
        this.rowContainer = rowContainer;
        this.titleSeprator = titleSeprator;
    }

    @NonNull
    public static RecosTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecosTableRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static RecosTableRowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecosTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true, the new view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recos_table_row, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecosTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recos_table_row, null, false, component);
    }

    @Deprecated
    public static RecosTableRowBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view's layout is recos_table_row.
        return (RecosTableRowBinding) ViewDataBinding.bind(component, view, R.layout.recos_table_row);
    }

}
