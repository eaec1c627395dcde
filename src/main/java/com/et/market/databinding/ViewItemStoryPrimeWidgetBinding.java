/*
 * Declares the views and variables of the prime widget story layout and the static entry points
 * that inflate or bind it. A subclass supplies the setters, and the getters return the protected
 * fields those setters store. Every inflate and bind overload ends by casting the result of
 * inflateInternal or bind for R.layout.view_item_story_prime_widget to this type. The overloads
 * without a component first fetch the default component from DataBindingUtil.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;
import com.et.market.views.ViewPagerWrapContent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public abstract class ViewItemStoryPrimeWidgetBinding extends ViewDataBinding {
    @NonNull
    public final MontserratRegularTextView primeWidgetReadLeadSucceed;
    @NonNull
    public final View primeWidgetSeperator;
    @NonNull
    public final View primeWidgetSeperatorBottom;
    @NonNull
    public final View primeWidgetSeperatorThick;
    @NonNull
    public final ImageView primeWidgetStoryEtPrimeLogo;
    @NonNull
    public final MontserratMediumTextView primeWidgetStoryStartTrial;
    @NonNull
    public final TabLayout tabIndicator;
    @NonNull
    public final ViewPagerWrapContent viewPagerPrimeWidgetStory;
    /**
     * These fields hold the last values given to the setters and are null until set. The subclass
     * reads them during bind passes and clicks.
     */
    protected GaModel mGaObj;
    protected Map<Integer, String> mSyftGaDimension;
    protected String mSyftGaLabel;
    protected Map<Integer, String> mGaDimension;
    protected StoryItemClickListener mClickListener;
    protected ArrayList<NewsItemNew> mPrimeWidgetItems;

    /**
     * The subclass constructor passes the views cast from its mapped binding array.
     * _localFieldCount tells ViewDataBinding how many observed fields to reserve.
     */
    protected ViewItemStoryPrimeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, MontserratRegularTextView primeWidgetReadLeadSucceed, View primeWidgetSeperator, View primeWidgetSeperatorBottom, View primeWidgetSeperatorThick, ImageView primeWidgetStoryEtPrimeLogo, MontserratMediumTextView primeWidgetStoryStartTrial, TabLayout tabIndicator, ViewPagerWrapContent viewPagerPrimeWidgetStory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primeWidgetReadLeadSucceed = primeWidgetReadLeadSucceed;
        this.primeWidgetSeperator = primeWidgetSeperator;
        this.primeWidgetSeperatorBottom = primeWidgetSeperatorBottom;
        this.primeWidgetSeperatorThick = primeWidgetSeperatorThick;
        this.primeWidgetStoryEtPrimeLogo = primeWidgetStoryEtPrimeLogo;
        this.primeWidgetStoryStartTrial = primeWidgetStoryStartTrial;
        this.tabIndicator = tabIndicator;
        this.viewPagerPrimeWidgetStory = viewPagerPrimeWidgetStory;
    }

    /**
     * Each setter is implemented by the subclass, so whether setting a value schedules a rebind
     * depends on that implementation.
     */
    public abstract void setGaObj(@Nullable GaModel GaObj);

    @Nullable
    public GaModel getGaObj() {
        return mGaObj;
    }

    public abstract void setSyftGaDimension(@Nullable Map<Integer, String> SyftGaDimension);

    @Nullable
    public Map<Integer, String> getSyftGaDimension() {
        return mSyftGaDimension;
    }

    public abstract void setSyftGaLabel(@Nullable String SyftGaLabel);

    @Nullable
    public String getSyftGaLabel() {
        return mSyftGaLabel;
    }

    public abstract void setGaDimension(@Nullable Map<Integer, String> GaDimension);

    @Nullable
    public Map<Integer, String> getGaDimension() {
        return mGaDimension;
    }

    public abstract void setClickListener(@Nullable StoryItemClickListener ClickListener);

    @Nullable
    public StoryItemClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setPrimeWidgetItems(@Nullable ArrayList<NewsItemNew> PrimeWidgetItems);

    @Nullable
    public ArrayList<NewsItemNew> getPrimeWidgetItems() {
        return mPrimeWidgetItems;
    }

    @NonNull
    public static ViewItemStoryPrimeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-component overloads use the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemStoryPrimeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemStoryPrimeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewItemStoryPrimeWidgetBinding)inflateInternal(inflater, R.layout.view_item_story_prime_widget, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewItemStoryPrimeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and without attaching, so the caller must add the returned
        // root view itself.
        return (ViewItemStoryPrimeWidgetBinding)inflateInternal(inflater, R.layout.view_item_story_prime_widget, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static ViewItemStoryPrimeWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryPrimeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from
        // view_item_story_prime_widget.
        return (ViewItemStoryPrimeWidgetBinding)bind(component, view, R.layout.view_item_story_prime_widget);
    }
}
