/*
 * Declares the typed view fields and bound values for a story header layout, plus static helpers
 * that inflate it or attach to an existing view. Eight values are held in protected fields;
 * subclasses implement the setters, and the getters return what the fields hold. Six views from
 * the layout are exposed as final public fields that callers can use directly.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaSemiBoldItalicTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.models.NewsItemNew;

public abstract class ViewItemStoryHeaderBinding extends ViewDataBinding {
    /**
     * Only the implementing setters write these fields, and the object-typed ones start as null.
     */
    protected String mBwdr;
    protected String mCaptionVisibility;
    protected NewsItemNew.MarketExpert mMarketExpert;
    protected String mStoryCaption;
    /**
     * This is a primitive, so it reads false until set and its getter can never return null,
     * unlike the other values.
     */
    protected boolean mStoryCaptionStatus;
    protected String mStoryHeadline;
    protected String mStorySection1;
    protected String mStorySection2;
    @NonNull
    public final FaustinaSemiBoldItalicTextView bwdrHeadline;
    @NonNull
    public final LinearLayout imagePagerLayout;
    @NonNull
    public final AppCompatImageView ivAction;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final MontserratSemiBoldTextView storySection;
    @NonNull
    public final MontserratSemiBoldTextView tvAction;
    /**
     * Stores the six views found in the inflated layout, in the order they are passed;
     * _localFieldCount goes to the base class as the number of observable values it tracks.
     */
    protected ViewItemStoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FaustinaSemiBoldItalicTextView bwdrHeadline, LinearLayout imagePagerLayout, AppCompatImageView ivAction, LinearLayout layoutAction, MontserratSemiBoldTextView storySection, MontserratSemiBoldTextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bwdrHeadline = bwdrHeadline;
        this.imagePagerLayout = imagePagerLayout;
        this.ivAction = ivAction;
        this.layoutAction = layoutAction;
        this.storySection = storySection;
        this.tvAction = tvAction;
    }
    public abstract void setBwdr(@Nullable String bwdr);
    @Nullable
    public String getBwdr() {
        return mBwdr;
    }
    public abstract void setCaptionVisibility(@Nullable String captionVisibility);
    @Nullable
    public String getCaptionVisibility() {
        return mCaptionVisibility;
    }
    public abstract void setMarketExpert(@Nullable NewsItemNew.MarketExpert marketExpert);
    @Nullable
    public NewsItemNew.MarketExpert getMarketExpert() {
        return mMarketExpert;
    }
    public abstract void setStoryCaption(@Nullable String storyCaption);
    @Nullable
    public String getStoryCaption() {
        return mStoryCaption;
    }
    public abstract void setStoryCaptionStatus(boolean storyCaptionStatus);
    public boolean getStoryCaptionStatus() {
        return mStoryCaptionStatus;
    }
    public abstract void setStoryHeadline(@Nullable String storyHeadline);
    @Nullable
    public String getStoryHeadline() {
        return mStoryHeadline;
    }
    public abstract void setStorySection1(@Nullable String storySection1);
    @Nullable
    public String getStorySection1() {
        return mStorySection1;
    }
    public abstract void setStorySection2(@Nullable String storySection2);
    @Nullable
    public String getStorySection2() {
        return mStorySection2;
    }
    @NonNull
    public static ViewItemStoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The single-argument overload below inflates with
        // no parent and with attachToRoot set to false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemStoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.view_item_story_header and returns its binding; the
        // non-deprecated overloads route through these two.
        return ViewDataBinding.<ViewItemStoryHeaderBinding>inflateInternal(inflater, R.layout.view_item_story_header, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewItemStoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewItemStoryHeaderBinding>inflateInternal(inflater, R.layout.view_item_story_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewItemStoryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemStoryHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.view_item_story_header, the layout
        // id passed to bind.
        return (ViewItemStoryHeaderBinding)bind(bindingComponent, view, R.layout.view_item_story_header);
    }
}
