/*
 * Typed binding for the Instagram frame item layout with no bindable variables: it only exposes
 * the progress loader and the WebView as final fields. The inflate and bind overloads tie it to
 * view_item_story_instagram_frame; those without a component argument use DataBindingUtil's
 * default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class ViewItemStoryInstagramFrameBinding extends ViewDataBinding {

    public final ProgressBar progressLoader;
    public final WebView webView;

    /**
     * Receives the two views already located by the implementing class.
     */
    protected ViewItemStoryInstagramFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressLoader
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLoader = progressLoader;
        this.webView = webView;
    }

    public static ViewItemStoryInstagramFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryInstagramFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewItemStoryInstagramFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_instagram_frame, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ViewItemStoryInstagramFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryInstagramFrameBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ViewItemStoryInstagramFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_instagram_frame, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the Instagram frame layout.
     */
    public static ViewItemStoryInstagramFrameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryInstagramFrameBinding bind(View view, Object bindingComponent) {
        return (ViewItemStoryInstagramFrameBinding) bind(bindingComponent, view, R.layout.view_item_story_instagram_frame);
    }
}
