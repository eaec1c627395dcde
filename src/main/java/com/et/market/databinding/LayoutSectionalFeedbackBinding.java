/*
 * Declares the binding type for the sectional feedback layout, exposing its header text and
 * thumbs-up and thumbs-down images as public fields filled by the concrete subclass. Static
 * factories inflate the layout or bind an existing view through ViewDataBinding using the layout's
 * resource id; the no-component overloads forward to the component-taking ones.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;

public abstract class LayoutSectionalFeedbackBinding extends ViewDataBinding {

    public final ImageView ivThumbsDown;
    public final ImageView ivThumbsUp;
    public final MontserratMediumTextView sfHeader;

    protected LayoutSectionalFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivThumbsDown
            , ImageView ivThumbsUp
            , MontserratMediumTextView sfHeader
            ) {
        // The base class is set up first; the view fields are then assigned from the views the
        // subclass resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumbsDown = ivThumbsDown;
        this.ivThumbsUp = ivThumbsUp;
        this.sfHeader = sfHeader;

    }
    // Static binding getters
    public static LayoutSectionalFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default component comes from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSectionalFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; either way root supplies
        // its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sectional_feedback, root, attachToRoot, component);
    }
    public static LayoutSectionalFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSectionalFeedbackBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent, so the caller must add the root to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sectional_feedback, null, false, component);
    }
    public static LayoutSectionalFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSectionalFeedbackBinding bind(View view, Object component) {
        return (LayoutSectionalFeedbackBinding)bind(component, view, R.layout.layout_sectional_feedback);
    }
}
