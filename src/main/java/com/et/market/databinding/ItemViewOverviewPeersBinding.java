/*
 * Gives typed access to the views of the item_view_overview_peers layout: a headline text view, a
 * LinearLayout that holds rows, and the binding of an included feedback section. Every static
 * inflate and bind method ends in the deprecated overloads, which pass this layout's id to
 * ViewDataBinding so that the matching concrete subclass is built. The protected constructor only
 * stores the views that subclass hands in.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

@SuppressWarnings("unchecked")
public abstract class ItemViewOverviewPeersBinding extends ViewDataBinding {
    @NonNull
    public final MontserratExtraBoldTextView headline;

    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * This is the binding of the included feedback layout, not a View, so its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;

    protected ItemViewOverviewPeersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MontserratExtraBoldTextView headline, LinearLayout itemsContainer,
        LayoutSectionalFeedbackBinding layoutSectionalFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.itemsContainer = itemsContainer;
        this.layoutSectionalFeedback = layoutSectionalFeedback;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies the
     * layout params and the new view is not added to it.
     */
    @NonNull
    public static ItemViewOverviewPeersBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a ViewGroup and whoever
     * adds it must supply them.
     */
    @NonNull
    public static ItemViewOverviewPeersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewOverviewPeersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewPeersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewOverviewPeersBinding>inflateInternal(inflater, R.layout.item_view_overview_peers, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewPeersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemViewOverviewPeersBinding>inflateInternal(inflater, R.layout.item_view_overview_peers, null, false, component);
    }

    /**
     * Casts whatever binding is found for the view to this type, so the view must be the root of
     * this same layout.
     */
    @Deprecated
    public static ItemViewOverviewPeersBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemViewOverviewPeersBinding)bind(component, view, R.layout.item_view_overview_peers);
    }
}
