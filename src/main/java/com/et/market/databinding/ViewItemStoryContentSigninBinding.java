/*
 * Declares the typed view fields and bound values for a layout that shows blocked story content
 * with sign-in texts, plus static helpers that inflate the layout or attach to an existing view.
 * Subclasses implement each setter, and each getter only returns what its protected field holds,
 * so it reads back the value from the last setter call.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewItemStoryContentSigninBinding extends ViewDataBinding {
    /**
     * These fields exist so the getters work; only the implementing setters write them, and each
     * one starts as null.
     */
    protected String mBlockedStoryContent;
    protected StoryItemClickListener mClickListener;
    protected GaModel mGaObj;
    protected String mSignInText;
    protected String mSignInToReadText;
    @NonNull
    public final LinearLayout blockStoryContainer;
    @NonNull
    public final TextView blurUp;
    @NonNull
    public final FaustinaRegularTextView tvContent;
    /**
     * Takes the three views as already found in the inflated layout and stores them;
     * _localFieldCount tells the base class how many observable values it tracks.
     */
    protected ViewItemStoryContentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout blockStoryContainer, TextView blurUp, FaustinaRegularTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockStoryContainer = blockStoryContainer;
        this.blurUp = blurUp;
        this.tvContent = tvContent;
    }
    public abstract void setBlockedStoryContent(@Nullable String blockedStoryContent);
    @Nullable
    public String getBlockedStoryContent() {
        return mBlockedStoryContent;
    }
    public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);
    @Nullable
    public StoryItemClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setGaObj(@Nullable GaModel gaObj);
    @Nullable
    public GaModel getGaObj() {
        return mGaObj;
    }
    public abstract void setSignInText(@Nullable String signInText);
    @Nullable
    public String getSignInText() {
        return mSignInText;
    }
    public abstract void setSignInToReadText(@Nullable String signInToReadText);
    @Nullable
    public String getSignInToReadText() {
        return mSignInToReadText;
    }
    @NonNull
    public static ViewItemStoryContentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The single-argument overload below inflates with no parent,
        // so the root takes no layout params from a container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemStoryContentSigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemStoryContentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The deprecated overloads with an explicit component are what the others delegate to;
        // inflateInternal inflates R.layout.view_item_story_content_signin and returns its
        // binding.
        return ViewDataBinding.<ViewItemStoryContentSigninBinding>inflateInternal(inflater, R.layout.view_item_story_content_signin, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewItemStoryContentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewItemStoryContentSigninBinding>inflateInternal(inflater, R.layout.view_item_story_content_signin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewItemStoryContentSigninBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemStoryContentSigninBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.view_item_story_content_signin, the
        // layout id that bind is given.
        return (ViewItemStoryContentSigninBinding)bind(bindingComponent, view, R.layout.view_item_story_content_signin);
    }
}
