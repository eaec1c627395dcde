/*
 * Declares the typed view references of the insights overview card, plus static helpers that
 * inflate its layout or attach to an existing view. A concrete subclass fills the fields from the
 * mapped views. The short inflate and bind overloads pass DataBindingUtil's default component to
 * the component-taking overloads, which call into ViewDataBinding with the
 * item_view_overview_insights layout.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

@SuppressWarnings("unchecked")
public abstract class ItemViewOverviewInsightsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout fade;

    @NonNull
    public final MontserratExtraBoldTextView headline;

    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * Holds the binding of an included layout rather than a plain view, so that layout's own views
     * are reached through it.
     */
    @NonNull
    public final LayoutSectionalFeedbackBinding layoutSectionalFeedback;

    @NonNull
    public final MontserratBoldTextView rank;

    @NonNull
    public final Group rankGroup;

    @NonNull
    public final ImageView rankImage;

    @NonNull
    public final MontserratRegularTextView rankingYear;

    @NonNull
    public final FrameLayout signInWallContainer;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
     * arguments are stored exactly as given, so their order must match the field each one is meant
     * for.
     */
    protected ItemViewOverviewInsightsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout fade, MontserratExtraBoldTextView headline,
        LinearLayout itemsContainer, LayoutSectionalFeedbackBinding layoutSectionalFeedback,
        MontserratBoldTextView rank, Group rankGroup, ImageView rankImage,
        MontserratRegularTextView rankingYear, FrameLayout signInWallContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fade = fade;
        this.headline = headline;
        this.itemsContainer = itemsContainer;
        this.layoutSectionalFeedback = layoutSectionalFeedback;
        this.rank = rank;
        this.rankGroup = rankGroup;
        this.rankImage = rankImage;
        this.rankingYear = rankingYear;
        this.signInWallContainer = signInWallContainer;
    }

    @NonNull
    public static ItemViewOverviewInsightsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewOverviewInsightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewOverviewInsightsBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewInsightsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_overview_insights, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemViewOverviewInsightsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, so the view comes back detached and without layout
        // parameters taken from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_overview_insights, null, false, component);
    }

    @Nullable
    @Deprecated
    public static ItemViewOverviewInsightsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout. The annotation allows a null
        // result.
        return (ItemViewOverviewInsightsBinding) ViewDataBinding.bind(component, view, R.layout.item_view_overview_insights);
    }
}
