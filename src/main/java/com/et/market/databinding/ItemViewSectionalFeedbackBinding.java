/*
 * Declares the binding for the sectional feedback item layout. The layout wraps an included
 * sectional feedback binding in a root card view and has no bound variables of its own. Static
 * factories inflate or bind item_view_sectional_feedback; the overloads without a component
 * delegate to those that take one.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class ItemViewSectionalFeedbackBinding extends ViewDataBinding {
    /**
     * This is the binding of the included layout, so its views are reached through it.
     */
    public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;
    /**
     * The root card of the layout; the subclass stores it from binding slot 0.
     */
    public final CardView parentLayout;

    protected ItemViewSectionalFeedbackBinding(Object bindingComponent, View view, int localFieldCount, LayoutSectionalFeedbackBinding layoutSectionalFeedback, CardView parentLayout) {
        super(bindingComponent, view, localFieldCount);
        this.layoutSectionalFeedback = layoutSectionalFeedback;
        this.parentLayout = parentLayout;
    }

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent().
     */
    public static ItemViewSectionalFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewSectionalFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Goes through ViewDataBinding.inflateInternal with this layout id and casts the result to
        // this type.
        return (ItemViewSectionalFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_sectional_feedback, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemViewSectionalFeedbackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewSectionalFeedbackBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with a null parent and no attach, so the caller places the returned root view.
        return (ItemViewSectionalFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_sectional_feedback, null, false, bindingComponent);
    }

    public static ItemViewSectionalFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewSectionalFeedbackBinding bind(View view, Object bindingComponent) {
        // Binds an existing view inflated from item_view_sectional_feedback rather than inflating
        // a new one.
        return (ItemViewSectionalFeedbackBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_view_sectional_feedback);
    }
}
