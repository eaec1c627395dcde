/*
 * Gives typed access to a layout whose only exposed view is a DropCapView. It creates the binding
 * either by inflating the layout or by attaching to a view already inflated from it. Every
 * overload ends in the library's inflateInternal or bind with this layout's id, and the short
 * forms fill in the default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.views.DropCapView;

public abstract class ViewDropCapItemStoryTextBinding extends ViewDataBinding {
    /**
     * Final, and assigned once from the subclass constructor.
     */
    @NonNull
    public final DropCapView htmlTexview;

    protected ViewDropCapItemStoryTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DropCapView htmlTexview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlTexview = htmlTexview;
    }
    @NonNull
    public static ViewDropCapItemStoryTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDropCapItemStoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the result is detached and gets no parent layout params.
        return ViewDataBinding.<ViewDropCapItemStoryTextBinding>inflateInternal(inflater, R.layout.view_drop_cap_item_story_text, null, false, component);
    }
    @NonNull
    public static ViewDropCapItemStoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDropCapItemStoryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params; the new view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ViewDropCapItemStoryTextBinding>inflateInternal(inflater, R.layout.view_drop_cap_item_story_text, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDropCapItemStoryTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDropCapItemStoryTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from view_drop_cap_item_story_text.
        return (ViewDropCapItemStoryTextBinding)bind(component, view, R.layout.view_drop_cap_item_story_text);
    }
}
