/*
 * Holds the five views of the recents_reco_news layout as public final fields and provides static
 * inflate and bind methods that create an instance from that layout. No bindable variables are
 * declared, so callers fill the views directly through these fields. The non-deprecated overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class RecentsRecoNewsBinding extends ViewDataBinding {

    public final android.view.View divider;
    /**
     * newsContainer is the layout's root view; the subclass fills it from slot 0 of the binding
     * array.
     */
    public final android.widget.LinearLayout newsContainer;
    public final com.et.fonts.MontserratSemiBoldTextView reco;
    public final com.et.fonts.FaustinaSemiBoldTextView recoNews;
    public final com.et.fonts.MontserratMediumTextView recoTime;
    /**
     * @param _bindingComponent The binding component responsible for this binding
     * @param _root             The root view for binding
     * @param _localFieldCount  The number of local fields for binding
     */
    protected RecentsRecoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout newsContainer
        , com.et.fonts.MontserratSemiBoldTextView reco
        , com.et.fonts.FaustinaSemiBoldTextView recoNews
        , com.et.fonts.MontserratMediumTextView recoTime
    ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0
        // because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.newsContainer = newsContainer;
        this.reco = reco;
        this.recoNews = recoNews;
        this.recoTime = recoTime;
    }

    @NonNull
    public static RecentsRecoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecentsRecoNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static RecentsRecoNewsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentsRecoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true, the new view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recents_reco_news, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecentsRecoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recents_reco_news, null, false, component);
    }

    @Deprecated
    public static RecentsRecoNewsBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast assumes the view's layout is recents_reco_news.
        return (RecentsRecoNewsBinding) ViewDataBinding.bind(component, view, R.layout.recents_reco_news);
    }

}
