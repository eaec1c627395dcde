/*
 * Declares the views and the single FAQ text variable of an FAQ row layout, and provides static
 * inflate and bind entry points that return the concrete binding for that layout. Storing the text
 * and scheduling the view update are left to the subclass's setFaqText.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewStockReportFaqItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final View shadow;
    /**
     * This text view receives the FAQ text. The divider and shadow are exposed but carry no bound
     * data.
     */
    @NonNull
    public final MontserratRegularTextView stockReportFaq;
    // variables
    @Nullable
    protected String mFaqText;

    /**
     * The subclass passes in views it has already located and cast. _localFieldCount is the number
     * of observable fields the binding watches, which is zero for this layout's subclass.
     */
    protected ViewStockReportFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , View shadow
        , MontserratRegularTextView stockReportFaq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.shadow = shadow;
        this.stockReportFaq = stockReportFaq;
    }

    //getters and setters

    public abstract void setFaqText(@Nullable String FaqText);

    /**
     * Returns the last value given to setFaqText, or null before any call.
     */
    @Nullable
    public String getFaqText() {
        return mFaqText;
    }

    @androidx.annotation.NonNull
    public static ViewStockReportFaqItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewStockReportFaqItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.view_stock_report_faq_item and returns the binding
        // created for it. When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ViewStockReportFaqItemBinding>inflateInternal(inflater, R.layout.view_stock_report_faq_item, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ViewStockReportFaqItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewStockReportFaqItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // No parent is given, so the inflated row is not attached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ViewStockReportFaqItemBinding>inflateInternal(inflater, R.layout.view_stock_report_faq_item, null, false, bindingComponent);
    }
    public static ViewStockReportFaqItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStockReportFaqItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Looks up the binding for the given view under this layout id and casts it to this type.
        return (ViewStockReportFaqItemBinding)bind(bindingComponent, view, R.layout.view_stock_report_faq_item);
    }
}
