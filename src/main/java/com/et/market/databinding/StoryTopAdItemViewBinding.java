/*
 * Holds the single ad container view of the story top ad item layout and offers static factories
 * that inflate that layout or bind an existing view to it. The non-deprecated factories pass
 * DataBindingUtil's default binding component to the deprecated overloads, which do the work
 * through ViewDataBinding.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class StoryTopAdItemViewBinding extends ViewDataBinding {

    /**
     * Captured when the binding is created. The field is final, so it always refers to the same
     * container view.
     */
    public final LinearLayout InPagetopAd;

    protected StoryTopAdItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout InPagetopAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.InPagetopAd = InPagetopAd;
    }

    /**
     * Inflates without a parent, using the default binding component from DataBindingUtil.
     */
    public static StoryTopAdItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoryTopAdItemViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned view is not added to
        // any container.
        return (StoryTopAdItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_top_ad_item_view, null, false, bindingComponent);
    }

    public static StoryTopAdItemViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoryTopAdItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (StoryTopAdItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_top_ad_item_view,
                    root, attachToRoot, bindingComponent);
    }

    public static StoryTopAdItemViewBinding bind(View view) {
        return bind( view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoryTopAdItemViewBinding bind(View view, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view passed in.
        return (StoryTopAdItemViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.story_top_ad_item_view);
    }

}
