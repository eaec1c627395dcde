/*
 * Gives typed access to the divider, headline text and image of the news item layout, and provides
 * inflate and bind entry points tied to R.layout.view_item_news. No variables are declared, and
 * the views are exposed as public final fields, so content is set on them directly rather than
 * through bound values.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;

public abstract class ViewItemNewsBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor from the views the subclass mapped.
     */
    public final View divider;

    public final FaustinaMediumTextView headline;

    public final CustomImageView imgView;

    protected ViewItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, FaustinaMediumTextView headline, CustomImageView imgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.headline = headline;
        this.imgView = imgView;
    }

    /**
     * Inflates with the default binding component held by DataBindingUtil.
     */
    public static ViewItemNewsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant takes an explicit binding component; the three-argument inflate supplies
     * DataBindingUtil's default.
     */
    @Deprecated
    public static ViewItemNewsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ((ViewItemNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_news, root, attachToRoot, component));
    }

    public static ViewItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root is detached.
     */
    @Deprecated
    public static ViewItemNewsBinding inflate(LayoutInflater inflater,
        Object component) {
        return ((ViewItemNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_news, null, false, component));
    }

    public static ViewItemNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view of this layout rather than inflating a new one.
     */
    @Deprecated
    public static ViewItemNewsBinding bind(View view, Object component) {
        return (ViewItemNewsBinding)bind(component, view, R.layout.view_item_news);
    }
}
