/*
 * Defines the binding type for the prime single-story screen: public fields for its views and the
 * included no-internet layout, protected fields for five variables, and static factories that
 * inflate or bind the layout. Setters are abstract so the concrete subclass can mark dirty bits
 * and schedule rebinding, while getters here just return the stored values. In the subclass,
 * status picks which of the list, progress bar and no-internet view is shown, showGifting toggles
 * giftFab, and the retry listener is forwarded to the included binding.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratLightTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.interfaces.OnRetryPageRefreshListener;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.PrimeSingleNewsItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LayoutPrimeSingleStoryFragmentBinding extends ViewDataBinding {

    public final FloatingActionButton giftFab;
    public final LinearLayout listContainer;
    /**
     * Binding of the included no-internet layout rather than a plain view; the subclass observes
     * it and runs its bindings after its own.
     */
    public final NoInternetLayoutNewBinding llNoInternet;
    public final ProgressBar progressBar;
    public final LinearLayout subscribeFooterContainer;
    public final MontserratSemiBoldTextView subscribeTo;
    public final MontserratLightTextView unlockAllPrimeStories;
    // variable values
    protected StoryItemClickListener mClickListener;
    protected PrimeSingleNewsItem mPrimeSingleNewsData;
    protected OnRetryPageRefreshListener mRetryClickListener;
    /**
     * Drives giftFab visibility in the subclass: true gives VISIBLE, false gives GONE.
     */
    protected boolean mShowGifting;
    /**
     * Boxed so it can be null; the subclass unboxes null as 0, which shows the progress bar.
     */
    protected Integer mStatus;

    protected LayoutPrimeSingleStoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton giftFab
            , LinearLayout listContainer
            , NoInternetLayoutNewBinding llNoInternet
            , ProgressBar progressBar
            , LinearLayout subscribeFooterContainer
            , MontserratSemiBoldTextView subscribeTo
            , MontserratLightTextView unlockAllPrimeStories
            ) {
        // The local field count sets how many observable fields the base class tracks; the
        // subclass passes 1 for llNoInternet.
        super(_bindingComponent, _root, _localFieldCount);
        this.giftFab = giftFab;
        this.listContainer = listContainer;
        this.llNoInternet = llNoInternet;
        this.progressBar = progressBar;
        this.subscribeFooterContainer = subscribeFooterContainer;
        this.subscribeTo = subscribeTo;
        this.unlockAllPrimeStories = unlockAllPrimeStories;

    }
    // getters / setters
    public abstract void setClickListener(StoryItemClickListener clickListener);
    public StoryItemClickListener getClickListener() {
       return mClickListener;
    }
    public abstract void setPrimeSingleNewsData(PrimeSingleNewsItem primeSingleNewsData);
    public PrimeSingleNewsItem getPrimeSingleNewsData() {
       return mPrimeSingleNewsData;
    }
    public abstract void setRetryClickListener(OnRetryPageRefreshListener retryClickListener);
    public OnRetryPageRefreshListener getRetryClickListener() {
       return mRetryClickListener;
    }
    /**
     * Takes a primitive, so this variable can never be null once set.
     */
    public abstract void setShowGifting(boolean showGifting);
    public boolean getShowGifting() {
       return mShowGifting;
    }
    /**
     * Passing null is allowed; see mStatus for how it is shown.
     */
    public abstract void setStatus(Integer status);
    public Integer getStatus() {
       return mStatus;
    }

    // Static binding getters
    public static LayoutPrimeSingleStoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default component comes from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPrimeSingleStoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_prime_single_story_fragment, root, attachToRoot, component);
    }
    public static LayoutPrimeSingleStoryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPrimeSingleStoryFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent, so the caller must add the root to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_prime_single_story_fragment, null, false, component);
    }
    public static LayoutPrimeSingleStoryFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPrimeSingleStoryFragmentBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (LayoutPrimeSingleStoryFragmentBinding)bind(component, view, R.layout.layout_prime_single_story_fragment);
    }
}
